package com.galnolio.playtq.feed.view

import android.view.View

/**
 * The comment screen's "more" menu: like or unlike, comment, share and open the post's link.
 */
fun menuItemMoreClickListener(fragment: NewsFeedCommentScreen): View.OnClickListener = View.OnClickListener { view ->
    fragment.showPopup(view, fragment.likedPost, true) { fragment.newsFeedReactionClick(it) }
}
