/*
 * Posted by the countdown timer to advance the game through runSequenceState.
 */
package com.galnolio.playtq.playanytime.views

internal class RunSequenceStateRunnable(private val timer: QuestionAnswersCountDownTimer) :
    Runnable {
    override fun run() {
        timer.anytime.runSequenceState()
    }
}
