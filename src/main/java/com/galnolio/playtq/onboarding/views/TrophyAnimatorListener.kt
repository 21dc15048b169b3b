/*
 * When the trophy's animation ends, this drops the trophy 400 px while fading it out over 200 ms.
 * After that same 200 ms, TrophyHideRunnable removes the trophy and shows the gift box.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View

class TrophyAnimatorListener(val over: OnboardingGameOver) : Animator.AnimatorListener {

    override fun onAnimationEnd(p0: Animator?) {
        // With a single value, ofFloat animates from the current translation to 400.
        val trophyAnimatorY = ObjectAnimator.ofFloat(over.binding.trophy, View.TRANSLATION_Y, 400f)
        trophyAnimatorY.duration = 200L
        trophyAnimatorY.start()
        val trophyAnimatorAlpha =
            ObjectAnimator.ofFloat(over.binding.trophy, View.ALPHA, 1f, 0f)
        trophyAnimatorAlpha.duration = 200L
        trophyAnimatorAlpha.start()

        Handler().postDelayed(
            TrophyHideRunnable(this),
            trophyAnimatorAlpha.duration
        )

        // Cleared so that this end handler cannot fire again for later trophy animations.
        over.binding.trophy.removeAllAnimatorListeners()
    }

    override fun onAnimationRepeat(p0: Animator?) {}
    override fun onAnimationCancel(p0: Animator?) {}
    override fun onAnimationStart(p0: Animator?) {}
}
