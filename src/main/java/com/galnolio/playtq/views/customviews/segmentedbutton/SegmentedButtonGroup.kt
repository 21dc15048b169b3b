package com.galnolio.playtq.views.customviews.segmentedbutton

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.galnolio.playtq.R

/**
 * A row of SegmentedButtons of which one is selected; position is the selected one's index.
 */
class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnClickedButtonListener {
        fun onClickedButton(position: Int)
    }

    var position = 0
        private set

    private var onClickedButtonListener: OnClickedButtonListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnClickedButtonListener(listener: OnClickedButtonListener?) {
        onClickedButtonListener = listener
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is SegmentedButton) {
            child.setOnClickListener { select(indexOfChild(it)) }
            showSelection()
        }
    }

    private fun select(index: Int) {
        position = index
        showSelection()
        onClickedButtonListener?.onClickedButton(index)
    }

    // The selected button gets a solid rounded fill with white text; the others show their text
    // in the fill's colour on the group's background.
    private fun showSelection() {
        val selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)
        for (i in 0 until childCount) {
            val button = getChildAt(i) as? SegmentedButton ?: continue
            if (i == position) {
                RoundHelper.makeRound(button, selectedColor, (16 * resources.displayMetrics.density).toInt(), 0)
                button.setTextColor(Color.WHITE)
            } else {
                BackgroundHelper.setBackground(button, null)
                button.setTextColor(selectedColor)
            }
        }
    }
}
