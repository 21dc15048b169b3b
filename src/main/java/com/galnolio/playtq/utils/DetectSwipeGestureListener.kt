/*
 * Forwards gestures to one optional listener set by swipeType; with none set, taps and valid
 * flings are still consumed. A fling is judged on its dominant axis only, so a diagonal fling
 * counts on whichever axis moved farther.
 */
package com.galnolio.playtq.utils

import android.view.GestureDetector
import android.view.MotionEvent
import com.galnolio.playtq.interfaces.SwipeTypeListener
import kotlin.math.abs

/**
 * Turns taps and flings into SwipeTypeListener calls. A fling counts as a swipe when it travels
 * at least SWIPE_MIN_DISTANCE px, mostly along one axis, faster than SWIPE_MIN_VELOCITY px/s.
 */
class DetectSwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

    private var swipeTypeListener: SwipeTypeListener? = null

    fun swipeType(listener: SwipeTypeListener) {
        swipeTypeListener = listener
    }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        swipeTypeListener?.onSingleTap()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        swipeTypeListener?.onDoubleTap()
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Without the start event no distance can be measured, so the fling is not consumed.
        if (e1 == null) return false
        val deltaX = e2.x - e1.x
        val deltaY = e2.y - e1.y
        // Ties go to the vertical branch: a fling of 150 px right and 150 px down is judged a
        // downward swipe.
        if (abs(deltaX) > abs(deltaY)) {
            if (abs(deltaX) < SWIPE_MIN_DISTANCE || abs(velocityX) < SWIPE_MIN_VELOCITY) return false
            // Screen x grows rightward, so a negative delta is a leftward swipe.
            if (deltaX < 0) swipeTypeListener?.onSwipeLeft() else swipeTypeListener?.onSwipeRight()
        } else {
            if (abs(deltaY) < SWIPE_MIN_DISTANCE || abs(velocityY) < SWIPE_MIN_VELOCITY) return false
            // Screen y grows downward, so a negative delta is an upward swipe.
            if (deltaY < 0) swipeTypeListener?.onSwipeUp() else swipeTypeListener?.onSwipeDown()
        }
        return true
    }

    companion object {
        private const val SWIPE_MIN_DISTANCE = 100
        private const val SWIPE_MIN_VELOCITY = 100
    }
}
