/*
 * Gesture callbacks that all default to no-ops; onSwipeLeft is overloaded, and one variant carries
 * a position.
 */
package com.galnolio.playtq.interfaces

interface SwipeTypeListener {
    fun onSwipeLeft( ) {}
    fun onSwipeRight( ) {}
    fun onSwipeDown( ) {}
    fun onSwipeUp( ) {}
    fun onSwipeLeft( position: Int) {}
    fun onSingleTap( ) {}
    fun onDoubleTap( ) {}
}
