/*
 * Declares the onboarding data operations (fetching a user's interests, fetching onboarding news
 * and submitting chosen interests), each answered through a LiveData.
 */
package com.galnolio.playtq.onboarding.repository

import androidx.lifecycle.LiveData
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.onboarding.model.Interest

interface OnboardingRepository {
    fun getInterestList(userId: String): LiveData<List<Interest>>
    fun getOnboardingNews(userId: String): LiveData<List<NewsFeed>>
    fun submitInterests(userId: String, items: List<Interest>): LiveData<Boolean>
}
