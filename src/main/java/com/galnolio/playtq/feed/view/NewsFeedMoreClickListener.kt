package com.galnolio.playtq.feed.view

import android.view.View

/**
 * The article screen's "more" menu: like or unlike, comment and share, without the open-link entry
 * (the article is already open).
 */
class NewsFeedMoreClickListener(private val screen: NewsFeedWebviewScreen) : View.OnClickListener {

    override fun onClick(view: View) {
        screen.showPopup(view, screen.likedPost, false) { screen.newsFeedReactionClick(it) }
    }
}
