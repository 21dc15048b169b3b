/*
 * Runs when the gift-box animation ends. It plays a flash that fades in and then out, and
 * schedules GiftBoxFlashHideRunnable to hide the flash afterwards. It then switches the gift box
 * to an endless back-and-forth loop and asks the game-over view to show the coins gift.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.Animator
import android.os.Handler
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import com.airbnb.lottie.LottieDrawable
import com.galnolio.playtq.R

class GiftBoxAnimatorListener(val over: OnboardingGameOver) : Animator.AnimatorListener {

    override fun onAnimationEnd(p0: Animator?) {
        over.binding.flash.visibility = View.VISIBLE
        val show = AnimationUtils.loadAnimation(over.context, R.anim.play_anytime_fade_in)
        val hide = AnimationUtils.loadAnimation(over.context, R.anim.play_anytime_fade_out)
        // The fade-out waits for the fade-in's full duration, so the two play one after the other
        // inside the set rather than together.
        hide.startOffset = show.duration
        // Passing false lets each animation keep its own interpolator instead of sharing one from
        // the set.
        val flashSet = AnimationSet(false)
        flashSet.addAnimation(show)
        flashSet.addAnimation(hide)
        over.binding.flash.startAnimation(flashSet)
        // Hidden after the fade-in and fade-out durations so the flash leaves the layout once invisible.
        Handler().postDelayed(
            GiftBoxFlashHideRunnable(this),
            show.duration + hide.duration
        )

        // Loop the opened part of the reveal animation back and forth
        over.binding.giftBox.removeAllAnimatorListeners()
        over.binding.giftBox.setAnimation("play_anytime_gift_box_reveal.json")
        over.binding.giftBox.repeatCount = LottieDrawable.INFINITE
        over.binding.giftBox.repeatMode = LottieDrawable.REVERSE
        // The loop covers progress 0.5 to 0.8333333 of the reveal file, and REVERSE plays it
        // forward and then backward on each repeat.
        over.binding.giftBox.setMinProgress(.5f)
        over.binding.giftBox.setMaxProgress(.8333333f)
        over.binding.giftBox.playAnimation()

        over.showCoinsGift()
    }

    override fun onAnimationRepeat(p0: Animator?) {}
    override fun onAnimationCancel(p0: Animator?) {}
    override fun onAnimationStart(p0: Animator?) {}
}
