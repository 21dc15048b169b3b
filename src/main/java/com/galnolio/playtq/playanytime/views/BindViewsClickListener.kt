/*
 * Shared singleton click listener whose onClick ignores every click, null views included.
 */
package com.galnolio.playtq.playanytime.views

import android.view.View

internal object BindViewsClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
