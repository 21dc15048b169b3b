/*
 * An animator listener whose four callbacks all do nothing, so attaching it adds no behaviour at
 * any animation stage.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.Animator

class CoinsGiftAnimatorListener internal constructor() : Animator.AnimatorListener {
    override fun onAnimationEnd(p0: Animator?) {}
    override fun onAnimationRepeat(p0: Animator?) {}
    override fun onAnimationCancel(p0: Animator?) {}
    override fun onAnimationStart(p0: Animator?) {}
}
