/*
 * Models one comment or message stored in Firestore. It can carry optional ids for an expo,
 * newsfeed item, challenge, schedule or direct-message recipient. Mentions are kept two ways: as
 * typed MentionEntity spans and as a plain list of user ids. Actions lists states and events such
 * as LIKE, LOADING and OPEN_KEYBOARD. The server fills in timestamp on write when it is null.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class Comment {
    /**
     * A mention span whose ids, both indices and type all start null, so readers must handle a
     * partly filled entity.
     */
    class MentionEntity {
        var id: String? = null
        var name: String? = null
        var startIndex: Int? = null
        var endIndex: Int? = null
        var type: Type? = null

        enum class Type {
            USER,
            HASHTAG
        }
    }
    enum class Actions {
        LIKE,
        REPLY,
        SHOW_REPLIES,
        SHOW_PROFILE,
        HIDE_REPLIES,
        LOADING,
        LIKED,
        UNLIKED,
        OPEN_KEYBOARD,
        NOTIFY_COMMENT_SENT
    }
    var likes: Long = 0
    var replies: Long = 0
    var text: String? = null

    var commentId: String? = null
    var userId: String? = null
    var expoId: String? = null
    var name: String? = null

    var photo: String? = null
    var highScore: Long? = null
    var dmRecipientId: String? = null

    var newsfeedId: String? = null

    var date: String? = null
    var challengeId: String? = null
    var scheduleId: String? = null
    var sticky: Boolean? = false
    var channel: String? = null
    var id: String? = null
    /**
     * Left null on create so Firestore writes the server time, while a value set by the client is
     * written as given.
     */
    @ServerTimestamp
    var timestamp: Date? = null
    var position: Int? = null
    var mentionedEntities: List<MentionEntity> = mutableListOf()
    var mentionedUsers: MutableList<String> = mutableListOf()

    /**
     * TIMESTAMP, STICKY and CHANNEL_NAME match property names above, so queries using them refer
     * to those fields.
     */
    companion object {
        val DIRECT_MESSAGES_HISTORY_COLLECTION_PATH = "DMActiveConversation"
        val PUBLISHED = "published"
        val CHANNEL_NAME = "channel"
        val STICKY = "sticky"
        val TIMESTAMP = "timestamp"
        val COLLECTION_NAME = "Conversations"
    }
}
