/*
 * Home feed fragment: a paged list of posts interleaved with video sections, play breaks and
 * friend suggestions, plus a horizontal friends strip and an auto-advancing trending pager. Data
 * arrives through view model LiveData observed in onActivityCreated and referesh. updateAdapter
 * appends rows to mainAdapter and keeps the file-level allItems aligned with adapter positions,
 * which view timing, analytics positions and in-place refreshes depend on. Scroll events start
 * per-position view timers (onVisibleObserve) and report them once rows leave view
 * (publishPostView). One handler polls for new posts every minute from onResume to onPause;
 * another swipes the pager every five seconds until onDestroy.
 */
package com.galnolio.playtq.feed.view

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.HomeScreenLightBinding
import com.galnolio.playtq.feed.adapter.FeedItem
import com.galnolio.playtq.feed.adapter.FriendsSuggestion
import com.galnolio.playtq.feed.adapter.HomeSectionPagerAdapter
import com.galnolio.playtq.feed.adapter.HomeVideoSection
import com.galnolio.playtq.feed.adapter.PlayBreak
import com.galnolio.playtq.feed.adapter.PlayBreakItem
import com.galnolio.playtq.feed.adapter.ProgressItem
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.HeaderContent
import com.galnolio.playtq.models.HeaderContentType
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.models.NewsFeedVideoSection
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.playanytime.adapter.PlayAnytimeFriendItem
import com.galnolio.playtq.playanytime.adapter.PlayAnytimeRandomItem
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity
import com.galnolio.playtq.utils.ClickGuard
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.ThrottleTracking
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.utils.constants.Constants
import com.galnolio.playtq.views.fragments.BaseScreen
import com.galnolio.playtq.views.fragments.DmActiveConversationScreen
import com.galnolio.playtq.wallet.views.BuyCoinsDialog
import com.galnolio.playtq.wallet.views.ExtraLifeDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import dagger.android.support.AndroidSupportInjection

import io.reactivex.functions.Consumer

import java.util.HashMap
import java.util.Random

import timber.log.Timber

/**
 * Ids of every post added by updateAdapter, in insertion order. CheckNewPostsRunnable sends the
 * first three to the new-posts check, and reUpdateAdapter empties the set before a rebuild.
 */
var newsFeeds: MutableSet<String> = mutableSetOf()

/**
 * Trending header items currently in the pager; automateSwipe reads its size to know when to wrap
 * back to the first page.
 */
var mTrending: MutableList<HeaderContent> = mutableListOf()

/**
 * One entry per mainAdapter row: each post, plus an empty NewsFeed for every inserted video,
 * play-break or friends row, so an index here equals an adapter position. The progress row is
 * never mirrored here. Being top-level, the list outlives any one fragment instance.
 */
private var allItems : MutableList<NewsFeed>  = mutableListOf()

/**
 * Items of the video section last tapped, stored by selectedVideo and returned by
 * getVideoCarousel.
 */
private var currentVideoCarousel: MutableList<NewsFeed> = mutableListOf()


class HomeScreen : BaseScreen() {

    // Layout binding set in onCreateView; NewPostClickListener, NewPostsObserver and
    // NewPostAnimatorListener reach the new-posts button through it.
    internal lateinit var homeScreen: HomeScreenLightBinding
    private val friendsAdapter = GroupAdapter<ViewHolder>()
    private val mainAdapter = GroupAdapter<ViewHolder>()
    private var progressDialog: ProgressDialog? = null
    // Index of the last remote page requested. referesh resets it to 0, loadMoreItems
    // pre-increments it, and a failed page steps it back.
    private var PAGE = 0
    // Used only as a paging threshold: loadMoreItems is never triggered while the list has fewer
    // than 25 rows.
    private var PAGE_SIZE = 25
    // True from the start of loadMoreItems until its page result arrives, so scrolling cannot
    // start a second page load in the meantime.
    private var isLoading = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var friendsList = mutableListOf<User>()
    private var videoList = mutableListOf<NewsFeedVideoSection>()
    // Posts added since the last reset, counting posts only; updateAdapter inserts an extra row
    // whenever it is a positive multiple of four.
    private var postCount = 0
    // Used together with videoLastAdded, it alternates the rows that follow a video section: true
    // means the next one is a play break, false means a friends suggestion.
    private var friendSectionAdded = true
    private var videoLastAdded = false
    // Index of the next video section to insert; once it passes the end of videoList, the last
    // section is reused.
    private var videoPosition = 0
    private var LOCAL_AVAILABLE = true
    // Cleared in onActivityCreated when no cached friends exist, which makes referesh replace the
    // strip with any remote result, even an empty one.
    private var LOCAL_FRIENDS_AVAILABLE = true
    private var LOCAL_TRENDING_AVAILABLE = true
    // Maps an adapter position to the time in milliseconds it was seen as visible; publishPostView
    // reports and drops each entry when its position leaves the visible range.
    private val pendingTracking = HashMap<Int, Long>()

    private lateinit var tracking: ThrottleTracking

    // Runs the new-posts polling; onPause removes its callbacks.
    private val handler: Handler by lazy { Handler() }

    // Runs the trending pager auto-swipe; setUpTrending and onDestroy remove its callbacks.
    private val scrollHandler: Handler by lazy { Handler() }

