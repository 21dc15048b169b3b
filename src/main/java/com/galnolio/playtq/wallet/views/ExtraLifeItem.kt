/*
 * A Groupie row for one extra-lives price option. It fills in the coin cost and the life count,
 * and passes the same pricing item back to the caller when the row is tapped.
 */
package com.galnolio.playtq.wallet.views

import android.widget.TextView

import com.galnolio.playtq.R
import com.galnolio.playtq.models.ExtraLivesPricingItem
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class ExtraLifeItem(val extraLife: ExtraLivesPricingItem, val purchaseListener: (ExtraLivesPricingItem)->Unit) : Item() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.coins_value).text=extraLife.coins.toString()
        viewHolder.itemView.findViewById<TextView>(R.id.life_count).text=extraLife.quantity.toString()
        // The click listener is set again on every bind, so a recycled row reports the item it
        // currently shows.
        viewHolder.itemView.setOnClickListener {
            purchaseListener.invoke(extraLife)
        }
    }
    override fun getLayout(): Int =R.layout.extra_life_with_coin_item
}
