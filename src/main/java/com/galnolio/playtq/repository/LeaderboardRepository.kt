/*
 * Exposes leaderboard data as LiveData drawn from two sources: Firestore queries through
 * FirebaseService and a gRPC leaderboard call through GRPCService. The two score getters attach a
 * Firestore snapshot listener only while the LiveData is observed. They detach it when it becomes
 * inactive, so live updates do not outlive their observers. The two winner fetches run once per
 * call and post a single result: a list, an empty list, or null on failure. The context is used
 * only to read the access token from Prefs.
 */
package com.galnolio.playtq.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.data.service.GRPCService
import com.galnolio.playtq.models.Leaderboard
import com.galnolio.playtq.models.LeaderboardWinners
import com.galnolio.playtq.utils.Prefs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.dorbefen.api.challenge.Challenge
import timber.log.Timber

class LeaderboardRepository(val context: Context, val firebaseService: FirebaseService) {

    val TAG = "LeaderboardRepository"

    fun getTopScore(scheduleId: String): LiveData<Leaderboard> {
        val topScore: MutableLiveData<Leaderboard> = object : MutableLiveData<Leaderboard>() {
            private var registration: ListenerRegistration? = null

            override fun onActive() {
                // The registration is kept so onInactive can remove it, and each new activation
                // attaches a fresh listener.
                registration = firebaseService.queryTopScore(scheduleId).addSnapshotListener(object : EventListener<QuerySnapshot> {
                    override fun onEvent(documentsSnapShot: QuerySnapshot?, p1: FirebaseFirestoreException?) {
                        documentsSnapShot?.let {
                            // Every document with data is posted in query order. Because postValue
                            // keeps only the latest pending value, observers usually see just the
                            // last document.
                            it.documents.forEach {
                                if (it.data != null) {
                                    var leaderboard = it.toObject(Leaderboard::class.java)
                                    postValue(leaderboard)
                                }
                            }
                        }
                    }
                })
            }

            override fun onInactive() {
                // Removing and clearing the registration lets a later onActive start a clean
                // listener instead of stacking a second one.
                registration?.remove()
                registration = null
            }
        }
        return topScore
    }

    fun getMyTopScore(scheduleId: String, userId: String): LiveData<Leaderboard> {
        val topScore: MutableLiveData<Leaderboard> = object : MutableLiveData<Leaderboard>() {
            private var registration: ListenerRegistration? = null

            override fun onActive() {
                registration = firebaseService.queryMyTopScore(scheduleId, userId).addSnapshotListener(object : EventListener<DocumentSnapshot> {
                    override fun onEvent(documentSnapShot: DocumentSnapshot?, p1: FirebaseFirestoreException?) {
                        // A missing document or a null snapshot, such as one from an errored
                        // event, posts null so observers can clear the user's score.
                        if (documentSnapShot != null && documentSnapShot.exists()) {
                            var leaderboard = documentSnapShot.toObject(Leaderboard::class.java)
                            postValue(leaderboard)
                        } else {
                            postValue(null)
                        }
                    }
                })
            }

            override fun onInactive() {
                registration?.remove()
                registration = null
            }
        }
        return topScore
    }

    fun fetchRecentWinners(scheduleId: String): LiveData<List<Leaderboard>> {
        val topScore: MutableLiveData<List<Leaderboard>> = MutableLiveData()
        firebaseService.fetchRecentWinners(scheduleId).addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {
            override fun onComplete(task: Task<QuerySnapshot>) {
                val leaderboardWinners: MutableList<Leaderboard> = ArrayList()
                if (task.isSuccessful && task.result != null) {
                    // Rank follows query order: the first document gets rank 1, the third gets
                    // rank 3.
                    var place = 1
                    task.result!!.documents.forEach {
                        var leaderboard = it.toObject(Leaderboard::class.java)!!
                        leaderboard.rank = place
                        // The user id is taken from the document id split on dashes. For example,
                        // "abc-u42" gives "u42", and "a-b-c" gives "b". Ids without a dash keep
                        // whatever userId was deserialized.
                        var userId = it.id.split("-")
                        if (userId.size > 1) {
                            leaderboard.userId = userId[1]
                        }

                        place += 1
                        leaderboardWinners.add(leaderboard)
                    }

                    topScore.postValue(leaderboardWinners)
                } else {
                    // On failure the error is logged and an empty list is still posted, so
                    // observers are not left waiting.
                    Timber.e(task.exception)
                    topScore.postValue(leaderboardWinners)
                }
            }
        })
        return topScore
    }

    fun fetchTopWinners(userId: String, pageNumber: Int): LiveData<LeaderboardWinners> {
        var topWinners: MutableLiveData<LeaderboardWinners> = MutableLiveData()

        try {
            // The call can throw before a future exists; the catch below turns that into a posted
            // null.
            val winnerList = GRPCService.fetchLeaderboard(userId, pageNumber, Prefs.with(context).accessToken)
            // With directExecutor the callback runs on whichever thread completes the future,
            // which is why results go through postValue rather than setValue.
            Futures.addCallback(winnerList, object : FutureCallback<Challenge.LeaderboardReply> {
                override fun onSuccess(result: Challenge.LeaderboardReply?) {
                    Timber.e("Response top winnersis %s ", Gson().toJson(result))
                    result?.let {
                        if (it.status) {
                            // The friends list and the global list are each mapped into User
                            // objects with the same four fields: uid, name, wins and iqp.
                            val winners = it.data.friendsList
                            val leaderboard = ArrayList<com.galnolio.playtq.models.User>()
                            winners.forEach {
                                val user = com.galnolio.playtq.models.User()
                                user.uid = it.uid
                                user.name = it.name
                                user.wins = it.wins
                                user.iqp = it.iqp
                                leaderboard.add(user)
                            }
                            val globalwinners = it.data.globalList
                            val globalleaderboard = ArrayList<com.galnolio.playtq.models.User>()
                            globalwinners.forEach {
                                val user = com.galnolio.playtq.models.User()
                                user.uid = it.uid
                                user.name = it.name
                                user.wins = it.wins
                                user.iqp = it.iqp
                                globalleaderboard.add(user)
                            }
                            val leaderboardWinners = LeaderboardWinners()
                            val selfUser = com.galnolio.playtq.models.User()
                            Timber.e("Self is " + Gson().toJson(it.self)  )
                            // The self entry is filled only when the reply carries a non-blank
                            // uid; otherwise self keeps its default in LeaderboardWinners.
                            if(it.self != null && !it.self.uid.isNullOrBlank()) {
                                selfUser.uid = it.self.uid
                                selfUser.name = it.self.name
                                selfUser.wins = it.self.wins
                                selfUser.iqp = it.self.iqp
                                leaderboardWinners.self = selfUser
                            }
                            leaderboardWinners.message = it.message
                            leaderboardWinners.title = it.title
                            // The pair's first element holds the friends leaderboard and its
                            // second element holds the global leaderboard.
                            leaderboardWinners.users = Pair(leaderboard, globalleaderboard)

                            topWinners.postValue(leaderboardWinners)
                        } else {
                            // A reply with a false status posts null, the same as a null reply, a
                            // failed future or an exception.
                            topWinners.postValue(null)
                        }
                    } ?: topWinners.postValue(null)
                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    topWinners.postValue(null)
                }

            }, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            topWinners.postValue(null)
        }

        return topWinners
    }
}
