/*
 * Mutable model of one user's quiz round and its questions.
 */
package com.galnolio.playtq.models

class QuizRound {

    var userId: String? = null
    var scheduleId: String? = null
    var startTime: Long = 0
    var endTime: Long = 0
    var lives: Int = 0
    var isOver: Int = 0
    var score: Int = 0
    /**
     * Starts empty rather than null, so callers can append at once.
     */
    var questions: ArrayList<RoundQuestion> = ArrayList<RoundQuestion>()

    companion object {
        val COLLECTION = "QuizSessions"
    }

}
