/*
 * Runnable that starts a question card's countdown animation once a handler runs it.
 */
package com.galnolio.playtq.livegame.view

import com.galnolio.playtq.databinding.LiveQuestionCardBinding

internal class CountdownStartTask(private val questionCardBinding: LiveQuestionCardBinding) : Runnable {

    override fun run() {
        questionCardBinding.countdownAnim.playAnimation()
    }
}
