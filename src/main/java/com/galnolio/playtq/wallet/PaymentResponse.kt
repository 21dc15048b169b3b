/*
 * Holds a payment reply's status flag, which stays null until it is set.
 */
package com.galnolio.playtq.wallet

class PaymentResponse {
    var status: Boolean? = null
}
