package com.galnolio.playtq.feed.view

import android.view.View

/**
 * The article screen's share button: opens the share chooser, and the share is counted once the
 * chooser reports it.
 */
class ShareMoreClickListener(private val screen: NewsFeedWebviewScreen) : View.OnClickListener {

    override fun onClick(view: View) {
        screen.shareNewsFeed(screen.newsFeed, "Webview Screen") {
            screen.shareActionTriggered(screen.newsFeed)
        }
    }
}
