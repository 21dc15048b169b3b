/*
 * Models one winner entry with uid, rank, amount, name, photo and date, plus a nested Prize
 * holding an integer value and a currency string. The companion fixes the Winners collection path
 * and the CASH, COINS and EXTRA_LIFE strings.
 */
package com.galnolio.playtq.models

class Winner {

    var uid: String? = null
    var rank: Int = 0
    var amount: Float = 0.toFloat()
    var prize = Prize()
    var lastUpdated: Long = 0
    var name: String? = null
    var photo: String? = null
    var date:String?=null

    class Prize {
        var value: Int = 0
        var currency: String? = null
    }

    companion object {

        var CASH:String
            private set
        var COINS: String
            private set
        var COLLECTION_PATH:String
            private set
        var EXTRA_LIFE:String
            private set

        init {

            CASH = "CASH"
            COINS = "COINS"
            COLLECTION_PATH = "Winners"
            EXTRA_LIFE = "EXTRA_LIFE"
            COLLECTION_PATH = "Winners"
            COINS = "COINS"
            EXTRA_LIFE = "EXTRA_LIFE"
            CASH = "CASH"
        }


    }
}
