/*
 * Counts a feed post's comments, shares and likes, each starting at zero.
 */
package com.galnolio.playtq.models

class NewsFeedStat {
    var comments = 0L
    var shares = 0L
    var likes = 0L
}
