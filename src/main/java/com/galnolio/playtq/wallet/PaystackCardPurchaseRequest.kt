package com.galnolio.playtq.wallet

import com.google.gson.JsonObject

/**
 * A charge on a saved card: amount in kobo, the card's authorization code and the payment's
 * reference and metadata.
 */
class PaystackCardPurchaseRequest {
    var amount: Int? = null
    var email: String? = null
    var reference: String? = null
    var authorization_code: String? = null
    var metadata: JsonObject? = null
}
