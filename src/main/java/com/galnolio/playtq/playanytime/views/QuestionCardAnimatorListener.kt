/*
 * Sets where the question card's countdown animation starts from the time left in duration. When
 * time remains, it also records the question start time and posts QuestionTimeoutRunnable to fire
 * after that time.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.Animator

import com.galnolio.playtq.databinding.LiveQuestionCardBinding
import com.galnolio.playtq.models.CurrentSynchronizeRoundData

import kotlin.jvm.internal.Ref

public class QuestionCardAnimatorListener(
    val anytime: PlayAnytime,
    val duration: Ref.LongRef,
    val questionCardBinding: LiveQuestionCardBinding,
    val currentRound: CurrentSynchronizeRoundData
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        // With a negative duration the animation plays only from 90 percent, and no timeout is
        // posted.
        if (duration.element < 0) {
            questionCardBinding.countdownAnim.setMinProgress(0.9f)
        } else {
            animation?.duration?.let {
                // Skips ahead so the remaining play equals duration plus one second; for example,
                // a 10000 ms animation with 4000 ms left gives (10000 - 5000) / 10000 = 0.5.
                questionCardBinding.countdownAnim.setMinProgress(
                    (it - (duration.element + 1000f)) / it)
            }
            anytime.qStartTime = System.currentTimeMillis()
            anytime.handler.postDelayed(QuestionTimeoutRunnable(this), duration.element)
        }
    }

}
