/*
 * Maps a Firestore store document into coin, life and winnings counters, each zero when absent;
 * the companion names the Store collection and does the mapping.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.DocumentSnapshot

class UserStore {
    var coins: Long = 0
    var lives: Long = 0
    var winnings: Long = 0

    companion object {

        var COLLECTION: String
            private set

        init {
            COLLECTION = "Store"
        }

        /**
         * Null when the store document does not exist.
         */
        fun from(snapshot: DocumentSnapshot): UserStore? = snapshot.toObject(UserStore::class.java)
    }
}
