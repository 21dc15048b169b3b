/*
 * Firestore document model holding a contact list; Firestore stamps lastUpdated with the server
 * time when it is null.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class PhoneBook {


    @ServerTimestamp
    var lastUpdated: Date? = null
        private set

    var data: List<PhoneContact>? = null

    companion object {
        const val COLLECTION_NAME = "PhoneBooks"
    }


}
