/*
 * Builds a NewsFeedViewModel on a new NewsFeedRepository made from the screen's context and
 * Firebase service.
 */
package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.feed.repository.NewsFeedRepository
import com.galnolio.playtq.feed.viewmodel.NewsFeedViewModel

internal class NewsFeedViewModelCreator(private val provider: NewsFeedViewModelProvider): () -> NewsFeedViewModel {

    override fun invoke(): NewsFeedViewModel {
        // The !! makes creation throw while the screen has no context.
        val ctx = provider.screen.context!!
        val newsFeedRepository = NewsFeedRepository(ctx, provider.screen.firebaseService)
        return NewsFeedViewModel(newsFeedRepository)
    }

}
