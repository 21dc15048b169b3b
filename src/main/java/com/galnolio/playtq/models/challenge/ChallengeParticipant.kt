/*
 * Holds one player's side of a challenge; requests keep it as from and to, and sessions keep it in
 * users.
 */
package com.galnolio.playtq.models.challenge

class ChallengeParticipant {
    var uid: String? = null
    var name: String? = null
    var photo: String? = null
    var highScore: Long = 0
    var highestScore: Long = 0
    var duration: Long = 0
    var failedMessage: String? = null
    var challengeId: String? = null
}
