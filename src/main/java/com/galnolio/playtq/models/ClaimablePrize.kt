package com.galnolio.playtq.models

class ClaimablePrize {
    /**
     * The document id, set after reading.
     */
    var id: String? = null
    var prize: RewardPrize? = null
    var description: String? = null
    var category: String? = null
}
