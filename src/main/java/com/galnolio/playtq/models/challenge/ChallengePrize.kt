/*
 * Holds one player's reward outcome as before-and-after pairs for IQ, IQ progress, QP and QP
 * bounds; null means unset, while QP values default to zero.
 */
package com.galnolio.playtq.models.challenge

class ChallengePrize {
    var oldIQ: Int? = null
    var newIQ: Int? = null
    var coins: Int? = null
    var oldQP: Int = 0
    var newQP: Int = 0
    var newQPBounds: QPBounds? = null
    var oldQPBounds: QPBounds? = null
    var extraLives: Int? = null
    var levelUp: Boolean? = null
    var newIQProgress: Float? = null
    var oldIQProgress: Float? = null
}
