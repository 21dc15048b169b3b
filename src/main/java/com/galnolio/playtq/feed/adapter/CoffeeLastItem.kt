/*
 * A row with no data whose whole view forwards taps to the supplied click callback; the listener
 * is set again each time the row is bound.
 */
package com.galnolio.playtq.feed.adapter

import com.galnolio.playtq.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class CoffeeLastItem(val click: () -> Unit) :
    Item() {
    override fun bind(holder: ViewHolder, pos: Int) {
        holder.itemView.setOnClickListener {
            click()
        }
    }

    override fun getLayout(): Int = R.layout.news_feed_coffee_last_item
}
