/*
 * Shows a PlayBreak's title and subtitle in a list row and passes that PlayBreak to the listener
 * when the play-now area is tapped.
 */
package com.galnolio.playtq.feed.adapter

import android.widget.LinearLayout
import android.widget.TextView

import com.galnolio.playtq.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class PlayBreakItem(private val playBreak: PlayBreak, val listener: (
        PlayBreak) -> Unit) : Item() {

    override fun getLayout(): Int = R.layout.home_play_break_section

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val containerView = viewHolder.containerView
        // The texts and the click handler are set only when the holder has a container view; a
        // null title or subtitle shows as empty text.
        containerView?.let {
            containerView.findViewById<TextView>(R.id.title).text = playBreak.title
            containerView.findViewById<TextView>(R.id.subtitle).text = playBreak.subtitle
            containerView.findViewById<LinearLayout>(R.id.play_now).setOnClickListener {
                listener(playBreak)
            }
        }

    }
}
