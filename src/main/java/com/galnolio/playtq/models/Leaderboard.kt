package com.galnolio.playtq.models

import com.galnolio.playtq.models.challenge.ChallengePrize
import com.galnolio.playtq.utils.constants.FirebaseConstants

/**
 * One player's entry on a game's leaderboard. The prize is absent for players who won nothing.
 */
class Leaderboard {
    var userId: String? = null
    var name: String? = null
    var rank: Int = 0
    var score: Int = 0
    /**
     * Milliseconds the player took; the faster of two equal scores ranks first.
     */
    var duration: Long = 0
    var prizeDetails: Winner.Prize? = null
    /**
     * What the game gave this player, shown on the game-over screen.
     */
    var rewards: ChallengePrize? = null

    companion object {
        val COLLECTION_NAME = FirebaseConstants.LEADERBOARD.COLLECTION_PATH
        const val SCHEDULE_ID = FirebaseConstants.LEADERBOARD.SCHEDULE_ID
        const val SCORE = FirebaseConstants.LEADERBOARD.SCORE
        const val DURATION = FirebaseConstants.LEADERBOARD.DURATION
        const val AMOUNT = "amount"
    }
}
