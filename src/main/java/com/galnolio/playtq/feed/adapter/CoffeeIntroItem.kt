/*
 * Groupie row for a coffee feed entry, drawn in one of two styles chosen by the trending flag.
 * Trending rows show a fixed heading with the trending icon and ignore the title argument. Other
 * rows show the supplied title with the curated icon. Both styles fill the caption and a time text
 * formatted by Utils.
 */
package com.galnolio.playtq.feed.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galnolio.playtq.R
import com.galnolio.playtq.utils.Utils
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date

class CoffeeIntroItem(
    val context: Context,
    val imageUrl: String? = null,
    val caption: String? = null,
    val timestamp: Date?,
    val title: String = "",
    val trending: Boolean = true
) :
    Item() {
    override fun bind(holder: ViewHolder, pos: Int) {
        if (trending) {
            holder.containerView.findViewById<TextView>(R.id.coffeeTitle).text =
                "Top News \uD83D\uDCF0"
            // Blank captions, including whitespace-only ones, are cleared here. The curated branch
            // below replaces only null and shows a whitespace caption unchanged.
            if (!caption.isNullOrBlank()) {
                holder.containerView.findViewById<TextView>(R.id.coffeeCaption).text = caption
            } else {
                holder.containerView.findViewById<TextView>(R.id.coffeeCaption).text = ""
            }
            holder.containerView.findViewById<CircleImageView>(R.id.icon).setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_coffee_trending)
            )
        } else {
            holder.containerView.findViewById<TextView>(R.id.coffeeTitle).text = title
            holder.containerView.findViewById<TextView>(R.id.coffeeCaption).text = caption ?: ""
            holder.containerView.findViewById<CircleImageView>(R.id.icon).setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_coffee_curated)
            )
        }
        // A missing timestamp falls back to the moment the row is bound.
        holder.containerView.findViewById<TextView>(R.id.timestamp).text =
            Utils.covertTimeToText(timestamp ?: Date())
    }

    override fun getLayout(): Int = R.layout.news_feed_coffee_item
}
