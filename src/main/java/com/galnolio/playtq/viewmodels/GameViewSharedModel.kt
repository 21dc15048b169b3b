/*
 * Holds game state in LiveData so that screens sharing this ViewModel can pass a schedule, a user
 * and a special-game code to one another. The setters use postValue, so they may be called off the
 * main thread. The value reaches observers later, and if several posts land before then, only the
 * last is delivered.
 */
package com.galnolio.playtq.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.models.GameUser

/**
 * Use to hold and manage game related objects
 */

class GameViewSharedModel : ViewModel() {
    private var gameSchedule = MutableLiveData<GameSchedule>()
    private var gameUser = MutableLiveData<GameUser>()
    private var showInviteFriends = MutableLiveData<Boolean>()
    private var specialGame = MutableLiveData<String>()

    fun getGameSchedule(): LiveData<GameSchedule> {
        return gameSchedule
    }

    fun setGameSchedule(gameSchedule: GameSchedule) {
        this.gameSchedule.postValue(gameSchedule)
    }

    fun setGameUser(gameUser: GameUser) {
        this.gameUser.postValue(gameUser)
    }

    fun isSpecialGame(): LiveData<String> {
        return specialGame
    }

    fun postSpecialGame(code: String) {
        specialGame.postValue(code)
    }

}
