/*
 * Receives the special game's schedule fetched by id and hands it to the game to show; null is
 * ignored.
 */
package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.GameSchedule

internal class BuyIntoGameSpecialObserver(private val parent: BuyIntoGameObserver) :
        Observer<GameSchedule?> {


    override fun onChanged(schedule: GameSchedule?) {
        schedule?.let {
            parent.game.showGame(it)
        }
    }
}
