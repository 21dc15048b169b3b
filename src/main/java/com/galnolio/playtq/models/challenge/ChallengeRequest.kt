/*
 * Describes one challenge invitation from one participant to another, with its prize, expiry and
 * acceptance flags, and links to a schedule and a challenge.
 */
package com.galnolio.playtq.models.challenge

import com.galnolio.playtq.models.RewardPrize
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class ChallengeRequest {
    var id: String? = null
    var from: ChallengeParticipant? = null
    var to: ChallengeParticipant? = null
    var isExpired: Boolean = false;
    var isAccepted: Boolean = false
    var prize: RewardPrize? = null
    /**
     * If createdAt is null when written, Firestore fills in the server's time; CREATED_AT holds
     * this field's name for use as a key.
     */
    @ServerTimestamp
    val createdAt: Date? = null
    var scheduleId: String? = null
    var challengeId: String? = null
    companion object {
       val CREATED_AT = "createdAt"
       val COLLECTION_NAME = "ChallengeRequests"
    }
}
