/*
 * Holds the title and subtitle text of a play-break section; both may be null.
 */
package com.galnolio.playtq.feed.adapter

data class PlayBreak(var title: String? = null, var subtitle: String? = null)
