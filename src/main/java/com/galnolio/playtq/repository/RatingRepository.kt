/*
 * Wraps the Firebase service's rating calls in three shapes. Submitting a rating yields LiveData
 * carrying the task's success flag. shouldRate streams the last rating matching a Firestore query.
 * getUserRating suspends on a single-document fetch and converts it to TQResult, where a missing
 * document becomes an Error.
 */
package com.galnolio.playtq.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.data.service.await
import com.galnolio.playtq.models.Rating
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson

class RatingRepository constructor(
        private val firebaseService: FirebaseService
) {
    val TAG = "RatingRepository"

    fun submitRating(rating: Rating): LiveData<Boolean> {
        // Starts false so the failure path posts false. On failure, both the completion and
        // failure listeners post, so observers may see false twice.
        var status = false
        val liveStatus = MutableLiveData<Boolean>()
        firebaseService.submitRating(rating)
                .addOnCompleteListener { task ->
                    status = task.isSuccessful
                    liveStatus.postValue(status)
                }
                .addOnFailureListener { exception ->
                    liveStatus.postValue(status)
                    Log.e("Exception", "Exception occur due to " + exception.message)
                }
        return liveStatus
    }

    fun shouldRate(userId: String): LiveData<Rating> {
        val rating = MutableLiveData<Rating>()
        val ratingQuery = firebaseService.shouldRate(userId)
        // The listener is attached at once and its registration is not kept, so it keeps firing
        // for as long as Firestore delivers snapshots.
        ratingQuery.addSnapshotListener(object : EventListener<QuerySnapshot?> {
            override fun onEvent(documentSnapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
                documentSnapshot?.let {
                    var singleRating: Rating? = null
                    // With several documents, the last one wins; an empty result posts null.
                    for (snapshot in documentSnapshot.documents) {
                        singleRating = snapshot.toObject(Rating::class.java)
                    }
                    Log.e(TAG, Gson().toJson(singleRating))
                    rating.postValue(singleRating)
                }
            }
        })
        return rating
    }

    suspend fun getUserRating(userId: String): TQResult<Rating> {
        val result = firebaseService.getUserRating(userId).await()
        return when (result) {
            is TQResult.Success -> {
                // exists() is false for a missing document, which is reported as Error with a
                // message-less Exception; otherwise !! throws if mapping to Rating fails.
                if (result.data.exists()) {
                    TQResult.Success(result.data.toObject(Rating::class.java)!!)
                } else {
                    TQResult.Error(Exception())
                }
            }
            is TQResult.Error -> {
                // Re-wraps the fetch failure so the result's type parameter becomes Rating.
                TQResult.Error(result.exception)
            }
        }
    }
}
