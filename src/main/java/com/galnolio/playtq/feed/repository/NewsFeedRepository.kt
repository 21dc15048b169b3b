/*
 * Loads the news feed, header items, comments and reactions from GRPCService and turns each reply
 * into the app's own models. Results go back through LiveData that is returned at once and filled
 * in later from the future's callback, with null marking failure. Trending items and page 0 of the
 * personalised feed are stored as Gson JSON in Prefs so they can be read offline. Post and comment
 * likes are tracked in the feed reactions DAO, and every write to it runs on one shared
 * single-thread executor. The Firestore listener for the latest comment is kept in
 * addSnapshotListener so that only one listener is active at a time.
 */
package com.galnolio.playtq.feed.repository

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.APIServiceFactory
import com.galnolio.playtq.data.local.TQDatabase
import com.galnolio.playtq.data.local.dao.FeedReactionsDao
import com.galnolio.playtq.data.local.entity.FeedFromFirestore
import com.galnolio.playtq.data.local.entity.FeedsReaction
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.data.service.GRPCService
import com.galnolio.playtq.models.CFxRequest
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.HeaderContent
import com.galnolio.playtq.models.HeaderContentType
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.models.NewsFeedVideoSection
import com.galnolio.playtq.onboarding.util.Util
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.dorbefen.api.newsfeed.Newsfeed
import io.reactivex.Single
import retrofit2.Response
import timber.log.Timber
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * context is used for Prefs reads and to open the database; firebaseService supplies the Firestore
 * queries for reactions and the latest comment.
 */
class NewsFeedRepository(val context: Context, private val firebaseService: FirebaseService) {

    /**
     * The database is opened once per repository, and the DAO below comes from that same instance.
     */
    private val tqDatabase: TQDatabase = TQDatabase.getDatabase(context)
    private val feedReactionsDao: FeedReactionsDao = tqDatabase.feedReactionsDao()
    /**
     * This stays null until getLastComment runs. It then holds that call's registration, so the
     * next getLastComment or removeConfirmReaction can detach it.
     */
    var addSnapshotListener: ListenerRegistration? = null
    /**
     * Because this executor has one thread, DAO jobs run in the order they were queued. In
     * fetchFeedReactions this means the delete-all always runs before the insert that is queued
     * after the Firestore replies arrive.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()
    /**
     * sendComment sets this before the request and clears it only when the server returns at least
     * one comment. A failed or empty reply leaves the comment here.
     */
    var pendingComment: Comment? = null

    /**
     * The whole list is written as one JSON string and replaces any earlier value.
     * getLocalTrending reads it back.
     */
    private fun cacheTrending(trending: List<HeaderContent>) {
        val prefs = Prefs.with(context)
        prefs.cacheTrending = Gson().toJson(trending)
    }

    /**
     * The whole feed list is written as one JSON string and replaces the earlier cache.
     * getLocalNewsFeed and updateNewsFeedLike read it back.
     */
    private fun cacheNews(news: List<NewsFeed>) {
        val prefs = Prefs.with(context)
        prefs.cacheNews = Gson().toJson(news)
    }

