/*
 * Exposes direct-message and social-connection data to the UI as LiveData. Most methods return the
 * repository's LiveData unchanged. The unpaged follower, following and suggestion methods work
 * differently: each launches a coroutine in viewModelScope, turns the repository's TQResult into a
 * value or null, and returns a MutableLiveData that stays empty until that coroutine finishes.
 * viewModelScope is cancelled when the ViewModel is cleared, so those LiveData objects may never
 * get a value if the screen goes away first.
 */
package com.galnolio.playtq.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.models.SocialConnections
import com.galnolio.playtq.models.Suggestion
import com.galnolio.playtq.repository.DirectMessageRepository
import kotlinx.coroutines.launch

class DirectMessageViewModel(private val directMessageRepository: DirectMessageRepository) : ViewModel() {

    fun fetchDMHistory(userId: String): LiveData<List<DMActiveConversation>> {
        return directMessageRepository.fetchDMActiveConversations(userId)
    }

    fun fetchDirectMessages(dmId: String, pageSize: Int, useLastDoc: Boolean = true): LiveData<List<Comment>> {
        return directMessageRepository.getDMHistory(dmId, pageSize, useLastDoc)
    }

    fun getLastDirectMessage(id: String): LiveData<Comment> {
        return directMessageRepository.getLastDM(id)
    }

    fun checkForUnreadDM(): LiveData<List<String>> {
        return directMessageRepository.checkUnreadDM()
    }

    fun checkForConversation(userId: String, otherUserId: String): LiveData<DMActiveConversation> {
        return directMessageRepository.findConversationBetween(userId, otherUserId)
    }

    /**
     * This is the paged variant. pageSize has no default, so a call with only userId resolves to
     * the one-argument overload below.
     */
    fun getMyFollowers(userId: String, pageSize: Int, scroll: Boolean = false): LiveData<List<SocialConnections>?> {
        return directMessageRepository.findMyFollowers(userId, pageSize, scroll)
    }

    /**
     * Returns at once. Observers get the follower list on success or null on any TQResult.Error,
     * assigned on the main thread that viewModelScope dispatches to.
     */
    fun getMyFollowers(userId: String): LiveData<List<SocialConnections>?> {
        val myFollowers = MutableLiveData<List<SocialConnections>?>()
        viewModelScope.launch {
            val result = directMessageRepository.findMyFollowers(userId)
            when (result) {
                is TQResult.Success -> {
                    myFollowers.value = result.data
                }
                is TQResult.Error -> {
                    myFollowers.value = null
                }
            }
        }
        return myFollowers
    }

    fun getMyFollowings(userId: String, pageSize: Int, scroll: Boolean = false): LiveData<List<SocialConnections>?> {
        return directMessageRepository.findMyFollowings(userId, pageSize, scroll)
    }

    /**
     * Follows the same pattern as the unpaged getMyFollowers: an error yields null rather than an
     * empty list, so observers must handle null.
     */
    fun getMyFollowings(userId: String): LiveData<List<SocialConnections>?> {
        val myFollowings = MutableLiveData<List<SocialConnections>?>()
        viewModelScope.launch {
            val result = directMessageRepository.findMyFollowings(userId)
            when (result) {
                is TQResult.Success -> {
                    myFollowings.value = result.data
                }
                is TQResult.Error -> {
                    myFollowings.value = null
                }
            }
        }
        return myFollowings
    }

    /**
     * Builds one list from the user's followings (read from toUser) and followers (read from
     * fromUser), fetched one after the other in a single coroutine.
     */
    fun getFriendsSuggestion(userId: String): LiveData<List<Suggestion>?> {
        val friends = MutableLiveData<List<Suggestion>?>()
        viewModelScope.launch {
            val myFollowingsResult = directMessageRepository.findMyFollowings(userId)
            val myFollowersResult = directMessageRepository.findMyFollowers(userId)
            val onlySet = mutableSetOf<Suggestion>()
            when (myFollowingsResult) {
                is TQResult.Success -> {
                    // A connection whose user is missing still adds an entry, with an empty name
                    // and userId.
                    onlySet.addAll(myFollowingsResult.data.map {
                        Suggestion().apply {
                            name = it.toUser?.name ?: ""
                            this.userId = it.toUser?.uid ?: ""
                        }
                    })
                }
                is TQResult.Error -> {}
            }
            // A failed followings lookup is skipped, so followers alone can still produce
            // suggestions, and the reverse also holds.
            when (myFollowersResult) {
                is TQResult.Success -> {
                    onlySet.addAll(myFollowersResult.data.map {
                        Suggestion().apply {
                            name = it.fromUser?.name ?: ""
                            this.userId = it.fromUser?.uid ?: ""
                        }
                    })
                }
                is TQResult.Error -> {}
            }
            // The value is null only when neither lookup added anything. For example, 0 followings
            // and 3 followers yields a list built from those followers.
            if (onlySet.isNotEmpty()) {
                friends.value = onlySet.toList()
            } else {
                friends.value = null
            }
        }
        return friends
    }

}
