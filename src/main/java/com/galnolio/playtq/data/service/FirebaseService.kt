/*
 * Wraps Firebase Firestore, Auth, Messaging and Instance ID calls for the app, so callers get
 * ready-built references, queries and tasks instead of touching collections directly. Read methods
 * return a DocumentReference or Query when the caller may want to attach a live listener, or a
 * Task when one fetch is enough. Write methods either merge fields into user, device or rating
 * documents, or add a new request document with a category and payload map to the CFxRequest
 * collection. Every Firestore call goes through the one shared db instance, and no method here
 * waits for its task or handles its failure, so callers must do that.
 */
package com.galnolio.playtq.data.service

import com.galnolio.playtq.data.local.entity.FeedsReaction
import com.galnolio.playtq.models.AppConfig
import com.galnolio.playtq.models.CFxRequest
import com.galnolio.playtq.models.CoinsPricing
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.models.DeviceTracking
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.models.Leaderboard
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NotificationAnalytics
import com.galnolio.playtq.models.PaymentInfo
import com.galnolio.playtq.models.Rating
import com.galnolio.playtq.models.SocialConnections
import com.galnolio.playtq.models.SynchronizeRound
import com.galnolio.playtq.models.TQLiteSim
import com.galnolio.playtq.models.TopWinners
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserContacts
import com.galnolio.playtq.models.UserPayments
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.models.challenge.ChallengeRequest
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.constants.FirebaseConstants
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Date
import java.util.Random

import org.json.JSONObject

import timber.log.Timber

class FirebaseService {
    /**
     * Shared by every method in the class; each call builds its query or write from this one
     * instance.
     */
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()


    /**
     * Returns the 500 newest non-personal notifications. A caller can attach a snapshot listener
     * to the Query rather than fetching only once.
     */
    fun queryNotifications(): Query {
        return db.collection(
            FirebaseConstants.NOTIFICATION.COLLECTION_PATH
        )
            .whereEqualTo(FirebaseConstants.NOTIFICATION.IS_PERSONAL, false)
            .orderBy(
                FirebaseConstants.NOTIFICATION.CREATED_AT,
                Query.Direction.DESCENDING
            )
            .limit(500)
    }

    /**
     * Personal counterpart of queryNotifications: only notifications flagged personal whose
     * metadata user id equals userId, newest first, capped at 500.
     */
    fun queryNotificationsByUserId(userId: String): Query {
        return db.collection(
            FirebaseConstants.NOTIFICATION.COLLECTION_PATH
        )
            .whereEqualTo(FirebaseConstants.NOTIFICATION.IS_PERSONAL, true)
            .whereEqualTo(FirebaseConstants.NOTIFICATION.META_DATA_USER_ID, userId)
            .orderBy(
                FirebaseConstants.NOTIFICATION.CREATED_AT,
                Query.Direction.DESCENDING
            )
            .limit(500)
    }

    fun queryPublisher(name: String): DocumentReference {
        return db
            .collection("Publishers")
            .document(name)
    }

    /**
     * Picks the publisher with the latest nested schedule.start value. Firestore leaves out
     * documents that lack the ordered field, so a publisher without a schedule.start is never
     * returned.
     */
    fun queryLastGame(): Query {
        return db
            .collection("Publishers")
            .orderBy("schedule.start", Query.Direction.DESCENDING)
            .limit(1)
    }

    fun queryCoinsPricing(): DocumentReference {
        return db.collection(CoinsPricing.COLLECTION)
            .document(CoinsPricing.DOC)
    }

    fun queryUserStore(userId: String): DocumentReference {
        return db.collection(UserStore.COLLECTION)
            .document(userId)
    }

    /**
     * Stores an "ORDER_POWERUP" request with the user, power-up type and quantity. The returned
     * task completes once the request document is added; nothing in this method deducts coins or
     * grants the power-up.
     */
    fun orderPowerUpWCoins(userId: String, pType: String, quantity: Long): Task<DocumentReference> {
        val request = CFxRequest()
        request.category = "ORDER_POWERUP"
        val payload = mapOf(
            CFxRequest.USER_ID to userId,
            "pType" to pType,
            "quantity" to quantity
        )
        request.payload = payload
        return db.collection(CFxRequest.COLLECTION).add(request)
    }

    fun queryUserSavedCards(userId: String): DocumentReference {
        return db.collection(UserPayments.COLLECTION)
            .document(userId)
    }

    /**
     * Reads the shared default config document; the overload below reads a per-user document in
     * the same collection, keyed by userId.
     */
    fun queryAppConfig(): DocumentReference {
        return db.collection(AppConfig.COLLECTION)
            .document(AppConfig.DEFAULT)
    }