    /**
     * If the cached value is missing or does not parse as an array, the exception is caught and an
     * empty list is returned, so callers never get null.
     */
    fun getLocalTrending(): List<HeaderContent> {
        return try {
            val cacheTrending = Prefs.with(context).cacheTrending
            val headerResponse = Gson().fromJson(cacheTrending, Array<HeaderContent>::class.java)
            // The array is copied into a new ArrayList, so each call returns its own list.
            ArrayList(headerResponse.toList())
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Works like getLocalTrending and returns an empty list on any error. updateNewsFeedLike edits
     * the result of this method and then writes it back.
     */
    fun getLocalNewsFeed(): List<NewsFeed> {
        return try {
            val cacheNews = Prefs.with(context).cacheNews
            val newsFeed = Gson().fromJson(cacheNews, Array<NewsFeed>::class.java)
            ArrayList(newsFeed.toList())
        } catch (e: Exception) {
            ArrayList()
        }
    }




    /**
     * Returns the LiveData right away. It receives either the mapped header items or null, and
     * null means the request failed, threw, or came back with a false status.
     */
    fun getHeaderContents(
        userId: String,
        isNewbie: Boolean = false
    ): LiveData<List<HeaderContent>> {
        val newsLiveData = MutableLiveData<List<HeaderContent>>()
        try {
            // Each request reads the access token from Prefs at call time, so a refreshed token is
            // used on the next call.
            val headerContent = GRPCService.getHeaderContent(
                userId,
                Prefs.with(context).accessToken, isNewbie
            )
            // With directExecutor the callback runs on whatever thread completes the future. That
            // is why every result is delivered with postValue rather than setValue.
            Futures.addCallback(headerContent, object : FutureCallback<Newsfeed.HeaderResponse?> {
                override fun onSuccess(result: Newsfeed.HeaderResponse?) {
                    Timber.e("Header %s ", Gson().toJson(result))
                    // A reply with status false is treated the same as a missing reply.
                    if (result != null && result.status) {
                        val headerContentList =
                            result.itemList.map {
                                val content = HeaderContent()
                                content.caption = it.caption
                                content.imageUrl = it.imageUri
                                content.id = it.objectId
                                content.type = getHeaderType(it.type)
                                content
                            }
                        // Newbie headers are never cached, so getLocalTrending only ever returns
                        // the regular header.
                        if (!isNewbie)
                            cacheTrending(headerContentList)
                        newsLiveData.postValue(headerContentList)
                    } else {
                        // Observers must check for null: it means failure, while an empty list
                        // means the server returned no items.
                        newsLiveData.postValue(null)
                    }
                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    newsLiveData.postValue(null)
                }
            }, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            // If the call throws before the future exists, observers still get one null value.
            newsLiveData.postValue(null)
            Timber.e(e)
        }
        return newsLiveData
    }

    /**
     * Maps the server header type to the app enum. Any type not listed here falls back to
     * NEWS_CONTENT.
     */
    private fun getHeaderType(type: Newsfeed.HeaderItem.Type): HeaderContentType {
        return when (type) {
            Newsfeed.HeaderItem.Type.GAME_PROMO -> HeaderContentType.GAME_PROMO
            Newsfeed.HeaderItem.Type.CURATED_CONTENT_LIST -> HeaderContentType.CURATED_CONTENT_LIST
            Newsfeed.HeaderItem.Type.NEWS_CONTENT -> HeaderContentType.NEWS_CONTENT
            Newsfeed.HeaderItem.Type.WEB_LINK -> HeaderContentType.WEB_LINK
            Newsfeed.HeaderItem.Type.GENERIC_IMAGE -> HeaderContentType.GENERIC_IMAGE
            else -> HeaderContentType.NEWS_CONTENT
        }
    }


    /**
     * Fetches the posts of one curation. The result is never cached, and failure or a false status
     * posts null.
     */
    fun getCuratedNewsFeed(userId: String, curationId: String): LiveData<List<NewsFeed>> {
        val newsLiveData = MutableLiveData<List<NewsFeed>>()
        try {
            val headerContent =
                GRPCService.getCuratedNewsfeed(userId, curationId, Prefs.with(context).accessToken)
            Futures.addCallback(
                headerContent,
                object : FutureCallback<Newsfeed.NewsfeedResponse?> {
                    override fun onSuccess(result: Newsfeed.NewsfeedResponse?) {
                        Timber.e("Curation is %s ", Gson().toJson(result))
                        if (result != null && result.status) {
                            val newsFeed = result.dataList.map {
                                Util.extractNewsFeed(it)
                            }
                            newsLiveData.postValue(newsFeed)
                        } else {
                            newsLiveData.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        newsLiveData.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            newsLiveData.postValue(null)
            Timber.e(e)
        }
        return newsLiveData
    }

    /**
     * The pair holds the main posts and the extra collection sections for one page. Null is posted
     * on any failure.
     */
    fun getPersonalizedNewsFeed(userId: String, pageNumber: Int):
            LiveData<Pair<List<NewsFeed>, List<NewsFeedVideoSection>>> {
        val newsLiveData = MutableLiveData<Pair<List<NewsFeed>, List<NewsFeedVideoSection>>>()
        try {
            val headerContent =
                GRPCService.getPersonalNewsfeed(
                    userId,
                    pageNumber,
                    Prefs.with(context).accessToken
                )
            Futures.addCallback(
                headerContent,
                object : FutureCallback<Newsfeed.NewsfeedResponse?> {
                    override fun onSuccess(result: Newsfeed.NewsfeedResponse?) {
                        if (result != null && result.status) {
                            val newsFeed = result.dataList.map {
                                Util.extractNewsFeed(it)
                            }
                            Timber.e(
                                "Personalized for $pageNumber is %s ",
                                result.extraContentsOrBuilderList.size
                            )
                            // Each extra collection becomes a NewsFeedVideoSection, and its nested
                            // contents are converted with the same extractor as the main posts.
                            val videosPage = result.extraContentsList.map {
                                val videoSection = NewsFeedVideoSection()
                                videoSection.title = it.title
                                videoSection.type = getCollectionSectionType(it.type)
                                videoSection.videos = it.contentsList.map {
                                    Util.extractNewsFeed(it)
                                }
                                videoSection
                            }
                            // Only page 0 is cached. Loading page 2 therefore leaves the cached
                            // head of the feed unchanged, and updateNewsFeedLike works only on
                            // that first page.
                            if (pageNumber == 0)
                                cacheNews(newsFeed)
                            newsLiveData.postValue(Pair(newsFeed, videosPage))
                        } else {
                            newsLiveData.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        newsLiveData.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            newsLiveData.postValue(null)
            Timber.e(e)
        }
        return newsLiveData
    }

    /**
     * NEWS collections map to NEWS. Every other value, including null, maps to VIDEO.
     */
    private fun getCollectionSectionType(type: Newsfeed.ContentCollection.CollectionType?): NewsFeedVideoSection.Type {
        return when (type) {
            Newsfeed.ContentCollection.CollectionType.NEWS -> NewsFeedVideoSection.Type.NEWS
            else -> NewsFeedVideoSection.Type.VIDEO
        }

    }

    /**
     * Fetches the given page again and compares its leading post ids with the ids the caller is
     * showing. The result is delivered through the returned LiveData.
     */
    fun checkForNewPosts(
        userId: String,
        pageNumber: Int,
        currentHeadPost: List<String>
    ): LiveData<Boolean> {
        val newPosts = MutableLiveData<Boolean>()
        try {
            val headerContent =
                GRPCService.getPersonalNewsfeed(
                    userId,
                    pageNumber,
                    Prefs.with(context).accessToken
                )
            Futures.addCallback(
                headerContent,
                object : FutureCallback<Newsfeed.NewsfeedResponse?> {
                    override fun onSuccess(result: Newsfeed.NewsfeedResponse?) {
                        if (result != null && result.status) {
                            if (result.dataList.isEmpty()) {
                                newPosts.postValue(false)
                                return
                            }
                            // Counts how many of the first three posts are not among the current head posts
                            var newPostPresent = 0
                            // Example: with current head ids a, b and c, a reply starting d, e, a
                            // counts 2, and a reply starting d, e, f counts 3. Posts after index 2
                            // are still converted but never counted.
                            result.dataList.forEachIndexed { index, dataList ->
                                val post = Util.extractNewsFeed(dataList)
                                if (index < 3 && !currentHeadPost.contains(post.id))
                                    newPostPresent++
                            }
                            // The threshold of 3 means all three leading posts must be new, so a
                            // reply with fewer than three posts can never post true.
                            if (newPostPresent >= 3) {
                                newPosts.postValue(true)
                            }
                        } else {
                            newPosts.postValue(false)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        newPosts.postValue(false)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            newPosts.postValue(false)
            Timber.e(e)
        }
        return newPosts
    }

    /**
     * Delivers the stored comment the server sends back, or null on failure. A null reply and an
     * empty data list both give null.
     */
    fun sendComment(comment: Comment): LiveData<Comment> {
        val commentLiveData = MutableLiveData<Comment>()
        // The comment is recorded before the network call, so it can still be read if the call
        // throws.
        pendingComment = comment
        try {
            val commentResponse =
                GRPCService.sendComment(comment, Prefs.with(context).accessToken)
            Futures.addCallback(
                commentResponse,
                object : FutureCallback<Newsfeed.CommentResponse?> {
                    override fun onSuccess(response: Newsfeed.CommentResponse?) {
                        Timber.e("Response is %s", Gson().toJson(response))
                        response?.let {
                            if (!it.dataList.isEmpty()) {
                                // Only the first comment in the reply is used, converted with
                                // extractNewsfeedComment.
                                commentLiveData.postValue(extractNewsfeedComment(response.dataList[0]))
                                pendingComment = null
                                return
                            }
                        }

                        commentLiveData.postValue(null)
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        commentLiveData.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            commentLiveData.postValue(null)
            Timber.e(e)
        }

        return commentLiveData
    }


    /**
     * Does nothing for null. Otherwise it sends the comment again, which sets pendingComment
     * again; the returned LiveData is not kept.
     */
    private fun resendComment(comment: Comment?) {
        if (comment != null)
            sendComment(comment)
    }

    /**
     * Comments are converted and then sorted by timestamp with the oldest first. A null reply
     * posts null instead of an empty list.
     */
    fun getNewsFeedComments(
        userId: String,
        newsFeedId: String,
        pageNumber: Int
    ): LiveData<List<Comment>> {
        val commentLiveData = MutableLiveData<List<Comment>>()
        try {
            val commentResponse =
                GRPCService.getNewsfeedComments(
                    userId,
                    newsFeedId,
                    pageNumber,
                    Prefs.with(context).accessToken
                )
            Futures.addCallback(
                commentResponse,
                object : FutureCallback<Newsfeed.CommentResponse?> {
                    override fun onSuccess(response: Newsfeed.CommentResponse?) {
                        response?.let {
                            val gson = Gson()
                            Timber.e("Raw comment are %s", gson.toJson(it))
                            commentLiveData.postValue(it.dataList.map { it2 ->
                                extractNewsfeedComment(
                                    it2
                                )
                            }.sortedBy {
                                // Example: timestamps 300, 100 and 200 come out as 100, 200, 300.
                                // Equal timestamps keep their server order because sortedBy is
                                // stable.
                                it.timestamp
                            })
                        } ?: commentLiveData.postValue(null)
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        commentLiveData.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            commentLiveData.postValue(null)
            Timber.e(e)
        }
        return commentLiveData
    }


    /**
     * Unlike getNewsFeedComments, replies keep the server's order and are not sorted.
     */
    fun getNewsFeedCommentReplies(
        userId: String,
        newsFeedId: String,
        commentId: String,
        pageNumber: Int
    ): LiveData<List<Comment>> {
        val commentLiveData = MutableLiveData<List<Comment>>()
        try {
            val commentResponse =
                GRPCService.getNewsfeedCommentReplies(
                    userId,
                    newsFeedId,
                    commentId,
                    pageNumber,
                    Prefs.with(context).accessToken
                )
            Futures.addCallback(
                commentResponse,
                object : FutureCallback<Newsfeed.CommentResponse?> {
                    override fun onSuccess(response: Newsfeed.CommentResponse?) {
                        response?.let {
                            Timber.e("Raw before is %s", Gson().toJson(it.dataList))
                            commentLiveData.postValue(it.dataList.map { it2 ->
                                extractNewsfeedComment(it2)
                            })
                        } ?: commentLiveData.postValue(null)
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        commentLiveData.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            commentLiveData.postValue(null)
            Timber.e(e)
        }
        return commentLiveData
    }

    /**
     * Fetches posts related to the post with the given id. They are not cached, and failure or a
     * false status posts null.
     */
    fun getRelatedFeeds(userId: String, id: String): LiveData<List<NewsFeed>> {
        val relatedNewsLiveData = MutableLiveData<List<NewsFeed>>()
        try {
            val newsFeedResponse =
                GRPCService.getRelatedNews(userId, id, Prefs.with(context).accessToken)
            Futures.addCallback(
                newsFeedResponse,
                object : FutureCallback<Newsfeed.NewsfeedResponse?> {
                    override fun onSuccess(result: Newsfeed.NewsfeedResponse?) {
                        Timber.e("Res is %s ", Gson().toJson(result))
                        if (result != null && result.status) {
                            Timber.e("Related is %s ", Gson().toJson(result.dataList))
                            val newsFeed = result.dataList.map {
                                Util.extractNewsFeed(it)
                            }
                            relatedNewsLiveData.postValue(newsFeed)
                        } else {
                            relatedNewsLiveData.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        relatedNewsLiveData.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            relatedNewsLiveData.postValue(null)
            Timber.e(e)
        }
        return relatedNewsLiveData
    }

    /**
     * The user id comes from Prefs here, not from a parameter. Only the first returned item is
     * used, and an empty result posts null.
     */
    fun getNewsFeed(newsFeedId: String): LiveData<NewsFeed> {
        val newsFeedLiveData = MutableLiveData<NewsFeed>()
        try {
            val newsFeedResponse =
                GRPCService.getNewsContent(
                    Prefs.with(context).userId,
                    newsFeedId,
                    Prefs.with(context).accessToken
                )
            Futures.addCallback(
                newsFeedResponse,
                object : FutureCallback<Newsfeed.NewsfeedResponse?> {
                    override fun onSuccess(result: Newsfeed.NewsfeedResponse?) {
                        Timber.e("Single is %s ", Gson().toJson(result))
                        if (result != null && result.status) {
                            Timber.e("Single is %s ", Gson().toJson(result.dataList))
                            val newsFeed = result.dataList.map {
                                Util.extractNewsFeed(it)
                            }
                            if (newsFeed.isNotEmpty())
                                newsFeedLiveData.postValue(newsFeed[0])
                            else
                                newsFeedLiveData.postValue(null)
                        } else {
                            newsFeedLiveData.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        newsFeedLiveData.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            newsFeedLiveData.postValue(null)
            Timber.e(e)
        }
        return newsFeedLiveData
    }


    /**
     * Copies the server comment into the app model. The server commentId fills both commentId and
     * id, so either field can be used to match it.
     */
    private fun extractNewsfeedComment(_comment: Newsfeed.Comment): Comment {
        val comment = Comment()
        comment.commentId = _comment.commentId
        comment.id = _comment.commentId
        comment.text = _comment.text
        comment.name = _comment.name
        comment.channel = _comment.channel
        comment.userId = _comment.userId
        // highScore is widened to Long to fit the model.
        comment.highScore = _comment.highScore.toLong()
        // Date(long) treats the server timestamp as milliseconds since the epoch.
        comment.timestamp = Date(_comment.timestamp)
        comment.likes = _comment.stat.likes
        comment.replies = _comment.stat.replies

        // If the mention list is null, mentionedEntities becomes an empty list instead of null.
        comment.mentionedEntities =
            _comment.mentionEntitiesList?.map {
                val mentionEntity = Comment.MentionEntity()
                mentionEntity.id = it.id
                mentionEntity.name = it.name
                mentionEntity.type = Util.getMentionType(it.type)
                mentionEntity.startIndex = it.startIndex
                mentionEntity.endIndex = it.endIndex
                mentionEntity
            } ?: emptyList()
        return comment
    }

    /**
     * Sends a LIKE reaction; the reply is only logged.
     */
    fun likeANewsFeedPost(newsFeedId: String, userId: String) {
        try {
            val reaction = GRPCService.postReaction(
                userId, newsFeedId, Newsfeed.ReactionCall.ObjectType.NEWSFEED,
                Newsfeed.ReactionCall.ActionType.LIKE, null, Prefs.with(context).accessToken
            )
            Futures.addCallback(
                reaction,
                object : FutureCallback<Newsfeed.ReactionReply?> {
                    override fun onSuccess(userReaction: Newsfeed.ReactionReply?) {
                        userReaction?.let {
                            val gson = Gson()
                            Timber.e("Raw before is %s", gson.toJson(it))
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        // These two lines run after the try/catch whatever happens to the request. The local like
        // is recorded right away, even if the request never succeeds.
        addNewsFeedReactionToCache(newsFeedId, CFxRequest.LIKE_POST_VERB)
        updateNewsFeedLike(newsFeedId, true)
    }

    /**
     * Finds the post by id in the cached page 0, changes its like count by one, sets its liked
     * flag, and saves the whole list again. Example: 4 likes become 5 on a like and 4 again on an
     * unlike. If the post is not in the cache, nothing changes.
     */
    private fun updateNewsFeedLike(id: String, state: Boolean) {
        val currentNewsFeed = getLocalNewsFeed()
            .toMutableList()
        val postToEdit = currentNewsFeed.find {
            it.id == id
        }

        postToEdit?.let {
            val index = currentNewsFeed.indexOf(it)
            if (state) {
                it.stat.likes++
                it.liked = true
            } else {
                it.stat.likes--
                it.liked = false
            }
            currentNewsFeed[index] = it
            // Saving again is what makes the edit visible to later getLocalNewsFeed calls, because
            // the list returned from the cache is a fresh copy.
            cacheNews(currentNewsFeed)
        }
    }

    /**
     * The insert is queued on the executor, so this returns before the row is written.
     */
    private fun addNewsFeedReactionToCache(objectId: String, verb: String) {
        val reaction = FeedsReaction()
        reaction.objectId = objectId
        reaction.verb = verb
        executor.execute {
            feedReactionsDao.insertFeedReaction(reaction)
        }
    }

    /**
     * The delete is queued on the same executor, so it runs after any insert queued earlier for
     * the same object.
     */
    private fun deleteNewsFeedReactionFromCache(objectId: String) {
        executor.execute {
            feedReactionsDao.deleteAFeedReaction(objectId)
        }
    }

    /**
     * No callback is attached to the reaction future. The cache removal and the like-count
     * decrement happen immediately either way.
     */
    fun unlikeANewsFeedPost(newsFeedId: String, userId: String) {
        GRPCService.postReaction(
            userId,
            newsFeedId,
            Newsfeed.ReactionCall.ObjectType.NEWSFEED,
            Newsfeed.ReactionCall.ActionType.UN_LIKE,
            null,
            Prefs.with(context).accessToken
        )
        deleteNewsFeedReactionFromCache(newsFeedId)
        updateNewsFeedLike(newsFeedId, false)
    }

    /**
     * Only sends the SHARE reaction. Nothing in the local cache or the cached feed changes.
     */
    fun shareANewsFeedPost(newsFeedId: String, userId: String) {
        GRPCService.postReaction(
            userId,
            newsFeedId,
            Newsfeed.ReactionCall.ObjectType.NEWSFEED,
            Newsfeed.ReactionCall.ActionType.SHARE,
            null,
            Prefs.with(context).accessToken
        )
    }

    /**
     * Records a LIKE_COMMENT verb for the comment id in the reactions DAO. Comment counts are not
     * kept locally, so the cached feed list is left as it is.
     */
    fun likeANewsFeedComment(commentId: String, userId: String) {
        try {
            val reaction = GRPCService.postReaction(
                userId, commentId, Newsfeed.ReactionCall.ObjectType.NEWSFEED_COMMENT,
                Newsfeed.ReactionCall.ActionType.LIKE, null, Prefs.with(context).accessToken
            )
            Futures.addCallback(
                reaction,
                object : FutureCallback<Newsfeed.ReactionReply?> {
                    override fun onSuccess(userReaction: Newsfeed.ReactionReply?) {
                        userReaction?.let {
                            val gson = Gson()
                            Timber.e("Raw before is %s", gson.toJson(it))
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        addNewsFeedReactionToCache(commentId, NewsFeedReactionType.LIKE_COMMENT.toString())
    }


    /**
     * Removes the local reaction row for the comment whatever the server replies, in the same way
     * that unlikeANewsFeedPost clears post likes.
     */
    fun unlikeANewsFeedComment(commentId: String, userId: String) {
        try {
            val reaction = GRPCService.postReaction(
                userId, commentId, Newsfeed.ReactionCall.ObjectType.NEWSFEED_COMMENT,
                Newsfeed.ReactionCall.ActionType.UN_LIKE, null, Prefs.with(context).accessToken
            )
            Futures.addCallback(
                reaction,
                object : FutureCallback<Newsfeed.ReactionReply?> {
                    override fun onSuccess(userReaction: Newsfeed.ReactionReply?) {
                        userReaction?.let {
                            val gson = Gson()
                            Timber.e("Raw before is %s", gson.toJson(it))
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        deleteNewsFeedReactionFromCache(commentId)
    }


    /**
     * A new API service is built on every call with the given token and the cloud endpoint from
     * Common. Subscribing to the returned Single and choosing its threads is up to the caller.
     */
    fun sendChatMessage(token: String, comment: Comment): Single<Response<JsonElement>> {
        val mapApi = APIServiceFactory.createAPIService(token, Common.cloudFxAPIEndpoint)
        return mapApi.sendChatMessage(comment)
    }

    /**
     * Returns the DAO's LiveData unchanged, so its update behaviour is whatever the DAO provides.
     */
    fun isFeedReactionsAvailable(): LiveData<List<String>> {
        return feedReactionsDao.getFeedReactions()
    }

    /**
     * Clears the local reactions, then loads post reactions followed by comment reactions, merges
     * them and stores them. The comment query starts only after the post query succeeds. If either
     * query fails, nothing is inserted and the table stays empty after the clear.
     */
    fun fetchFeedReactions(userId: String) {
        executor.execute {
            feedReactionsDao.deleteAllReactions()
        }
        firebaseService.getFeedReactions(userId)
            .addOnCompleteListener {
                if (it.exception != null) {
                    Timber.e("Exception %s ", it.exception)
                }

                if (it.isSuccessful && it.result != null) {
                    Timber.d("Hey %s ", it.result!!.documents.size)
                    val list = extractReactions(it.result!!)
                    Timber.e("Result 1 %s ", Gson().toJson(list))

                    firebaseService.getFeedCommentReactions(userId)
                        .addOnCompleteListener { q ->
                            if (q.exception != null) {
                                Timber.e("Exception %s ", q.exception)
                            }

                            if (q.isSuccessful && q.result != null) {
                                // This works because extractReactions returns a mutable list. Post
                                // reactions come first and comment reactions are appended after
                                // them.
                                list.addAll(extractReactions(q.result!!))
                                Timber.e("Result %s ", Gson().toJson(list))
                                updateLocalCache(list)
                            }
                        }
                }
            }
    }

    /**
     * Firestore objectType 1 becomes LIKE_POST and 2 becomes LIKE_COMMENT. Any other value leaves
     * verb unset on the stored reaction.
     */
    private fun extractReactions(it: QuerySnapshot) =
        it.map {
            val feedFromFirestore = it.toObject(FeedFromFirestore::class.java)
            val reaction = FeedsReaction()
            reaction.objectId = feedFromFirestore.objectId
            if (feedFromFirestore.objectType == 1) {
                reaction.verb = NewsFeedReactionType.LIKE_POST.toString()
            }

            if (feedFromFirestore.objectType == 2) {
                reaction.verb = NewsFeedReactionType.LIKE_COMMENT.toString()
            }
            reaction
        }.toMutableList()

    /**
     * The bulk insert is queued on the executor, behind the delete-all that fetchFeedReactions
     * queued first.
     */
    private fun updateLocalCache(feedsReaction: List<FeedsReaction>) {
        executor.execute {
            feedReactionsDao.insertFeedReactions(feedsReaction)
        }
    }


    /**
     * Observes the reaction row for the id, matched to the LIKE_POST verb only.
     */
    fun getNewsFeedPostReaction(id: String): LiveData<FeedsReaction?> {
        return feedReactionsDao.getFeedReactionOf(id, NewsFeedReactionType.LIKE_POST.toString())
    }

    /**
     * The DAO lookup runs on an AsyncTask thread, and get() blocks the calling thread until it
     * finishes. Any failure reaches the caller as the exception thrown by get().
     */
    fun isFeedReactionAvailable(objectId: String): FeedsReaction? {
        return GetFeedsReactionAsyncTask(this).execute(objectId).get()
    }


    /**
     * Returns the DAO's LiveData for the object id without changing it.
     */
    fun checkFeedReaction(objectId: String): LiveData<FeedsReaction?> {
        return feedReactionsDao.checkFeedReaction(objectId)
    }

    fun getTqDatabase() = tqDatabase

    /**
     * Removes only the registration stored in addSnapshotListener; getLastComment sets it.
     */
    fun removeConfirmReaction() {
        addSnapshotListener?.remove()
    }

    @Throws(Exception::class)
    fun trackPostView(userId: String, id: String, time: Long) {
        // The time is sent as a string under the key timeSpent. For example, 1500 becomes "1500".
        val listViewMetaData = mapOf(
            "timeSpent" to time.toString()
        )

        GRPCService.postReaction(
            userId,
            id,
            Newsfeed.ReactionCall.ObjectType.NEWSFEED,
            Newsfeed.ReactionCall.ActionType.LIST_VIEW,
            listViewMetaData,
            Prefs.with(context).accessToken
        )
    }

    /**
     * A post with a null id is reported with an empty string as its id.
     */
    fun trackPostClick(userId: String, newsFeed: NewsFeed) {
        GRPCService.postReaction(
            userId,
            newsFeed.id ?: "",
            Newsfeed.ReactionCall.ObjectType.NEWSFEED,
            Newsfeed.ReactionCall.ActionType.CLICK,
            null,
            Prefs.with(context).accessToken
        )
    }

    /**
     * The caller chooses the action type. The time spent goes into the same timeSpent metadata
     * that trackPostView uses.
     */
    fun trackPostContentClick(
        userId: String,
        newsFeedId: String,
        type: Newsfeed.ReactionCall.ActionType,
        timeSpent: Long
    ) {
        val listViewMetaData = mapOf(
            "timeSpent" to timeSpent.toString()
        )
        GRPCService.postReaction(
            userId,
            newsFeedId,
            Newsfeed.ReactionCall.ObjectType.NEWSFEED,
            type,
            listViewMetaData,
            Prefs.with(context).accessToken
        )
    }

    /**
     * Streams the result of Firestore's latest-comment query for the given id into the returned
     * LiveData. Calling this again moves the listener over to the new id.
     */
    fun getLastComment(id: String): LiveData<Comment> {
        val commentLiveData = MutableLiveData<Comment>()
        val firebaseEventListener = object : EventListener<QuerySnapshot> {
            override fun onEvent(
                snapshot: QuerySnapshot?,
                e: FirebaseFirestoreException?
            ) {
                snapshot?.let {
                    // One postValue is made for each document in a snapshot. LiveData keeps only
                    // the latest pending value, so observers may see only the last document. An
                    // error gives a null snapshot, and then nothing is posted.
                    for (doc in it) {
                        val comment = doc.toObject(Comment::class.java)
                        // The Firestore document id replaces any id that was mapped from the
                        // document fields.
                        comment.id = doc.id
                        commentLiveData.postValue(comment)
                    }
                }
            }

        }
        // The previous registration is removed before the new one is stored, so the old listener
        // stops posting into its LiveData.
        addSnapshotListener?.remove()
        addSnapshotListener = firebaseService.getLastNewsFeedComment(id)
            .addSnapshotListener(firebaseEventListener)
        return commentLiveData
    }

    /**
     * Sends a DELETE reaction for the comment. Nothing is removed locally.
     */
    fun deleteComment(userId: String, id: String) {
        GRPCService.postReaction(
            userId,
            id,
            Newsfeed.ReactionCall.ObjectType.NEWSFEED_COMMENT,
            Newsfeed.ReactionCall.ActionType.DELETE,
            null,
            Prefs.with(context).accessToken
        )
    }


    companion object {
        /**
         * This class is nested inside the repository, so it can read the private feedReactionsDao.
         */
        private class GetFeedsReactionAsyncTask(private val newsFeedRepository: NewsFeedRepository) :
            AsyncTask<String, Void, FeedsReaction>() {

            override fun doInBackground(vararg params: String?): FeedsReaction? {
                // Only the first parameter is used, and a null value throws at the !! check.
                return newsFeedRepository.feedReactionsDao.getFeedReaction(params[0]!!)
            }

        }
    }
}
