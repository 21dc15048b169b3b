/*
 * Drives a question card's countdown animation: on start it trims the animation to the answer time
 * left and schedules a timeout; on end it handles the result 1.5 seconds later.
 */
package com.galnolio.playtq.livegame.view

import android.animation.Animator

import com.galnolio.playtq.databinding.LiveQuestionCardBinding
import com.galnolio.playtq.models.CurrentSynchronizeRoundData

import kotlin.jvm.internal.Ref

class QuestionCardAnimatorListener(
        val game: LiveGame,
        val currentRound: CurrentSynchronizeRoundData,
        val questionCardBinding: LiveQuestionCardBinding,
        val duration: Ref.LongRef
) :
        Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        game.handler.postDelayed(AnimationEndRunnable(this), 1500)
    }

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator?) {

        // A negative time left plays only the last tenth and posts no timeout.
        if (duration.element < 0) {
            questionCardBinding.countdownAnim.setMinProgress(0.9f)
        } else {
            animation?.let {
                // E.g. a 10000 ms animation with 4000 ms left gives (10000 - 5000) / 10000 = 0.5.
                questionCardBinding.countdownAnim.setMinProgress(
                        (it.duration.toFloat() -
                                (duration.element.toFloat() + 1000)) / it.duration
                )
            }
            game.qStartTime = System.currentTimeMillis()
            game.handler.postDelayed(OptionTimeoutRunnable(this), duration.element)
        }


    }
}
