/*
 * Animator update listener that sets an answer row's percentage bar width to the animated fraction
 * on each frame.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.ValueAnimator

import androidx.constraintlayout.widget.ConstraintLayout

import com.galnolio.playtq.databinding.RowAnswerBinding

internal class QuestionOptionUpdateListener(
    private val constParam: ConstraintLayout.LayoutParams,
    private val rowAnswerBinding: RowAnswerBinding
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        constParam.matchConstraintPercentWidth = animator.animatedValue as Float
        // Reassigning layoutParams is what makes the changed percent width take effect; the cast
        // above requires a float animator.
        rowAnswerBinding.percButton.layoutParams = constParam
    }
}
