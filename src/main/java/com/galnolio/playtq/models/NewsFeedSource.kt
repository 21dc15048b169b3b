/*
 * A feed source's name, display image and logo URL, all null by default.
 */
package com.galnolio.playtq.models

class NewsFeedSource {
    var name: String? = null
    var displayImage: String? = null
    var logoUrl: String? = null
}
