/*
 * Routes on the onboarding flag. True loads onboarding news and passes it to
 * OnboardingNewsObserver; false fetches the remote feed and schedules the main screen.
 */
package com.galnolio.playtq.onboarding.views

import androidx.lifecycle.Observer
import com.galnolio.playtq.utils.Prefs

internal class PrefetchNewsObserver(
    val pleaseWait: PleaseWait
) : Observer<Boolean> {

    override fun onChanged(b: Boolean?) {
        // A null flag does nothing, and context!! throws if the screen is detached.
        if (b != null)
            if (b) {
                pleaseWait.onboardingViewModel.getOnboardingNews(Prefs.with(pleaseWait.context!!).userId)
                    .observe(pleaseWait.viewLifecycleOwner, OnboardingNewsObserver(pleaseWait))
            } else {
                pleaseWait.newsFeedViewModel.getNewsFeedsFromRemote(
                    Prefs.with(pleaseWait.context!!).userId,
                    0
                )
                // The jump happens 3000 ms later whether or not the fetch has completed.
                pleaseWait.handler.postDelayed(ShowHomeScreenRunnable(this), 3000)
            }
    }
}
