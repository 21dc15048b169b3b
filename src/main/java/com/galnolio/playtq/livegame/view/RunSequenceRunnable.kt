/*
 * Posted by the countdown to move the live game to its next sequence state.
 */
package com.galnolio.playtq.livegame.view

internal class RunSequenceRunnable(private val timer: QuestionAnswersCountdown) : Runnable {

    override fun run() {
        timer.game.runSequenceState()
    }
}
