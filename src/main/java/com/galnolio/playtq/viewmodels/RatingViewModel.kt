/*
 * Gives the UI rating data as LiveData. submitRating and shouldUserRate return the repository's
 * LiveData directly, while getUserRating runs its lookup in viewModelScope and converts the
 * TQResult.
 */
package com.galnolio.playtq.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.models.Rating
import com.galnolio.playtq.repository.RatingRepository
import kotlinx.coroutines.launch

class RatingViewModel(private val ratingRepository: RatingRepository) : ViewModel() {

    fun submitRating(rating: Rating): LiveData<Boolean> {
        return ratingRepository.submitRating(rating)
    }

    fun shouldUserRate(userId: String): LiveData<Rating> {
        return ratingRepository.shouldRate(userId)
    }

    /**
     * The returned LiveData stays empty until the coroutine ends, and a TQResult.Error is
     * delivered as null.
     */
    fun getUserRating(userId: String): LiveData<Rating?> {
        val result = MutableLiveData<Rating?>()
        viewModelScope.launch {
            when (val response = ratingRepository.getUserRating(userId)) {
                is TQResult.Success -> result.value =  response.data
                is TQResult.Error -> result.value  = null
            }
        }
        return result
    }

}
