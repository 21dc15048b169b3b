/*
 * Exposes live-game data and actions to the UI as LiveData, mostly by delegating to four injected
 * repositories. Some methods return repository LiveData directly. Others create a fresh
 * MutableLiveData, start a coroutine in viewModelScope that collects a flow or awaits a TQResult,
 * and post each result so observers receive it on the main thread; those coroutines are cancelled
 * when the ViewModel is cleared. Game access and window focus are UI state held here and written
 * with postValue, so any thread can set them.
 */
package com.galnolio.playtq.livegame.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.livegame.repository.LiveGameRepository
import com.galnolio.playtq.models.ClaimablePrize
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.DeviceTracking
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.models.GameUser
import com.galnolio.playtq.models.SubmitOptionCall
import com.galnolio.playtq.models.SynchronizeRound
import com.galnolio.playtq.models.Winner
import com.galnolio.playtq.profile.repository.UserRepository
import com.galnolio.playtq.repository.DeviceTrackingRepository
import com.galnolio.playtq.repository.PrizeClaimRepository
import com.dorbefen.api.store.Store

import com.google.gson.Gson

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import timber.log.Timber

class LiveGameViewModel(
    private val prizeClaimRepository: PrizeClaimRepository,
    private val userRepository: UserRepository,
    private val liveGameRepository: LiveGameRepository,
    private val deviceTrackingRepository: DeviceTrackingRepository
) : ViewModel() {

    /**
     * Holds the last value given to grantGameAccess and has no value until that is first called.
     */
    private val gameAccess = MutableLiveData<Boolean>()
    private val _windowFocuseChanged = MutableLiveData<Boolean>()

    fun getPrizeClaim(userId: String): LiveData<ClaimablePrize> {
        return prizeClaimRepository.getClaimablePrize(userId)
    }

    fun getUser(userId: String): LiveData<GameUser> {
        return userRepository.getUser(userId = userId)
    }

    fun getUserDetails(userId: String): LiveData<GameUser> {
        return userRepository.getUserDetails(userId)
    }

    /**
     * Each call creates new LiveData and a new collector of the repository flow, so calling it
     * once per observation adds another collector that runs until the ViewModel is cleared.
     */
    fun queryLiveGame(): LiveData<GameSchedule?> {
        val data = MutableLiveData<GameSchedule?>()
        viewModelScope.launch {
            liveGameRepository.queryLiveGame().collect {
                data.postValue(it)
            }
        }
        return data
    }

    fun getLastGameInfo(): LiveData<GameSchedule?> {
        return liveGameRepository.getLastGameInfo()
    }

    fun getWinners(scheduleId: String): LiveData<List<Winner>> {
        val winnerList = MutableLiveData<List<Winner>>()
        viewModelScope.launch {
            liveGameRepository.getWinners(scheduleId = scheduleId).collect {
                // Serializes and logs the whole winner list at error level on every emission,
                // before posting it.
                Timber.e("Winners are %s ", Gson().toJson(it))
                winnerList.postValue(it)
            }
        }
        return winnerList
    }

    fun updateDeviceTracking(deviceTracking: DeviceTracking) {
        deviceTrackingRepository.updateUserDeviceTracking(deviceTracking)
    }

    fun getSynchronizedRound(roundId: String): LiveData<SynchronizeRound?> = liveGameRepository.getSynchronizedRound(roundId)
    fun removeListener() = liveGameRepository.removeListener()

    fun getGameStates(scheduleId: String): LiveData<List<CurrentSynchronizeRoundData>?> {
        return liveGameRepository.getTQLiteSim(scheduleId)
    }

    fun submitOptionChoice(
        userId: String,
        scheduleId: String,
        qId: String,
        option: String,
        startTime: Long
    ): LiveData<Boolean> {
        // Duration is whole seconds elapsed since startTime, truncated by Long division: a
        // startTime 12,900 ms before now gives 12. startTime must therefore use the same
        // epoch-millisecond clock as System.currentTimeMillis.
        val now = SubmitOptionCall(
            uid = userId,
            qid = qId,
            challengeId = scheduleId,
            duration = ((System.currentTimeMillis() - startTime) / 1000),
            option = option
        )
        return liveGameRepository.submitOptionChoice(now)
    }

    fun getUserToken() = liveGameRepository.getUserToken()
    fun getUserFCMToken() = liveGameRepository.getUserFCMToken()
    fun getSpecialGame(gameCode: String) = liveGameRepository.getSpecialGameInfo(gameCode)
    fun isSpecialGameValid(gameCode: String) = liveGameRepository.isSpecialGameValid(gameCode)
    fun useExtraLife(
        userId: String,
        gameType: Store.UseLifeCall.GameType,
        gameId: String,
        questionId: String
    ) = liveGameRepository.userExtraLife(
        userId = userId,
        gameType = gameType,
        gameId = gameId,
        questionId = questionId
    )

    /**
     * Success posts the comment list and Error posts null, so observers must handle a null list
     * despite the non-null type; a TQResult of any other kind posts nothing and leaves the
     * LiveData unset.
     */
    fun fetchRecentMessages(): LiveData<List<Comment>> {
        val data = MutableLiveData<List<Comment>>()
        viewModelScope.launch {
            val response = liveGameRepository.getRecentChats()
            if (response is TQResult.Success) {
                data.postValue(response.data)
            } else if (response is TQResult.Error) {
                data.postValue(null)
            }
        }
        return data
    }

    /**
     * Same result handling as fetchRecentMessages, but for a single pinned comment, so an Error
     * reaches observers as null.
     */
    fun fetchStickyLiveChat(): LiveData<Comment> {
        val data = MutableLiveData<Comment>()
        viewModelScope.launch {
            val response = liveGameRepository.getStickyChat()
            if (response is TQResult.Success) {
                data.postValue(response.data)
            } else if (response is TQResult.Error) {
                data.postValue(null)
            }
        }
        return data
    }

    /**
     * Unlike the two fetches above, this keeps collecting and posts every emitted comment, null
     * included, so observers see each change and must handle null.
     */
    fun fetchLastLiveChat(): LiveData<Comment> {
        val data = MutableLiveData<Comment>()
        viewModelScope.launch {
            liveGameRepository.getLastLiveChat().collect {
                if (it != null) {
                    data.postValue(it)
                } else {
                    data.postValue(null)
                }
            }
        }
        return data
    }

    fun checkUserAccess(
        userId: String,
        scheduleId: String
    ): LiveData<Boolean?> {
        return liveGameRepository.checkUserAccessToLiveGame(userId = userId, scheduleId = scheduleId)
    }

    fun buyAccessToLiveGame(userId: String, scheduleId: String): LiveData<Boolean?> {
        return liveGameRepository.buyAccessToLiveGame(userId = userId, scheduleId = scheduleId)
    }

    /**
     * postValue hands the value to the main thread later; if this is called several times before
     * that, observers of hasGameAccess receive only the last value.
     */
    fun grantGameAccess(b: Boolean) {
        gameAccess.postValue(b)
    }

    fun hasGameAccess(): LiveData<Boolean> {
        return gameAccess
    }

    /**
     * Same postValue behaviour as grantGameAccess: rapid focus changes may reach observers as only
     * the latest state.
     */
    fun setWindowFocusChanged(hasFocus: Boolean) {
        _windowFocuseChanged.postValue(hasFocus)
    }

    /**
     * Returns the mutable field typed as read-only LiveData, so only setWindowFocusChanged can
     * change it.
     */
    fun hasWindowFocusChanged(): LiveData<Boolean> = _windowFocuseChanged

}
