/*
 * Synchronized round state: current data plus an ended flag.
 */
package com.galnolio.playtq.models

class SynchronizeRound {
    var current: CurrentSynchronizeRoundData? = null
    var isOver: Boolean = false


    companion object {
        val COLLECTION = "SynchronizedRounds"
    }
}
