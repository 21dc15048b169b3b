/*
 * Callback contract that reports a new snap position as an integer index.
 */
package com.galnolio.playtq.feed.helpers

interface OnSnapPositionChangeListener  {
    fun onSnapPositionChange(position: Int)
}
