package com.galnolio.playtq.models

class RoundQuestionOption {
    var option: String? = null
    var correct: Boolean = false
    /**
     * Share of players who chose this option, from 0 to 1.
     */
    var percentage: Double = 0.0
}
