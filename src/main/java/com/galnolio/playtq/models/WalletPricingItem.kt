package com.galnolio.playtq.models

import com.dorbefen.api.store.Store

class WalletPricingItem {
    var coins: Long = 0
    var quantity: Long = 0
    var amount: Double = 0.0
    var currency: Store.PricingItem.Currency? = null
    /**
     * The store's product id, which billing and payment requests name.
     */
    var productId: String = ""
}
