/*
 * Stores loaded onboarding news, or fills the fallback feed when the value is null, then opens the
 * onboarding home screen in both cases.
 */
package com.galnolio.playtq.onboarding.views

import androidx.lifecycle.Observer
import com.galnolio.playtq.models.NewsFeed

internal class OnboardingNewsObserver(
    private val pleaseWait: PleaseWait
) : Observer<List<NewsFeed>> {

    override fun onChanged(l: List<NewsFeed>?) {
        if (l != null) {
            // An empty list still replaces the stored news, and readers then get the fallback
            // list, which only the null branch fills.
            onboardingNews = l.toMutableList()
            pleaseWait.showOnboardingHomeScreen()
        } else {
            pleaseWait.populateFallBack()
            pleaseWait.showOnboardingHomeScreen()
        }
    }
}
