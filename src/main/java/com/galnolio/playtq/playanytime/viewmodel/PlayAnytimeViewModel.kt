/*
 * Connects the Play Anytime screens to PlayAnytimeRepository, turning each repository call into
 * LiveData the view can observe. One-shot suspend results are unwrapped from TQResult inside
 * viewModelScope and set on a new MutableLiveData, with errors surfacing as null. Flow-backed
 * calls such as play requests, acceptance, round data, session and ready state are collected and
 * posted for as long as viewModelScope stays active. Several methods just forward LiveData the
 * repository already builds, and socket and ready-status calls are launched without reporting a
 * result. Two retained MutableLiveData fields relay toast messages and window-focus changes to
 * observers.
 */
package com.galnolio.playtq.playanytime.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.RecentOpponent
import com.galnolio.playtq.models.SubmitOptionCall
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.challenge.ChallengeParticipant
import com.galnolio.playtq.models.challenge.ChallengeRequest
import com.galnolio.playtq.models.challenge.ChallengeSession
import com.galnolio.playtq.playanytime.repository.PlayAnytimeRepository
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.dorbefen.api.challenge.Challenge

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class PlayAnytimeViewModel(private val playAnytimeRepository: PlayAnytimeRepository) : ViewModel() {


    /**
     * Each call creates its own LiveData and starts its own fetch, so observers should hold the
     * returned instance rather than calling again; an Error result becomes a null value instead of
     * an exception.
     */
    fun getUserDetails(userId:String) : LiveData<User> {
        val liveData = MutableLiveData<User>()

        viewModelScope.launch {
            val user = playAnytimeRepository.getUser(userId)
            when (user) {
                is TQResult.Success -> {
                    // Assigning value directly is allowed because viewModelScope launches on the
                    // main dispatcher.
                    liveData.value = user.data
                }
                is TQResult.Error -> {
                    liveData.value = null
                }
            }
        }

        return liveData
    }

    /**
     * Same pattern as getUserDetails: a Success carries the token, an Error posts null.
     */
    fun getUserToken() : LiveData<String> {
        val liveData = MutableLiveData<String>()

        viewModelScope.launch {
            val user = playAnytimeRepository.getUserToken()
            when (user) {
                is TQResult.Success -> {
                    liveData.value = user.data
                }
                is TQResult.Error -> {
                    liveData.value = null
                }
            }

        }

        return liveData
    }

    fun initiateChallenge(userId: String, recipientId:String) :  LiveData<ChallengeParticipant> {
        return playAnytimeRepository.sendChallenge(userId, recipientId)
    }

    fun getRecentOpponents(userId: String,pageNumber: Int) : LiveData<List<RecentOpponent>> {
        return playAnytimeRepository.recentChallenges(userId, pageNumber)
    }

    fun cancelChallenge(userId: String, challengeId: String) : LiveData<Challenge.ChallengeRequestReply> {
        return playAnytimeRepository.cancelChallenge(userId, challengeId)
    }

    fun acceptChallenge(userId: String, challengeId:String) : LiveData<Challenge.ChallengeRequestReply> {
        return  playAnytimeRepository.acceptChallenge(userId, challengeId)
    }

    fun findOpponent(userId: String, retryCount: Int): LiveData<ChallengeParticipant> {
        return playAnytimeRepository.findOpponent(userId, retryCount)
    }

    /**
     * Only the first request of each emitted list is forwarded, and an empty list posts null. Any
     * exception thrown while collecting ends collection and posts null, so later requests are not
     * observed.
     */
    fun checkForPlayAny(userId: String) :  LiveData<ChallengeRequest>{
        val liveData = MutableLiveData<ChallengeRequest>()
        viewModelScope.launch {
            try {
                playAnytimeRepository.checkForPlayRequestTest(userId).collect {
                    if(it.isEmpty()){
                        liveData.postValue(null)
                    } else{
                        liveData.postValue(it[0])
                    }

                }
            } catch (ex:Exception) {
                liveData.postValue(null)
            }
        }

        return liveData
    }

    /**
     * ACCEPTED and REJECTED pass through unchanged, while any other action or a null emission is
     * posted as null. Observers must therefore read null as neither accepted nor rejected.
     */
    fun hasPlayBeenAccepted(challengeId: String) : LiveData<PlayAnytime.ACTION> {
        val liveData = MutableLiveData<PlayAnytime.ACTION>()

        viewModelScope.launch {
            playAnytimeRepository.hasPlayBeenAccepted(challengeId).collect {
                if(it != null){
                    when(it) {
                        PlayAnytime.ACTION.ACCEPTED -> {
                            liveData.postValue(PlayAnytime.ACTION.ACCEPTED)
                        }
                        PlayAnytime.ACTION.REJECTED -> {
                            liveData.postValue(PlayAnytime.ACTION.REJECTED)
                        }
                        else -> liveData.postValue(null)
                    }
                } else{
                    liveData.postValue(null)
                }
            }
        }

        return liveData
    }


    fun getSynchronizedRoundData(challengeId: String, userId:String) : LiveData<CurrentSynchronizeRoundData>{
        val liveData : MutableLiveData<CurrentSynchronizeRoundData> = MutableLiveData()

        viewModelScope.launch {
            // When the repository returns no flow, the safe call skips collection and this
            // LiveData never receives a value.
            playAnytimeRepository.getSynchronizedRoundData(challengeId, userId)?.collect { currentSynchoronizeRoundData ->
                liveData.postValue(currentSynchoronizeRoundData)
            }
        }

        return liveData
    }

    /**
     * Launched without a result or error reported back to the caller.
     */
    fun initTQSocketConnection(token:String) {
        viewModelScope.launch {
            playAnytimeRepository.initiateTQSocketConnection(token)
        }
    }

    fun disconnectTQSocketConnection() {
        viewModelScope.launch {
            playAnytimeRepository.disconnetTQSocketConnection()
        }

    }

    fun getGameSession(challengeId:String) : LiveData<ChallengeSession> {
        val liveData= MutableLiveData<ChallengeSession>()
            viewModelScope.launch {
                val playAnyTimeSession = playAnytimeRepository.getPlayAnytimeSession(challengeId)
                // Collection keeps running after an Error, so a later Success can still replace
                // the null posted for that Error.
                playAnyTimeSession.collect {
                    when(it) {
                        is TQResult.Success -> {
                            liveData.postValue(it.data)
                        }
                        is TQResult.Error -> {
                            liveData.postValue(null)
                        }
                    }
                }
        }

        return  liveData
    }

    fun updateBookmark(userId:String , currentNewsFeed :String, remove :Boolean) : LiveData<Boolean> {
        return playAnytimeRepository.updateBookmark(userId,currentNewsFeed, remove)
    }


    /**
     * This field is public and mutable, and getToast returns the same instance typed as read-only
     * LiveData.
     */
    val _showToast = MutableLiveData<String>()


    fun showToast(message:String) {
        _showToast.postValue(message)
    }

    fun getToast() : LiveData<String> {
        return _showToast
    }

    fun submitOptionChoice(userId:String, challengeId:String, qId:String, option:String, qStartTime: Long) : LiveData<Boolean> {
        // Integer division truncates to whole seconds. For example, a start at 10000 ms and a
        // current time of 13999 ms gives 3999 / 1000 = 3. A start time in the future yields a
        // negative value.
        val elapsedTime =  (System.currentTimeMillis()-qStartTime)/1000

        val call  = SubmitOptionCall(userId, qId, challengeId, elapsedTime, option)
        return playAnytimeRepository.submitOptionChoice(call)
    }


    fun getReadyState() : LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
              // A null flow from the repository means this LiveData never emits.
              playAnytimeRepository.getReadyStatus()?.collect {
                  liveData.postValue(it)
              }
        }

        return liveData
    }

    /**
     * Like the socket calls, this is launched without returning any confirmation.
     */
    fun userIsReady(userId: String, challengeId:String) {
        viewModelScope.launch {
            playAnytimeRepository.sendChallengeReadyStatus(userId, challengeId)
        }
    }

    /**
     * This runs synchronously on the caller's thread, not inside viewModelScope.
     */
    fun getLocalRecentChallenger() : List<RecentOpponent>{
       return playAnytimeRepository.getLocalRecentChallenger()
    }

    private val _windowFocuseChanged = MutableLiveData<Boolean>()

    /**
     * postValue lets any thread report focus, but several posts before the main thread runs
     * collapse, so observers see only the last one.
     */
    fun setWindowFocusChanged(hasFocus:Boolean) {
        _windowFocuseChanged.postValue(hasFocus)
    }

    fun hasWindowFocusChanged() : LiveData<Boolean> {
        return _windowFocuseChanged
    }

}
