package com.galnolio.playtq.onboarding.views

import android.animation.Animator
import android.view.View

class QPGiftAnimatorListener(val over: OnboardingGameOver) :
    Animator.AnimatorListener {

    override fun onAnimationEnd(p0: Animator?) {
        // A null prize, or a levelUp that is not true, takes the claim-button path.
        if (over.challengePrize?.levelUp == true) {
            over.showLevelUp()
        } else {
            over.binding.claimPrize.visibility = View.VISIBLE
            over.animateView(over.binding.claimPrize)
            over.binding.claimPrize.setOnClickListener(ClaimPrizeClickListener(this))
            // Clears QP listeners, so a later QP run cannot re-show the button. On the level-up
            // path showLevelUp clears them.
            over.binding.QP.removeAllAnimatorListeners()
        }
    }

    override fun onAnimationRepeat(p0: Animator?) {}
    override fun onAnimationCancel(p0: Animator?) {}
    override fun onAnimationStart(p0: Animator?) {}
}
