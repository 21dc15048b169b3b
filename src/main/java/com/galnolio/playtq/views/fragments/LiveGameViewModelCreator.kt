/*
 * Builds a LiveGameViewModel from four new repositories that all share the screen's Firebase
 * service. Only the user and live-game repositories also take the screen's context.
 * LiveGameViewModelProvider passes this creator to the factory.
 */
package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.livegame.repository.LiveGameRepository
import com.galnolio.playtq.livegame.viewmodel.LiveGameViewModel
import com.galnolio.playtq.profile.repository.UserRepository
import com.galnolio.playtq.repository.DeviceTrackingRepository
import com.galnolio.playtq.repository.PrizeClaimRepository

internal class LiveGameViewModelCreator(private val provider: LiveGameViewModelProvider): () -> LiveGameViewModel {

    override fun invoke(): LiveGameViewModel {
        val prizeRepository = PrizeClaimRepository(provider.screen.firebaseService)
        // Read after the prize repository is built. The !! throws if the screen has no context, so
        // the view model is never built without one.
        val ctx = provider.screen.context!!
        val userRepository = UserRepository(ctx, provider.screen.firebaseService)
        val liveGameRepository = LiveGameRepository(ctx, provider.screen.firebaseService)
        val deviceTrackingRepository = DeviceTrackingRepository(provider.screen.firebaseService)
        return LiveGameViewModel(prizeRepository, userRepository, liveGameRepository, deviceTrackingRepository)
    }

}
