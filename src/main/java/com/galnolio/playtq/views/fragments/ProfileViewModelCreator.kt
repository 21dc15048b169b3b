/*
 * Builds a ProfileViewModel on a new UserRepository made from the screen's context and Firebase
 * service.
 */
package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.profile.repository.UserRepository
import com.galnolio.playtq.profile.viewmodel.ProfileViewModel

internal class ProfileViewModelCreator(private val provider: ProfileViewModelProvider): () -> ProfileViewModel {

    override fun invoke(): ProfileViewModel {
        // The !! fails fast if the screen has no context.
        val ctx = provider.screen.context!!
        val userRepository = UserRepository(ctx, provider.screen.firebaseService)
        return ProfileViewModel(userRepository)
    }

}
