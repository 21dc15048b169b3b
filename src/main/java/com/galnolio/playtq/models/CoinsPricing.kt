/*
 * Wraps the coin price list read from WalletPricing's coins document.
 */
package com.galnolio.playtq.models

class CoinsPricing {
    companion object {
        val COLLECTION = "WalletPricing"
        val DOC = "coins"
    }

    var data: MutableList<CoinsPricingItem> = ArrayList<CoinsPricingItem>()
}
