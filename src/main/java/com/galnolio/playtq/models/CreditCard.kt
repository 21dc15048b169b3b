package com.galnolio.playtq.models

/**
 * A saved card: code is the authorization code a charge names.
 */
class CreditCard {
    var code: String? = null
    var last4: String? = null
    var cardType: String? = null
}
