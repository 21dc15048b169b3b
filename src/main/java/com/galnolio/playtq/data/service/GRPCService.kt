/*
 * Builds protobuf requests for five gRPC backends (newsfeed, challenge, store, social and live
 * game) and sends them through future stubs, handing the caller a ListenableFuture instead of
 * waiting for the reply. Each public method takes plain values or app models plus an access token
 * and copies them into the matching request message. It then picks a per-call stub that carries a
 * bearer Authorization header and invokes a single RPC. The channels and base stubs are shared by
 * every call, while each header-bearing stub is built fresh for that call. Several methods also
 * log the outgoing request as JSON through Timber and Gson.
 */
package com.galnolio.playtq.data.service

import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.PhoneContact
import com.galnolio.playtq.models.SubmitOptionCall
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.WalletPricing
import com.galnolio.playtq.onboarding.model.Interest
import com.galnolio.playtq.utils.Common
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.dorbefen.api.challenge.Challenge
import com.dorbefen.api.challenge.ChallengeServiceGrpc
import com.dorbefen.api.newsfeed.Newsfeed
import com.dorbefen.api.newsfeed.NewsfeedGrpc
import com.dorbefen.api.social.Social
import com.dorbefen.api.social.SocialGrpc
import com.dorbefen.api.store.Store
import com.dorbefen.api.store.StoreGrpc
import com.dorbefen.api.tqlite.LiveGameGrpc
import com.dorbefen.api.tqlite.Tqlite
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.Metadata
import io.grpc.stub.MetadataUtils
import timber.log.Timber

/**
 * Kotlin initialises this object on first access, which creates all five channels and stubs at
 * once. The target URLs are read from Common only at that moment, so later changes to those values
 * do not reach channels that already exist.
 */
object GRPCService {

    /**
     * Each backend gets its own channel. No code here shuts a channel down, so each stays open for
     * as long as the object lives.
     */
    private val newsfeedChannel : ManagedChannel = ManagedChannelBuilder.forTarget(Common.grpcNewsfeedUrl)
        .build()

    private val challengeChannel : ManagedChannel = ManagedChannelBuilder.forTarget(Common.grpcChallengeUrl)
        .build()

    private val storeChannel : ManagedChannel = ManagedChannelBuilder.forTarget(Common.grpcStoreUrl)
        .build()

    private val socialChannel : ManagedChannel = ManagedChannelBuilder.forTarget(Common.grpcSocialUrl)
        .build()

    private val liveGameChannel : ManagedChannel = ManagedChannelBuilder.forTarget(Common.grpcTqliteUrl)
        .build()

    /**
     * These base future stubs carry no credentials and are shared by every call. The get…Stub
     * helpers below wrap them per call rather than changing them.
     */
    private val newsfeedAsyncStub : NewsfeedGrpc.NewsfeedFutureStub = NewsfeedGrpc.newFutureStub(newsfeedChannel)
    private val challengeAsyncStub : ChallengeServiceGrpc.ChallengeServiceFutureStub =
        ChallengeServiceGrpc.newFutureStub(challengeChannel)
    private val storeAsyncStub : StoreGrpc.StoreFutureStub = StoreGrpc.newFutureStub(storeChannel)
    private val socialAsyncStub : SocialGrpc.SocialFutureStub = SocialGrpc.newFutureStub(socialChannel)
    private val liveGameAsyncStub : LiveGameGrpc.LiveGameFutureStub = LiveGameGrpc.newFutureStub(liveGameChannel)

