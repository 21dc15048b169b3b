/*
 * Builds flat-coloured rounded rectangle drawables and installs them either as a view's background
 * or as a LinearLayout's divider. Both public methods share getGradientDrawable, which sets the
 * width to the divider size and the intrinsic height to zero.
 */
package com.galnolio.playtq.views.customviews.segmentedbutton

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout

object RoundHelper {

    /**
     * view must be non-null, because the !! throws before BackgroundHelper is reached.
     */
    fun makeRound(view: View?, dividerColor: Int, dividerRadius: Int, dividerSize: Int) {
        val background = getGradientDrawable(dividerColor, dividerRadius, dividerSize)
        BackgroundHelper.setBackground(view!!, background)
    }

    fun makeDividerRound(
        layout: LinearLayout,
        dividerColor: Int,
        dividerRadius: Int,
        dividerSize: Int,
        drawable: Drawable?
    ) {
        val dividerDrawable: GradientDrawable
        // A supplied GradientDrawable is resized and re-rounded in place, and dividerColor is
        // ignored. Any other drawable type is installed unchanged, so none of the three values
        // apply to it.
        if (drawable != null) {
            if (drawable is GradientDrawable) {
                dividerDrawable = drawable
                dividerDrawable.setSize(dividerSize, 0)
                dividerDrawable.cornerRadius = dividerRadius.toFloat()
            } else {
                layout.dividerDrawable = drawable
                return
            }
        } else {
            dividerDrawable = getGradientDrawable(dividerColor, dividerRadius, dividerSize)
        }

        layout.dividerDrawable = dividerDrawable
    }

    private fun getGradientDrawable(
        dividerColor: Int,
        dividerRadius: Int,
        dividerSize: Int
    ): GradientDrawable {
        // Both gradient stops use the same colour, so the fill is flat and the BOTTOM_TOP
        // orientation has no visible effect.
        val colors = intArrayOf(dividerColor, dividerColor)
        val drawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = dividerRadius.toFloat()
        // For example, dividerSize 2 gives an intrinsic width of 2 px and a height of 0.
        drawable.setSize(dividerSize, 0)

        return drawable
    }
}
