/*
 * Factory function that builds a LeaderboardViewModel over a new LeaderboardRepository made from
 * the game's context and Firebase service. LeaderboardViewModelLoader hands it to
 * BaseViewModelFactory.
 */
package com.galnolio.playtq.playanytime.views

import com.galnolio.playtq.livegame.viewmodel.LeaderboardViewModel
import com.galnolio.playtq.repository.LeaderboardRepository

internal class LeaderboardRepositoryFunction(private val loader: LeaderboardViewModelLoader) :
    () -> LeaderboardViewModel {
    override fun invoke(): LeaderboardViewModel {
        return LeaderboardViewModel(
            LeaderboardRepository(
                loader.anytime.context!!,
                loader.anytime.firebaseService
            )
        )
    }
}
