/*
 * Builds a LeaderboardViewModel over a LeaderboardRepository made from the game-over screen's
 * context, which must be attached, and its firebaseService.
 */
package com.galnolio.playtq.livegame.view

import com.galnolio.playtq.livegame.viewmodel.LeaderboardViewModel
import com.galnolio.playtq.repository.LeaderboardRepository

internal class LeaderboardViewModelCreator constructor(private val screen: GameOverScreen) :
    () -> LeaderboardViewModel {

    override fun invoke(): LeaderboardViewModel {
        return LeaderboardViewModel(
            LeaderboardRepository(
                screen.context!!,
                screen.firebaseService
            )
        )
    }
}
