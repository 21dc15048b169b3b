/*
 * Runnable that, when run, removes the game-over screen's flash view with GONE.
 */
package com.galnolio.playtq.livegame.view

import android.view.View

internal class FlashHider constructor(private val screen: GameOverScreen) : Runnable {

    override fun run() {
        screen.binding.flash.visibility = View.GONE
    }
}
