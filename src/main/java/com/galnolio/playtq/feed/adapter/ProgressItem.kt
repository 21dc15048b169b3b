package com.galnolio.playtq.feed.adapter

import com.galnolio.playtq.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

/**
 * Item showing a loading progress bar for comment paging.
 */
class ProgressItem : Item() {

    /**
     * Nothing to bind, since the layout alone shows the progress indicator.
     */
    override fun bind(viewHolder: ViewHolder, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.news_feed_comment_loading_item
    }
}
