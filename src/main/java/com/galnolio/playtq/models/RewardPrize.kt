/*
 * Model of a prize amount in a named currency, with claim status.
 */
package com.galnolio.playtq.models

class RewardPrize {
    var currency: String? = null
    var value: Long = 0
    var isClaimed: Boolean = false
}
