/*
 * Runnable that fades the given layout from fully opaque to transparent over 500 milliseconds.
 */
package com.galnolio.playtq.views.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout

internal class ToastFadeRunnable(private val parent: LinearLayout) : Runnable {

    override fun run() {

        AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(parent, View.ALPHA, 1f, 0f)
            )
            // The value is in milliseconds. After the fade, the layout stays in place at alpha 0;
            // it is not hidden or removed.
            duration = 500
            start()
        }
    }
}
