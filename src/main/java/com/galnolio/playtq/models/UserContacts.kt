/*
 * Groups a user's friends and non-user phone contacts with a lastUpdated time filled by the
 * Firestore server on write.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class UserContacts {
    var friends: List<TQContact>? = null
        private set
    var nonUsers: List<PhoneContact>? = null
        private set

    @ServerTimestamp
    var lastUpdated: Date? = null
        private set

    companion object {

         var COLLECTION_NAME = "Contacts"
    }
}
