package com.galnolio.playtq.models

/**
 * A user offered for a mention or a message. Equal fields make equal suggestions, so a set holds
 * each person once.
 */
data class Suggestion(
    var name: String? = null,
    var photo: String? = null,
    var userId: String? = null,
    var highScore: Long? = null
)
