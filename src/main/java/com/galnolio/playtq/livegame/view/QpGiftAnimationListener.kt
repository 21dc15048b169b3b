/*
 * When the QP gift animation ends, the game-over screen either shows the level-up step or reveals
 * a claim-prize button that removes itself and hides other views on tap.
 */
package com.galnolio.playtq.livegame.view

import android.animation.Animator
import android.view.View

class QpGiftAnimationListener constructor(private val screen: GameOverScreen) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        // A null challengePrize or null levelUp takes the claim-prize branch.
        if (screen.challengePrize?.levelUp == true) {
            screen.showLevelUp()
        } else {
            screen.binding.claimPrize.visibility = View.VISIBLE
            screen.animateView(screen.binding.claimPrize)
            screen.binding.claimPrize.setOnClickListener {
                screen.removeView(screen.binding.claimPrize)
                screen.hideOtherViews()
            }
            // Cleared only here; after a level-up this listener stays attached.
            screen.binding.QP.removeAllAnimatorListeners()
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
