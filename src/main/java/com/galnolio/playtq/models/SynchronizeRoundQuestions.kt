/*
 * Model holding a single Boolean data field, in the SynchronizedRoundQuestions collection.
 */
package com.galnolio.playtq.models

class SynchronizeRoundQuestions {
    var data: Boolean = false

    companion object {
        val COLLECTION = "SynchronizedRoundQuestions"
    }
}
