/*
 * Runnable that starts the countdown animation on the given question card's binding when it is
 * run.
 */
package com.galnolio.playtq.playanytime.views

import com.galnolio.playtq.databinding.LiveQuestionCardBinding

internal class QuestionAnswerCardRunnable(private val questionCardBinding: LiveQuestionCardBinding) : Runnable {
    override fun run() {
        questionCardBinding.countdownAnim.playAnimation()
    }
}
