/*
 * When a question card's animation ends, moves to the fact screen for that round. After 1.5
 * seconds it checks the player's answer and swipes the card away.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.Animator
import com.galnolio.playtq.databinding.LiveQuestionCardBinding
import com.galnolio.playtq.models.CurrentSynchronizeRoundData

class QuestionCardAnimationListener(
    internal val anytime: OnboardingPlayAnytime,
    internal val currentRound: CurrentSynchronizeRoundData,
    internal val questionCardBinding: LiveQuestionCardBinding): Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationRepeat(animation:Animator?) {

    }
    override fun onAnimationEnd(animation:Animator?) {
        anytime.moveToFactScreen(currentRound)
        // QuestionCardAnswerRunnable reads anytime, currentRound and questionCardBinding back
        // through this listener.
        anytime.handler.postDelayed(QuestionCardAnswerRunnable(this), 1500)
    }

    override fun onAnimationCancel(animation: Animator?) {}

}
