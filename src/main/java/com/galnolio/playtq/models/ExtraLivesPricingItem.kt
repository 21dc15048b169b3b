/*
 * A mutable holder of quantity, discount and coins, each defaulting to zero.
 */
package com.galnolio.playtq.models

class ExtraLivesPricingItem() {
    var quantity:Long=0
    var discount:Long=0
    var coins:Long=0
}
