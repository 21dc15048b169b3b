package com.galnolio.playtq.models

class RewardPrize {
    /**
     * The setters are internal, so only code in this module can change a prize.
     */
    var currency: String? = null
        internal set
    var value: Long = 0
        internal set
    var isClaimed: Boolean = false
        internal set
}
