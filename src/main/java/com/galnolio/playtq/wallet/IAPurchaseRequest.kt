package com.galnolio.playtq.wallet

/**
 * A Play purchase for the server to verify before the coins are granted.
 */
class IAPurchaseRequest {
    var productId: String? = null
    var token: String? = null
    var userId: String? = null
    var sessionId: String? = null
}
