package com.galnolio.playtq.models.challenge

/**
 * Public setters, so that Firestore's mapping fills the winner of a stored session.
 */
class ChallengeWinner {
    var score: Long = 0
    var duration: Long = 0
    var userId: String? = null
    var name: String? = null
    var wins: Long = 0
    var photo: String? = null
    var prize: String? = null
}
