package com.galnolio.playtq.models

/**
 * A titled row of posts in the feed.
 */
class NewsFeedVideoSection {
    var title: String? = null
    var type: Type = Type.NEWS
    var videos: List<NewsFeed> = ArrayList()

    enum class Type {
        NEWS,
        VIDEO
    }
}
