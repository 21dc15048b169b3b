/*
 * One coin package, a quantity and prices keyed by string.
 */
package com.galnolio.playtq.models

class CoinsPricingItem {
    var quantity: Long = 0
    var pricing: MutableMap<String, Double> = HashMap()
}
