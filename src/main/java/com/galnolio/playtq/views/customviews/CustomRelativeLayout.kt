package com.galnolio.playtq.views.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Root container of the live game's waiting and game-over screens.
 */
class CustomRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
