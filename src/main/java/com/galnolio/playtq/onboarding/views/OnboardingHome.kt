/*
 * Runs the onboarding news feed screen. It fills a Groupie list with the items from
 * PleaseWait.onboardingNews, followed by a FunPartItem, and covers the list with a scroll coach
 * until readyToScroll is tapped. It then reveals a play prompt, either 20 seconds after resuming
 * or once the last item is fully visible. Header contents observed from newsFeedViewModel fill a
 * pager with dot tabs. Feed and reaction clicks add webview or comment fragments into
 * onboarding_host, passing the item as Gson JSON and whether the prompt is already showing. One
 * Handler carries both the prompt timer and the coach-hide step, and onPause drops everything
 * pending on it.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingHomeScreenBinding
import com.galnolio.playtq.feed.adapter.HomeSectionPagerAdapter
import com.galnolio.playtq.models.HeaderContent
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.onboarding.adapter.FunPartItem
import com.galnolio.playtq.onboarding.adapter.OnboardingFeedItem
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

class OnboardingHome : BaseScreen() {
    /**
     * Set in onActivityCreated and used only to compute the timeSpent value sent with
     * READY_TO_SCROLL.
     */
    var startTime: Long = 0
    /**
     * Replaced with a fresh copy on each non-null header emission.
     */
    private var mTrending: MutableList<HeaderContent> = mutableListOf()
    private val groupAdapter = GroupAdapter<ViewHolder>()
    /**
     * Handler() with no arguments binds to the looper of the thread that first reads it, which is
     * onResume on the main thread.
     */
    private val handler by lazy {
        Handler()
    }
    private lateinit var homeScreen: OnboardingHomeScreenBinding
    /**
     * homeScreen is assigned here, and onActivityCreated and every later method depend on it being
     * set first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        homeScreen = DataBindingUtil.inflate(inflater, R.layout.onboarding_home_screen, container, false)

        return homeScreen.root
    }

    override fun onResume() {
        super.onResume()
        // Reveal the play prompt after 20 seconds on screen
        handler.postDelayed({showPlayAnytime()}, 20_000)
    }

    private fun showPlayAnytime() {
        // The funPart visibility doubles as a shown flag, so whichever trigger fires second (the
        // timer or reaching the list end) returns here and the click listener is attached only
        // once.
        if (homeScreen.funPart.visibility == View.VISIBLE) return
        homeScreen.overlay.visibility = View.VISIBLE
        homeScreen.funPart.visibility = View.VISIBLE
        homeScreen.arrow1.visibility = View.VISIBLE
        homeScreen.arrow2.visibility = View.VISIBLE
        homeScreen.arrow3.visibility = View.VISIBLE
        // The overlay and all three arrows fade from alpha 0 to 1, each over 1000 ms, and all
        // start together.
        val overlayAnim = ObjectAnimator.ofFloat(homeScreen.overlay, View.ALPHA, 0f, 1f)
        overlayAnim.duration = 1000
        overlayAnim.start()
        val arrow1Anim = ObjectAnimator.ofFloat(homeScreen.arrow1, View.ALPHA, 0f, 1f)
        arrow1Anim.duration = 1000
        arrow1Anim.start()
        val arrow2Anim = ObjectAnimator.ofFloat(homeScreen.arrow2, View.ALPHA, 0f, 1f)
        arrow2Anim.duration = 1000
        arrow2Anim.start()
        val arrow3Anim = ObjectAnimator.ofFloat(homeScreen.arrow3, View.ALPHA, 0f, 1f)
        arrow3Anim.duration = 1000
        arrow3Anim.start()
        homeScreen.playNow.setOnClickListener {
            val initiatePlay = InitiatePlay()
            // The InitiatePlay screen is added on top without a back stack entry, unlike the feed
            // detail screens.
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                add(R.id.onboarding_host, initiatePlay, "OnboardingInitiatePlayScreen")
            }?.commit()
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes all pending runnables, including both the 20 second prompt and the
        // hide step posted by removeScrollCoach.
        handler.removeCallbacksAndMessages(null)
    }

    private fun bindViews() {
        // The shimmer shown here is hidden again at once by setUpFeeds, because the feed items are
        // available without waiting.
        homeScreen.shimmer.visibility = View.VISIBLE

        val recyclerView = homeScreen.newsFeedList
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(20)
        recyclerView.layoutManager = layoutM
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter = groupAdapter
    }

    /**
     * Shared with scrollListener, which queries it for the last fully visible position.
     */
    private var layoutM = LinearLayoutManager(context)
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Since FunPartItem is always appended, itemCount is at least 1 after setUpFeeds. For
            // example, with 5 feed items the count is 6, and the prompt shows once position 5 is
            // fully visible.
            if (layoutM.findLastCompletelyVisibleItemPosition() == groupAdapter.itemCount - 1)
                showPlayAnytime()
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startTime = System.currentTimeMillis()

        // bindViews must run before setUpFeeds, because the adapter and layout manager have to be
        // attached before items are added.
        bindViews()
        // Null emissions are ignored, and context!! throws if the fragment is already detached.
        newsFeedViewModel.getHeaderContents(Prefs.with(context!!).userId, true).observe(viewLifecycleOwner, Observer { headerContents ->
            if (headerContents != null) {
                setUpTrending(headerContents)
            }
        })
        setUpFeeds(PleaseWait.onboardingNews)
        // This mutable map is reused for both events. Each readyToScroll tap overwrites timeSpent,
        // so a tap 7500 ms after startTime sends "7500".
        val props = mutableMapOf<String, String>().apply {
            this["screen"] = "Onb Newsfeed Home"
        }
        track(TQAnalytics.ONB_NEWSFEED_PAGEVIEW, props)
        homeScreen.readyToScroll.setOnClickListener {
            removeScrollCoach()
            props["timeSpent"] = (System.currentTimeMillis() - startTime).toString()
            track(TQAnalytics.READY_TO_SCROLL, props)
        }
    }

    private fun setUpTrending(trending: List<HeaderContent>) {
        mTrending = trending.toMutableList()

        // A new pager adapter is created for each emission, and clicks go to trendingClick.
        homeScreen.viewPager.adapter = HomeSectionPagerAdapter(context!!, activity!!, trending) { trendingClick(it) }

        // The second argument lets the dots follow adapter changes, and the placeholder is hidden
        // once real content is bound.
        homeScreen.tabDots.setupWithViewPager(homeScreen.viewPager, true)
        homeScreen.placeholder.visibility = View.GONE
    }

    private fun setUpFeeds(feeds: List<NewsFeed>) {
        homeScreen.shimmer.visibility = View.GONE
        homeScreen.newsFeedList.visibility = View.VISIBLE

        // Items are only appended, never cleared, so calling this twice would duplicate the feed.
        feeds.forEach {
            val onboardingFeedItem = OnboardingFeedItem(context!!, it, { newsFeed, type -> newsFeedClick(newsFeed, type) }, { newsFeedReaction, newsFeed, refreshList -> newsFeedReactionClick(newsFeedReaction, newsFeed, refreshList) })
            groupAdapter.add(onboardingFeedItem)
        }
        val item = FunPartItem()
        groupAdapter.add(item)
        // The scroll coach appears as soon as the list is filled.
        showScrollUp()
    }

    private fun showScrollUp() {
        homeScreen.overlay.visibility = View.VISIBLE
        homeScreen.intro.visibility = View.VISIBLE
    }

    private fun removeScrollCoach() {
        // The intro and overlay fade from 1 to 0 over 1000 ms. After the same delay they are set
        // to GONE, so they leave the layout once the fade ends.
        val introAnim = ObjectAnimator.ofFloat(homeScreen.intro, View.ALPHA, 1f, 0f)
        introAnim.duration = 1000
        introAnim.start()
        val overlayAnim = ObjectAnimator.ofFloat(homeScreen.overlay, View.ALPHA, 1f, 0f)
        overlayAnim.duration = 1000
        overlayAnim.start()
        handler.postDelayed({
            homeScreen.intro.visibility = View.GONE
            homeScreen.overlay.visibility = View.GONE
        }, 1000)
    }

    private fun trendingClick(newsFeed: HeaderContent) {

    }

    private fun newsFeedClick(newsFeed: NewsFeed, type: String) {
        val fragmentManager = activity?.supportFragmentManager
        // VIDEO_TYPE and "to_article_screen" open the webview screen. "open_keyboard" and any
        // other type open the comment screen.
        when (type) {
            NewsFeed.VIDEO_TYPE -> fragmentManager?.beginTransaction()?.apply {
                add(R.id.onboarding_host, OnboardingWebviewScreen().apply {
                    // show_play_anytime is true only after showPlayAnytime has made funPart
                    // visible.
                    arguments = bundleOf("news_feed" to Gson().toJson(newsFeed), "show_play_anytime" to (homeScreen.funPart.visibility == View.VISIBLE))
                }, OnboardingWebviewScreen.TAG)
                addToBackStack(OnboardingWebviewScreen.TAG)
            }?.commit()
            "open_keyboard" -> openCommentScreenWithKeyboard(newsFeed)
            "to_article_screen" -> fragmentManager?.beginTransaction()?.apply {
                add(R.id.onboarding_host, OnboardingWebviewScreen().apply {
                    arguments = bundleOf("news_feed" to Gson().toJson(newsFeed), "show_play_anytime" to (homeScreen.funPart.visibility == View.VISIBLE))
                }, OnboardingWebviewScreen.TAG)
                addToBackStack(OnboardingWebviewScreen.TAG)
            }?.commit()
            else -> openCommentScreenWithKeyboard(newsFeed)
        }
    }

    /**
     * Adds the comment screen with a back stack entry, so pressing back returns to this feed.
     */
    private fun openCommentScreenWithKeyboard(newsFeed: NewsFeed) {
        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.beginTransaction()?.apply {
            add(R.id.onboarding_host, OnboardingCommentScreen().apply {
                arguments = bundleOf("news_feed" to Gson().toJson(newsFeed), "show_play_anytime" to (homeScreen.funPart.visibility == View.VISIBLE))
            }, OnboardingCommentScreen.TAG)
            addToBackStack(OnboardingCommentScreen.TAG)
        }?.commit()
    }

    private fun newsFeedReactionClick(reactionType: NewsFeedReactionType, newsFeed: NewsFeed, refreshList: Boolean) {
        val fragmentManager = activity?.supportFragmentManager
        // SHOW_POST opens the webview screen whether or not the item is a video. Any reaction type
        // not listed does nothing here.
        when (reactionType) {
            NewsFeedReactionType.SHARE_POST -> shareNewsFeed(newsFeed, "Onboarding Home Screen")
            NewsFeedReactionType.COMMENT_ON_POST -> openCommentScreenWithKeyboard(newsFeed)
            NewsFeedReactionType.SHOW_POST -> {
                when {
                    newsFeed.type == NewsFeed.VIDEO_TYPE -> fragmentManager?.beginTransaction()?.apply {
                        add(R.id.onboarding_host, OnboardingWebviewScreen().apply {
                            arguments = bundleOf("news_feed" to Gson().toJson(newsFeed), "show_play_anytime" to (homeScreen.funPart.visibility == View.VISIBLE))
                        }, OnboardingWebviewScreen.TAG)
                        addToBackStack(OnboardingWebviewScreen.TAG)
                    }?.commit()
                    else -> fragmentManager?.beginTransaction()?.apply {
                        add(R.id.onboarding_host, OnboardingWebviewScreen().apply {
                            arguments = bundleOf("news_feed" to Gson().toJson(newsFeed), "show_play_anytime" to (homeScreen.funPart.visibility == View.VISIBLE))
                        }, OnboardingWebviewScreen.TAG)
                        addToBackStack(OnboardingWebviewScreen.TAG)
                    }?.commit()
                }
            }
            else -> {
            }
        }
    }

    /**
     * The event is dropped when the fragment has no context.
     */
    private fun track(type: String, map: Map<String, String>) {
        context?.let {
            TQAnalytics.with(it).logEvent(type, map)
        }
    }

    companion object {
        /**
         * A fixed tag string that other code can use to identify this screen.
         */
        val TAG: String = "OnboardingHomeScreen"
    }
}
