/*
 * Links the gift-box reveal to the coin reward on the game-over screen. When the gift box's first
 * animation ends, it flashes an overlay with a fade-in then a fade-out, and hides the overlay
 * after both durations. It then swaps the gift box to a looping reveal and shows the coins gift.
 * The other callbacks do nothing.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.galnolio.playtq.R

class GiftBoxAnimatorListener(private val over:PlayAnytimeGameOver):Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        over.binding.flash.visibility = View.VISIBLE
        val fadeIn = AnimationUtils.loadAnimation(over.context, R.anim.play_anytime_fade_in)
        val fadeOut = AnimationUtils.loadAnimation(over.context, R.anim.play_anytime_fade_out)
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Fade-out starts only when fade-in ends, so the two play back to back.
                over.binding.flash.startAnimation(fadeOut)
            }
        })
        over.binding.flash.startAnimation(fadeIn)
        // The flash is hidden once fadeIn's and fadeOut's durations have elapsed. Handler() binds to the calling
        // thread's looper.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                over.binding.flash.visibility = View.GONE

            }
        }, fadeIn.duration + fadeOut.duration)
        // Dropped before the view is reused, so this method does not run again for the new
        // animation.
        over. binding.giftBox.removeAllAnimatorListeners()
        over.binding.giftBox.setAnimation("play_anytime_gift_box_reveal.json")
        // With REVERSE mode and the progress bounds below, the reveal swings back and forth
        // between 50% and about 83% with no end.
        over.binding.giftBox.repeatCount = ValueAnimator.INFINITE
        over.binding.giftBox.repeatMode = ValueAnimator.REVERSE
        over.binding.giftBox.setMinAndMaxProgress(.5f, 0.8333333f) // (Animation: 0.0 -> 1.0)
        over.binding.giftBox.playAnimation()
        over.showCoinsGift()

    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }

}
