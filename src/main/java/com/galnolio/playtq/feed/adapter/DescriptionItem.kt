/*
 * Groupie row for the leaderboard description layout. It writes the title into the prize label and
 * the description into the prize description, showing null as empty text.
 */
package com.galnolio.playtq.feed.adapter

import android.widget.TextView
import com.galnolio.playtq.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class DescriptionItem(
    val title: String?,
    val description: String?
) :
    Item() {
    override fun bind(binding: ViewHolder, pos: Int) {
        binding.containerView.findViewById<TextView>(R.id.prize_desc).text = description ?: ""
        binding.containerView.findViewById<TextView>(R.id.prize_label).text = title ?: ""
    }

    override fun getLayout(): Int = R.layout.leaderboard_desc_item

}
