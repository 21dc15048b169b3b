/*
 * Builds a new DirectMessageViewModel whose repository gets the screen's context and Firebase
 * service. DirectMessageViewModelProvider hands it to the factory.
 */
package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.repository.DirectMessageRepository
import com.galnolio.playtq.viewmodels.DirectMessageViewModel

internal class DirectMessageViewModelCreator(private val provider: DirectMessageViewModelProvider): () -> DirectMessageViewModel {

    override fun invoke(): DirectMessageViewModel {
        // The !! throws if the screen has no context when the view model is first created.
        val ctx = provider.screen.context!!
        val directMessageRepo = DirectMessageRepository(ctx, provider.screen.firebaseService)
        return DirectMessageViewModel(directMessageRepo)
    }

}
