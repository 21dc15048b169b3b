/*
 * Drives an answer row's percentage bar by writing each animated value into the bar's constraint
 * width percent.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnolio.playtq.databinding.RowAnswerBinding

internal class PercentWidthUpdateListener(
    private val constParam: ConstraintLayout.LayoutParams,
    private val rowAnswerBinding: RowAnswerBinding): ValueAnimator.AnimatorUpdateListener {
    /**
     * The animator must produce Float values, for example 0f to 0.4f, or the cast throws.
     */
    override fun onAnimationUpdate(animation:ValueAnimator) {
        //animate percent
        constParam.matchConstraintPercentWidth = animation.animatedValue as Float
        // Reassigning layoutParams makes the view lay out again; changing constParam alone does
        // not.
        rowAnswerBinding.percButton.layoutParams = constParam
    }
}
