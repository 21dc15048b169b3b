/*
 * Starts the question card's countdown animation when the runnable is posted and run.
 */
package com.galnolio.playtq.onboarding.views

import com.galnolio.playtq.databinding.LiveQuestionCardBinding

internal class PlayCountdownRunnable(private val questionCardBinding: LiveQuestionCardBinding): Runnable {

    override fun run() {
        questionCardBinding.countdownAnim.playAnimation()
    }
}
