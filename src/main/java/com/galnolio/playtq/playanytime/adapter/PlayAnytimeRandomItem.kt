/*
 * Binds the card for a random opponent. It sets the side margins and reports taps through
 * randomSelected, which takes no arguments because no user is attached to the card.
 */
package com.galnolio.playtq.playanytime.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.galnolio.playtq.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class PlayAnytimeRandomItem(
    val context: Context,
    private val randomSelected: () -> Unit
) : Item() {


    override fun bind(viewHolder: ViewHolder, position: Int) {

        val scale: Float = context.resources.displayMetrics.density

        // These margins mirror the friend card with addMargin: 20 dp on the left and 10 dp on the
        // right, each scaled by density and rounded to pixels.
        val pixels = (10 * scale + 0.5f).toInt()
        val pixels2 = (20 * scale + 0.5f).toInt()
        val padding =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        padding.setMargins(pixels2, 0, pixels, 0)

        viewHolder.itemView.layoutParams = padding

        // The whole card and its play button both invoke the same callback, so either tap has the
        // same effect.
        viewHolder.itemView.setOnClickListener {
            randomSelected.invoke()
        }

        viewHolder.itemView.findViewById<LinearLayout>(R.id.play).setOnClickListener {
            randomSelected.invoke()
        }

    }

    override fun getLayout(): Int {
        return R.layout.play_anytime_player_item_random
    }
}
