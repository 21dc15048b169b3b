/*
 * Picks the schedule source for the game-over screen each time a special game id is emitted, then
 * attaches a schedule observer to that LiveData.
 */
package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer

internal class GameIdObserver constructor(private val screen: GameOverScreen) : Observer<String> {

    override fun onChanged(specialGameId: String?) {
        // Null, empty and whitespace-only ids all fall back to the shared game schedule.
        if (!specialGameId.isNullOrBlank()) {
            screen.gameViewModel.getSpecialGame(specialGameId).observe(
                screen.viewLifecycleOwner,
                SpecialGameScheduleObserver(screen, specialGameId)
            )
        } else {
            screen.gameViewShareModel.getGameSchedule().observe(
                screen.viewLifecycleOwner,
                ShareGameScheduleObserver(screen)
            )
        }
    }
}
