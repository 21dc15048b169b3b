/*
 * Backs the play-anytime challenge feature through three channels: one-shot gRPC calls via
 * GRPCService, Firestore reads and listeners via firebaseService, and a websocket held in
 * tqSocket. The gRPC methods return a MutableLiveData at once and fill it later from a future
 * callback, posting false or null on every failure path. Firestore data comes back as suspend
 * TQResult values, or as Flows and LiveData that emit again on each snapshot. The socket methods
 * depend on initiateTQSocketConnection having run first, because until then tqSocket is null and
 * they return null or do nothing. Failed option submissions are kept in retrySubmitFor and
 * resubmitted after a later submission succeeds.
 */
package com.galnolio.playtq.playanytime.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.data.service.GRPCService
import com.galnolio.playtq.data.service.await
import com.galnolio.playtq.data.service.awaitRealtime
import com.galnolio.playtq.data.service.awaitReadyState
import com.galnolio.playtq.models.CFxRequest
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.ReadyState
import com.galnolio.playtq.models.RecentOpponent
import com.galnolio.playtq.models.SubmitOptionCall
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.challenge.ChallengeParticipant
import com.galnolio.playtq.models.challenge.ChallengeRequest
import com.galnolio.playtq.models.challenge.ChallengeSession
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.websocket.BasicListener
import com.galnolio.playtq.utils.websocket.ReconnectStrategy
import com.galnolio.playtq.utils.websocket.TQSocket
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.firebase.auth.GetTokenResult
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFrame
import com.dorbefen.api.challenge.Challenge
import com.dorbefen.api.newsfeed.Newsfeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The context is only used to reach Prefs, which supplies the access token for every gRPC call and
 * holds the cached recent-opponent list.
 */
