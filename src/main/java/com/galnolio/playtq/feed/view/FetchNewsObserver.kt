package com.galnolio.playtq.feed.view

import androidx.lifecycle.Observer
import com.galnolio.playtq.models.NewsFeed

/**
 * Receives the post fetched by id for the article screen. A null (failed or empty fetch) only
 * dismisses the progress dialog.
 */
class FetchNewsObserver(private val screen: NewsFeedWebviewScreen) : Observer<NewsFeed> {

    override fun onChanged(t: NewsFeed?) {
        screen.dismissProgress()
        if (t != null) {
            screen.newsFeed = t
            screen.setup()
        }
    }
}
