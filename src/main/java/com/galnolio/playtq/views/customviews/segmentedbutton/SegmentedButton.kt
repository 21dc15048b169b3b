/*
 * Centres its label both across and down inside the button's bounds.
 */
package com.galnolio.playtq.views.customviews.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One labelled choice of a SegmentedButtonGroup.
 */
class SegmentedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass has read the layout attributes, so a gravity given in XML is
     * replaced by this one.
     */
    init {
        gravity = Gravity.CENTER
    }
}
