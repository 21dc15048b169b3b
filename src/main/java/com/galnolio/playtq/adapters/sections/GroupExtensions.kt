package com.galnolio.playtq.adapters.sections

import android.view.View

import androidx.constraintlayout.widget.Group

fun Group.setAllOnClickListener(listener: (View) -> Unit){
    referencedIds.forEach { id ->
        (parent as View).findViewById<View>(id).setOnClickListener{ listener(it) }
    }
}
