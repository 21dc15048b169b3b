/*
 * Exposes onboarding data to the screens as LiveData by passing each call and its user id straight
 * to OnboardingRepository; the view model keeps no state beyond that repository.
 */
package com.galnolio.playtq.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.galnolio.playtq.di.ActivityScope
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.onboarding.model.Interest
import com.galnolio.playtq.onboarding.repository.OnboardingRepository

import javax.inject.Inject

@ActivityScope
class OnboardingViewModel @Inject constructor(private val onboardingRepository: OnboardingRepository) :
    ViewModel() {
    /**
     * Each method returns the LiveData the repository hands back, so observers see the
     * repository's updates directly.
     */
    fun fetchInterest(userId: String): LiveData<List<Interest>> = onboardingRepository.getInterestList(userId)
    fun submitInterests(userId: String, items: List<Interest>): LiveData<Boolean> =
        onboardingRepository.submitInterests(userId, items)
    fun getOnboardingNews(userId: String): LiveData<List<NewsFeed>> = onboardingRepository.getOnboardingNews(userId)
}
