/*
 * Describes a request document in the CFxRequest collection. The companion holds field keys and
 * verb strings, payload carries string-keyed values, and result holds a CFxResponse once one is
 * set. status starts as PENDING, and both timestamps have private setters, so Firestore fills them
 * when they are written as null.
 */
package com.galnolio.playtq.models

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

class CFxRequest {
    companion object {
        val EVENT_TYPE = "eventType"
        val ACTION = "action"
        val OBJECT_TYPE = "objectType"
        /**
         * Verbs come in like/unlike pairs for posts, expos and comments, while sharing exists only
         * for posts and expos.
         */
        val LIKE_POST_VERB = "LIKE_POST"
        val LIKE_EXPO_VERB = "LIKE_EXPO"
        val UNLIKE_POST_VERB = "UNLIKE_POST"
        val UNLIKE_EXPO_VERB = "UNLIKE_EXPO"
        val SHARE_POST_VERB = "SHARE_POST"
        val SHARE_EXPO_VERB = "SHARE_EXPO"
        val UNLIKE_COMMENT_VERB = "UNLIKE_COMMENT"
        val LIKE_COMMENT_VERB = "LIKE_COMMENT"

        val OBJECT_ID = "objectId"
        val VERB = "verb"
        val COLLECTION = "CFxRequest"
        val USER_ID = "userId"
        val CHALLENGE_ID = "challengeId"
        val RECIPIENT_ID = "recipientId"
        val SCHEDULE_ID = "scheduleId"
        val CHALLENGE_REQUEST_ID = "challengeRequestId"
    }

    var status: String = "PENDING"
    var category: String? = null

    @ServerTimestamp
    var startedAt: Timestamp? = null
        private set

    @ServerTimestamp
    var endedAt: Timestamp? = null
        private set

    var payload: Map<String, Any> = HashMap()

    var result: CFxResponse? = null
}
