/*
 * Holds one leaderboard result: a self User, a pair of User lists, a title and a message.
 */
package com.galnolio.playtq.models

import kotlin.Pair

class LeaderboardWinners {
    var self: User? = null
    var users: Pair<List<User>, List<User>>? = null
    var title: String? = null
    var message: String? = null
}
