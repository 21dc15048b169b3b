/*
 * Adapts an untyped one-argument callback to a Boolean handler; a null or non-Boolean argument
 * makes the cast throw.
 */
package com.galnolio.playtq.views.fragments

internal class CanUserPlayCallback(private val purchase: (purchase: Boolean) -> Unit): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        purchase(p1 as Boolean)
    }

}
