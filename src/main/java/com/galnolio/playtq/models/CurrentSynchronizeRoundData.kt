package com.galnolio.playtq.models

/**
 * The state of a round in a synchronized game: the question, its answers or a fact, shown until
 * endTime (milliseconds since the epoch).
 */
class CurrentSynchronizeRoundData {
    var index: Long = 0
    var total: Long = 0
    var question: RoundQuestion? = null
    /**
     * "SHOW_QUESTION", "SHOW_ANSWERS" or "SHOW_FACT".
     */
    var state: String? = null
    var duration: Long = 0
    var endTime: Long = 0
    var answers: List<RoundQuestionOption> = ArrayList()
    var fact: SynchronizeRoundFact? = null
}
