/*
 * Describes one challenge match: participants and prizes in maps keyed by string, the participant
 * list, the winner, the reward, and activity and bot flags. createdAt is stamped with the server's
 * time by Firestore when written as null, and COLLECTION_NAME is a compile-time constant, unlike
 * ChallengeRequest's plain vals.
 */
package com.galnolio.playtq.models.challenge

import com.galnolio.playtq.models.RewardPrize
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class ChallengeSession {
    var id: String? = null
    /**
     * Collections start empty rather than null, so a newly built session can be read without null
     * checks.
     */
    var users: Map<String, ChallengeParticipant> = HashMap()
    var rewards: Map<String, ChallengePrize> = HashMap()
    var participants: List<String> = ArrayList()
    var winner: ChallengeWinner? = null
    var prize: RewardPrize? = null
    var isActive: Boolean = false
    var isBotOpponent: Boolean = false
    var creatorId: String? = null
    var scheduleId: String? = null
    @ServerTimestamp
    var createdAt: Date? = null
    var totalQuestions: Int? = null

    companion object {
         const val COLLECTION_NAME = "ChallengeSessions"
    }
}
