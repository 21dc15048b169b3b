/*
 * Serves a live trivia game screen by reading chat, schedule, winner, round and simulation state
 * from Firestore through FirebaseService, and by sending extra-life, game-access and answer calls
 * through GRPCService. Results come back in three forms: suspend functions returning TQResult,
 * Flows that map every snapshot through awaitRealtime, and MutableLiveData filled later by
 * listeners or futures with postValue. Snapshot listeners that stay attached are gathered in
 * listeners so that removeListener can detach them. Each gRPC call reads the access token from
 * Prefs at the moment it is made.
 */
package com.galnolio.playtq.livegame.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.data.service.GRPCService
import com.galnolio.playtq.data.service.await
import com.galnolio.playtq.data.service.awaitRealtime
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.models.SubmitOptionCall
import com.galnolio.playtq.models.SynchronizeRound
import com.galnolio.playtq.models.TQLiteSim
import com.galnolio.playtq.models.Winner
import com.galnolio.playtq.utils.Prefs
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.dorbefen.api.store.Store
import com.dorbefen.api.tqlite.Tqlite
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class LiveGameRepository(
    val context: Context,
    val firebaseService: FirebaseService
) {
    /**
     * Tag for the Log.w call in getLastGameInfo.
     */
    val TAG: String = this.javaClass.simpleName
    /**
     * Gets one entry each time getSpecialGameInfo or getSynchronizedRound is called, and one for
     * every document that getLastGameInfo finds; removeListener detaches each entry.
     */
    var listeners : MutableList<ListenerRegistration> = arrayListOf()
    /**
     * Keyed by the question id (qid), so storing a second SubmitOptionCall for the same question
     * replaces the first.
     */
    private val retrySubmitFor = hashMapOf<String, SubmitOptionCall>()
    private val retrySubmitCount = hashMapOf<String, Int>()

    /**
     * Converts each returned document to a Comment and reverses the service's order, so documents
     * [c3, c2, c1] come back as [c1, c2, c3]; a failed query passes its exception through
     * unchanged.
     */
    suspend fun getRecentChats() : TQResult<List<Comment>> {
        val result = firebaseService.getRecentLiveChats().await()
        return when (result) {
            is TQResult.Success -> {
                val dataList = result.data.map {
                    it.toObject(Comment::class.java)
                }
                TQResult.Success(dataList.reversed())
            }
            is TQResult.Error -> TQResult.Error(result.exception)
        }
    }

    /**
     * Uses only the first document. An empty result is returned as an Error holding an Exception
     * with no message, which has the same shape as a failed query.
     */
    suspend fun getStickyChat() : TQResult<Comment> {
        val result = firebaseService.getLiveStickChat().await()
        return when (result) {
            is TQResult.Success -> {
                val dataList = result.data.map {
                    it.toObject(Comment::class.java)
                }
                if (dataList.isNotEmpty()) {
                    TQResult.Success(dataList[0])
                } else {
                    TQResult.Error(Exception())
                }
            }
            is TQResult.Error -> TQResult.Error(result.exception)
        }
    }

    fun getLastLiveChat(): Flow<Comment?> {
        // Keeps the last known chat when a snapshot comes without documents
        var data: Comment? = null
        // A null snapshot maps to an empty list, so the Flow re-emits the previous chat, or null
        // before any chat has arrived; the non-null assertion makes a document that cannot become
        // a Comment throw inside the mapping.
        return firebaseService.getLastLiveChat().awaitRealtime {
            val dataList = it?.documents?.map {
                it.toObject(Comment::class.java)!!
            } ?: emptyList()
            if (dataList.isNotEmpty()) {
                data = dataList[0]
            }
            data
        }
    }

    fun queryLiveGame(): Flow<GameSchedule?> {
        // Keeps the last known schedule when a snapshot has no data
        var data: GameSchedule? = null
        // GameSchedule is built from the raw field map of the document rather than through
        // toObject.
        return firebaseService.queryLiveGame().awaitRealtime {
            if (it != null && it.exists()) {
                val d = it.data
                if (d != null) {
                    data = GameSchedule(d)
                }
            }
            data
        }
    }

    /**
     * Keeps a listener on the publisher document for gameCode and posts on every change. A
     * schedule is posted only when the document exists and its "schedule" field is a map holding
     * both startTime and endTime; every other case posts null.
     */
    fun getSpecialGameInfo(gameCode: String) : LiveData<GameSchedule?> {
        val r = MutableLiveData<GameSchedule?>()
        listeners.add(firebaseService.queryPublisher(gameCode)
            .addSnapshotListener(EventListener { d, e ->
                if (e != null) {
                    Timber.e(e)
                    r.postValue(null)
                }
                val data = d?.data
                if (d != null && d.exists() && data != null) {
                    // A missing schedule field, or one of another type, becomes null here; for
                    // example, a schedule with startTime but no endTime posts null.
                    val currentSchedule = data["schedule"] as? HashMap<*, *>
                    if (currentSchedule != null && currentSchedule.containsKey("startTime") && currentSchedule.containsKey(
                            "endTime"
                        )
                    ) {
                        r.postValue(GameSchedule(data))
                    }
                    else {
                        r.postValue(null)
                    }
                } else {
                    r.postValue(null)
                }
            }))
        return r
    }

    /**
     * Applies the same schedule rule as getSpecialGameInfo, but reads the document once and
     * registers nothing in listeners, so the LiveData receives a single value.
     */
    fun isSpecialGameValid(gameCode: String) : LiveData<GameSchedule?> {
        val r = MutableLiveData<GameSchedule?>()
        firebaseService.queryPublisher(gameCode).get()
            .addOnCompleteListener {
                if (it.exception != null) {
                    Timber.e(it.exception)
                    r.postValue(null)
                    // Returning here keeps a failed read from also reaching the document checks
                    // below.
                    return@addOnCompleteListener
                }
                val data = it.result?.data

                if (it.result != null && it.result!!.exists() && data != null) {
                    val currentSchedule = data["schedule"] as? HashMap<*, *>
                    if (currentSchedule != null && currentSchedule.containsKey("startTime") && currentSchedule.containsKey(
                            "endTime"
                        )
                    ) {
                        r.postValue(GameSchedule(data))
                    }
                    else {
                        r.postValue(null)
                    }
                } else {
                    r.postValue(null)
                }
            }
        return r
    }

    /**
     * Runs a one-time query, then attaches a live listener to the publisher document of each
     * result, all posting to one LiveData, so with several documents the snapshot that arrives
     * last wins. If the query is empty or fails, nothing is posted and observers never see a
     * value.
     */
    fun getLastGameInfo(): LiveData<GameSchedule?> {
        val r = MutableLiveData<GameSchedule?>()
        firebaseService.queryLastGame().get()
            .addOnSuccessListener { documents ->
                if (!documents.isEmpty)
                    for (document in documents.documents) {
                        Timber.e("${document.id} => ${document.data}")
                        listeners.add(firebaseService.queryPublisher(document.id)
                            .addSnapshotListener(EventListener { snapshot, e ->

                                if (e != null) {
                                    // A listener error is only logged; the LiveData keeps its last
                                    // schedule instead of receiving null.
                                    Log.w(TAG, "Listen failed.", e)
                                }

                                if (snapshot != null && snapshot.exists() && snapshot.data != null) {
                                    r.postValue(GameSchedule(snapshot.data!!))
                                }
                            }))
                    }
            }
        return r
    }

    /**
     * Each snapshot is mapped to the full winner list, and a null snapshot gives an empty list.
     */
    fun  getWinners(scheduleId: String) : Flow<List<Winner>> {
        return firebaseService.getWinners(scheduleId).awaitRealtime {
            val dataList = it?.documents?.map {
                it.toObject(Winner::class.java)!!
            } ?: emptyList()
            dataList
        }
    }

    /**
     * Posts the deserialized round on every change. A missing document, a null snapshot (as on a
     * listener error) or a failed toObject all post null.
     */
    fun getSynchronizedRound(roundId: String) : LiveData<SynchronizeRound?> {
        val r = MutableLiveData<SynchronizeRound?>()
        listeners.add(firebaseService.querySynchronizedRound(roundId)
            .addSnapshotListener(EventListener { snapshot, e ->

                if (snapshot != null && snapshot.exists()) {
                    try {
                        val data = snapshot.toObject(SynchronizeRound::class.java)
                        r.postValue(data)
                        Log.e(javaClass.simpleName, "ANSWERS: ${snapshot.data?.get("current")}")
                    } catch (e: Exception) {
                        r.postValue(null)
                    }
                } else {
                    r.postValue(null)
                }
            }))

        return r
    }

    /**
     * Reads once. When the document does not exist nothing is posted, whereas a failed read posts
     * null, so observers can tell "no states yet" apart from an error only by whether any value
     * arrives.
     */
    fun getTQLiteSim(scheduleId: String) : LiveData<List<CurrentSynchronizeRoundData>?> {
        val r = MutableLiveData<List<CurrentSynchronizeRoundData>?>()

        firebaseService.queryTQLiteSimStates(scheduleId).get()
            .addOnSuccessListener { snapshot ->
                if (snapshot != null && snapshot.exists()) {
                    try {
                        val data = snapshot.toObject(TQLiteSim::class.java)
                        // Posts only the states list; a null TQLiteSim posts null.
                        r.postValue(data?.states)
                    } catch (e: Exception) {
                        r.postValue(null)
                    }
                }
            }
            .addOnFailureListener {
                Timber.e("error fetching questions: $it")
                r.postValue(null)
            }
        return r
    }

    /**
     * If there is no user, or the token task fails, nothing is posted, so observers wait without a
     * value; only a non-null token is ever delivered.
     */
    fun getUserToken() : LiveData<String?> {
        val u = firebaseService.getUserToken()
        val r = MutableLiveData<String?>()
        if (u != null) {
            try {
                val t = u.getIdToken(true)
                if (t != null) {
                    t.addOnCompleteListener {
                        if (it.exception != null) {
                            return@addOnCompleteListener
                        }
                        if (it.isSuccessful && it.result != null) {
                            val token = it.result?.token
                            if (token != null)
                                r.postValue(token)
                        }

                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return r
    }

    /**
     * Follows the same pattern as getUserToken: failures and a null token post nothing, and only a
     * synchronous throw while attaching the listener is logged.
     */
    fun getUserFCMToken() : LiveData<String?> {
        val u = firebaseService.getUserFCMToken()
        val r = MutableLiveData<String?>()
        try
        {
            u.addOnCompleteListener {
            if (it.exception != null) {
                return@addOnCompleteListener
            }
            if (it.isSuccessful && it.result != null) {
                val token = it.result?.token
                if (token != null)
                    r.postValue(token)
            }

        }
    } catch (e: Exception) {
            Timber.e(e)
        }
        return r
    }

    /**
     * Calls remove on every stored registration.
     */
    fun removeListener() {
        listeners.forEach {
            it.remove()
        }
    }

    /**
     * Posts Pair(status, balance) from the reply. A null reply, a failed future or a throw while
     * starting the call each post null.
     */
    fun userExtraLife(userId: String, gameType: Store.UseLifeCall.GameType, gameId: String, questionId: String
    ): LiveData<Pair<Boolean, Int>?> {
        val r = MutableLiveData<Pair<Boolean, Int>?>()
        try {
            // The token is read from Prefs on every call, so a token changed there is used by the
            // next request.
            val response = GRPCService.useExtralife(userId, gameType, gameId, questionId, Prefs.with(context).accessToken)
            val callback = object : FutureCallback<Store.UseLifeReply> {
                override fun onSuccess(response: Store.UseLifeReply?) {
                    Timber.e("Response Use is %s ", Gson().toJson(response))
                    if (response != null ) {
                        r.postValue(Pair(response.status, response.balance))
                    }
                    else {
                        r.postValue(null)
                    }
                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    r.postValue(null)
                }
            }
            // With directExecutor the callback runs on whatever thread completes the future, which
            // is why results go through postValue, since it can be called from any thread.
            Futures.addCallback(response, callback, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            Timber.e(e)
            r.postValue(null)
        }
        return r
    }

    /**
     * Posts true only when the reply status is true. A denied check and an error both post null,
     * never false, so observers must treat null as "no access or failed".
     */
    fun checkUserAccessToLiveGame(userId: String, scheduleId: String
    ): LiveData<Boolean?> {
        val r = MutableLiveData<Boolean?>()
        try {
            val response = GRPCService.checkUserAccessToLiveGame(userId, scheduleId, Prefs.with(context).accessToken)
            val callback = object : FutureCallback<Tqlite.GameAccessReply> {
                override fun onSuccess(response: Tqlite.GameAccessReply?) {
                    Timber.e("Response Verify::: is %s ", Gson().toJson(response))
                    if (response != null && response.status) {
                        r.postValue(true)
                    }
                    else {
                        r.postValue(null)
                    }
                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    r.postValue(null)
                }
            }
            Futures.addCallback(response, callback, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            r.postValue(null)
        }
        return r
    }

    /**
     * Follows the same result rule as checkUserAccessToLiveGame: true on a granted purchase, null
     * otherwise.
     */
    fun buyAccessToLiveGame(userId: String, scheduleId: String
    ): LiveData<Boolean?> {
        val r = MutableLiveData<Boolean?>()
        try {
            val response = GRPCService.buyAccessToLiveGame(userId, scheduleId, Prefs.with(context).accessToken)
            val callback = object : FutureCallback<Tqlite.GameAccessReply> {
                override fun onSuccess(response: Tqlite.GameAccessReply?) {
                    Timber.e("Response Access::: is %s ", Gson().toJson(response))
                    if (response != null && response.status) {
                        r.postValue(true)
                    }
                    else {
                        r.postValue(null)
                    }
                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    r.postValue(null)
                }
            }
            Futures.addCallback(response, callback, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            r.postValue(null)
        }
        return r
    }

    /**
     * Unlike the access calls, this always settles on a Boolean: false covers a rejected answer, a
     * null reply, a failed future and a throw while starting the call.
     */
    fun submitOptionChoice(submitOptionCall: SubmitOptionCall): LiveData<Boolean> {
        val r = MutableLiveData<Boolean>()
        try {
            val response = GRPCService.submitLiveGameOptionChoice(submitOptionCall, Prefs.with(context).accessToken)
            val callback = object : FutureCallback<Tqlite.SubmitOptionReply> {
                override fun onSuccess(response: Tqlite.SubmitOptionReply?) {
                    Timber.e("Response is %s ", Gson().toJson(response))
                    if (response != null && response.status) {
                        r.postValue(true)
                    }
                    else {
                        r.postValue(false)
                    }
                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    r.postValue(false)
                }
            }
            Futures.addCallback(response, callback, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            Timber.e(e)
            r.postValue(false)
        }
        return r
    }

    /**
     * Stores the call by qid and then resubmits every stored entry, including ones kept from
     * earlier calls. Passing null resends only what is already stored. Nothing is removed from the
     * map here, and the LiveData returned by each submitOptionChoice is dropped, so the results of
     * these resends are not observed.
     */
    private fun addToRetry(data: SubmitOptionCall?) {
        if (data != null) {
            retrySubmitFor[data.qid] = data
        }
        val itr = retrySubmitFor.iterator()
        while (itr.hasNext()) {
            val key = itr.next()
            Timber.e("Retrying for %s ", key.key)
            submitOptionChoice(key.value)
        }
    }
}
