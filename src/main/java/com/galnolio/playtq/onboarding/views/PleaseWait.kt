/*
 * Shows the onboarding wait screen and decides where to go next. Once the activity exists, it
 * observes the shared onboarding flag through PrefetchNewsObserver. When the flag is true, it
 * loads onboarding news and OnboardingNewsObserver adds OnboardingHome over this screen. When it
 * is false, it starts a remote feed fetch and opens MainActivity three seconds later. Loaded news
 * goes into a top-level list, and populateFallBack fills a second top-level list for when none
 * arrives.
 */
package com.galnolio.playtq.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingPleaseWaitBinding
import com.galnolio.playtq.feed.view.MainActivity
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedSource
import com.galnolio.playtq.onboarding.OnboardingActivity
import com.galnolio.playtq.onboarding.viewmodel.OnboardingViewModel
import com.galnolio.playtq.views.fragments.BaseScreen
import java.util.Date
import javax.inject.Inject

class PleaseWait
    : BaseScreen() {
    private lateinit var binding: OnboardingPleaseWaitBinding

    // This is injected in onAttach, and the viewModels delegate reads it only on first access, so
    // reading onboardingViewModel before attach throws.
    @Inject
    lateinit var viewModelFactory1: ViewModelProvider.Factory
    internal val onboardingViewModel: OnboardingViewModel by viewModels { viewModelFactory1 }

    // PrefetchNewsObserver uses this for the delayed jump to the home screen; it is created on the
    // looper of the thread that builds the fragment.
    internal var handler = Handler()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            OnboardingPleaseWaitBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so viewLifecycleOwner is valid and the observers stop when
        // the view is destroyed.
        prefetchNews()
    }

    private fun prefetchNews() {

        sharedModel.isOnboarding().observe(viewLifecycleOwner, PrefetchNewsObserver(this))
    }

    internal fun populateFallBack() {
        // One NewsFeed instance is added eight times (0..7 inclusive), so all fallback entries are
        // the same object. Each call appends eight more, and nothing here clears the list.
        val feed = NewsFeed()
        val source = NewsFeedSource()
        source.logoUrl =
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/NewsFeed%2Fresource_1569340532613?alt=media&token=YOUR_STORAGE_TOKEN"
        source.displayImage="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/NewsFeed%2Fresource_1569340532613?alt=media&token=YOUR_STORAGE_TOKEN"
        source.name = "Leakers"
        feed.caption = "Pius Adesanmi\u2019s Family, Other Victims Of Boeing Plane Crashes To Get \u20a652M Each"
        feed.link = "https://leakers.ng/news/2121-pius-adesanmis-family-other-victims-of-boeing-plane-crashes-to-get-%E2%82%A652m-each/"
        feed.displayImageUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/NewsFeed%2Fresource_1569340639031?alt=media&token=YOUR_STORAGE_TOKEN"
        feed.id =  "019d8140-dee4-11e9-914b-85ee3b4dfcfd"
        // The timestamp records when this fallback was built, not when the news was published.
        feed.timestamp  =Date()
        feed.type = "IMAGE"
        feed.tag = "News"
        feed.source = source
        for (i in 0..7){
            fallback.add(feed)
        }
    }

    // Uses add rather than replace, so this screen stays under OnboardingHome in onboarding_host
    // and each call adds another OnboardingHome. Nothing happens when the fragment is detached,
    // because activity is null.
    internal fun showOnboardingHomeScreen() {
        val home = OnboardingHome()

        activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.onboarding_host, home, OnboardingHome.TAG)?.commit()

    }

    // Finishing the activity keeps back navigation from returning to onboarding. Each PleaseWait still
    // in the container observes the flag, so only the first call, before the finish, opens the main activity.
    internal fun showHomeScreen() {
        // A null activity also returns here, since null != false.
        if (activity?.isFinishing != false) return
        startActivity(Intent(context, MainActivity::class.java))
        activity?.overridePendingTransition(
            R.anim.slide_from_right_into_view,
            R.anim.slide_to_left_out_of_view
        )
        activity?.finish()
    }

    // The host must be OnboardingActivity, otherwise the cast throws before injection.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as OnboardingActivity).onboardingComponent.inject(this)
    }

    // The getter is evaluated on each read and reaches the top-level list by its full name because
    // this property shadows it. For example, before news loads it returns fallback, which is empty
    // until populateFallBack runs.
    companion object {
        const val TAG = "PleaseWaitScreen"

        // Uses the placeholder feed when no onboarding news has been loaded
        val onboardingNews: List<NewsFeed>
            get() = if (com.galnolio.playtq.onboarding.views.onboardingNews.isEmpty()) fallback
            else com.galnolio.playtq.onboarding.views.onboardingNews
    }
}
