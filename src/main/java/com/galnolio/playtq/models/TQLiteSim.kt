/*
 * Model holding a list of round states, in the LiteGameSim collection.
 */
package com.galnolio.playtq.models

class TQLiteSim {
    var states: List<CurrentSynchronizeRoundData> = ArrayList()

    companion object {
        val COLLECTION = "LiteGameSim"
    }
}
