/*
 * Question model with id, text and an initially empty option list.
 */
package com.galnolio.playtq.models

class RoundQuestion{
    var qid: String? = null
    var text: String? = null
    var options: ArrayList<RoundQuestionOption> = ArrayList<RoundQuestionOption>()
}
