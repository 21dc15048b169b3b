package com.galnolio.playtq.models

/**
 * One slide of the feed's header carousel.
 */
class HeaderContent {
    var caption: String? = null
    var imageUrl: String? = null
    var id: String? = null
    var type: HeaderContentType = HeaderContentType.NEWS_CONTENT
}
