/*
 * Applies the shared game schedule to the game-over screen and wires the leaderboard button to
 * open LeaderboardActivity.
 */
package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.GameSchedule

internal class ShareGameScheduleObserver constructor(private val screen: GameOverScreen) :
    Observer<GameSchedule> {

    override fun onChanged(shareGameSchedule: GameSchedule) {
        screen.initSchedule(shareGameSchedule)
        screen.binding.leaderboard.setOnClickListener {
            // The tap reads screen.gameSchedule at click time rather than the emitted value, needs
            // its scheduleId non-null, and passes an empty special game id.
            screen.context!!.startActivity(
                LeaderboardActivity.launchActivity(
                    screen.context!!,
                    screen.gameSchedule.scheduleId!!,
                    "",
                    true
                )
            )
        }
    }
}
