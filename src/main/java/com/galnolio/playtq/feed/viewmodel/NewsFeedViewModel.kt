/*
 * Holds the news feed screen's state and passes feed, comment, reaction and tracking requests to
 * NewsFeedRepository. Most methods return the repository's LiveData or call it directly, without
 * changing the result. The class holds two streams of its own: the news feed currently shown and
 * the window focus flag. Only the token-based sendComment subscribes to RxJava, and its
 * subscription lives in a CompositeDisposable that onCleared empties. createFactory hands this
 * same instance to ViewModelProvider.
 */
package com.galnolio.playtq.feed.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.galnolio.playtq.data.local.entity.FeedsReaction
import com.galnolio.playtq.feed.repository.NewsFeedRepository
import com.galnolio.playtq.interfaces.ChatPublishedListener
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.HeaderContent
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedVideoSection
import com.dorbefen.api.newsfeed.Newsfeed

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.Date

import kotlinx.coroutines.launch

import retrofit2.Response

import timber.log.Timber

class NewsFeedViewModel(private val newsFeedRepository: NewsFeedRepository) : ViewModel() {

    /**
     * Created on first access, so updatedNewsFeed and updateNewsFeed share one instance, whichever
     * of them runs first.
     */
    val _currentNewsFeed by lazy { MutableLiveData<NewsFeed>() }
    /**
     * Written with postValue, so any thread may set it. If several values are posted before the
     * main thread runs, observers see only the last one.
     */
    private val _windowFocuseChanged = MutableLiveData<Boolean>()
    /**
     * Holds the subscription from each token-based sendComment call so that onCleared can cancel
     * any send still running.
     */
    private val disposables = CompositeDisposable()

    fun getNewsFeedsFromRemote(userId: String, pageNumber: Int): LiveData<Pair<List<NewsFeed>, List<NewsFeedVideoSection>>> {
        return newsFeedRepository.getPersonalizedNewsFeed(userId, pageNumber)
    }

    fun getCuratedNewsFeeds(userId: String, curatedId: String): LiveData<List<NewsFeed>> {
        return newsFeedRepository.getCuratedNewsFeed(userId, curatedId)
    }

    fun getHeaderContents(userId: String, isNewbie: Boolean = false): LiveData<List<HeaderContent>> {
        return newsFeedRepository.getHeaderContents(userId, isNewbie)
    }

    fun getLocalTrendingNews(): List<HeaderContent> {
        return newsFeedRepository.getLocalTrending()
    }

    fun getLocalNewsFeed(): List<NewsFeed> {
        return newsFeedRepository.getLocalNewsFeed()
    }

    fun checkForNewPosts(userId: String, page: Int, currentHeadPost: List<String>): LiveData<Boolean> {
        return newsFeedRepository.checkForNewPosts(userId, page, currentHeadPost)
    }


    fun getNewsFeedComments(userId: String, newsFeedId: String, pageNumber: Int): LiveData<List<Comment>> {
        return newsFeedRepository.getNewsFeedComments(userId, newsFeedId, pageNumber)
    }

    fun getNewsFeedCommentReplies(
        userId: String,
        newsFeedId: String,
        commentId: String,
        pageNumber: Int
    ): LiveData<List<Comment>> {
        return newsFeedRepository.getNewsFeedCommentReplies(userId, newsFeedId, commentId, pageNumber)
    }

    fun getNewsFeed(newsFeedId: String): LiveData<NewsFeed> {
        return newsFeedRepository.getNewsFeed(newsFeedId)
    }

    fun unlikeANewsFeedPost(newsFeedId: String, userId: String) {
        newsFeedRepository.unlikeANewsFeedPost(newsFeedId, userId)
    }

    fun likeANewsFeedPost(newsFeedId: String, userId: String, context: Context? = null) {
        newsFeedRepository.likeANewsFeedPost(newsFeedId, userId)
    }

    fun likeANewsFeedComment(commentId: String, userId: String) {
        newsFeedRepository.likeANewsFeedComment(commentId, userId)
    }

    fun unlikeANewsFeedComment(commentId: String, userId: String) {
        newsFeedRepository.unlikeANewsFeedComment(commentId, userId)
    }

    fun shareANewsFeedPost(newsFeedId: String, userId: String) {
        newsFeedRepository.shareANewsFeedPost(newsFeedId, userId)
    }

