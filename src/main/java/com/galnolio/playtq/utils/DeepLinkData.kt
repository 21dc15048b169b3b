package com.galnolio.playtq.utils

/**
 * What a deep link opens, as Utils.extractData reads it; handed to MainActivity as JSON.
 */
class DeepLinkData {
    var type: TYPE? = null
    var newsId: String? = null
    var username: String? = null

    enum class TYPE {
        NEWS,
        USER_PROFILE
    }
}