    // Five title and subtitle pairs read from Mixpanel string tweaks, each falling back to its
    // default text; updateAdapter picks one at random for every play-break row.
    private val playBreaks = listOf(
        PlayBreak(
            MixpanelAPI.stringTweak(
                "PLAY_BREAK_TITLE_1",
                "Bro, Do You Even TQ?"
            ).get(),
            MixpanelAPI.stringTweak("PLAY_BREAK_SUBTITLE_1", "Ta ni bro e :)").get()
        ),
        PlayBreak(
            MixpanelAPI.stringTweak(
                "PLAY_BREAK_TITLE_2",
                "Bro, Do You Even TQ?"
            ).get(),
            MixpanelAPI.stringTweak("PLAY_BREAK_SUBTITLE_2", "Ta ni bro e :)").get()
        ),
        PlayBreak(
            MixpanelAPI.stringTweak(
                "PLAY_BREAK_TITLE_3",
                "Bro, Do You Even TQ?"
            ).get(),
            MixpanelAPI.stringTweak("PLAY_BREAK_SUBTITLE_3", "Ta ni bro e :)").get()
        ),
        PlayBreak(
            MixpanelAPI.stringTweak(
                "PLAY_BREAK_TITLE_4",
                "Bro, Do You Even TQ?"
            ).get(),
            MixpanelAPI.stringTweak("PLAY_BREAK_SUBTITLE_4", "Ta ni bro e :)").get()
        ),
        PlayBreak(
            MixpanelAPI.stringTweak(
                "PLAY_BREAK_TITLE_5",
                "Bro, Do You Even TQ?"
            ).get(),
            MixpanelAPI.stringTweak("PLAY_BREAK_SUBTITLE_5", "Ta ni bro e :)").get()
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        homeScreen = HomeScreenLightBinding.inflate(inflater, container, false)
        return homeScreen.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dpi = resources
        Timber.e("DP is %s", dpi.configuration.smallestScreenWidthDp.toString())
    }

    override fun onResume() {
        super.onResume()
        // A new tracker is built on each resume, sending visible ranges to onVisibleObserve and
        // errors to Timber, and then new-post polling restarts.
        tracking = ThrottleTracking(onVisibleObserve, Consumer<Throwable> { Timber.e(it) })
        checkForNewPosts()
    }

    internal fun checkForNewPosts() {
        // Checks again every 60 s (NewPostsObserver calls back here); onPause clears these callbacks.
        handler.postDelayed(CheckNewPostsRunnable(this), 60 * 1000)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Offset of the first attached child, with an empty list counting as 0.
            // Pull-to-refresh stays enabled only while that child is not scrolled above the top
            // edge.
            val topRowVerticalPosition =
                if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                    0
                ).top
            homeScreen.swipe.isEnabled = (topRowVerticalPosition >= 0)
            // The same visible range goes to the tracker, which stamps start times through
            // onVisibleObserve, and to publishPostView, which reports positions that have just
            // left view.
            val last = ThrottleTracking.VisibleState(
                linearLayoutManager.findFirstVisibleItemPosition(),
                linearLayoutManager.findLastVisibleItemPosition()
            )
            tracking.postViewEvent(last)
            publishPostView(last)

            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

            // Loads the next page when the last visible row is within about five rows of the end.
            // For example, with 25 rows, first visible 15 and 6 visible, 15 + 6 + 5 = 26 ≥ 25. A
            // negative first position (none found) and lists under PAGE_SIZE rows never trigger
            // it.
            if (!isLoading && (visibleItemCount + firstVisibleItemPosition + 5) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                // End of list
                loadMoreItems()
            }
        }
    }

    // For each pending position now outside the visible range, computes how long it was on screen,
    // looks the post up in allItems by that position, and reports the duration to the view model
    // and to analytics. Reported positions are removed only after the loop, since the map cannot
    // change while it is being iterated. Any exception, such as a position past the end of
    // allItems, is logged and ends that pass.
    fun publishPostView(visibleState: ThrottleTracking.VisibleState) {
        val remove = arrayListOf<Int>()
        try {
            for (mutableEntry in pendingTracking) {
                // The range is inclusive at both ends: with 3..7 visible, positions 3 to 7 stay
                // pending and positions 2 or 8 are reported.
                if (mutableEntry.key !in visibleState.first..visibleState.last) {
                    remove.add(mutableEntry.key)
                    val duration = System.currentTimeMillis() - mutableEntry.value
                    Timber.e("Tracking %s for %s ", mutableEntry.key, "$duration")

                    // Indexing by position works only because allItems mirrors adapter rows one to
                    // one.
                    val newsFeed = allItems.toList()[mutableEntry.key]

                    //Track For Data
                    if (!newsFeed.id.isNullOrBlank()) {
                        newsFeedViewModel.trackPostView(
                            Prefs.with(requireContext()).userId,
                            newsFeed.id ?: "",
                            duration
                        )
                        trackVisibleFeeds(newsFeed, duration)
                    }
                } else {
                    Timber.e("Not Tracking %s ", mutableEntry.key)
                }
            }
            for (mutableEntry in remove) {
                pendingTracking.remove(mutableEntry)
            }
            Timber.e("Pending tracking is %s ", Gson().toJson(pendingTracking))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Full reset before rebuilding from a fresh first page. Posts, ids, rows and postCount go back
    // to empty, so the every-fourth-post layout restarts from the top, while videoPosition and the
    // alternation flags keep their values.
    private fun reUpdateAdapter(reversed: List<NewsFeed>) {
        Timber.e("Changing the guys...")
        allItems.clear()
        newsFeeds.clear()
        mainAdapter.clear()
        postCount = 0
        updateAdapter(reversed)
    }

    // Opens the first item of a video section as if it had been tapped; an empty section does
    // nothing.
    private fun showAllVideos(videos: List<NewsFeed>, d: NewsFeedVideoSection.Type) {
        if (videos.isNotEmpty())
            selectedVideo(0, videos, videos[0], d)
    }

    // Appends posts in the given order, mirroring every added row in allItems and each post id in
    // newsFeeds. It also hides the loading shimmer, so the first call reveals the list.
    private fun updateAdapter(reversed: List<NewsFeed>) {
        homeScreen.newsFeedList.visibility = View.VISIBLE
        homeScreen.shimmer.visibility = View.GONE
        // Before adding the post at postCount 4, 8, 12 and so on (postCount > 1 skips 0), a slot
        // row is tried. With videos and friends available, the slot rows run video, play break,
        // video, friends, then repeat, giving 4 posts, slot, 4 posts, slot. With no video
        // sections, videoLastAdded stays false and those slots stay empty.
        reversed.forEach {

            // Every fourth post, insert either a video section or a play break / friends suggestion
            if (postCount > 1 && postCount % 4 == 0) {
                // Row count before the slot, compared at the end to learn whether a row was really
                // added, since a friends slot with no friends or a video slot with no sections
                // adds nothing.
                val rowsBefore = mainAdapter.itemCount
                if (videoLastAdded) {
                    if (friendSectionAdded) {
                        friendSectionAdded = false
                        mainAdapter.add(
                            PlayBreakItem(playBreaks[Random().nextInt(playBreaks.size)]) { a ->
                                playBreakAction(a)
                            }
                        )
                    } else {
                        friendSectionAdded = true
                        if (friendsList.isNotEmpty())
                            mainAdapter.add(
                                FriendsSuggestion(
                                    requireContext(),
                                    friendsList.shuffled(),
                                    { randomPlayer() },
                                    { showFriendsScreen() },
                                    { u: User, p: UserProfileActions ->
                                        selectedUser(
                                            u,
                                            p
                                        )
                                    })
                            )
                    }
                    // Reset even when no friends row was added, so the next slot tries a video
                    // section again.
                    videoLastAdded = false
                } else {
                    if (videoList.isNotEmpty()) {
                        // For example, with two sections the slots at postCount 4 and 12 show
                        // sections 0 and 1, and every later video slot repeats section 1.
                        if (videoList.size > videoPosition) {
                            mainAdapter.add(
                                HomeVideoSection(requireContext(), videoList[videoPosition],
                                    { items, type -> showAllVideos(items, type) }, { i, items, newsFeed, type ->
                                        selectedVideo(
                                            i,
                                            items,
                                            newsFeed,
                                            type
                                        )
                                    })
                            )
                            videoPosition++
                            videoLastAdded = true
                        } else {
                            mainAdapter.add(
                                HomeVideoSection(
                                    requireContext(),
                                    videoList[videoList.lastIndex],
                                    { items, type -> showAllVideos(items, type) },
                                    { i, items, newsFeed, type ->
                                        selectedVideo(i, items, newsFeed, type)
                                    }
                                )
                            )

                            videoLastAdded = true
                        }
                    }
                }
                // An empty placeholder for the inserted row keeps allItems aligned with adapter
                // positions.
                if (mainAdapter.itemCount > rowsBefore) allItems.add(NewsFeed())
            }

            allItems.add(it)
            it.id?.let { id -> newsFeeds.add(id) }
            // Counted after the slot check, so the slot lands between the fourth and fifth posts,
            // not before the fourth.
            postCount++
            mainAdapter.add(
                FeedItem(
                    requireContext(),
                    it,
                    { newsFeed, type -> newsFeedClick(newsFeed, type) },
                    { type, newsFeed, refresh -> newsFeedReactionClick(type, newsFeed, refresh) }) { mentionEntity, type ->
                    entityClick(mentionEntity, type)
                }
            )
        }
    }

    // Handles a tap inside a video section: records the click, pushes the post to the view model,
    // and stores the section's items as the current carousel. VIDEO sections open
    // NewsFeedVideoScreen starting at the tapped index; any other type opens the post in
    // NewsFeedWebviewScreen as JSON. A card-tapped analytics event naming the destination follows.
    private fun selectedVideo(
        position: Int,
        items: List<NewsFeed>,
        newsFeed: NewsFeed,
        d: NewsFeedVideoSection.Type
    ) {

        val hashMapOf = mutableMapOf(
            "screen" to "Home Screen",
            "newsFeedId" to "${newsFeed.id}",
            "caption" to "${newsFeed.caption}",
            "source" to "${newsFeed.source?.name}",
            "tag" to "${newsFeed.tag}"
        )

        val fragmentManager = activity?.supportFragmentManager

        newsFeedViewModel.trackPostClick(Prefs.with(requireContext()).userId, newsFeed)

        newsFeedViewModel.updatedNewsFeed(newsFeed)

        // Stored before the screen opens, so getVideoCarousel returns this section's items, which
        // START_AT indexes into.
        currentVideoCarousel = items.toMutableList()

        if (d == NewsFeedVideoSection.Type.VIDEO) {
            val fragment = NewsFeedVideoScreen()
            val bundle = bundleOf(
                Constants.START_AT to position
            )
            fragment.arguments = bundle
            fragmentManager?.beginTransaction()?.add(
                R.id.main_host_fragment, fragment,
                NewsFeedVideoScreen.TAG
            )?.addToBackStack(NewsFeedVideoScreen.TAG)
                ?.commit()
            hashMapOf["moveTo"] = "Video Screen"

            TQAnalytics.with(requireContext())
                .logEvent(TQAnalytics.VIDEO_CARD_TAPPED, hashMapOf)
        } else {
            val fragment = NewsFeedWebviewScreen()
            val bundle = bundleOf(
                "news_feed" to Gson().toJson(newsFeed)
            )
            fragment.arguments = bundle
            fragmentManager?.beginTransaction()?.add(
                R.id.main_host_fragment, fragment,
                NewsFeedWebviewScreen.TAG
            )?.addToBackStack(NewsFeedWebviewScreen.TAG)
                ?.commit()

            hashMapOf["moveTo"] = "Webview Screen"

            TQAnalytics.with(requireContext())
                .logEvent(TQAnalytics.POST_CARD_TAPPED, hashMapOf)
        }
    }

    // Logs a list-view analytics event with the view duration in milliseconds. MIXED posts count
    // as Text and every other type as Video, and Position is the 1-based index from
    // getPostPosition. Posts without an id are skipped.
    private fun trackVisibleFeeds(
        it: NewsFeed,
        totalDuration: Long
    ) {
        if (it.id.isNullOrBlank()) return
        val hashMapOf = mapOf<String, String>(
            "Post ID" to "${it.id}",
            "Caption" to "${it.caption}",
            "Post Source" to "${it.source?.name}",
            "List Type" to "Newsfeed",
            "Duration Of View" to "${totalDuration}",
            "Like Count" to "${it.stat.likes}",
            "Share Count" to "${it.stat.shares}",
            "Comment Count" to "${it.stat.comments}",
            "Post Type" to if (it.contentType == NewsFeed.Type.MIXED) "Text" else "Video",
            "Position" to getPostPosition(it)
        )

        TQAnalytics.with(requireContext())
            .logEvent(TQAnalytics.LIST_VIEW, hashMapOf)

    }

    override fun onPause() {
        super.onPause()
        // Stops new-post polling while paused; onResume starts it again.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the trending auto-swipe once the fragment is destroyed.
        scrollHandler.removeCallbacksAndMessages(null)
    }

    // Receives visible ranges from the tracker and stamps each visible position with the current
    // time, overwriting any earlier stamp for that position. A range is ignored whole when either
    // end is negative or the last position is past allItems: with 10 items, a range of 8..10
    // records nothing.
    private val onVisibleObserve = Consumer { last: ThrottleTracking.VisibleState ->
        if (allItems.isNotEmpty()) {
            if (!(last.first < 0 || last.last < 0 || last.last >= allItems.size)) {
                val subList = allItems.toList().subList(last.first, last.last + 1)

                if (subList.isNotEmpty()) {
                    for (i in last.first..last.last) {
                        Timber.e("Checking %s ", i.toString())
                        pendingTracking[i] = System.currentTimeMillis()
                    }
                }
                Timber.e("Pending tracking 1 is %s ", Gson().toJson(pendingTracking))
            }
        }
    }

    /**
     * Can run twice per load, once with the local trending list and once with the remote one. Each
     * run sets a new pager adapter and replaces the page listeners.
     */
    private fun setUpTrending(trending: List<HeaderContent>) {
        // Cancels any pending swipe before scheduling a new one, so repeated calls leave a single
        // auto-swipe loop.
        scrollHandler.removeCallbacksAndMessages(null)
        automateSwipe()
        // A copy, so later changes to the caller's list cannot alter the page count automateSwipe
        // uses.
        mTrending = trending.toMutableList()
        homeScreen.viewPager.adapter = HomeSectionPagerAdapter(
            requireContext(),
            activity!!,
            mTrending
        ) { n: HeaderContent ->
            trendingClick(n)
        }

        // Dropping the old listeners keeps a second setUpTrending call from stacking another
        // restart listener.
        homeScreen.viewPager.clearOnPageChangeListeners()
        homeScreen.tabDots.setupWithViewPager(homeScreen.viewPager, true)
        homeScreen.placeholder.visibility = View.GONE

        homeScreen.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Any page scroll, including a user drag, cancels the pending swipe and schedules
                // one fresh five-second delay.
                scrollHandler.removeCallbacksAndMessages(null)
                automateSwipe()
            }

            override fun onPageSelected(position: Int) {
            }
        })

    }

    private fun trackSlideClick(n: HeaderContent) {
        val hashMapOf = mapOf<String, String>(
            "Slide Caption" to "${n.caption}",
            "Slider Type" to n.type.name
        )

        TQAnalytics.with(requireContext()).logEvent(
            TQAnalytics.SLIDER_CLICKED, hashMapOf
        )
    }


    // Logs the slide click, then opens the screen that matches the slide type: a web view, a
    // curated list, or the comments of a news item. Other types are only logged.
    private fun trendingClick(n: HeaderContent) {

        trackSlideClick(n)

        when (n.type) {
            HeaderContentType.WEB_LINK -> {
                val webview = GeneralWebview()
                // The web view receives the slide as JSON under MorningCoffee's header key, the
                // same key the curated list reads.
                val bundle = bundleOf(MorningCoffee.NEWS_CURATION_HEADER to Gson().toJson(n))
                webview.arguments = bundle
                activity?.supportFragmentManager?.beginTransaction()?.add(
                    R.id.main_host_fragment,
                    webview,
                    GeneralWebview.TAG
                )?.addToBackStack(GeneralWebview.TAG)
                    ?.commit()
            }

            HeaderContentType.CURATED_CONTENT_LIST -> {
                val curatedList = MorningCoffee()
                val bundle = bundleOf(MorningCoffee.NEWS_CURATION_HEADER to Gson().toJson(n))
                curatedList.arguments = bundle
                activity?.supportFragmentManager?.beginTransaction()?.add(
                    R.id.main_host_fragment,
                    curatedList,
                    MorningCoffee.TAG
                )?.addToBackStack(MorningCoffee.TAG)
                    ?.commit()
            }

            HeaderContentType.NEWS_CONTENT -> {
                val comments = NewsFeedCommentScreen()
                // Only the id is passed, under HomeScreen.NEWS_ID.
                val bundle = bundleOf(NEWS_ID to n.id)
                comments.arguments = bundle
                activity?.supportFragmentManager?.beginTransaction()?.add(
                    R.id.main_host_fragment,
                    comments,
                    NewsFeedCommentScreen.TAG
                )?.addToBackStack(NewsFeedCommentScreen.TAG)
                    ?.commit()
            }
            else -> {}
        }
    }

    // Wires the header controls and pull-to-refresh, then ends with setup(), which attaches the
    // adapters. The shimmer stays visible until updateAdapter or feedNotAvailable replaces it.
    // Called from onActivityCreated before any data is observed.
    private fun bindViews() {
        homeScreen.extraLivesLayout.setOnClickListener {
            showGetExtraLivesDialog()
        }


        homeScreen.playFab.setOnClickListener {

            // Records how far the feed was scrolled, as the last fully visible position, along
            // with the button click.
            val dialog = mapOf(
                "Scroll Position" to linearLayoutManager.findLastCompletelyVisibleItemPosition()
            )

            context?.let { it1 ->
                TQAnalytics.with(it1).logEvent(TQAnalytics.FAB_CLICKED, dialog)
            }
            showFriendsScreen()
        }

        homeScreen.coin.setOnClickListener {
            // The dialog gets a callback that ignores payment and close events.
            BuyCoinsDialog(requireContext()).buyCoinsCallback = EmptyBuyCoinsCallback()

            val hashMapOf = mapOf<String, String>(
                "Click Source" to "homepage"
            )

            context?.let { it1 ->
                TQAnalytics.with(it1).logEvent(
                    TQAnalytics.COINS_HUD_CLICKED, hashMapOf
                )
            }
        }

        homeScreen.dmButton.setOnClickListener {
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(
                    R.id.main_host_fragment,
                    DmActiveConversationScreen(),
                    DmActiveConversationScreen.TAG
                )
                ?.addToBackStack(DmActiveConversationScreen.TAG)
                ?.commit()

            context?.let { it1 ->
                TQAnalytics.with(it1)
                    .logEvent(TQAnalytics.MESSAGES_CLICKED)
            }
        }

        ClickGuard.guard(homeScreen.dmButton)

        homeScreen.swipe.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        homeScreen.swipe.setOnRefreshListener {
            referesh()
        }

        homeScreen.seeAll.setOnClickListener {
            showFriendsScreen()
        }

        homeScreen.newPost.setOnClickListener(NewPostClickListener(this))

        // A true value from the shared model scrolls the feed back to the top.
        sharedModel.reloadNewsFeed().observe(viewLifecycleOwner, Observer<Boolean> {
            if (it != null && it) {
                scrollToTop()
            }
        })


        homeScreen.shimmer.visibility = View.VISIBLE
        homeScreen.newsFeedList.visibility = View.GONE

        setup()
    }

    // Expanding the app bar brings its offset back to 0, which the offset listener treats as
    // permission to pull to refresh.
    internal fun scrollToTop() {
        homeScreen.newsFeedList.scrollToPosition(0)
        homeScreen.appBar.setExpanded(true, true)
    }

    private fun showGetExtraLivesDialog() {
        ExtraLifeDialog(requireContext())
    }

    // Reuses one dialog across calls; it cannot be dismissed by back or by an outside tap.
    fun showLoading(message: String) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context)
        }
        progressDialog?.isIndeterminate = true
        progressDialog?.setMessage(message)
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.show()
    }

    // Every five seconds, moves the pager one page forward without animation and wraps to the
    // first page after the last, so three slides run 0, 1, 2, 0. Each run schedules the next, so
    // the loop continues until scrollHandler is cleared. With no slides the size check fails and
    // page 0 is set.
    private fun automateSwipe() {
        scrollHandler.postDelayed({
            if (homeScreen.viewPager.currentItem + 1 <= mTrending.size - 1) {
                homeScreen.viewPager.setCurrentItem(homeScreen.viewPager.currentItem + 1, false)
            } else {
                homeScreen.viewPager.setCurrentItem(0, false)
            }
            automateSwipe()
        }, 5 * 1000)
    }


    // Sets up the views, caches the signed-in user's profile fields in Prefs, and shows the wallet
    // counts. It then shows cached friends and trending items at once, and finally calls referesh
    // for remote data. The LOCAL_* flags set here tell referesh whether a cache was already shown.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The app bar offset is 0 only when fully expanded, so pull-to-refresh is allowed only
        // then. The list's scroll listener also sets this flag, and whichever runs last wins.
        homeScreen.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { p0, p1 ->
            homeScreen.swipe.isEnabled = (p1 >= 0)
        })

        bindViews()


        checkForUnreadNotification()

        profileViewModel.getUserR(Prefs.with(requireContext()).userId)
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    context?.let { a ->
                        Prefs.with(a).user = Gson().toJson(it)
                        Prefs.with(a).userHighScore = it.highestScore
                        Prefs.with(a).firstName = it.firstName ?: ""

                        Prefs.with(a).lastName = it.lastName ?: ""
                        Prefs.with(a).currentUserName = it.name ?: ""
                        Prefs.with(a).email = it.email ?: ""
                    }
                }

            })

        walletViewModel.fetchEnergyPricing(Prefs.with(requireContext()).userId)

        walletViewModel.fetchUserStore(Prefs.with(requireContext()).userId)
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    homeScreen.extraLivesCount.setCurrentText("${it.lives}")
                    homeScreen.coinCount.setCurrentText(MiscUtils.format(it.coins))
                }
            })

        // Cached friends appear immediately; an empty cache clears LOCAL_FRIENDS_AVAILABLE, so the
        // first remote answer always replaces the strip.
        val localFriends = profileViewModel.getLocalFriends()
        if (localFriends.isEmpty()) {
            LOCAL_FRIENDS_AVAILABLE = false
        } else {
            setupFriends(localFriends)
        }

        val localTrendingNews = newsFeedViewModel.getLocalTrendingNews()
        if (localTrendingNews.isEmpty()) {
            LOCAL_TRENDING_AVAILABLE = false
        } else {
            setUpTrending(localTrendingNews)
        }

        referesh()

    }

    // Restarts paging at page 0 and observes three remote sources: friends, trending header items
    // and the first feed page. Called from onActivityCreated, from pull-to-refresh and from the
    // new-posts button.
    internal fun referesh() {
        PAGE = 0
        profileViewModel.getFriends(Prefs.with(requireContext()).userId, 0)
            .observe(viewLifecycleOwner, Observer {

                if (it != null) {
                    // With no cached friends, any remote answer replaces the strip, and an empty
                    // one falls back to suggested new users. With a cache, only a non-empty answer
                    // replaces it, so an empty response keeps the cached friends.
                    if (!LOCAL_FRIENDS_AVAILABLE) {
                        friendsList.clear()
                        friendsAdapter.clear()
                        if (it.isEmpty()) {
                            showDefaultRandomUser()
                        } else {
                            setupFriends(it)
                        }
                    } else {
                        if (it.isNotEmpty()) {
                            friendsList.clear()
                            friendsAdapter.clear()
                            setupFriends(it)
                        }
                    }
                }
            })

        newsFeedViewModel.getHeaderContents(Prefs.with(requireContext()).userId)
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    setUpTrending(it)
                }
            })

        newsFeedViewModel.getNewsFeedsFromRemote(Prefs.with(requireContext()).userId, 0)
            .observe(viewLifecycleOwner, Observer {

                // Any result, including null, ends the pull-to-refresh spinner.
                if (homeScreen.swipe.isRefreshing) {
                    homeScreen.swipe.isRefreshing = false
                }

                if (it != null) {
                    // first holds the posts and second the video sections. Sections are appended,
                    // so videoList grows across refreshes.
                    videoList.addAll(it.second)
                    // When LOCAL_AVAILABLE is true, a non-empty page rebuilds the whole list
                    // through reUpdateAdapter. An empty page keeps the current rows and reports
                    // unavailability only when there are none. A null result always reports it.
                    if (!LOCAL_AVAILABLE) {
                        if (it.first.isEmpty()) {
                            feedNotAvailable()
                        } else {
                            updateAdapter(it.first)
                        }
                    } else {
                        if (it.first.isNotEmpty()) {
                            reUpdateAdapter(it.first)
                        } else if (allItems.isEmpty()) {
                            feedNotAvailable()
                        }
                    }
                } else {
                    feedNotAvailable()
                }
            })

    }

    // Hides both the list and the shimmer and asks the user to pull down to refresh.
    private fun feedNotAvailable() {
        Toast.makeText(
            context,
            "Feeds not available. Swipe down to refresh.",
            Toast.LENGTH_SHORT
        ).show()
        homeScreen.newsFeedList.visibility = View.GONE
        homeScreen.shimmer.visibility = View.GONE
    }

    // A single instance, so the identity checks in loadMoreItems can find and remove the progress
    // row.
    private val progressItem = ProgressItem()

    fun getProgressItem(): ProgressItem = progressItem

    // Requests the next page and appends it. isLoading is set first, so further scroll events do
    // nothing until the result arrives, whatever that result is.
    fun loadMoreItems() {
        isLoading = true

        // Posted so the progress row is added after the current scroll callback returns rather
        // than during it; it is skipped if it is already the last row.
        homeScreen.newsFeedList.post {
            if (mainAdapter.getItem(mainAdapter.itemCount - 1) != getProgressItem()) {
                mainAdapter.add(getProgressItem())
            }
        }

        // Pre-increment: the first call asks for page 1, since referesh has already loaded page 0.
        newsFeedViewModel.getNewsFeedsFromRemote(
            Prefs.with(requireContext()).userId,
            ++PAGE
        )
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    // The progress row is removed before appending, so it does not sit between
                    // pages and allItems stays aligned with adapter rows.
                    if (mainAdapter.getItem(mainAdapter.itemCount - 1) == getProgressItem()) {
                        mainAdapter.remove(getProgressItem())
                    }

                    videoList.addAll(it.second)
                    updateAdapter(it.first)

                } else {
                    // A failed page steps PAGE back, so the next attempt asks for the same page.
                    PAGE--
                }
                isLoading = false
            })

    }

    // Falls back to suggested new users when the user has no friends. More than five users gives
    // the first five; five or fewer gives an empty list, which leaves only the random-player tile.
    private fun showDefaultRandomUser() {
        searchViewModel.getNewUsers().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.size > 5) {
                    setupFriends(it.subList(0, 5))
                } else {
                    setupFriends(listOf())
                }
            }
        })
    }

    // Appends to the strip without clearing it, so callers clear friendsList and friendsAdapter
    // first when replacing. The signed-in user is filtered out, a random-player tile comes first,
    // and only the final friend item gets the extra true flag.
    private fun setupFriends(mUsers: List<User>) {
        val otherUsers = mUsers.filter {
            it.uid != Prefs.with(requireContext()).userId
        }

        friendsList.addAll(otherUsers)
        homeScreen.shimmerLayoutFriends.visibility = View.GONE
        homeScreen.friends.visibility = View.VISIBLE
        friendsAdapter.add(PlayAnytimeRandomItem(requireContext()) {
            randomPlayer()
        })


        otherUsers.forEachIndexed { index, user ->
            if (index == otherUsers.lastIndex) {
                friendsAdapter.add(PlayAnytimeFriendItem(requireContext(), user, true) { u, p ->
                    selectedUser(u, p)
                })
            } else {
                friendsAdapter.add(PlayAnytimeFriendItem(requireContext(), user) { u, p ->
                    selectedUser(
                        u,
                        p
                    )
                })
            }
        }
    }

    // When online and canUserPlay allows it, starts PlayAnytimeActivity on the random-opponent
    // screen; energyPurchase is handed to canUserPlay as the callback it may call with a Boolean.
    // The click is logged to analytics whether or not a game starts.
    private fun randomPlayer(position: Int = 0) {
        if (Utils.isConnected(context)) {
            if (canUserPlay { energyPurchase(it) }) {
                val intent = Intent(context, PlayAnytimeActivity::class.java)
                intent.putExtra(
                    PlayAnytime.SCREEN_TO_SHOW,
                    PlayAnytime.INITIATE_RANDOM_SCREEN
                )
                startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.slide_from_right_into_view,
                    R.anim.slide_to_left_out_of_view
                )
            }
        } else showDialog(null, "You are currently offline, check your internet connection.")

        val hashMapOf = mapOf<String, String>(
            "Click Source" to "challenge carousel"
        )

        context?.let { it1 ->
            TQAnalytics.with(it1).logEvent(
                TQAnalytics.PLAY_RANDOM_CLICKED, hashMapOf
            )
        }
    }

    // Shows the purchase outcome in the layout's own toast views through showToast.
    private fun energyPurchase(success: Boolean) {
        if (success) showToast("Energy purchased successfully.", homeScreen.toast, homeScreen.toastText)
        else showToast("Unable to purchase energy. Try again.", homeScreen.toast, homeScreen.toastText)
    }

    // PLAY_NOW starts a game against the user, passed as JSON under PLAY_WITH, with the same
    // connectivity and canUserPlay checks as randomPlayer. Every other action opens the user's
    // profile.
    private fun selectedUser(user: User, action: UserProfileActions) {
        if (action == UserProfileActions.PLAY_NOW) {
            if (Utils.isConnected(context)) {
                if (canUserPlay { energyPurchase(it) }) {
                    val intent = Intent(context, PlayAnytimeActivity::class.java)
                    intent.putExtra(PlayAnytime.SCREEN_TO_SHOW, PlayAnytime.INITIATE_SCREEN)
                    intent.putExtra(PlayAnytime.PLAY_WITH, Gson().toJson(user))
                    startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.slide_from_right_into_view,
                        R.anim.slide_to_left_out_of_view
                    )
                }
            } else showDialog(
                null,
                "You are currently offline, check your internet connection."
            )

            val hashMapOf = mapOf<String, String>(
                "Click Source" to "challenge carousel",
                "Recipient ID" to "${user.uid}"
            )

            context?.let { it1 ->
                TQAnalytics.with(it1).logEvent(
                    TQAnalytics.PLAY_USER_CLICKED, hashMapOf
                )
            }
        } else {
            showProfile(user.uid, user.name)
        }
    }

    // Shows the unread icon only when the result is non-null and non-empty; null or empty results
    // show the normal icon.
    private fun checkForUnreadNotification() {
        directMessageViewModel.checkForUnreadDM()
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    if (it.isNullOrEmpty()) {
                        homeScreen.dmButton.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_home_dm
                            )
                        )
                    } else {
                        homeScreen.dmButton.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_home_dm_unread
                            )
                        )
                    }
                } else {
                    homeScreen.dmButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_home_dm
                        )
                    )
                }
            })
    }

    // Only user mentions react, by opening that user's profile; other mention types are ignored.
    private fun entityClick(mentionEntity: Comment.MentionEntity, type: Comment.MentionEntity.Type) {
        when (type) {
            Comment.MentionEntity.Type.USER -> {
                showProfile(mentionEntity.id, mentionEntity.name)
            }
            else -> {}
        }
    }

    // Configures the feed list and the friends strip and subscribes to post updates. Item
    // animations are off in both lists, so in-place row refreshes do not animate.
    private fun setup() {
        linearLayoutManager = LinearLayoutManager(context)
        with(homeScreen.newsFeedList) {
            setHasFixedSize(true)
            // Keeps up to 20 off-screen rows cached.
            setItemViewCacheSize(20)
            itemAnimator = null
            layoutManager = linearLayoutManager
            adapter = mainAdapter
            addOnScrollListener(scrollListener)
        }

        with(homeScreen.friends) {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = friendsAdapter
            itemAnimator = null
        }


        // A changed post is located by id in allItems, whose index equals the adapter position.
        // Only the first match is refreshed, with the post itself as the change payload.
        newsFeedViewModel.updateNewsFeed().observe(viewLifecycleOwner, Observer { feed ->
            if (feed != null) {
                // Refresh the changed post in the list
                val position = allItems.indexOfFirst {
                    it.id == feed.id
                }
                Timber.e("Position is %s ", position)
                if (position > -1) {
                    mainAdapter.notifyItemChanged(position, feed)
                }
            }
        })

    }

    // Logs the click, then routes on type. VIDEO_TYPE opens the video screen with the post as
    // JSON, "open_keyboard" opens comments with the keyboard, "to_article_screen" opens the web
    // view, and anything else opens comments without the keyboard. The post is pushed to the view
    // model afterwards.
    private fun newsFeedClick(newsFeed: NewsFeed, type: String) {
        val fragmentManager = activity?.supportFragmentManager
        newsFeedViewModel.trackPostClick(Prefs.with(requireContext()).userId, newsFeed)

        val hashMapOf = mapOf<String, String>(
            "Post ID" to "${newsFeed.id}",
            "Caption" to "${newsFeed.caption}",
            "Post Source" to "${newsFeed.source?.name}",
            "List Type" to "Newsfeed",
            "Like Count" to "${newsFeed.stat.likes}",
            "Share Count" to "${newsFeed.stat.shares}",
            "Comment Count" to "${newsFeed.stat.comments}",
            "Post Type" to if (newsFeed.contentType == NewsFeed.Type.MIXED) "Text" else "Video",
            "Position" to getPostPosition(newsFeed)
        )

        TQAnalytics.with(requireContext()).logEvent(
            TQAnalytics.LIST_CLICKED, hashMapOf
        )

        if (type == NewsFeed.VIDEO_TYPE) {
            val fragment = NewsFeedVideoScreen()
            val bundle = bundleOf(
                "news_feed" to Gson().toJson(newsFeed)
            )
            fragment.arguments = bundle
            fragmentManager?.beginTransaction()?.add(
                R.id.main_host_fragment, fragment,
                NewsFeedVideoScreen.TAG
            )?.addToBackStack(NewsFeedVideoScreen.TAG)?.commit()
        } else {

            if (type == "open_keyboard") {
                openCommentScreenWithKeyboard(newsFeed, true)
            } else if (type == "to_article_screen") {
                val fragment = NewsFeedWebviewScreen()
                val bundle = bundleOf(
                    "news_feed" to Gson().toJson(newsFeed)
                )
                fragment.arguments = bundle
                fragmentManager?.beginTransaction()?.add(
                    R.id.main_host_fragment, fragment,
                    NewsFeedWebviewScreen.TAG
                )?.addToBackStack(NewsFeedWebviewScreen.TAG)?.commit()

            } else {
                openCommentScreenWithKeyboard(newsFeed, false)
            }
        }
        newsFeedViewModel.updatedNewsFeed(newsFeed)
    }

    // Adds NewsFeedCommentScreen over the host container with the post as JSON and the keyboard
    // flag, on the back stack so that back returns here.
    private fun openCommentScreenWithKeyboard(newsFeed: NewsFeed, openKeyboard: Boolean) {
        val fragmentManager = activity?.supportFragmentManager
        val fragment = NewsFeedCommentScreen()
        Timber.e("News feed %s ", Gson().toJson(newsFeed))
        val bundle = bundleOf(
            "news_feed" to Gson().toJson(newsFeed),
            "open_keyboard" to openKeyboard
        )
        fragment.arguments = bundle
        fragmentManager?.beginTransaction()?.add(
            R.id.main_host_fragment, fragment,
            NewsFeedCommentScreen.TAG
        )?.addToBackStack(NewsFeedCommentScreen.TAG)?.commit()
    }


    // Increments the share count before logging, so the event carries the new count. The row
    // refresh uses the post's own position field, not its index in allItems, and happens only when
    // the id is found in allItems and that field is not negative.
    private fun shareActionTriggered(it: NewsFeed) {
        Timber.e("Sharing %s", it.caption)
        it.stat.shares += 1

        val hashMapOf = mapOf<String, String>(
            "Post ID" to "${it.id}",
            "Caption" to "${it.caption}",
            "Post Source" to "${it.source?.name}",
            "List Type" to "Newsfeed",
            "Click Source" to "Homepage",
            "Like Count" to "${it.stat.likes}",
            "Share Count" to "${it.stat.shares}",
            "Comment Count" to "${it.stat.comments}",
            "Post Type" to if (it.contentType == NewsFeed.Type.MIXED) "Text" else "Video",
            "Position" to getPostPosition(it)
        )

        TQAnalytics.with(requireContext()).logEvent(TQAnalytics.SHARE_CLICKED, hashMapOf)

        val position = allItems.firstOrNull { item ->
            item.id == it.id
        }

        if (position != null) {
            Timber.e("Position is %s ", it.position)
            if (it.position > -1) {
                mainAdapter.notifyItemChanged(it.position, it)
            }
        }

    }


    // Routes a like, unlike, share, comment or show-post action from a feed row. Both maps are
    // built up front: the first is logged only by SHOW_POST, with the destination added, and the
    // second by like, unlike and comment.
    private fun newsFeedReactionClick(
        reactionType: NewsFeedReactionType,
        newsFeed: NewsFeed,
        refreshList: Boolean
    ) {
        val hashMapOf = mutableMapOf(
            "screen" to "Home Screen",
            "newsFeedId" to "${newsFeed.id}",
            "caption" to "${newsFeed.caption}",
            "source" to "${newsFeed.source?.name}",
            "tag" to "${newsFeed.tag}",
            "position" to getPostPosition(newsFeed)
        )

        val logEventWithItem = mapOf<String, String>(
            "Post ID" to "${newsFeed.id}",
            "Caption" to "${newsFeed.caption}",
            "Post Source" to "${newsFeed.source?.name}",
            "List Type" to "Newsfeed",
            "Click Source" to "Homepage",
            "Like Count" to "${newsFeed.stat.likes}",
            "Share Count" to "${newsFeed.stat.shares}",
            "Comment Count" to "${newsFeed.stat.comments}",
            "Post Type" to if (newsFeed.contentType == NewsFeed.Type.MIXED) "Text" else "Video",
            "Position" to getPostPosition(newsFeed)
        )

        val fragmentManager = activity?.supportFragmentManager

        when (reactionType) {
            NewsFeedReactionType.LIKE_POST -> {
                newsFeedViewModel.likeANewsFeedPost(
                    newsFeed.id!!,
                    Prefs.with(requireContext()).userId
                )
                TQAnalytics.with(requireContext())
                    .logEvent(TQAnalytics.LIST_CLICKED, logEventWithItem)
            }

            NewsFeedReactionType.UNLIKE_POST -> {
                newsFeedViewModel.unlikeANewsFeedPost(newsFeed.id!!, Prefs.with(requireContext()).userId)
                TQAnalytics.with(requireContext())
                    .logEvent(TQAnalytics.UN_LIKE_CLICKED, logEventWithItem)
            }

            // The block passed to shareNewsFeed runs shareActionTriggered for the shared post.
            NewsFeedReactionType.SHARE_POST -> {
                shareNewsFeed(newsFeed, "Home Screen") {
                    shareActionTriggered(newsFeed)
                }
            }

            NewsFeedReactionType.COMMENT_ON_POST -> {
                newsFeedViewModel.updatedNewsFeed(newsFeed)
                openCommentScreenWithKeyboard(newsFeed, true)
                TQAnalytics.with(requireContext())
                    .logEvent(TQAnalytics.COMMENT_CLICKED, logEventWithItem)
            }

            // Shows the post itself: VIDEO content opens the video screen and every other type
            // opens the web view, both with the post as JSON.
            NewsFeedReactionType.SHOW_POST -> {
                newsFeedViewModel.updatedNewsFeed(newsFeed)
                newsFeedViewModel.trackPostClick(Prefs.with(requireContext()).userId, newsFeed)
                if (newsFeed.contentType == NewsFeed.Type.VIDEO) {
                    val fragment = NewsFeedVideoScreen()
                    val bundle = bundleOf(
                        "news_feed" to Gson().toJson(newsFeed)
                    )
                    fragment.arguments = bundle
                    fragmentManager?.beginTransaction()?.add(
                        R.id.main_host_fragment, fragment,
                        NewsFeedVideoScreen.TAG
                    )?.addToBackStack(NewsFeedVideoScreen.TAG)?.commit()
                    hashMapOf["moveTo"] = "Video Screen"
                } else {
                    val fragment = NewsFeedWebviewScreen()
                    val bundle = bundleOf(
                        "news_feed" to Gson().toJson(newsFeed)
                    )
                    fragment.arguments = bundle
                    fragmentManager?.beginTransaction()?.add(
                        R.id.main_host_fragment, fragment,
                        NewsFeedWebviewScreen.TAG
                    )?.addToBackStack(NewsFeedWebviewScreen.TAG)?.commit()
                    hashMapOf["moveTo"] = "Webview Screen"
                }

                TQAnalytics.with(requireContext())
                    .logEvent(TQAnalytics.OPEN_LINK_TO_POST, hashMapOf)
            }
            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, following the dagger-android pattern for support
        // fragments, so injected members are ready for the rest of the lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        val NEWS_ID = "news_id"
        val TAG = "HomeScreen"

        /**
         * Returns the 1-based index of the post in allItems as text, or "1" when it is absent.
         * Placeholder rows count: after four posts and a video section, the fifth post is at index
         * 5 and gets "6".
         */
        fun getPostPosition(newsFeed: NewsFeed): String {
            val indexOfFirst = allItems.indexOfFirst { it.id == newsFeed.id }
            return if (indexOfFirst < 0) "${1}" else "${indexOfFirst + 1}"
        }

        /**
         * Returns the stored list itself, not a copy, so it changes whenever selectedVideo stores
         * another section.
         */
        fun getVideoCarousel(): List<NewsFeed> = currentVideoCarousel
    }
}
