package com.galnolio.playtq.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galnolio.playtq.models.CurrentSynchronizeRoundData

/**
 * Held by an activity and shared by its screens: each setter posts a value that the other screens
 * of that activity observe.
 */
class SharedViewModel : ViewModel() {
    private val onboardingStatus = MutableLiveData<Boolean>()
    private val learnMoreData = MutableLiveData<List<Pair<Boolean, CurrentSynchronizeRoundData>>>()
    private val chatSectionHidden = MutableLiveData<Boolean>()
    private val plus1Anim = MutableLiveData<Boolean>()
    private val storyResumed = MutableLiveData<Boolean>()
    private val signUp = MutableLiveData<Boolean>()
    private val dmToMarkAsRead = MutableLiveData<String>()
    private val newsFeedReload = MutableLiveData<Boolean>()
    private val leaderboardRefresh = MutableLiveData<Boolean>()
    private val online = MutableLiveData<Boolean>()

    /**
     * True while a new user goes through onboarding; read back through isOnboarding.
     */
    var onboarding: Boolean = false
        set(value) {
            field = value
            onboardingStatus.postValue(value)
        }

    fun isOnboarding(): LiveData<Boolean> {
        return onboardingStatus
    }

    /**
     * The rounds of the last game, each with whether it was answered right, for the game-over and
     * learn-more screens.
     */
    val learning: LiveData<List<Pair<Boolean, CurrentSynchronizeRoundData>>>
        get() = learnMoreData

    fun setLearnMoreData(data: List<Pair<Boolean, CurrentSynchronizeRoundData>>) {
        learnMoreData.postValue(data)
    }

    fun hideChatSection(hide: Boolean) {
        chatSectionHidden.postValue(hide)
    }

    fun showPlus1Anim() {
        plus1Anim.postValue(true)
    }

    fun resumeStory() {
        storyResumed.postValue(true)
    }

    /**
     * True shows the sign-up texts, false the login texts.
     */
    fun showSignUp(show: Boolean) {
        signUp.postValue(show)
    }

    fun toShowSignUp(): LiveData<Boolean> {
        return signUp
    }

    fun markDmAsRead(dmId: String) {
        dmToMarkAsRead.postValue(dmId)
    }

    fun toMarkDmAsRead(): LiveData<String> {
        return dmToMarkAsRead
    }

    fun setReloadNewsFeed() {
        newsFeedReload.postValue(true)
    }

    fun reloadNewsFeed(): LiveData<Boolean> {
        return newsFeedReload
    }

    fun setRefreshLeaderboard() {
        leaderboardRefresh.postValue(true)
    }

    fun refreshLeaderboard(): LiveData<Boolean> {
        return leaderboardRefresh
    }

    /**
     * Posted from the connectivity checks, which may run off the main thread.
     */
    val onlineStatus: LiveData<Boolean>
        get() = online

    fun goOnline() {
        online.postValue(true)
    }

    fun goOffline() {
        online.postValue(false)
    }
}
