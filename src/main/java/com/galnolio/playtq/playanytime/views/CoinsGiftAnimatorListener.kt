/*
 * Implements every animation callback as a no-op, so attaching it changes nothing about the
 * animation.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.Animator

class CoinsGiftAnimatorListener:Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {

    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }

}
