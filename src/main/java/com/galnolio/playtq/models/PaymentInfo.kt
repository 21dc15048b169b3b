/*
 * Wraps a list of Payment authorizations that starts empty, and names its collection in the
 * companion.
 */
package com.galnolio.playtq.models

class PaymentInfo {

    var paymentAuthorizations: MutableList<Payment> = arrayListOf()
    companion object {
        val COLLECTION_NAME = "Payment"
    }
}