    fun queryAppConfig(userId: String): DocumentReference {
        return db.collection(AppConfig.COLLECTION)
            .document(userId)
    }

    /**
     * Adds a caller-built request as-is, unlike the helpers here that fill in category and payload
     * themselves.
     */
    fun createNewFxRequest(request: CFxRequest): Task<DocumentReference> {
        return db.collection(CFxRequest.COLLECTION).add(request)
    }

    /**
     * Same request pattern as orderPowerUpWCoins, with category "ACCEPT_CHALLENGE_REQUEST" and the
     * challenge request id in the payload.
     */
    fun newFxAcceptChallengeRequest(
        userId: String,
        challengeRequestId: String
    ): Task<DocumentReference> {
        val request = CFxRequest()
        request.category = "ACCEPT_CHALLENGE_REQUEST"
        val payload = mapOf(
            CFxRequest.USER_ID to userId,
            CFxRequest.CHALLENGE_REQUEST_ID to challengeRequestId
        )
        request.payload = payload
        return db.collection(CFxRequest.COLLECTION).add(request)
    }

    /**
     * Despite the name, the stored category is "INVITE_FRIENDS_BY_BATCH" and the payload carries
     * only the user id.
     */
    fun initiatePrizeClaim(userId: String): Task<DocumentReference> {
        val request = CFxRequest()
        request.category = "INVITE_FRIENDS_BY_BATCH"
        val payload = mapOf(
            CFxRequest.USER_ID to userId
        )
        request.payload = payload
        return db.collection(CFxRequest.COLLECTION).add(request)
    }

    fun querySynchronizedRound(roundId: String): DocumentReference {
        return db
            .collection(SynchronizeRound.COLLECTION)
            .document(roundId)
    }

    fun queryTQLiteSimStates(scheduleId: String): DocumentReference {
        return db.collection(TQLiteSim.COLLECTION)
            .document(scheduleId)
    }

    /**
     * Builds two maps: top-level fields for the user's rating document and one rating entry
     * appended to its "ratings" array. arrayUnion skips an element equal to one already stored,
     * but each entry carries a fresh timestamp, so in practice every call appends. Writing toRate
     * as false means shouldRate no longer matches this user after a submit.
     */
    fun submitRating(rating: Rating): Task<Void> {
        val map: MutableMap<String, Any?> = HashMap()
        map["userId"] = rating.userId
        map["toRate"] = false
        map["hasRatedOnPlaystore"] = rating.hasRatedOnPlaystore
        val rate: MutableMap<String, Any?> = HashMap()
        rate["message"] = rating.message
        rate["type"] = rating.type
        rate["noOfStar"] = rating.noOfStar
        rate["question"] = rating.question
        rate["date"] = Timestamp(Date())
        map["ratings"] = FieldValue.arrayUnion(rate)
        // Merge keeps earlier ratings and any other fields already on the document; the document
        // id is the rating's userId.
        return db.collection(FirebaseConstants.RATING.COLLECTION_PATH)
            .document(rating.userId ?: "").set(map, SetOptions.merge())
    }

    /**
     * Sets the time on the passed object itself before writing, so the caller's instance changes
     * too. document() with no id makes a new random id, so every call creates a new document and
     * the merge never meets existing data.
     */
    fun submitNotificationAnalytics(notificationAnalytics: NotificationAnalytics): Task<Void> {
        notificationAnalytics.time = Timestamp(Date())
        return db.collection(FirebaseConstants.NOTIFICATION_ANALYTICS.COLLECTION_PATH)
            .document().set(notificationAnalytics, SetOptions.merge())
    }

