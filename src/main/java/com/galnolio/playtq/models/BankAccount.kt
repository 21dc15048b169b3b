/*
 * A bank account as three nullable strings, each null until set.
 */
package com.galnolio.playtq.models

class BankAccount {
    var accNumber: String? = null
    var bankCode: String? = null
    var bankName: String? = null
}
