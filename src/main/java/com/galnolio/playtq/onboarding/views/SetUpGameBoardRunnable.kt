/*
 * Builds the game board on the listener's screen once the posted delay has passed.
 */
package com.galnolio.playtq.onboarding.views

internal class SetUpGameBoardRunnable(private val listener: ListenAnimationListener): Runnable {

    override fun run() {
        listener.anytime.setUpGameBoard()
    }
}
