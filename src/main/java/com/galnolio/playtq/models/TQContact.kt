/*
 * Contact model combining name, phone and photo with uid, status and high score; getter-excluded
 * properties drive list display and are not written to Firestore.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.Exclude

class TQContact {
    var name: String? = null
    var phone: String? = null
    var photo: String? = null

    var uid: String? = null
    var status: String? = null
    var highScore: Long = 0

    /**
     * Excluded from serialization; each new contact defaults to a contact row of phone-contact
     * content.
     */
    @get:Exclude var challengeId: String? = null
    @get:Exclude var itemSection: Int = 0
    @get:Exclude var itemRowType = CONTACT_ROW
    @get:Exclude var contentType = CONTENT_TYPE_PHONE_CONTACT

    companion object {
        var HEADER_ROW = 0
        var CONTACT_ROW = 1
        var CONTENT_TYPE_PHONE_CONTACT = 10
        var CONTENT_TYPE_TQ_USER = 11
        var CONTENT_TYPE_CHALLENGE_REQUEST = 12
        var CONTENT_TYPE_UPCOMING_CHALLENGE = 13
    }
}
