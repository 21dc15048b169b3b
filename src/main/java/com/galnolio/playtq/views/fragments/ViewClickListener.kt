/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view through unchanged.
 */
package com.galnolio.playtq.views.fragments

import android.view.View

class ViewClickListener(
        private val function: (View) -> Unit
): View.OnClickListener{

    override fun onClick(v: View) {
        function(v)
    }
}