    fun getLastNewsFeedComment(id: String): LiveData<Comment> {
        return newsFeedRepository.getLastComment(id)
    }


    fun sendComment(comment: Comment): LiveData<Comment> {
        return newsFeedRepository.sendComment(comment)
    }


    fun sendComment(token: String, comment: Comment, chatPublisedListener: ChatPublishedListener) {
        // The send runs on the io scheduler, and both listener callbacks arrive on the main
        // thread. The returned Disposable is kept and disposed when the ViewModel is cleared.
        disposables.add(newsFeedRepository.sendChatMessage(token, comment)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Response<JsonElement>>() {
                // A send counts as published only when the HTTP status is successful and the
                // "data" field parses. A failing status, a parse exception or a stream error each
                // reach chatPublishedError instead.
                override fun onSuccess(responseBodyResponse: Response<JsonElement>) {
                    if (responseBodyResponse.isSuccessful) {
                        try {
                            // Date fields are read as a JSON number taken as milliseconds since
                            // the epoch, so 1000 becomes one second after the epoch. A value that
                            // is not numeric throws here and is caught below.
                            val gson = GsonBuilder().registerTypeAdapter(Date::class.java,
                                object : JsonDeserializer<Date> {
                                override fun deserialize(
                                    json: JsonElement?,
                                    typeOfT: Type?,
                                    context: JsonDeserializationContext?
                                ): Date {
                                    return Date(json!!.asJsonPrimitive.asLong)
                                }

                            }
                            ).create()
                            val comment =
                                gson.fromJson(responseBodyResponse.body()!!.asJsonObject.get("data"), Comment::class.java)
                            chatPublisedListener.chatPublishedSuccess(comment)
                        } catch (e: Exception) {
                            Timber.e(e)
                            chatPublisedListener.chatPublishedError()
                        }
                    } else {
                        chatPublisedListener.chatPublishedError()
                    }
                }

                // Network and transport failures arrive here, not as a response with a failing
                // status.
                override fun onError(e: Throwable) {
                    chatPublisedListener.chatPublishedError()
                }

            })
        )
    }

    override fun onCleared() {
        // clear disposes every held subscription and leaves the container usable, whereas dispose
        // would also reject later adds.
        disposables.clear()
        super.onCleared()
    }

    fun createFactory(): ViewModelProvider.Factory {
        // Kept in a local because this inside the anonymous factory refers to the factory, not to
        // the ViewModel.
        val viewModel = this
        return object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked. If a different ViewModel class is requested, it still gets
             * this object, and a ClassCastException appears only where the result is used as that
             * class.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModel as T
            }
        }
    }

    fun getNewsFeedReaction(id: String): LiveData<FeedsReaction?> {
        return newsFeedRepository.getNewsFeedPostReaction(id)
    }

    fun remove() {
        newsFeedRepository.removeConfirmReaction()
    }

    /**
     * The annotation lets Java callers see the declared Exception. Kotlin callers are not forced
     * to catch it.
     */
    @Throws(Exception::class)
    fun trackPostView(userId: String, id: String, time: Long) {
        newsFeedRepository.trackPostView(userId, id, time)
    }

    fun trackPostContentView(userId: String, newsFeedId: String, type: Newsfeed.ReactionCall.ActionType, timeSpent: Long) {
        newsFeedRepository.trackPostContentClick(userId, newsFeedId, type, timeSpent)
    }

    fun trackPostClick(userId: String, newsFeed: NewsFeed) {
        newsFeedRepository.trackPostClick(userId, newsFeed)
    }

    fun deleteComment(userId: String, id: String) {
        newsFeedRepository.deleteComment(userId, id)
    }

    fun publishNewPosts() {
        viewModelScope.launch {

        }
    }

    fun updatedNewsFeed(newsFeed: NewsFeed) {
        // Assigning value must happen on the main thread, unlike the postValue used for the focus
        // flag.
        _currentNewsFeed.value = newsFeed
    }

    fun updateNewsFeed(): LiveData<NewsFeed> = _currentNewsFeed
    fun getRelatedFeeds(userId: String, id: String) : LiveData<List<NewsFeed>> = newsFeedRepository.getRelatedFeeds(userId, id)

    fun setWindowFocusChanged(hasFocus: Boolean) {
        _windowFocuseChanged.postValue(hasFocus)
    }

    fun hasWindowFocusChanged() : LiveData<Boolean> = _windowFocuseChanged

}
