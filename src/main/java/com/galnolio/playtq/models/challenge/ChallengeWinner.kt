package com.galnolio.playtq.models.challenge

/**
 * Setters are internal, so code outside this module can read these fields but not change them.
 */
class ChallengeWinner {
    var score: Long = 0
        internal set
    var duration: Long = 0
        internal set
    var userId: String? = null
        internal set
    var name: String? = null
        internal set
    var wins: Long = 0
        internal set
    var photo: String? = null
        internal set
    var prize: String? = null
        internal set
}
