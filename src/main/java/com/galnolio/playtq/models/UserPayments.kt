/*
 * Holds a user's payment authorizations, an empty list by default rather than null.
 */
package com.galnolio.playtq.models

class UserPayments {
    var paymentAuthorizations: List<CreditCard> = ArrayList()

    companion object {
         var COLLECTION:String
             private set

        init {
            COLLECTION = "Payment"
        }
    }
}
