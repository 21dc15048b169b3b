/*
 * Firestore model of a link from one user to another, with an affinity value.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class SocialConnections {

    /**
     * Dotted paths reach each nested user's uid in queries.
     */
    companion object {
        val COLLECTION_NAME = "SocialConnections"
        val FROM_USER_ID = "fromUser.uid"
        val TO_USER_ID = "toUser.uid"
        val TIMESTAMP = "timestamp"
    }

    @ServerTimestamp
    var timestamp: Date? = null

    var fromUser: User? = null

    var toUser: User? = null

    var affinity: Long = 0
}
