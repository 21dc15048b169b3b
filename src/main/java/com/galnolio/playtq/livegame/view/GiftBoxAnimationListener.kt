/*
 * Runs the follow-up once the gift box's opening animation ends: a flash fades in and then out,
 * the gift box switches to a looping reveal animation, and the coins gift is shown. Only
 * onAnimationEnd has a body.
 */
package com.galnolio.playtq.livegame.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils

import com.galnolio.playtq.R

class GiftBoxAnimationListener constructor(private val screen: GameOverScreen) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        //                               GLOW EFFECT                              //
        screen.binding.flash.visibility = View.VISIBLE
        val fadeIn = AnimationUtils.loadAnimation(screen.context, R.anim.play_anytime_fade_in)
        screen.binding.flash.startAnimation(fadeIn)
        val fadeOut = AnimationUtils.loadAnimation(screen.context, R.anim.play_anytime_fade_out)
        // The fade-out is posted after the fade-in's duration, so the two play back to back rather
        // than overlapping.
        Handler().postDelayed({ screen.binding.flash.startAnimation(fadeOut) }, fadeIn.duration)
        // Hide the flash once the fade-in and the fade-out have both run.
        Handler().postDelayed(FlashHider(screen), fadeIn.duration + fadeOut.duration)
        // Cleared first so this listener is not left attached to the reveal animation loaded next.
        screen.binding.giftBox.removeAllAnimatorListeners()
        screen.binding.giftBox.setAnimation("play_anytime_gift_box_reveal.json")
        screen.binding.giftBox.repeatCount = ValueAnimator.INFINITE
        screen.binding.giftBox.repeatMode = ValueAnimator.REVERSE
        // With INFINITE and REVERSE, playback bounces between 50% and about 83% of the reveal
        // animation instead of replaying it from the start.
        screen.binding.giftBox.setMinProgress(0.5f)
        screen.binding.giftBox.setMaxProgress(0.8333333f)
        screen.binding.giftBox.playAnimation()
        screen.showCoinsGift()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
