/*
 * Moves the game-over screen from the trophy to the gift box. When the trophy animation ends, it
 * slides the trophy down 400 pixels and fades it out, both over 100 ms. After that delay it hides
 * the trophy and shows the gift box.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View

class TrophyAnimatorListener(private val over: PlayAnytimeGameOver): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {

        val translate = ObjectAnimator.ofFloat(over.binding.trophy, View.TRANSLATION_Y, 400f)
        translate.duration = 100
        translate.start()

        val fadeOut2 = ObjectAnimator.ofFloat(over.binding.trophy, View.ALPHA, 1f, 0f)
        fadeOut2.duration = 100
        fadeOut2.start()

        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                over.binding.trophy.visibility = View.GONE
                over.showGiftBox()

            }
        }, fadeOut2.duration)


        // Removed so a later end of the trophy's animation does not restart this sequence.
        over.binding.trophy.removeAllAnimatorListeners()


    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }

}
