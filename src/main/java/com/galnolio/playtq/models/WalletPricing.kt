/*
 * Models wallet pricing as a list of ExtraLivesPricingItem entries, empty by default, with an
 * ItemType enum and companion constants naming the WalletPricing collection and its extraLives and
 * coins documents.
 */
package com.galnolio.playtq.models

class WalletPricing {


    var data: List<ExtraLivesPricingItem> = ArrayList()

    enum class ItemType {
        ENERGY, EXTRA_LIFE
    }

    companion object {

        var COLLECTION:String
            private set

        var EXTRA_LIFE_DOCUMENT:String
            private set

        var COINS_DOCUMENT:String
            private set

        init {

            COINS_DOCUMENT = "coins"
            COLLECTION = "WalletPricing"
            EXTRA_LIFE_DOCUMENT = "extraLives"
            COLLECTION = "WalletPricing"
            EXTRA_LIFE_DOCUMENT = "extraLives"
            COINS_DOCUMENT = "coins"
        }
    }


}
