/*
 * When the trophy animation ends, the trophy slides 400 pixels down while fading out over 100 ms,
 * then TrophyHider removes it and brings in the gift box.
 */
package com.galnolio.playtq.livegame.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View

class TrophyAnimationListener constructor(private val screen: GameOverScreen) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        // Both animators are started right away, so the slide and the fade run together.
        val anim1 = ObjectAnimator.ofFloat(screen.binding.trophy, View.TRANSLATION_Y, 400f).apply {
            duration = 100L
            start()
        }
        val anim2 =
            ObjectAnimator.ofFloat(screen.binding.trophy, View.ALPHA, 1f, 0f).apply {
                duration = 100L
                start()
            }
        // Posting after anim2's 100 ms lets the fade finish before the trophy is removed.
        Handler().postDelayed(TrophyHider(screen), anim2.duration)
        screen.binding.trophy.removeAllAnimatorListeners()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
