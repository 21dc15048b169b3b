/*
 * Carries the product, coin, amount, balance and session values for a payment request.
 */
package com.galnolio.playtq.wallet

class PaystackPurchaseRequest {
    var productId: String? = null
    var coins: Int? = null
    var amount:Int? = null
    var previousBalance:Int? = null
    var sessionId: String? = null
}
