/*
 * Counts down after a question's answers, sending the remaining whole seconds to the game header
 * on each tick.
 */
package com.galnolio.playtq.livegame.view

import android.os.CountDownTimer
import android.widget.LinearLayout

import com.galnolio.playtq.R
import com.galnolio.playtq.utils.Common

import kotlin.jvm.internal.Ref

class QuestionAnswersCountdown(
        val game: LiveGame,
        private val duration: Ref.LongRef,
        millisInFuture: Long,
        countDownInterval: Long
) :
        CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished / 1000).toInt()
        game.dataPasser.headerCountdown(seconds)
        // Integer division makes 999 ms read as 0, so below one second the round panel fades in,
        // the cards fade out, the header logo shows and the next step runs five seconds later.
        if (seconds < 1) {
            Common.fadeInView(game.view!!.findViewById<LinearLayout>(R.id.round_to_round_layout))
            Common.fadeOutView(game.binding.questionCardStackView)
            game.dataPasser.showGameHeaderLogo(true)
            game.handler.postDelayed(RunSequenceRunnable(this), 5000L)
        }
    }

    /**
     * The last-second tick does the work, so finishing does nothing.
     */
    override fun onFinish() {
    }
}
