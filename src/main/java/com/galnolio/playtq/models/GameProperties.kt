/*
 * Holds an energy recharge time and an energy amount read from a Firestore document; from falls
 * back to zero defaults when there is no document.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.DocumentSnapshot

/**
 * Firestore's toObject builds instances through this no-argument constructor.
 */
class GameProperties() {

    var energyRechargeTime: Long = 0
    var energy: Int = 0

    companion object{
        const val COLLECTION_NAME = "GameProperties"

        /**
         * A missing document reads as the zero defaults.
         */
        fun from(snapshot: DocumentSnapshot): GameProperties =
            snapshot.toObject(GameProperties::class.java) ?: GameProperties()
    }

}
