package com.galnolio.playtq.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Stops repeated taps: after a tap is let through, every touch on the view is swallowed for the
 * delay.
 */
object ClickGuard {

    private const val DEFAULT_DELAY = 1000L

    fun guard(vararg views: View) {
        guard(DEFAULT_DELAY, *views)
    }

    fun guard(delay: Long, vararg views: View) {
        views.forEach { view ->
            var guardedUntil = 0L
            view.setOnTouchListener { _, event ->
                val now = SystemClock.uptimeMillis()
                if (now < guardedUntil) return@setOnTouchListener true
                if (event.actionMasked == MotionEvent.ACTION_UP) guardedUntil = now + delay
                false
            }
        }
    }
}
