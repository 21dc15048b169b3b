/*
 * Holds one constant, the collection name "TopWinners", and nothing else.
 */
package com.galnolio.playtq.models

class TopWinners {

    companion object {
        const val TOP_WINNERS_COLLECTION_NAME = "TopWinners"
    }
}
