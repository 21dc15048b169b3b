/*
 * Describes one stored card authorization by its code, card type, last4 value and brand.
 */
package com.galnolio.playtq.models

class Payment {
    var authorization_code: String = ""
    var cardType:String = ""
    var last4: String = ""
    var brand: String = ""
}
