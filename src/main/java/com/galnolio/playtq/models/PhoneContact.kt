package com.galnolio.playtq.models

/**
 * A phone-book entry. name and phone are read from the device; phoneNumber and username are set
 * when the server matched the entry to a user.
 */
class PhoneContact {
    var name: String? = null
    var phone: String? = null
    var phoneNumber: String? = null
    var username: String? = null
}
