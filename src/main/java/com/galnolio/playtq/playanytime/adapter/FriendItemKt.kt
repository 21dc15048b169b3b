/*
 * Attaches the same click listener to every view that a ConstraintLayout Group references, finding
 * each view from the group's root view.
 */
package com.galnolio.playtq.playanytime.adapter

import android.view.View
import androidx.constraintlayout.widget.Group

fun Group.setAllOnClickListener(listener: (View) -> Unit) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener {
            listener(it)
        }
    }
}