class PlayAnytimeRepositoryImpl(
    val context: Context,
    private val firebaseService: FirebaseService
) : PlayAnytimeRepository {

    private val executor: Executor = Executors.newSingleThreadExecutor()
    /**
     * Created by initiateTQSocketConnection and then shared by the round-data, ready-state, send
     * and disconnect methods; it stays null until that method has run.
     */
    var tqSocket: TQSocket? = null
    /**
     * Pending option submissions keyed by question id, so a repeated failure for the same question
     * overwrites its earlier entry instead of adding a duplicate. Every access is inside
     * synchronized(retrySubmitFor) because future callbacks can run on whichever thread completes
     * the gRPC call.
     */
    private val retrySubmitFor = HashMap<String, SubmitOptionCall>()

    /**
     * Emits true only when a reply arrives with status set. A null reply, a false status, a failed
     * future or an exception while building the call all emit false. The remove flag is passed to
     * the service unchanged.
     */
    override fun updateBookmark(userId: String, currentNewsFeed: String, remove: Boolean): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        try {

            val response = GRPCService.updateBookmark(userId, currentNewsFeed,remove, Prefs.with(context).accessToken)
            // directExecutor runs the callback on the thread that completes the future, which is
            // why results are delivered with postValue rather than setValue; the same pattern is
            // used by every gRPC method here.
            Futures.addCallback(response, object : FutureCallback<Newsfeed.BookmarkReply> {
                override fun onSuccess(result: Newsfeed.BookmarkReply?) {
                    Timber.e("Bookmark is %s ", Gson().toJson(result))
                    if (result != null) {
                        if (result.status) {
                            data.postValue(true)
                        } else {
                            data.postValue(false)
                        }
                    } else {
                        data.postValue(false)
                    }
                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    data.postValue(false)
                }
            }, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            data.postValue(false)
            Timber.e(e)
        }
        return data
    }

    /**
     * Converts every reply entry, sorts the entries newest first by timestamp and emits the sorted
     * list. For example, timestamps 5, 9 and 7 come out as 9, 7, 5. A null reply or any failure
     * emits null rather than an empty list.
     */
    override fun recentChallenges(
        userId: String,
        pageNumber: Int
    ): LiveData<List<RecentOpponent>> {
        val data = MutableLiveData<List<RecentOpponent>>()
        try {

            val response = GRPCService.recentChallenges(userId, pageNumber, Prefs.with(context).accessToken)
            Futures.addCallback(response, object : FutureCallback<Challenge.RecentHistoryReply> {
                override fun onSuccess(result: Challenge.RecentHistoryReply?) {
                    if (result != null) {
                        val list = ArrayList<RecentOpponent>()
                        result.dataList.forEach { list.add(extractRecentOpponent(it)) }
                        val sortedList = list.sortedByDescending { it.timestamp }
                        // Only page 0 is cached, so the local copy read by
                        // getLocalRecentChallenger reflects the latest first page and later pages
                        // never overwrite it.
                        if (pageNumber == 0) {
                            cacheRecentChallenger(sortedList)
                        }
                        data.postValue(sortedList)
                    } else {
                        data.postValue(null)
                    }
                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    data.postValue(null)
                }
            }, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            data.postValue(null)
            Timber.e(e)
        }
        return data
    }

    /**
     * Copies the protobuf fields one for one. Status and type are mapped by their enum constant
     * names through RecentOpponent.getStatus and getType, so the two sets of enums are matched by
     * name, not by ordinal.
     */
    fun extractRecentOpponent(it: Challenge.RecentOpponent): RecentOpponent {
        val opponent = RecentOpponent()
        opponent.uid = it.uid
        opponent.name = it.name
        opponent.timestamp = it.timestamp
        opponent.counter = it.counter
        opponent.status = RecentOpponent.getStatus(it.status.name)
        opponent.type = RecentOpponent.getType(it.type.name)
        return opponent
    }

    /**
     * Passes the service reply through unchanged, so the caller must check its status itself. Null
     * means there was no reply, the future failed or an exception was thrown.
     */
    override fun acceptChallenge(
        userId: String,
        challengeId: String
    ): LiveData<Challenge.ChallengeRequestReply> {
        val data = MutableLiveData<Challenge.ChallengeRequestReply>()
        try {
            val response = GRPCService.acceptChallenge(userId, challengeId, Prefs.with(context).accessToken)
            Futures.addCallback(
                response,
                object : FutureCallback<Challenge.ChallengeRequestReply> {
                    override fun onSuccess(result: Challenge.ChallengeRequestReply?) {
                        if (result != null) {
                            data.postValue(result)
                        } else {
                            data.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        data.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            data.postValue(null)
            Timber.e(e)
        }
        return data
    }

    /**
     * Same shape as acceptChallenge: the raw reply on success, and null on every failure path.
     */
    override fun cancelChallenge(
        userId: String,
        challengeId: String
    ): LiveData<Challenge.ChallengeRequestReply> {
        val data = MutableLiveData<Challenge.ChallengeRequestReply>()
        try {
            val response = GRPCService.cancelChallenge(userId, challengeId, Prefs.with(context).accessToken)
            Futures.addCallback(
                response,
                object : FutureCallback<Challenge.ChallengeRequestReply> {
                    override fun onSuccess(result: Challenge.ChallengeRequestReply?) {
                        if (result != null) {
                            data.postValue(result)
                        } else {
                            data.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        data.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            data.postValue(null)
            Timber.e(e)
        }
        return data
    }


    /**
     * Emits a participant whose challengeId comes from the reply's data field, even when status is
     * false. failedMessage is set only for the exact message NO_ENERGY, so any other rejection
     * leaves it unset.
     */
    override fun sendChallenge(userId: String, recipientId: String): LiveData<ChallengeParticipant> {
        val data = MutableLiveData<ChallengeParticipant>()
        try {
            val response = GRPCService.initiateChallenge(userId, recipientId, Prefs.with(context).accessToken)
            Futures.addCallback(
                response,
                object : FutureCallback<Challenge.ChallengeRequestReply> {
                    override fun onSuccess(result: Challenge.ChallengeRequestReply?) {
                        Timber.e("Response 0 is %s ", Gson().toJson(result))
                        if (result != null) {
                            val p = ChallengeParticipant()
                            p.challengeId = result.data
                            if (!result.status) {
                                if (result.message == "NO_ENERGY") {
                                    p.failedMessage = "NO_ENERGY"
                                }
                            }
                            data.postValue(p)
                        } else {
                            data.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        data.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            Timber.e(e)
            data.postValue(null)
            Timber.e(e)
        }
        return data
    }

    /**
     * retryCount is forwarded to the service as is. When a reply arrives, uid, name and
     * challengeId are copied from its data regardless of status, and failedMessage is set only for
     * NO_ENERGY, as in sendChallenge.
     */
    override fun findOpponent(userId: String, retryCount: Int): LiveData<ChallengeParticipant> {
        val data = MutableLiveData<ChallengeParticipant>()
        Timber.e("Retry count is %s", retryCount)
        try {
            val response = GRPCService.findOpponent(userId, retryCount, Prefs.with(context).accessToken)
            Futures.addCallback(
                response,
                object : FutureCallback<Challenge.FindOpponentResponse> {
                    override fun onSuccess(result: Challenge.FindOpponentResponse?) {
                        if (result != null) {
                            val p = ChallengeParticipant()
                            p.uid = result.data.uid
                            p.name = result.data.name
                            p.challengeId = result.data.challengeRequestId
                            if (!result.status) {
                                if (result.message == "NO_ENERGY") {
                                    p.failedMessage = "NO_ENERGY"
                                }

                            }
                            data.postValue(p)
                        } else {
                            data.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        data.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            data.postValue(null)
            Timber.e(e)
        }
        return data
    }

    /**
     * The snapshot listener stays registered after the first result, so the LiveData keeps
     * updating while the query changes. Only the first document of each snapshot is used. An empty
     * snapshot posts nothing and leaves the previous value in place, while a listener error or a
     * document that cannot be converted posts null.
     */
    override fun checkForPlayRequest(userId: String): LiveData<ChallengeRequest> {
        val data = MutableLiveData<ChallengeRequest>()
        firebaseService.checkForPlayAnytimeRequest(userId).addSnapshotListener { value, error ->
            run {
                if (error != null) {
                    data.postValue(null)
                } else {
                    if (value != null) {

                        if (value.documents.isNotEmpty()) {
                            val response = value.documents[0].toObject(ChallengeRequest::class.java)
                            Timber.e("Response is %s", Gson().toJson(response))
                            if (response != null) {
                                // The document id is not one of the stored fields, so it is copied
                                // onto challengeId by hand.
                                response.challengeId = value.documents[0].id
                                data.postValue(response)
                            } else {
                                data.postValue(null)
                            }
                        }
                    }
                }
            }
        }
        return data
    }

    /**
     * Works in two stages. The Firebase task must first complete successfully with a non-null
     * result, and only then is a listener attached to that result; if the task fails, nothing is
     * ever posted. Each later snapshot posts the CFxRequest once its result field is non-null, and
     * posts null for a listener error or a snapshot without a result, so observers may see null
     * before the real answer.
     */
    override fun initiatePlay(
        userId: String,
        recipientId: String
    ): LiveData<CFxRequest> {
        val data = MutableLiveData<CFxRequest>()
        firebaseService.initiatePlayAnytime(userId, recipientId)
            .addOnCompleteListener { task ->
                run {
                    if (task.isSuccessful && task.result != null) {
                        Timber.e("Response is success")
                        task.result?.addSnapshotListener { value, error ->
                            run {
                                if (error != null) {
                                    data.postValue(null)
                                } else {
                                    val response: CFxRequest? = value?.toObject(CFxRequest::class.java)
                                    Timber.e("Response is %s", Gson().toJson(response))
                                    if (response != null && response.result != null) {
                                        data.postValue(response)
                                    } else {
                                        data.postValue(null)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        return data
    }

    /**
     * Suspends until the query finishes, then converts every document to ChallengeRequest; an
     * error is rewrapped with the same exception. Unlike the listener methods, this does not fill
     * challengeId from the document id.
     */
    override suspend fun getRecentChallengeRequests(
        userId: String,
        fromCurrentUser: Boolean
    ): TQResult<List<ChallengeRequest>> {
        val response = firebaseService.getRecentChallengeRequests(userId, fromCurrentUser).await()
        return when (response) {
            is TQResult.Success -> TQResult.Success(
                data = response.data.toObjects(
                    ChallengeRequest::class.java
                )
            )
            is TQResult.Error -> TQResult.Error(response.exception)
        }
    }

    /**
     * The !! throws if the document converts to null, for example when the user document does not
     * exist, so a missing user surfaces as an exception from this suspend call and not as
     * TQResult.Error.
     */
    override suspend fun getUser(userId: String): TQResult<User> {
        val response = firebaseService.getUserDetails(userId).await()
        return when (response) {
            is TQResult.Success -> {
                val user = response.data.toObject(User::class.java)!!
                TQResult.Success(user)
            }
            is TQResult.Error -> TQResult.Error(response.exception)
        }
    }

    /**
     * Unlike checkForPlayRequest, every snapshot emits the whole list of matching requests, each
     * with challengeId set from its document id. A null snapshot emits an empty list, and a
     * document that fails to convert throws through the !!.
     */
    override suspend fun checkForPlayRequestTest(userId: String): Flow<List<ChallengeRequest>> {
        return firebaseService.checkForPlayAnytimeRequest(userId).awaitRealtime {value->

            value?.documents?.map {
                val response = it.toObject(ChallengeRequest::class.java)
                response?.challengeId = it.id
                response!!
            } ?: listOf()
        }
    }

    /**
     * Emits on every snapshot: null while the request has not expired, ACCEPTED once it is both
     * accepted and expired, and REJECTED once it has expired without being accepted. For example,
     * a snapshot with isAccepted true and isExpired false emits null, and a following snapshot
     * with both true emits ACCEPTED.
     */
    override fun hasPlayBeenAccepted(challengeId: String): Flow<PlayAnytime.ACTION?> {
        // The last known action is kept across snapshots of the same request
        var action: PlayAnytime.ACTION? = null
        return firebaseService.checkPlayAnyTimeRequestStatus(challengeId)
            .awaitRealtime {

                val challengeRequest: ChallengeRequest? = it?.toObject(ChallengeRequest::class.java)
                challengeRequest?.let {
                    Timber.e("Challenge %s", Gson().toJson(it))
                    if(it.isAccepted && it.isExpired){
                        action = PlayAnytime.ACTION.ACCEPTED
                    }

                    if(it.isExpired && !it.isAccepted ){
                        action = PlayAnytime.ACTION.REJECTED
                    }
                }


                // A snapshot that cannot be converted, or is not yet expired, emits again whatever
                // action was last set.
                action
            }
    }

    /**
     * Returns null when no socket has been created yet. Otherwise each socket message is turned
     * back into text with toString and parsed by Gson into CurrentSynchronizeRoundData.
     */
    override suspend fun getSynchronizedRoundData(
        challengeId: String,
        userId: String
    ): Flow<CurrentSynchronizeRoundData>? = tqSocket?.awaitRealtime {
        Gson().fromJson(it.toString(), CurrentSynchronizeRoundData::class.java)
    }

    /**
     * Also null until the socket exists. Each ready-state message is parsed into ReadyState, and
     * only its ready flag is emitted.
     */
    override suspend fun getReadyStatus(): Flow<Boolean>? {
        return tqSocket?.awaitReadyState {

            val readyState = Gson().fromJson(it.toString(), ReadyState::class.java)
            Timber.e("Ready state is %s ", Gson().toJson(readyState))
            readyState.ready
        }
    }

    /**
     * Runs on the IO dispatcher. When the socket is connected, it sends one JSON object with state
     * READY, uid and challengeId. When it is not connected, it only starts a connection and does
     * not send the ready message, so the caller has to call again. If tqSocket is null, nothing
     * happens at all.
     */
    override suspend fun sendChallengeReadyStatus(userId: String, challengeId: String) {
        withContext(Dispatchers.IO) {
            if (tqSocket != null && tqSocket!!.isconnected) {
                val data = mapOf("state" to "READY", "uid" to userId, "challengeId" to challengeId)
                val d = Gson().toJson(data)
                Timber.e("Data is %s ", d)

                tqSocket?.sendMessage(d)
            } else {
                tqSocket?.connect()
            }
        }
    }

    /**
     * Creates a new socket for the challenge channel with the URL from Common and the given token,
     * connects it, and then attaches a reconnect strategy and a listener that only logs. Each call
     * assigns a fresh socket to tqSocket, and this must finish before the round-data, ready-state
     * and send methods can do anything.
     */
    override suspend fun initiateTQSocketConnection(token: String) {
        withContext(Dispatchers.IO) {
            tqSocket = TQSocket(Common.tqSocketUrl, token, "challenge")
            tqSocket!!.connect()
            tqSocket!!.setReconnection(ReconnectStrategy())
            tqSocket!!.setListener(object : BasicListener {
                override fun onConnected(
                    socket: TQSocket?,
                    headers: Map<String, List<String>>
                ) {
                    Timber.e(TQSocket::class.java.name + " %s", "onConnected :: $headers")
                }

                override fun onConnectError(socket: TQSocket?, exception: WebSocketException?) {
                    Timber.e(TQSocket::class.java.name + " %s", "onConnectError :: $exception")
                }

                override fun onAuthentication(socket: TQSocket?, status: Boolean?) {
                    Timber.e(TQSocket::class.java.name + " %s", "AUTH STATE :: $status")
                }

                override fun onDisconnected(
                    socket: TQSocket?,
                    serverCloseFrame: WebSocketFrame?,
                    clientCloseFrame: WebSocketFrame?,
                    closedByServer: Boolean
                ) {

                }
            })

        }
    }

    /**
     * Any exception thrown while disconnecting is caught and ignored, including the one from !!
     * when no socket was ever created, so in that case this does nothing. tqSocket keeps its
     * reference after the disconnect.
     */
    override suspend fun disconnetTQSocketConnection() {
        withContext(Dispatchers.IO) {
            try {
                tqSocket!!.disconnect()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * For each non-null snapshot, emits Success with the session and fills its id from the
     * document id; a null snapshot emits Error. The !! throws inside the flow if a snapshot exists
     * but cannot be converted.
     */
    override fun getPlayAnytimeSession(challengeId: String): Flow<TQResult<ChallengeSession>> {
        return firebaseService.getPlaySession(challengeId).awaitRealtime {
            if(it != null){
                val session = it.toObject(ChallengeSession::class.java)
                session?.id = it.id
                TQResult.Success(session!!)
            }else{
                TQResult.Error(Exception("An error occurred"))
            }
        }
    }

    /**
     * When getUserIdToken returns null, the when falls through to its else branch and yields an
     * Error with an empty exception. On success, the token is unwrapped from GetTokenResult, and a
     * null token becomes an empty string.
     */
    override suspend fun getUserToken(): TQResult<String> {
        val response = firebaseService.getUserIdToken()?.await()

        return when(response){
            is TQResult.Success<*> -> {
                val data = response.data as GetTokenResult
                TQResult.Success(data = data.token ?: "")
            }
            is TQResult.Error -> {
                TQResult.Error(exception = response.exception)

            }else -> TQResult.Error(Exception())
        }
    }

    /**
     * Emits true when the reply has status true, and false otherwise. Every failure path stores
     * the call in retrySubmitFor under its qid: a false status, a null reply, a failed future or a
     * synchronous exception. A success removes the entry keyed by the reply's questionId and then
     * calls addToRetry(null), which resubmits every call still pending. Each of those
     * resubmissions goes back through this method, so it is either removed or stored again.
     */
    override fun submitOptionChoice(submitOptionCall: SubmitOptionCall): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        try {
            val response = GRPCService.submitChallengeOptionChoice(submitOptionCall, Prefs.with(context).accessToken)
            Futures.addCallback(response, object : FutureCallback<Challenge.SubmitOptionReply> {
                override fun onSuccess(result: Challenge.SubmitOptionReply?) {
                    Timber.e("Response is %s ", Gson().toJson(result))
                    if (result != null && result.status) {
                        Timber.e("Response is %s ", Gson().toJson(result))
                        data.postValue(true)
                        synchronized(retrySubmitFor) { retrySubmitFor.remove(result.questionId) }
                        addToRetry(null)
                    } else {
                        data.postValue(false)
                        synchronized(retrySubmitFor) { retrySubmitFor[submitOptionCall.qid] = submitOptionCall }
                    }
                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    data.postValue(false)
                    synchronized(retrySubmitFor) { retrySubmitFor[submitOptionCall.qid] = submitOptionCall }
                }
            }, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            Timber.e(e)
            data.postValue(false)
            synchronized(retrySubmitFor) { retrySubmitFor[submitOptionCall.qid] = submitOptionCall }
        }
        return data
    }

    /**
     * Optionally records one more pending call, then copies all pending calls while holding the
     * lock and resubmits them after releasing it. The copy matters because resubmissions write
     * back into retrySubmitFor, possibly on the same thread through directExecutor, which would
     * break iteration over the live map.
     */
    private fun addToRetry(data: SubmitOptionCall?) {
        val pending = synchronized(retrySubmitFor) {
            if (data != null) {
                retrySubmitFor[data.qid] = data
            }
            retrySubmitFor.values.toList()
        }
        pending.forEach {
            submitOptionChoice(it)
        }
    }


    /**
     * Stores the sorted list as JSON in Prefs and replaces the previous cache;
     * getLocalRecentChallenger reads the same preference back.
     */
    private fun cacheRecentChallenger(recent: List<RecentOpponent>) {
        Prefs.with(context).cacheRecentOpponents = Gson().toJson(recent)
    }

    /**
     * Parses the cached JSON written by cacheRecentChallenger into a mutable list. Any exception
     * while reading or parsing yields an empty list, so this method never throws to its caller.
     */
    override fun getLocalRecentChallenger(): List<RecentOpponent> {

        return try {
            val data = Prefs.with(context).cacheRecentOpponents
            ArrayList(listOf(*Gson().fromJson(data, Array<RecentOpponent>::class.java)))
        } catch (e: Exception) {
            arrayListOf()
        }
    }
}
