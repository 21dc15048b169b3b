package com.galnolio.playtq.wallet

/**
 * link is the payment page the new-card payment opens.
 */
class PaystackPurchaseResponse {
    var status: Boolean? = null
    var link: String? = null
}
