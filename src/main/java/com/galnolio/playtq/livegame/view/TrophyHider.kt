/*
 * Runnable that removes the trophy from layout, then starts the gift box step.
 */
package com.galnolio.playtq.livegame.view

import android.view.View

internal class TrophyHider constructor(private val screen: GameOverScreen) : Runnable {

    override fun run() {
        screen.binding.trophy.visibility = View.GONE
        screen.showGiftBox()
    }
}
