/*
 * Replaces a view's background with the given drawable; null clears it.
 */
package com.galnolio.playtq.views.customviews.segmentedbutton

import android.graphics.drawable.Drawable
import android.view.View

object BackgroundHelper {

    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }
}
