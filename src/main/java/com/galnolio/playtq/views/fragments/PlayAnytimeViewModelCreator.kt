/*
 * Builds a PlayAnytimeViewModel backed by a new PlayAnytimeRepositoryImpl that takes the screen's
 * context and Firebase service.
 */
package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.playanytime.repository.PlayAnytimeRepositoryImpl
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel

internal class PlayAnytimeViewModelCreator(private val provider: PlayAnytimeViewModelProvider): () -> PlayAnytimeViewModel {

    override fun invoke(): PlayAnytimeViewModel {
        // Throws if the screen is not attached to a context when the factory runs.
        val ctx = provider.screen.context!!
        val repository = PlayAnytimeRepositoryImpl(ctx, provider.screen.firebaseService)
        return PlayAnytimeViewModel(repository)
    }

}
