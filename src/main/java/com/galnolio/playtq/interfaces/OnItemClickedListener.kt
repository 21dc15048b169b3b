/*
 * Generic single-method callback that hands the clicked item of type T to the implementer.
 */
package com.galnolio.playtq.interfaces

interface OnItemClickedListener<T> {

    fun onClicked(item: T)
}