    fun subscribeToTopic(topic: String): Task<Void> {
        return FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    /**
     * Matches rating documents whose toRate is true for this user; a non-empty result means the
     * user should be asked to rate.
     */
    fun shouldRate(userId: String): Query {
        return db.collection(FirebaseConstants.RATING.COLLECTION_PATH)
            .whereEqualTo("userId", userId)
            .whereEqualTo("toRate", true)
    }

    fun getUserRating(userId: String): Task<DocumentSnapshot> {
        return db.collection(FirebaseConstants.RATING.COLLECTION_PATH)
            .document(userId)
            .get()
    }

    fun getRTCSignal(challengeId: String, userId: String): DocumentReference {
        return db.collection("ChallengeSessionsRTC")
            .document(challengeId)
    }

    /**
     * set without merge replaces the whole session document with the payload, so each signal
     * overwrites the one before it.
     */
    fun sendRTCSignal(challengeId: String, userId: String, payload: Any): Task<Void> {
        return db.collection("ChallengeSessionsRTC")
            .document(challengeId)
            .set(payload)
    }

    /**
     * Ranks by score, highest first, and breaks ties by shorter duration. For example, with two
     * scores of 10 at durations 30 and 25, the entry with duration 25 is returned.
     */
    fun queryTopScore(scheduleId: String): Query {
        return db
            .collection(FirebaseConstants.LEADERBOARD.COLLECTION_PATH)
            .whereEqualTo("scheduleId", scheduleId)
            .orderBy("score", Query.Direction.DESCENDING)
            .orderBy("duration", Query.Direction.ASCENDING)
            .limit(1)
    }

    /**
     * Leaderboard entries are keyed "scheduleId-userId", for example "s1-u9", so one user has at
     * most one document per schedule.
     */
    fun queryMyTopScore(scheduleId: String, userId: String): DocumentReference {
        return db
            .collection(FirebaseConstants.LEADERBOARD.COLLECTION_PATH)
            .document("$scheduleId-$userId")
    }

    /**
     * Oldest unclaimed prize for the user first, one at a time; the query only reads and does not
     * mark anything claimed.
     */
    fun claimPrize(userId: String): Query {
        return db
            .collection("ClaimablePrizes")
            .whereEqualTo("prize.claimed", false)
            .whereEqualTo("userId", userId)
            .orderBy("createdAt", Query.Direction.ASCENDING)
            .limit(1)
    }

    fun getUser(userId: String): DocumentReference {
        return db.collection("Users").document(userId)
    }

    fun getUserDetails(userId: String): Task<DocumentSnapshot> {
        return db.collection("Users").document(userId).get()
    }

    /**
     * Adds a "SEND_CHALLENGE_REQUEST" with sender and recipient ids; the challenge document itself
     * is what checkForPlayAnytimeRequest later queries.
     */
    fun initiatePlayAnytime(userId: String, recipientId: String): Task<DocumentReference> {
        val request = CFxRequest()
        request.category = "SEND_CHALLENGE_REQUEST"
        val payload = mapOf(
            CFxRequest.USER_ID to userId,
            CFxRequest.RECIPIENT_ID to recipientId
        )
        request.payload = payload
        return db.collection(CFxRequest.COLLECTION).add(request)
    }

    fun checkForPlayAnytimeRequest(userId: String): Query {
        // 15 * 60 * 1000 = 900000 ms, so only requests created in the last 15 minutes, measured by
        // the device clock, can match.
        val date = Timestamp(Date(Date().time - 15 * 60 * 1000))
        // Newest pending request addressed to userId that is neither accepted nor expired. The
        // equality filters together with the range filter on createdAt need a matching composite
        // index in Firestore.
        return db
            .collection(ChallengeRequest.COLLECTION_NAME)
            .whereEqualTo("accepted", false)
            .whereEqualTo("expired", false)
            .whereEqualTo("to.uid", userId)
            .whereGreaterThan("createdAt", date)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(1)
    }

    fun getUserDetailsR(userId: String): DocumentReference {
        return db.collection("Users").document(userId)
    }

    fun updateUserProfilePic(
        userId: String,
        imageUrl: String,
        large: Boolean
    ): Task<Void> {
        // Chooses which photo field to write; the other field is left untouched because of the
        // merge.
        val map = if (large) {
            mapOf("largePhotoURL" to imageUrl)
        } else {
            mapOf("photoURL" to imageUrl)
        }

        return db.collection("Users")
            .document(userId)
            .set(map, SetOptions.merge())
    }

    fun updateUserQRCode(userId: String, imageUrl: String): Task<Void> {
        val map = mapOf<String, Any?>(
            "qrCode" to imageUrl
        )
        return db
            .collection("Users")
            .document(userId)
            .set(map, SetOptions.merge())
    }

    /**
     * Writes in two places: a new DeviceTracking document per call as a log entry, and the
     * device's document in Devices keyed by deviceId. deviceInfo is added only when present, so a
     * null value never clears a stored one. The returned tasks are dropped, so failures go unseen.
     */
    fun updateUserDeviceTracking(_deviceTracking: DeviceTracking) {
        val tracking: MutableMap<String, Any?> = HashMap()
        // Server timestamp is filled in by Firestore on write, not read from the device clock.
        tracking["timestamp"] = FieldValue.serverTimestamp()
        tracking["scheduleId"] = _deviceTracking.scheduleId
        tracking["deviceId"] = _deviceTracking.deviceId
        tracking["userId"] = _deviceTracking.userId

        val devices: MutableMap<String, Any?> = HashMap()
        devices["deviceType"] = "Android"
        devices["deviceId"] = _deviceTracking.deviceId
        devices["lastSeen"] = FieldValue.serverTimestamp()

        _deviceTracking.deviceInfo?.let {
            devices["deviceInfo"] = it
        }

        db.collection("DeviceTracking").add(tracking)
        // The merge-set is issued before the update below, because Firestore update fails on a
        // document that does not exist yet.
        db.collection("Devices").document(_deviceTracking.deviceId).set(
            devices,
            SetOptions.merge()
        )
        // arrayUnion adds the user id only if it is not already in the users list, so repeat calls
        // do not duplicate it.
        db.collection("Devices").document(_deviceTracking.deviceId)
            .update("users", FieldValue.arrayUnion(_deviceTracking.userId))
    }

    fun getWinners(scheduleId: String): Query {
        return db.collection("Winners")
            .whereEqualTo("scheduleId", scheduleId)
    }

    fun getUserContacts(userId: String): DocumentReference {
        return db.collection(UserContacts.COLLECTION_NAME).document(userId)
    }

    /**
     * One-shot fetch of the five newest published, non-sticky messages in the general channel.
     */
    fun getRecentLiveChats(): Task<QuerySnapshot> {
        return db.collection(Comment.COLLECTION_NAME)
            .whereEqualTo(Comment.CHANNEL_NAME, "General#")
            .whereEqualTo(Comment.PUBLISHED, true)
            .whereEqualTo(Comment.STICKY, false)
            .orderBy(Comment.TIMESTAMP, Query.Direction.DESCENDING)
            .limit(5)
            .get()
    }

    /**
     * Same filters as getRecentLiveChats but limited to one and returned as a Query, so a listener
     * can follow the latest message.
     */
    fun getLastLiveChat(): Query {
        return db.collection(Comment.COLLECTION_NAME)
            .whereEqualTo(Comment.CHANNEL_NAME, "General#")
            .whereEqualTo(Comment.PUBLISHED, true)
            .whereEqualTo(Comment.STICKY, false)
            .orderBy(Comment.TIMESTAMP, Query.Direction.DESCENDING)
            .limit(1)
    }

    /**
     * Unlike the other chat queries, this one does not filter on published, so the newest sticky
     * message is returned whether or not it is published.
     */
    fun getLiveStickChat(): Task<QuerySnapshot> {
        return db.collection(Comment.COLLECTION_NAME)
            .whereEqualTo(Comment.CHANNEL_NAME, "General#")
            .whereEqualTo(Comment.STICKY, true)
            .orderBy(Comment.TIMESTAMP, Query.Direction.DESCENDING)
            .limit(1)
            .get()
    }

    /**
     * Returns the signed-in FirebaseUser rather than a token, or null when nobody is signed in.
     */
    fun getUserToken(): FirebaseUser? {
        return FirebaseAuth.getInstance().currentUser
    }

    fun getUserFCMToken(): Task<InstanceIdResult> {
        return FirebaseInstanceId.getInstance().instanceId
    }

    fun getNewsFeedById(id: String): DocumentReference {
        return db.collection(NewsFeed.COLLECTION).document(id)
    }

    fun getNewsFeed(id: String): Task<DocumentSnapshot> {
        return db.collection(NewsFeed.COLLECTION).document(id).get()
    }

    /**
     * Comments on a news feed post share the comments collection; the channel name "NewsFeed#"
     * plus the post id selects them.
     */
    fun getLastNewsFeedComment(id: String): Query {
        return db.collection(Comment.COLLECTION_NAME)
            .whereEqualTo(Comment.CHANNEL_NAME, "NewsFeed#$id")
            .whereEqualTo(Comment.PUBLISHED, true)
            .whereEqualTo(Comment.STICKY, false)
            .orderBy(Comment.TIMESTAMP, Query.Direction.DESCENDING)
            .limit(1)
    }

    /**
     * Records a reaction as a "FEED_REACTION" request holding actor, target object and verb; the
     * task completes on storage of the request only.
     */
    fun newsFeedReaction(objectId: String, userId: String, verb: String): Task<DocumentReference> {
        val request = CFxRequest()
        request.category = "FEED_REACTION"

        val payload = mapOf(
            CFxRequest.USER_ID to userId,
            CFxRequest.OBJECT_ID to objectId,
            CFxRequest.VERB to verb
        )

        request.payload = payload

        return db.collection(CFxRequest.COLLECTION).add(request)
    }

    /**
     * Up to 1000 of the user's reactions with verb 4 and object type 2, newest first.
     * getFeedReactions below is identical except for object type 1.
     */
    fun getFeedCommentReactions(userId: String): Task<QuerySnapshot> {
        return db.collection(FeedsReaction.COLLECTION)
            .whereEqualTo(FeedsReaction.ACTOR_ID, userId)
            .whereEqualTo(FeedsReaction.VERB, 4)
            .whereEqualTo(FeedsReaction.OBJECT_TYPE, 2)
            .orderBy(FeedsReaction.TIMESTAMP, Query.Direction.DESCENDING)
            .limit(1000)
            .get()
    }

    fun getFeedReactions(userId: String): Task<QuerySnapshot> {
        return db.collection(FeedsReaction.COLLECTION)
            .whereEqualTo(FeedsReaction.ACTOR_ID, userId)
            .whereEqualTo(FeedsReaction.VERB, 4)
            .whereEqualTo(FeedsReaction.OBJECT_TYPE, 1)
            .orderBy(FeedsReaction.TIMESTAMP, Query.Direction.DESCENDING)
            .limit(1000)
            .get()
    }

    /**
     * Adds one "EVENT_TRACKING" view request per feed, without waiting on any of them. feed.id!!
     * throws on a feed with a null id, which stops the loop while the requests already added for
     * earlier feeds still go out.
     */
    fun trackPostViews(feeds: List<NewsFeed>) {
        for (feed in feeds) {
            val request = CFxRequest()
            request.category = "EVENT_TRACKING"
            val payload = mapOf(
                CFxRequest.EVENT_TYPE to "view",
                CFxRequest.OBJECT_ID to feed.id!!,
                CFxRequest.OBJECT_TYPE to "newsfeed"
            )
            request.payload = payload
            db.collection(CFxRequest.COLLECTION).add(request)
        }
    }

    private fun grabFollowData(
        userId: String,
        recipientId: String,
    ): CFxRequest {
        val request = CFxRequest()
        request.category = "SOCIAL_RELATION"
        val payload = mapOf(
            CFxRequest.USER_ID to userId,
            CFxRequest.ACTION to "follow",
            CFxRequest.RECIPIENT_ID to recipientId
        )
        request.payload = payload
        return request
    }

    /**
     * Follow documents are keyed "from-to-to", so the argument order matters: amIFollowing(a, b)
     * checks whether a follows b, and the reverse needs swapped arguments.
     */
    fun amIFollowing(userId: String, recipientId: String): Task<DocumentSnapshot> {
        return db.collection(SocialConnections.COLLECTION_NAME)
            .document("$userId-to-$recipientId")
            .get()
    }

    /**
     * Conversation ids use the same directional "id1-to-id2" pattern, so a lookup with swapped ids
     * reads a different document.
     */
    fun findConversationBetween(id1: String, id2: String): Task<DocumentSnapshot> {
        return db.collection(DMActiveConversation.COLLECTION_NAME)
            .document("$id1-to-$id2")
            .get()

    }

    /**
     * Unpaged version: at most 500 followings, newest first. The overload with startAt and
     * pageSize below pages through the same ordering.
     */
    fun findMyFollowings(userId: String): Task<QuerySnapshot> {
        return db.collection(SocialConnections.COLLECTION_NAME)
            .whereEqualTo(SocialConnections.FROM_USER_ID, userId)
            .orderBy(
                SocialConnections.TIMESTAMP,
                Query.Direction.DESCENDING
            )
            .limit(500)
            .get()
    }

    fun findMyFollowers(userId: String): Task<QuerySnapshot> {
        return db.collection(SocialConnections.COLLECTION_NAME)
            .whereEqualTo(SocialConnections.TO_USER_ID, userId)
            .orderBy(SocialConnections.TIMESTAMP, Query.Direction.DESCENDING)
            .limit(500)
            .get()
    }

    /**
     * For the first page, pass null as startAt. For later pages, pass the last snapshot of the
     * previous page; startAfter excludes that document, so no entry repeats. For example, with a
     * pageSize of 20, a second call with the 20th snapshot returns items 21 to 40.
     */
    fun findMyFollowings(
        userId: String,
        startAt: DocumentSnapshot?,
        pageSize: Int
    ): Task<QuerySnapshot> {
        if (startAt == null) {
            return db.collection(SocialConnections.COLLECTION_NAME)
                .whereEqualTo(SocialConnections.FROM_USER_ID, userId)
                .orderBy(SocialConnections.TIMESTAMP, Query.Direction.DESCENDING)
                .limit(pageSize.toLong())
                .get()
        }

        return db.collection(SocialConnections.COLLECTION_NAME)
            .whereEqualTo(SocialConnections.FROM_USER_ID, userId)
            .orderBy(SocialConnections.TIMESTAMP, Query.Direction.DESCENDING)
            .startAfter(startAt)
            .limit(pageSize.toLong())
            .get()
    }

    /**
     * Same paging contract as findMyFollowings, filtered on the recipient side of the connection.
     */
    fun findMyFollowers(
        userId: String,
        startAt: DocumentSnapshot?,
        pageSize: Int
    ): Task<QuerySnapshot> {
        if (startAt == null) {
            return db.collection(SocialConnections.COLLECTION_NAME)
                .whereEqualTo(SocialConnections.TO_USER_ID, userId)
                .orderBy(
                    SocialConnections.TIMESTAMP,
                    Query.Direction.DESCENDING
                )
                .limit(pageSize.toLong())
                .get()
        }

        return db.collection(SocialConnections.COLLECTION_NAME)
            .whereEqualTo(SocialConnections.TO_USER_ID, userId)
            .orderBy(SocialConnections.TIMESTAMP, Query.Direction.DESCENDING)
            .startAfter(startAt)
            .limit(pageSize.toLong())
            .get()
    }

    /**
     * Conversations list the ids of their members in an array; whereArrayContains finds those
     * including userId, with the most recent message first.
     */
    fun fetchActiveConversations(userId: String): Query {
        return db.collection(DMActiveConversation.COLLECTION_NAME)
            .whereArrayContains(DMActiveConversation.PARTICIPANTS, userId)
            .orderBy(DMActiveConversation.LAST_MESSAGE_CREATED_AT, Query.Direction.DESCENDING)
            .limit(1000)
    }

    fun getActiveConversation(dmId: String): Task<DocumentSnapshot> {
        return db.collection(DMActiveConversation.COLLECTION_NAME)
            .document(dmId)
            .get()
    }

    /**
     * Pages newest first through published, non-sticky messages in channel "DM#" plus dmId. Pass
     * null for the first page, then the last snapshot of the previous page.
     */
    fun fetchDMHistory(
        dmId: String,
        startAt: DocumentSnapshot?,
        pageSize: Int
    ): Task<QuerySnapshot> {
        if (startAt == null) {
            return db.collection(Comment.COLLECTION_NAME)
                .whereEqualTo(Comment.CHANNEL_NAME, "DM#$dmId")
                .whereEqualTo(Comment.PUBLISHED, true)
                .whereEqualTo(Comment.STICKY, false)
                .orderBy(Comment.TIMESTAMP, Query.Direction.DESCENDING)
                .limit(pageSize.toLong())
                .get()
        }

        return db.collection(Comment.COLLECTION_NAME)
            .whereEqualTo(Comment.CHANNEL_NAME, "DM#$dmId")
            .whereEqualTo(Comment.PUBLISHED, true)
            .whereEqualTo(Comment.STICKY, false)
            .orderBy(Comment.TIMESTAMP, Query.Direction.DESCENDING)
            .startAfter(startAt)
            .limit(pageSize.toLong())
            .get()
    }

    /**
     * Single newest message of the DM, as a Query so a listener can watch for new ones.
     */
    fun getLastDirectMessage(dmId: String): Query {
        return db.collection(Comment.COLLECTION_NAME)
            .whereEqualTo(Comment.CHANNEL_NAME, "DM#$dmId")
            .whereEqualTo(Comment.PUBLISHED, true)
            .whereEqualTo(Comment.STICKY, false)
            .orderBy(Comment.TIMESTAMP, Query.Direction.DESCENDING)
            .limit(1)
    }

    /**
     * A null bio, name, email or username is written as null and overwrites the stored value,
     * whereas dob is only written when present. Because of the merge, the socialMedia map is
     * merged key by key, so only its instagram and twitter keys change. user.uid!! throws when the
     * uid is null, before any write.
     */
    fun updateUserProfile(user: User): Task<Void> {
        val socialMediaMap = mapOf(
            Pair(User.INSTAGRAM, user.socialMedia.instagram),
            Pair(User.TWITTER, user.socialMedia.twitter)
        )
        val map: MutableMap<String, Any?> = mutableMapOf(
            Pair(User.BIO, user.bio),
            Pair(User.FIRST_NAME, user.firstName),
            Pair(User.LAST_NAME, user.lastName),
            Pair(User.EMAIL, user.email),
            Pair(User.USER_NAME, user.username),
            Pair(User.SOCIAL_MEDIA, socialMediaMap),
        )

        if (user.dob != null) {
            map[User.DOB] = user.dob
        }

        return db.collection(User.COLLECTION_NAME)
            .document(user.uid!!)
            .set(map, SetOptions.merge())

    }

    /**
     * Top 200 leaderboard entries for one schedule, using the same score-then-duration order as
     * queryTopScore.
     */
    fun fetchRecentWinners(scheduleId: String): Task<QuerySnapshot> {
        return db.collection(Leaderboard.COLLECTION_NAME)
            .whereEqualTo(Leaderboard.SCHEDULE_ID, scheduleId)
            .orderBy(Leaderboard.SCORE, Query.Direction.DESCENDING)
            .orderBy(Leaderboard.DURATION, Query.Direction.ASCENDING)
            .limit(200)
            .get()
    }

    fun fetchPastWinners(): Task<QuerySnapshot> {
        return db.collection(TopWinners.TOP_WINNERS_COLLECTION_NAME)
            .orderBy(Leaderboard.AMOUNT, Query.Direction.DESCENDING)
            .limit(200)
            .get()
    }

    fun getNewUsers(): Task<QuerySnapshot> {
        return db.collection(User.COLLECTION_NAME)
            .orderBy(User.SIGN_UP_TIME, Query.Direction.DESCENDING)
            .limit(200)
            .get()
    }

    /**
     * Exact, case-sensitive equality on username. If several users share the name, only one comes
     * back.
     */
    fun getUserByUsername(invite: String): Task<QuerySnapshot> {
        return db.collection(User.COLLECTION_NAME)
            .whereEqualTo(User.USER_NAME, invite)
            .limit(1L)
            .get()
    }

    fun checkPlayAnyTimeRequestStatus(challengeRequestId: String): DocumentReference {
        Timber.e("Challenge id %s", challengeRequestId)
        return db.collection(ChallengeRequest.COLLECTION_NAME)
            .document(challengeRequestId)
    }

    fun getPlaySession(challengeId: String): DocumentReference {
        return db.collection("ChallengeSessions")
            .document(challengeId)
    }

    /**
     * fromCurrentUser selects the side to match: true finds requests the user sent (from.uid),
     * false finds those sent to them (to.uid). It returns the 25 newest.
     */
    fun getRecentChallengeRequests(
        userId: String,
        fromCurrentUser: Boolean
    ): Task<QuerySnapshot> {
        val key = if (fromCurrentUser) {
            "from.uid"
        } else {
            "to.uid"
        }
        return db
            .collection(ChallengeRequest.COLLECTION_NAME)
            .whereEqualTo(
                key,
                userId
            )
            .orderBy(ChallengeRequest.CREATED_AT, Query.Direction.DESCENDING)
            .limit(25)
            .get()
    }

    /**
     * Passing true forces a token refresh instead of using a cached one. The result is null when
     * no user is signed in, so callers must handle a null task.
     */
    fun getUserIdToken(): Task<GetTokenResult>? {
        return FirebaseAuth.getInstance()
            .currentUser
            ?.getIdToken(true)
    }

    fun getUserPhoneBook(userId: String): DocumentReference {
        return db
            .collection("PhoneBooks")
            .document(userId)
    }

    /**
     * Also sets the newbie flag to false, so saving this form marks the profile as set up; null
     * name fields are written as null.
     */
    fun updateUserBio(user: User): Task<Void> {
        val map: MutableMap<String, Any?> = mutableMapOf(
            User.FIRST_NAME to user.firstName,
            User.LAST_NAME to user.lastName,
            User.USER_NAME to user.username,
            User.GENDER to user.gender,
            User.NAME to user.name,
            User.NEWBIE to false
        )

        return db.collection(User.COLLECTION_NAME)
            .document(user.uid!!)
            .set(map, SetOptions.merge())
    }

    fun updateUserBirthday(userId: String, dob: Date): Task<Void> {
        val map: MutableMap<String, Any?> = mutableMapOf(
            User.DOB to dob
        )
        return db.collection(User.COLLECTION_NAME)
            .document(userId)
            .set(map, SetOptions.merge())
    }

    /**
     * Merge keeps any fields an existing user document already has, so calling this for a
     * returning user only refreshes uid, photo, app info and the optional email and phone.
     */
    fun createUser(user: FirebaseUser, phoneNumber: String?): Task<Void> {
        val photoUrl: String
        // A null photo, blank text or the literal text "null" all count as no photo and fall
        // through to a random default avatar.
        if (user.photoUrl != null && user.photoUrl.toString()
                .isNotBlank() && user.photoUrl.toString() != "null"
        ) {
            photoUrl = user.photoUrl.toString()
        } else {
            // Default avatars, one picked at random when the account has no photo
            val photos = listOf(
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/avatar_mask_1.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/avatar_mask_2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/avatar_mask_3.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            )
            // nextInt(size) yields 0, 1 or 2 for the three entries, so each default is equally
            // likely.
            photoUrl = photos[Random().nextInt(photos.size)]
        }

        // App info is hard-coded here and repeated in updateUserMetaData, so both places must
        // change together when the app version changes.
        val appInfo = mutableMapOf(
            Pair(User.PACKAGE_NAME, "com.galnolio.playtq"),
            Pair(User.PLATFORM, "Android"),
            Pair(User.VERSION_CODE, 65),
            Pair(User.VERSION_NAME, "0.9.58"),
        )

        val userData = mutableMapOf(
            Pair(User.UID, user.uid),
            Pair(User.PHOTO_URL, photoUrl),
            Pair(User.APP_INFO, appInfo)
        )
        // email and phoneNumber are only added when present, so a missing value never clears one
        // already stored.
        if (user.email != null) {
            userData[User.EMAIL] = user.email!!
        }

        if (phoneNumber != null) {
            userData[User.PHONE_NUMBER] = phoneNumber
        }
        return db
            .collection(User.COLLECTION_NAME)
            .document(user.uid)
            .set(userData, SetOptions.merge())
    }

    /**
     * Refreshes app info, last-active server time and the FCM token on each call. Country and
     * phone number are only written when not blank, so an empty value keeps the stored one.
     */
    fun updateUserMetaData(
        userId: String,
        token: String,
        phoneNumber: String?,
        country: String?
    ): Task<Void> {
        val appInfo = mutableMapOf(
            Pair(User.PACKAGE_NAME, "com.galnolio.playtq"),
            Pair(User.PLATFORM, "Android"),
            Pair(User.VERSION_CODE, 65),
            Pair(User.VERSION_NAME, "0.9.58"),
        )

        val map: MutableMap<String, Any?> = mutableMapOf(
            User.APP_INFO to appInfo,
            User.LAST_ACTIVE to FieldValue.serverTimestamp(),
            User.FCM_TOKEN to token
        )

        if (country.isNullOrBlank().not()) {
            map[User.COUNTRY] = country
        }

        if (phoneNumber.isNullOrBlank().not()) {
            map[User.PHONE_NUMBER] = phoneNumber
        }

        return db.collection(User.COLLECTION_NAME)
            .document(userId)
            .set(
                map,
                SetOptions.merge()
            )
    }

    /**
     * Same device document layout as updateUserDeviceTracking, but it takes raw JSON for
     * deviceInfo and writes no DeviceTracking log entry.
     */
    fun updateDeviceTracking(userId: String, deviceId: String, deviceInfo: JSONObject) {
        val devices: MutableMap<String, Any?> = mutableMapOf(
            Pair("deviceType", "Android"),
            Pair("deviceId", deviceId),
            Pair("lastSeen", FieldValue.serverTimestamp()),
        )

        // If the JSON cannot be converted, deviceInfo is left out and the remaining device fields
        // are still written.
        try {
            devices["deviceInfo"] = Common.jsonToMap(deviceInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        db.collection("Devices")
            .document(deviceId)
            .set(
                devices,
                SetOptions.merge()
            )
        // Issued after the merge-set so that the device document exists when update runs;
        // arrayUnion keeps each user id once.
        db.collection("Devices")
            .document(deviceId)
            .update("users", FieldValue.arrayUnion(userId))
    }

    /**
     * With merge, the settings map is merged key by key, so keys missing from this map keep their
     * stored values.
     */
    fun updateUserSettings(userId: String, settings: Map<String, Boolean>): Task<Void> {
        val map: MutableMap<String, Any?> = mutableMapOf(
            "settings" to settings
        )
        return db.collection(User.COLLECTION_NAME)
            .document(userId)
            .set(map, SetOptions.merge())
    }

    fun getUserPaymentInfo(userId: String): Task<DocumentSnapshot> {
        return db.collection(PaymentInfo.COLLECTION_NAME)
            .document(userId).get()
    }

    fun getUserGameProperties(userId: String): DocumentReference {
        return db.collection("GameProperties")
            .document(userId)
    }

    /**
     * A single fixed document in the schedule collection holds the live game, so callers listen to
     * one reference rather than query.
     */
    fun queryLiveGame(): DocumentReference {
        return db
            .collection(GameSchedule.COLLECTION_PATH)
            .document(GameSchedule.LIVE_GAME_PATH)
    }

}
