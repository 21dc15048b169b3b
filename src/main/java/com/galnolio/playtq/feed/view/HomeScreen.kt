package com.galnolio.playtq.feed.view

import com.galnolio.playtq.models.HeaderContent
import com.galnolio.playtq.models.NewsFeed

/**
 * File-level, so shared across the package; CheckNewPostsRunnable sends its first three entries.
 */
var newsFeeds: MutableSet<String> = mutableSetOf()

var mTrending: MutableList<HeaderContent> = mutableListOf()

/**
 * Private to this file, so it does not clash with MorningCoffee's list.
 */
private var allItems : MutableList<NewsFeed>  = mutableListOf()

private var currentVideoCarousel: MutableList<NewsFeed> = mutableListOf()
