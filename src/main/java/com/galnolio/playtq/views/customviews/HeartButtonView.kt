/*
 * Scales the image between its normal size and 1.2 times on both axes, back and forth, until
 * stopped; startBeating and stopBeating share one animator.
 */
package com.galnolio.playtq.views.customviews

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * The heart of the extra-life dialog, which beats while the life is being used.
 */
class HeartButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val beat: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f)
    ).apply {
        // Each half-beat lasts 300 ms, so with REVERSE one grow-and-shrink cycle takes 600 ms,
        // repeated until cancelled.
        duration = 300
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }

    fun startBeating() {
        beat.start()
    }

    fun stopBeating() {
        beat.cancel()
        // Cancelling leaves the scale wherever the beat stopped, for example at 1.1, so the normal
        // size is set back.
        scaleX = 1f
        scaleY = 1f
    }
}
