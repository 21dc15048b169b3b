/*
 * Decides what follows the QP animation on the game-over screen. A prize that reports a level-up
 * goes to showLevelUp. Otherwise a claim-prize button appears, and clicking it removes the button
 * and hides the other views. Only the end callback does anything.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.Animator
import android.view.View

class QpGiftAnimatorListener(private val over: PlayAnytimeGameOver) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {


    }

    override fun onAnimationEnd(animation: Animator?) {
        // A null challengePrize counts as no level-up.
        if (over.challengePrize?.levelUp == true) {
            over.showLevelUp()
        } else {
            over.binding.claimPrize.visibility = View.VISIBLE
            over.animateView(over.binding.claimPrize)

            over.binding.claimPrize.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    over.removeView(over.binding.claimPrize)
                    over.hideOtherViews()
                }
            })


            // On the level-up path showLevelUp removes this listener.
            over.binding.QP.removeAllAnimatorListeners()
        }

    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

}
