package com.galnolio.playtq.feed.view

import com.galnolio.playtq.models.NewsFeed

/**
 * Private to this file, so it is a separate list from HomeScreen.kt's.
 */
private var allItems : MutableList<NewsFeed>  = mutableListOf()

private var currentVideoCarousel: MutableList<NewsFeed> = mutableListOf()
