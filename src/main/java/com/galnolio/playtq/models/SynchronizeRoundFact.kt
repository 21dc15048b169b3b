package com.galnolio.playtq.models

/**
 * Shown between rounds: plain text, or a post ("newsfeed") as its attachment.
 */
class SynchronizeRoundFact {
    var type: String? = null
    var content: String? = null
    var attachment: NewsFeed? = null
    var duration: Long = 0
}
