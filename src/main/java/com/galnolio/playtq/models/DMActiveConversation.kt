/*
 * Models a direct-message conversation summary: participant ids, per-user DMParticipant entries,
 * the latest Comment and a creation time set by the server. The companion holds field names used
 * for queries and string tags for kinds of conversation.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class DMActiveConversation {
    var id: String? = null
    var lastMessage: Comment? = null
    var participants: MutableList<String> = mutableListOf()

    val users: MutableMap<String, DMParticipant> = HashMap()

    @ServerTimestamp
    var createdAt: Date? = null

    companion object {
        val DM_ID = "dm_id"
        val NEW_FRIEND = "new_friend"
        val OLD_FRIEND = "old_friend"
        val DIRECT_DM = "direct_dm"
        val NEW_CONVERSATION = "new_conversation"

        val PUBLISHED = "published"
        val CHANNEL_NAME = "channel"
        val STICKY = "sticky"
        val CREATED_AT = "createdAt"
        val COLLECTION_NAME = "DirectMessageHistory"
        val PARTICIPANTS = "participants"
        /**
         * Dotted path into the nested lastMessage Comment's timestamp field.
         */
        val LAST_MESSAGE_CREATED_AT = "lastMessage.timestamp"
    }
}
