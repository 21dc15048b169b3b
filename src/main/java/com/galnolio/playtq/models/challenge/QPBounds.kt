/*
 * Holds a QP range from lower to upper tied to one level.
 */
package com.galnolio.playtq.models.challenge

class QPBounds {
    var lower: Int = 0
    var upper: Int = 0
    var level: Int = 0

}
