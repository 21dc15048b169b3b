/*
 * Applies a special game's schedule, possibly null, to the game-over screen and points the
 * leaderboard button at that special game.
 */
package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.GameSchedule

internal class SpecialGameScheduleObserver constructor(
    private val screen: GameOverScreen,
    private val specialGameId: String?
) :
    Observer<GameSchedule?> {

    override fun onChanged(specialGameSchedule: GameSchedule?) {
        screen.initSchedule(specialGameSchedule)
        screen.binding.leaderboard.setOnClickListener {
            // Reads screen.gameSchedule when tapped, and both its scheduleId and specialGameId
            // must be non-null.
            screen.context!!.startActivity(
                LeaderboardActivity.launchActivity(
                    screen.context!!,
                    screen.gameSchedule.scheduleId!!,
                    specialGameId!!,
                    true
                )
            )
        }
    }
}
