/*
 * Gets the LeaderboardViewModel scoped to the game-over screen, so repeated calls return the same
 * instance while that screen's store lives.
 */
package com.galnolio.playtq.livegame.view

import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.livegame.viewmodel.LeaderboardViewModel
import com.galnolio.playtq.utils.BaseViewModelFactory

internal class LeaderboardViewModelInitializer constructor(private val screen: GameOverScreen) :
    () -> LeaderboardViewModel {

    override fun invoke(): LeaderboardViewModel {
        // The provider consults the factory only when it holds no LeaderboardViewModel yet.
        return ViewModelProviders.of(
            screen,
            BaseViewModelFactory(LeaderboardViewModelCreator(screen))
        )
            .get(LeaderboardViewModel::class.java)
    }
}
