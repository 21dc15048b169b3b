package com.galnolio.playtq.models

/**
 * A saved card: code is the authorization code a charge names.
 */
class CreditCard {
    var code: String? = null
    var last4: String? = null
    var cardType: String? = null

    /** The stored field's name for code (Payment/{uid}, as models.Payment reads it). */
    var authorization_code: String?
        get() = code
        set(value) { code = value }
}
