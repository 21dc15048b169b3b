package com.galnolio.playtq.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.models.ClaimablePrize

class PrizeClaimRepository constructor(
        private val firebaseService: FirebaseService
) {

    val TAG = "PrizeClaimRepository"

    fun getClaimablePrize(userId: String): LiveData<ClaimablePrize> {
        val claimablePrize = MutableLiveData<ClaimablePrize>()
        val claimablePrizes = firebaseService.claimPrize(userId)
        claimablePrizes.addSnapshotListener { documentSnapshot, e ->
            documentSnapshot?.let {
                var prize: ClaimablePrize? = null
                for (snapshot in documentSnapshot.documents) {
                    prize = snapshot.toObject(ClaimablePrize::class.java)!!.apply {
                        id = snapshot.id
                    }
                }
                claimablePrize.postValue(prize)
            }
        }
        return claimablePrize
    }

    fun initiateInvitePrizeClaim(userId: String) {
        firebaseService.initiatePrizeClaim(userId).addOnSuccessListener {
            Log.d("Success", "We up ehn")
        }
    }
}
