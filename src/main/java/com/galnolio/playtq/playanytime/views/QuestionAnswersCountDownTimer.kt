/*
 * Countdown for the question and answer phase. Once the remaining whole seconds fall below one, a
 * tick clears the question card stack, fades in the round-to-round layout, closes the fact and
 * posts RunSequenceStateRunnable to run five seconds later.
 */
package com.galnolio.playtq.playanytime.views

import android.os.CountDownTimer
import android.widget.LinearLayout

import com.galnolio.playtq.R
import com.galnolio.playtq.utils.Common

import kotlin.jvm.internal.Ref

public class QuestionAnswersCountDownTimer(
    val anytime: PlayAnytime,
    private val duration: Ref.LongRef,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
    }

    override fun onTick(milisUntilFinished: Long) {
        val seconds = milisUntilFinished / 1000
        val currentSecond = seconds.toInt()
        // Integer division truncates, so 999 ms left gives 0 and enters this branch, while 1000 ms
        // gives 1 and does not.
        if (currentSecond < 1) {
            anytime.binding.questionCardStackView.let {
                if (it.childCount > 0) {
                    anytime.binding.questionCardStackView.removeAllViews()
                }
            }
            Common.fadeInView(anytime.view!!.findViewById<LinearLayout>(R.id.round_to_round_layout))
            anytime.closeFact()
            Common.fadeOutView(anytime.binding.questionCardStackView)
            anytime.handler.postDelayed(RunSequenceStateRunnable(this), 5000)
        }
    }

}
