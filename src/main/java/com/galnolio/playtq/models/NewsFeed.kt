/*
 * Models one feed post mapped to and from Firestore: identifiers, a caption and images, a content
 * type with nested media items, reaction counts, a source, a featured comment and a timestamp the
 * server sets. The companion holds string keys, such as the collection name and field names, for
 * building queries.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.ServerTimestamp

import java.util.Date

class NewsFeed{
    var id: String? = null
    var slug: String? = null
    var videoId: String? = null
    var tag: String? = null

    var contentId: String? = null
    var position = -1

    var liked = false

    var caption: String? = null
    var displayImage: String? = null

    var type: String? = null
    var contentType = Type.MIXED
    var mediaItems: MutableList<Media> = arrayListOf()

    var link: String? = null
    var displayImageUrl: String? = null
    var rank: Int? = null

    class Media {
        var link: String = ""
        var type = Type.VIDEO
        var duration: Int = 0
        var size: Int = 0

        /**
         * This enum is separate from the outer Type, so each media item is a VIDEO or an IMAGE,
         * while a post is MIXED or VIDEO.
         */
        enum class Type{
            VIDEO, IMAGE
        }
    }

    enum class Status{
        LOADED, LOADING, LOADING_INITIAL, COMPLETED, ERROR, NO_CONTENT
    }

    enum class Type{
        MIXED, VIDEO
    }

    /**
     * Left null on purpose: Firestore fills in the server's time when it writes a document whose
     * annotated field is null.
     */
    @ServerTimestamp
    var timestamp: Date? = null
    var stat: NewsFeedStat = NewsFeedStat()

    var source: NewsFeedSource? = null

    var featuredComment: Comment? = null

    var updateTag: Boolean? = null

    companion object{
        val COLLECTION = "NewsFeed"
        val VIDEO_TYPE = "VIDEO"
        val EXTRA_ID = "id"
        val TIMESTAMP = "timestamp"
        val RANK = "rank"
        val PUBLISHED = "published"

        val YOUTUBE_SOURCE = "Youtube"
        val INSTAGRAM_SOURCE = "Instagram"
    }

}
