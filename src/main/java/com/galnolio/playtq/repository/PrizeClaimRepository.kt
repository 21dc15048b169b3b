/*
 * Exposes a user's claimable prize from a Firestore query as LiveData that listens for changes
 * only while it has active observers, and starts an invite prize claim through the Firebase
 * service. The query is built once per call, but the snapshot listener is attached in onActive and
 * removed in onInactive.
 */
package com.galnolio.playtq.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.models.ClaimablePrize
import com.google.firebase.firestore.ListenerRegistration

class PrizeClaimRepository constructor(
        private val firebaseService: FirebaseService
) {

    val TAG = "PrizeClaimRepository"

    fun getClaimablePrize(userId: String): LiveData<ClaimablePrize> {
        val claimablePrizes = firebaseService.claimPrize(userId)
        val claimablePrize = object : MutableLiveData<ClaimablePrize>() {
            // Holds the live Firestore listener so onInactive can detach it; it is null whenever
            // nobody observes.
            private var registration: ListenerRegistration? = null

            override fun onActive() {
                registration = claimablePrizes.addSnapshotListener { documentSnapshot, e ->
                    documentSnapshot?.let {
                        var prize: ClaimablePrize? = null
                        // Only the last document survives the loop: with two matches, the second
                        // is posted; with zero matches, null is posted.
                        for (snapshot in documentSnapshot.documents) {
                            // The !! throws if a document cannot be mapped to ClaimablePrize; the
                            // Firestore document id is copied onto the model.
                            prize = snapshot.toObject(ClaimablePrize::class.java)!!.apply {
                                id = snapshot.id
                            }
                        }
                        postValue(prize)
                    }
                }
            }

            override fun onInactive() {
                registration?.remove()
                registration = null
            }
        }
        return claimablePrize
    }

    fun initiateInvitePrizeClaim(userId: String) {
        // Only a success callback is attached, and the task is not returned, so callers get no
        // signal about the claim.
        firebaseService.initiatePrizeClaim(userId).addOnSuccessListener {
            Log.d("Success", "We up ehn")
        }
    }
}
