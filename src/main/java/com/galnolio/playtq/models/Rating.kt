package com.galnolio.playtq.models

/**
 * A user's rating of the app, and whether the app should ask for one (toRate).
 */
class Rating {
    var userId: String? = null
    var message: String? = null
    var type: String? = null
    var noOfStar: Float? = null
    var question: String? = null
    var hasRatedOnPlaystore: Boolean? = null
    var toRate: Boolean? = null
}