    /**
     * Creates a new Metadata on every call holding one Authorization header. For example, token
     * abc gives the value Bearer abc.
     */
    private fun grabHeader(accessToken : String) : Metadata{
        val metadata : Metadata = Metadata()
        metadata.put(Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER), "Bearer ${accessToken}")
        return metadata
    }

    /**
     * attachHeaders returns a new stub that wraps the shared one with a header interceptor. Each
     * request therefore carries only its own caller's token, even when callers with different
     * tokens run at once. The four helpers below repeat this pattern for their own channels.
     */
    private fun getLiveGameStub(accessToken: String) : LiveGameGrpc.LiveGameFutureStub{
        return MetadataUtils.attachHeaders(liveGameAsyncStub, grabHeader(accessToken))
    }

    private fun getStoreStub(accessToken: String) : StoreGrpc.StoreFutureStub{
        return MetadataUtils.attachHeaders(storeAsyncStub, grabHeader(accessToken))
    }

    private fun getSocialStub(accessToken: String) : SocialGrpc.SocialFutureStub{
        return MetadataUtils.attachHeaders(socialAsyncStub, grabHeader(accessToken))
    }

    private fun getChallengeStub(accessToken: String) : ChallengeServiceGrpc.ChallengeServiceFutureStub{
        return MetadataUtils.attachHeaders(challengeAsyncStub, grabHeader(accessToken))
    }

    private fun getNewsfeedStub(accessToken: String) : NewsfeedGrpc.NewsfeedFutureStub{
        return MetadataUtils.attachHeaders(newsfeedAsyncStub, grabHeader(accessToken))
    }

    @Throws(Exception::class)
    fun getPersonalNewsfeed(uid: String, pageNumber: Int, accessToken : String) : ListenableFuture<Newsfeed.NewsfeedResponse>{
        // Feeds are paged by number. getOnboardingNews reuses this same fetch RPC with page 0 and
        // the newbie flag set.
        val request : Newsfeed.NewsfeedRequest = Newsfeed.NewsfeedRequest.newBuilder()
            .setUid(uid)
            .setPageNumber(pageNumber)
            .build()
        return getNewsfeedStub(accessToken).fetch(request)
    }

    @Throws(Exception::class)
    fun getCuratedNewsfeed(uid: String, curationId: String, accessToken : String) : ListenableFuture<Newsfeed.NewsfeedResponse>{
        // Uses a separate request type keyed by curation id, and this request sets no page number.
        val request : Newsfeed.FetchCurationRequest = Newsfeed.FetchCurationRequest.newBuilder()
            .setUid(uid)
            .setCurationId(curationId)
            .build()
        return getNewsfeedStub(accessToken).fetchCuration(request)
    }

    @Throws(Exception::class)
    fun getNewsfeedComments(uid: String, newsfeedId: String, pageNumber: Int, accessToken: String) : ListenableFuture<Newsfeed.CommentResponse>{
        // The newsfeed id is sent in the contentId field. Replies under a single comment are
        // fetched by getNewsfeedCommentReplies instead.
        val request : Newsfeed.CommentRequest = Newsfeed.CommentRequest.newBuilder()
            .setUid(uid)
            .setContentId(newsfeedId)
            .setPageNumber(pageNumber)
            .build()
        return getNewsfeedStub(accessToken).fetchComments(request)
    }

    @Throws(Exception::class)
    fun findOpponent(uid : String, retryCount: Int, accessToken : String) : ListenableFuture<Challenge.FindOpponentResponse>{
        // retryCount is copied into the retries field and nothing more. This method does not
        // retry, so any retry loop, and the counting it needs, belongs to the caller.
        val findOpponentRequest : Challenge.FindOpponentRequest = Challenge.FindOpponentRequest.newBuilder()
            .setUid(uid)
            .setRetries(retryCount)
            .build()
        return getChallengeStub(accessToken).match(findOpponentRequest)
    }

    @Throws(Exception::class)
    fun initiateChallenge(uid: String, recipientId: String, accessToken: String) : ListenableFuture<Challenge.ChallengeRequestReply>{
        // Starts a challenge between uid and recipientId. Accepting and cancelling later refer to
        // the request by its id through ChallengeRequestCall.
        val request : Challenge.NewChallengeCall = Challenge.NewChallengeCall.newBuilder()
            .setUid(uid)
            .setRecipientId(recipientId)
            .build()
        return getChallengeStub(accessToken).send(request)
    }

    @Throws(Exception::class)
    fun acceptChallenge(uid: String, challengeId: String, accessToken: String) : ListenableFuture<Challenge.ChallengeRequestReply>{
        // acceptChallenge and cancelChallenge build identical ChallengeRequestCall messages. Only
        // the RPC they call (accept or cancel) differs.
        val request : Challenge.ChallengeRequestCall = Challenge.ChallengeRequestCall.newBuilder()
            .setUid(uid)
            .setChallengeRequestId(challengeId)
            .build()
        return getChallengeStub(accessToken).accept(request)
    }

    @Throws(Exception::class)
    fun recentChallenges(uid: String, pageNumber: Int, accessToken: String) : ListenableFuture<Challenge.RecentHistoryReply>{
        // Pages the user's challenge history by page number, the same way fetchLeaderboard pages
        // the winners list.
        val request : Challenge.RecentHistoryCall = Challenge.RecentHistoryCall.newBuilder()
            .setUid(uid)
            .setPageNumber(pageNumber)
            .build()
        return getChallengeStub(accessToken).recents(request)
    }

    @Throws(Exception::class)
    fun fetchLeaderboard(uid : String, pageNumber: Int, accessToken: String) : ListenableFuture<Challenge.LeaderboardReply>{
        val request : Challenge.LeaderboardCall = Challenge.LeaderboardCall.newBuilder()
            .setUid(uid)
            .setPageNumber(pageNumber)
            .build()
        return getChallengeStub(accessToken).fetchTopWinners(request)
    }

    @Throws(Exception::class)
    fun cancelChallenge(uid: String, challengeId: String, accessToken: String) : ListenableFuture<Challenge.ChallengeRequestReply>{
        // Same message shape as acceptChallenge, but it is sent to the cancel RPC.
        val cancelChallengeRequest : Challenge.ChallengeRequestCall = Challenge.ChallengeRequestCall.newBuilder()
            .setUid(uid)
            .setChallengeRequestId(challengeId)
            .build()
        return getChallengeStub(accessToken).cancel(cancelChallengeRequest)
    }

    @Throws(Exception::class)
    fun updateBookmark(uid: String, contentId : String, remove : Boolean, accessToken: String) : ListenableFuture<Newsfeed.BookmarkReply>{
        // Adding and removing a bookmark send the same Bookmark message. The remove flag only
        // picks which RPC receives it: true calls removeBookmark and false calls saveBookmark.
        val request : Newsfeed.Bookmark = Newsfeed.Bookmark.newBuilder()
            .setUid(uid)
            .setContentId(contentId)
            .build()
        return if (remove) getNewsfeedStub(accessToken).removeBookmark(request) else
            getNewsfeedStub(accessToken).saveBookmark(request)
    }

    @Throws(Exception::class)
    fun sendComment(comment: Comment, accessToken: String) : ListenableFuture<Newsfeed.CommentResponse>{
        // The builder is kept open, not built yet, because the optional commentId and the mention
        // list are added below before sending.
        val request = Newsfeed.Comment.newBuilder()
            .setContentId(comment.newsfeedId)
            .setName(comment.name)
            .setText(comment.text)
            .setUserId(comment.userId)
            .setDisplayImage(comment.photo)

        // Protobuf setters reject null. The commentId is therefore set only when it is present and
        // non-empty, so a comment with no id leaves the field at its default.
        if (!comment.commentId.isNullOrEmpty()){
            request.commentId = comment.commentId
        }

        // Each app mention becomes one protobuf MentionEntity. A missing start or end index
        // becomes 0; for example, startIndex null with endIndex 5 is sent as the range 0 to 5.
        val mentionEntities =
            comment.mentionedEntities.map {
                val mentionEntityBuilder: Newsfeed.Comment.MentionEntity.Builder =
                    Newsfeed.Comment.MentionEntity.newBuilder()
                mentionEntityBuilder.name = it.name
                mentionEntityBuilder.id = it.id
                mentionEntityBuilder.type = getMentionType(it.type)
                mentionEntityBuilder.startIndex = it.startIndex ?: 0
                mentionEntityBuilder.endIndex = it.endIndex ?: 0
                mentionEntityBuilder.build()
            }
        request.addAllMentionEntities(mentionEntities)

        // build() runs twice, once for this log and once for the send. Nothing changes the builder
        // in between, so the logged message matches the one sent.
        Timber.e("Posting this %s ", Gson().toJson(request.build()))

        return getNewsfeedStub(accessToken).postComment(request.build())

    }

    /**
     * Maps the app's mention type onto the protobuf enum. A null type, or any value other than
     * USER or HASHTAG, falls back to USER.
     */
    private fun getMentionType(type : Comment.MentionEntity.Type?) : Newsfeed.Comment.MentionEntity.Type{
        return when(type){
            Comment.MentionEntity.Type.USER -> Newsfeed.Comment.MentionEntity.Type.USER
            Comment.MentionEntity.Type.HASHTAG -> Newsfeed.Comment.MentionEntity.Type.HASHTAG
            else -> Newsfeed.Comment.MentionEntity.Type.USER
        }
    }

    @Throws(Exception::class)
    fun getNewsfeedCommentReplies(uid: String, newsfeedId: String, commentId: String, pageNumber: Int, accessToken: String) : ListenableFuture<Newsfeed.CommentResponse>{
        // Needs both the newsfeed id and the parent comment id. Replies are paged the same way as
        // top-level comments.
        val request : Newsfeed.CommentRepliesRequest = Newsfeed.CommentRepliesRequest.newBuilder()
            .setUid(uid)
            .setContentId(newsfeedId)
            .setCommentId(commentId)
            .setPageNumber(pageNumber)
            .build()
        return getNewsfeedStub(accessToken).fetchCommentReplies(request)
    }

    @Throws(Exception::class)
    fun postReaction(uid: String, objectId: String, objectType: Newsfeed.ReactionCall.ObjectType, actionType: Newsfeed.ReactionCall.ActionType, metaData : Map<String, String>?, accessToken: String) : ListenableFuture<Newsfeed.ReactionReply>{
        // Who reacted, to what object, of which object type and with which action all travel in
        // one ReactionCall. Optional key/value metadata is added below.
        val request : Newsfeed.ReactionCall.Builder = Newsfeed.ReactionCall.newBuilder()
            .setUid(uid)
            .setObjectId(objectId)
            .setObjectType(objectType)
            .setActionType(actionType)

        // A null map adds no metadata and an empty map adds none either. Otherwise each map entry
        // becomes one Metadata item with the same key and value, in the map's iteration order.
        if (metaData != null){
            val metaDataList = metaData.entries.map {

                val metadata = Newsfeed.ReactionCall.Metadata.newBuilder()
                    .setKey(it.key)
                    .setValue(it.value).build()
                metadata

            }

            request.addAllMetadata(metaDataList)
        }

        // As in sendComment, the builder is built once for the log and again for the send.
        Timber.e("Posting this in %s ", Gson().toJson(request.build()))
        return getNewsfeedStub(accessToken).postReaction(request.build())
    }

    @Throws(Exception::class)
    fun unfollowUser(userId: String, recipientId: String, accessToken: String) : ListenableFuture<Social.GenericReply>{
        // Unfollow and follow send messages with the same two fields, the acting uid and the
        // recipient, to two different social RPCs.
        val request : Social.UnFollowCall = Social.UnFollowCall.newBuilder()
            .setRecipientId(recipientId)
            .setUid(userId).build()
        return getSocialStub(accessToken).unFollow(request)

    }

    @Throws(Exception::class)
    fun followUser(userId: String, recipientId: String, accessToken: String) : ListenableFuture<Social.GenericReply>{
        val request : Social.FollowCall = Social.FollowCall.newBuilder()
            .setRecipientId(recipientId)
            .setUid(userId).build()
        return getSocialStub(accessToken).follow(request)
    }

    @Throws(Exception::class)
    fun useExtralife(userId: String, gameType : Store.UseLifeCall.GameType, gameId : String, questionId : String, accessToken: String) : ListenableFuture<Store.UseLifeReply>{
        // Ties the extra life to a specific game type, game id and question id, so the store can
        // tell which question the life was spent on.
        val request : Store.UseLifeCall = Store.UseLifeCall.newBuilder()
            .setUid(userId)
            .setGameType(gameType)
            .setGameId(gameId)
            .setQuestionId(questionId)
            .build()
        return getStoreStub(accessToken).useLife(request)
    }

    @Throws(Exception::class)
    fun requestReward(userId: String, objectId: String, entryPoint : Store.RewardRequest.RewardEntryPoint, accessToken: String) : ListenableFuture<Store.GenericReply>{
        // The entry point enum is passed through unchanged and tells the store where the reward
        // was triggered.
        val request : Store.RewardRequest = Store.RewardRequest.newBuilder()
            .setUid(userId)
            .setObjectId(objectId)
            .setRewardEntryPoint(entryPoint)
            .build()
        Timber.e("Request is %s ", Gson().toJson(request))
        return getStoreStub(accessToken).reward(request)
    }

    @Throws(Exception::class)
    fun buyItem(userId: String, quantity : Int, itemType : WalletPricing.ItemType, accessToken: String) : ListenableFuture<Store.GenericReply>{
        // Quantity is copied as given. The item type is filled in below from the app's
        // WalletPricing enum.
        val request : Store.BuyItemCall.Builder = Store.BuyItemCall.newBuilder()
            .setUid(userId)
            .setQuantity(quantity)

        // EXTRA_LIFE maps to EXTRA_LIFE and ENERGY maps to ENERGY_REFILL. Any other app item type
        // leaves itemType unset, so the request goes out with the protobuf default for that enum.
        when(itemType){
            WalletPricing.ItemType.EXTRA_LIFE -> {
                request.itemType = Store.BuyItemCall.ItemType.EXTRA_LIFE
            }
            WalletPricing.ItemType.ENERGY -> {
                request.itemType = Store.BuyItemCall.ItemType.ENERGY_REFILL
            }else -> { }
        }

        Timber.e("Request is %s ", Gson().toJson(request.build()))

        return getStoreStub(accessToken).buyItem(request.build())
    }

    @Throws(Exception::class)
    fun submitChallengeOptionChoice(call: SubmitOptionCall, accessToken: String) : ListenableFuture<Challenge.SubmitOptionReply>{
        // Copies the app's SubmitOptionCall into the challenge message, converting duration with
        // toInt to fill the Int field. submitLiveGameOptionChoice reuses the same app model for
        // live games.
        val submitOptionCall : Challenge.SubmitOptionCall = Challenge.SubmitOptionCall.newBuilder()
            .setUid(call.uid)
            .setChallengeId(call.challengeId)
            .setQuestionId(call.qid)
            .setOption(call.option)
            .setDuration(call.duration.toInt())
            .build()

        Timber.e("Request is %s ", Gson().toJson(submitOptionCall))
        return getChallengeStub(accessToken).submitOption(submitOptionCall)
    }

    /**
     * countryCode defaults to null but comes before accessToken, so a caller that leaves it out
     * must pass accessToken by name.
     */
    fun getPricingItems(userId: String, type : Store.PricingListCall.PricingType, countryCode : String? = null, accessToken: String) : ListenableFuture<Store.PricingList>{
        val request : Store.PricingListCall.Builder = Store.PricingListCall.newBuilder()
            .setUid(userId)
            .setPricingType(type)

        // countryCode is set only when given, because protobuf setters reject null. When it is
        // left out, the field keeps its default.
        if (countryCode != null){
            request.countryCode = countryCode
        }

        Timber.e("Pricing request is %s ", Gson().toJson(request))
        return getStoreStub(accessToken).fetchPricingList(request.build())
    }

    fun getInterestList(userId: String, accessToken: String) : ListenableFuture<Newsfeed.InterestListReply>{
        // Needs only the uid. The reply lists the interests the newsfeed service offers.
        val request : Newsfeed.QueryInterests = Newsfeed.QueryInterests.newBuilder()
            .setUid(userId)
            .build()
        return getNewsfeedStub(accessToken).fetchInterestList(request)
    }

    fun submitInterest(userId: String, interests : List<Interest>, accessToken: String) : ListenableFuture<Newsfeed.SubmitInterestsReply>{
        // Converts each onboarding Interest into a NewsInterest, copying its id, name and icon.
        val request : Newsfeed.SubmitInterestsCall.Builder = Newsfeed.SubmitInterestsCall.newBuilder()
            .setUid(userId)
        val intList = interests.map {
            // A null id is sent as 0. A present id is converted with toInt before it is set.
            val interest : Newsfeed.NewsInterest.Builder = Newsfeed.NewsInterest.newBuilder()
            .setId(it.id?.toInt() ?: 0)
            .setName(it.name)
            .setIcon(it.icon)
            interest.build()
        }

        request.addAllInterests(intList)
        Timber.e("Interest %s ", Gson().toJson(request))
        return getNewsfeedStub(accessToken).submitInterests(request.build())
    }

    @Throws(Exception::class)
    fun getOnboardingNews(uid: String, accessToken: String) : ListenableFuture<Newsfeed.NewsfeedResponse>{
        // Onboarding reuses the ordinary fetch RPC with the page fixed at 0 and the newbie flag
        // forced to true.
        val request : Newsfeed.NewsfeedRequest.Builder = Newsfeed.NewsfeedRequest.newBuilder()
            .setUid(uid)
            .setPageNumber(0)
            .setIsNewbie(true)
        Timber.e("Onboarding news %S ", Gson().toJson(request))
        return getNewsfeedStub(accessToken).fetch(request.build())
    }

    @Throws(Exception::class)
    fun getTrending(uid: String, accessToken: String, newbie: Boolean = false) : ListenableFuture<Newsfeed.NewsfeedResponse>{
        // Trending is always asked for page 0; newbie defaults to false unless the caller sets it.
        val request : Newsfeed.NewsfeedRequest = Newsfeed.NewsfeedRequest.newBuilder()
            .setUid(uid)
            .setPageNumber(0)
            .setIsNewbie(newbie)
            .build()
        return getNewsfeedStub(accessToken).fetchTrending(request)
    }

    @Throws(Exception::class)
    fun getHeaderContent(uid: String, accessToken: String, newbie: Boolean = false) : ListenableFuture<Newsfeed.HeaderResponse>{
        // Builds the same request as getTrending but sends it to the header RPC, which returns a
        // HeaderResponse instead of a feed.
        val request : Newsfeed.NewsfeedRequest = Newsfeed.NewsfeedRequest.newBuilder()
            .setUid(uid)
            .setPageNumber(0)
            .setIsNewbie(newbie)
            .build()
        return getNewsfeedStub(accessToken).fetchHeader(request)
    }

    @Throws(Exception::class)
    fun getNewsContent(uid: String, contentId: String, accessToken: String) : ListenableFuture<Newsfeed.NewsfeedResponse>{
        // Fetches one item by contentId. getRelatedNews sends this same request type to a
        // different RPC.
        val request : Newsfeed.FetchContentRequest = Newsfeed.FetchContentRequest.newBuilder()
            .setUid(uid)
            .setContentId(contentId)
            .build()

        Timber.e("Request is %s ", Gson().toJson(request))
        return getNewsfeedStub(accessToken).fetchSingleContent(request)
    }

    @Throws(Exception::class)
    fun getFriends(uid : String, pageNumber: Int, accessToken : String) : ListenableFuture<Social.FriendListReply>{
        // Friends, followers and followings all send a paged FriendListCall and get a
        // FriendListReply back. Only the social RPC they call differs.
        val request : Social.FriendListCall = Social.FriendListCall.newBuilder()
            .setUid(uid)
            .setPageNumber(pageNumber)
            .build()
        Timber.e("Request is %s ", Gson().toJson(request))
        return getSocialStub(accessToken).getFriends(request)
    }

    @Throws(Exception::class)
    fun getFollowers(uid : String, pageNumber: Int, accessToken: String) : ListenableFuture<Social.FriendListReply>{
        // Same request as getFriends, sent to getFollowers.
        val request : Social.FriendListCall = Social.FriendListCall.newBuilder()
            .setUid(uid)
            .setPageNumber(pageNumber)
            .build()
        Timber.e("Request is %s ", Gson().toJson(request))
        return getSocialStub(accessToken).getFollowers(request)
    }

    @Throws(Exception::class)
    fun getFollowings(uid : String, pageNumber: Int, accessToken: String) : ListenableFuture<Social.FriendListReply>{
        // Same request as getFriends, sent to getFollowing.
        val request : Social.FriendListCall = Social.FriendListCall.newBuilder()
            .setUid(uid)
            .setPageNumber(pageNumber)
            .build()
        Timber.e("Request is %s ", Gson().toJson(request))
        return getSocialStub(accessToken).getFollowing(request)
    }

    @Throws(Exception::class)
    fun uploadContacts(uid: String, contacts : List<PhoneContact>, accessToken: String) : ListenableFuture<Social.GenericReply>{
        // Every phone contact becomes one PhoneBookItem holding its name and phone number. All of
        // them go to parsePhoneBook in a single request, and an empty list sends a request with no
        // contacts.
        val request : Social.ParsePhoneBookPayload.Builder = Social.ParsePhoneBookPayload.newBuilder()
            .setUid(uid)

        val contactsList = contacts.map {

            val item = Social.ParsePhoneBookPayload.PhoneBookItem.newBuilder()
                .setName(it.name)
                .setPhoneNumber(it.phone)

            item.build()
        }

        request.addAllContacts(contactsList)

        return getSocialStub(accessToken).parsePhoneBook(request.build())
    }

    @Throws(Exception::class)
    fun searchUser(uid: String, query : String, pageNumber: Int, accessToken: String) : ListenableFuture<Social.SearchResult>{
        // The search text is sent unchanged along with the page number, so any trimming or minimum
        // length has to happen before this call.
        val request : Social.SearchRequest = Social.SearchRequest.newBuilder()
            .setUid(uid)
            .setQuery(query)
            .setPageNumber(pageNumber)
            .build()

        Timber.e("Request is %s ", Gson().toJson(request))
        return getSocialStub(accessToken).search(request)
    }

    @Throws(Exception::class)
    fun submitLiveGameOptionChoice(call: SubmitOptionCall, accessToken: String) : ListenableFuture<Tqlite.SubmitOptionReply>{
        // Live games reuse the app's SubmitOptionCall: its challengeId is sent as the scheduleId,
        // and duration is narrowed with toInt.
        val submitOptionCall : Tqlite.SubmitOptionCall = Tqlite.SubmitOptionCall.newBuilder()
            .setUid(call.uid)
            .setScheduleId(call.challengeId)
            .setQuestionId(call.qid)
            .setOption(call.option)
            .setDuration(call.duration.toInt())
            .build()

        return getLiveGameStub(accessToken).submitOption(submitOptionCall)
    }

    fun checkUserAccessToLiveGame(userId: String, scheduleId : String, accessToken: String) : ListenableFuture<Tqlite.GameAccessReply>{
        // Checking and buying access build identical GameAccessCall messages. This one goes to
        // verifyAccess, while buyAccessToLiveGame sends the same message to getAccess.
        val accessCall : Tqlite.GameAccessCall = Tqlite.GameAccessCall.newBuilder()
            .setUid(userId)
            .setScheduleId(scheduleId)
            .build()

        Timber.e("Access request is %s ", Gson().toJson(accessCall))
        return getLiveGameStub(accessToken).verifyAccess(accessCall)
    }

    fun buyAccessToLiveGame(userId: String, scheduleId: String, accessToken: String) : ListenableFuture<Tqlite.GameAccessReply>{
        // Same message as checkUserAccessToLiveGame, but it is sent to the getAccess RPC.
        val accessCall : Tqlite.GameAccessCall = Tqlite.GameAccessCall.newBuilder()
            .setUid(userId)
            .setScheduleId(scheduleId)
            .build()
        Timber.e("Buy Access request is %s ", Gson().toJson(accessCall))
        return getLiveGameStub(accessToken).getAccess(accessCall)
    }

    fun getRelatedNews(userId: String, id: String, accessToken: String) : ListenableFuture<Newsfeed.NewsfeedResponse>{
        // Uses the same FetchContentRequest as getNewsContent but calls fetchRelated, so the reply
        // is a feed of items linked to the given id.
        val request = Newsfeed.FetchContentRequest.newBuilder()
            .setUid(userId)
            .setContentId(id)
            .build()
        return getNewsfeedStub(accessToken).fetchRelated(request)
    }

    fun updateUserProfile(user: User, accessToken: String) : ListenableFuture<Social.FetchProfileReply>{
        // Copies the uid, username, name, email and both image URLs unconditionally. A null in any
        // of them would be rejected by the protobuf setter before anything is sent.
        val request : Social.UserProfile.Builder = Social.UserProfile.newBuilder()
            .setUid(user.uid)
            .setUsername(user.username)
            .setName(user.name)
            .setEmail(user.email)
            .setDisplayImage(user.photoURL)
            .setDisplayImageLarge(user.largePhotoURL)

        // The phone number is optional: a null, empty or whitespace-only value is skipped, so the
        // field keeps its default.
        if (!user.phoneNumber.isNullOrBlank()){
            request.phoneNumber = user.phoneNumber
        }

        Timber.e("Hello %s ", Gson().toJson(request.build()))
        return getSocialStub(accessToken).updateProfile(request.build())
    }

}
