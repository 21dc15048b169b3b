/*
 * Holds a bank list reply, with a status flag and bank name–code pairs.
 */
package com.galnolio.playtq.wallet

class BankResponse {
    var status = false
    var data: List<Bank> = ArrayList()



    class Bank {
        var name: String = ""
        var code: String = ""

    }
}
