/*
 * Asks the home screen's view model whether posts newer than the first three loaded post ids
 * exist, and passes the answer to NewPostsObserver.
 */
package com.galnolio.playtq.feed.view

import com.galnolio.playtq.utils.Prefs

class CheckNewPostsRunnable(val homeScreen: HomeScreen) : Runnable {

    override fun run() {
        try {
            homeScreen.newsFeedViewModel.checkForNewPosts(
                Prefs.with(homeScreen.context!!).userId, 0, newsFeeds.toList().subList(0, 3)
            ).observe(homeScreen, NewPostsObserver(this))
        } catch (e: Exception) {

        }
    }

}
