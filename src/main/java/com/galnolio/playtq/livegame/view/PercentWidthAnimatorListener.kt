/*
 * Animator update listener that resizes an answer row's percentage bar by writing each animated
 * Float as the bar's constraint percent width.
 */
package com.galnolio.playtq.livegame.view

import android.animation.ValueAnimator

import androidx.constraintlayout.widget.ConstraintLayout

import com.galnolio.playtq.databinding.RowAnswerBinding

internal class PercentWidthAnimatorListener(
        private val constParam: ConstraintLayout.LayoutParams,
        private val rowAnswerBinding: RowAnswerBinding
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        constParam.matchConstraintPercentWidth = animator.animatedValue as Float
        // Setting the params again makes the view lay out with the new fraction, e.g. 0.4 for 40
        // percent.
        rowAnswerBinding.percButton.layoutParams = constParam
    }

}
