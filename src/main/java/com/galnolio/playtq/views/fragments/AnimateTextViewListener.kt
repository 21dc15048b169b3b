/*
 * Shows the animator's current value in the TextView on every frame, optionally wrapped in a
 * format pattern.
 */
package com.galnolio.playtq.views.fragments

import android.animation.ValueAnimator
import android.widget.TextView

internal class AnimateTextViewListener(private val placeHolder: String?, private val textView: TextView): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A null or blank placeholder shows the raw value. Otherwise the value is passed as a
        // String, so the pattern needs %s: "%s pts" with 42 gives "42 pts".
        textView.text = if (placeHolder.isNullOrBlank()) animator.animatedValue.toString() else String.format(placeHolder, animator.animatedValue.toString())
    }

}
