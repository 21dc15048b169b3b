/*
 * Implements Animator.AnimatorListener with every callback left empty, so attaching it changes
 * nothing in the animation.
 */
package com.galnolio.playtq.livegame.view

import android.animation.Animator

class CoinsGiftAnimationListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
