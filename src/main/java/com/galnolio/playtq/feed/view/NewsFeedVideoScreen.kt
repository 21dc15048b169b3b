/*
 * A full-screen fragment that shows news feed videos in a vertically paging list and plays
 * whichever video snaps into view. The first video comes either from a carousel at a given index
 * (morning coffee or home screen) or from a JSON feed in the arguments. Related feeds are then
 * appended through the view model, once at start and again whenever scrolling nears the end.
 * allVideos is appended in the same order as the lists handed to the adapter, so an index found in
 * it is used as an adapter position. Player resume and release follow lifecycle callbacks chosen
 * by API level, and onDestroy logs viewing stats and restores the system UI.
 */
package com.galnolio.playtq.feed.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.NewsFeedVideoViewBinding
import com.galnolio.playtq.feed.adapter.PlayerAdapter
import com.galnolio.playtq.feed.helpers.OnSnapPositionChangeListener
import com.galnolio.playtq.feed.helpers.attachSnapHelperWithListener
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.constants.Constants
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import timber.log.Timber

class NewsFeedVideoScreen : BaseScreen(), OnSnapPositionChangeListener {
    private var rootView: View? = null
    /**
     * Carousel index read from the arguments, with -1 when the key is missing. A negative value
     * means there is no carousel, and the video is parsed from the "news_feed" argument instead.
     */
    private var startAt: Int? = null

    /**
     * Set in onActivityCreated. trackVideoPageView subtracts it from the current time to get the
     * view duration.
     */
    private var startTime: Long = 0

    companion object {
        val TAG = "VideoScreen"
    }

    private lateinit var binding: NewsFeedVideoViewBinding
    private lateinit var mAdapter: PlayerAdapter
    private val adapter: GroupAdapter<ViewHolder> = GroupAdapter()
    /**
     * The video the screen opened on. Like, unlike and share only push an updated feed to the view
     * model when the acted-on item has this id.
     */
    private var newsFeed: NewsFeed? = null
    /**
     * Every feed added to the list, in insertion order. shareActionTriggered uses it to find an
     * item's adapter position.
     */
    private val allVideos = mutableListOf<NewsFeed>()
    /**
     * Created lazily and used only for delayed toast work.
     */
    internal val handler: Handler by lazy { Handler() }
    private var player: SimpleExoPlayer? = null

    /**
     * Hides the status bar and keeps the screen on while the fragment exists. onDestroy clears the
     * keep-on flag and restores the system UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            FullScreenHelper.hideStatusBar(this, isFullScreen = true)
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewsFeedVideoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        startAt = arguments?.getInt(Constants.START_AT, -1)
        startTime = System.currentTimeMillis()
        Timber.e("Start at ")
        if (startAt!! >= 0) {
            if (arguments?.getBoolean(MorningCoffee.SCREEN, false) == true) {
                helper(videoCarousel = MorningCoffee.videoCarousel)
            } else {
                val videoCarousel = HomeScreen.getVideoCarousel()
                helper(videoCarousel)
                // helper returns before initView when startAt is past the carousel end, so
                // mAdapter stays uninitialised. Returning here keeps loadMoreVideos from reaching
                // populateVideos, which would touch the uninitialised adapter.
                if (!::mAdapter.isInitialized) return

                // Related feeds are keyed on the last carousel item, so they land after the rest
                // of the carousel.
                loadMoreVideos(videoCarousel.last())
            }

        } else {
            // If the JSON yields null, the run block is skipped and no view or adapter is set up.
            newsFeed = Gson().fromJson(arguments?.getString("news_feed"), NewsFeed::class.java)
            newsFeed?.run {
                allVideos.add(this)
                initView()
                loadMoreVideos(this)
            }
        }

        // Reapplies full-screen mode whenever the window regains focus, since system dialogs can
        // bring the status bar back.
        newsFeedViewModel.hasWindowFocusChanged().observe(viewLifecycleOwner, Observer {
            if (it == true) {

                FullScreenHelper.hideStatusBar(activity, isFullScreen = true)
            }
        })

    }

    /**
     * Takes the carousel item at startAt as the opening video and queues every item after it. For
     * example, with 5 items and startAt 2, item 2 opens and subList(3, 5) adds items 3 and 4. With
     * startAt 5, lastIndex is 4, so it returns and nothing is shown.
     */
    private fun helper(videoCarousel: List<NewsFeed>) {
        if ((startAt ?: 0) > videoCarousel.lastIndex) {

            return
        }
        newsFeed = videoCarousel[startAt ?: 0]
        newsFeed?.let { allVideos.add(it) }
        initView()
        populateVideos(videos = videoCarousel.subList(startAt!! + 1, videoCarousel.size))
    }


    /**
     * Skips feeds with a null or blank id. A non-empty related result shows the scroll hint 3
     * seconds later and appends the videos. The observer is bound to viewLifecycleOwner.
     */
    private fun loadMoreVideos(newsFeed: NewsFeed) {
        newsFeed.id?.let {
            if (!it.isBlank())
                newsFeedViewModel.getRelatedFeeds(
                    userId = Prefs.with(context!!).userId,
                    id = newsFeed.id!!
                ).observe(viewLifecycleOwner, Observer { data ->
                    data?.run {
                        if (isNotEmpty()) {

                            handler.postDelayed({
                                showToast()
                            }, 3000)
                            // The related feed may start with the video already shown
                            if (first().id==newsFeed.id){
                                // For example, a related result of [A, B, C] where A is the
                                // current video appends only [B, C].
                                populateVideos(subList(1,size))
                            }else{
                                populateVideos(this)
                            }
                        }
                    }
                })
        }


    }

    /**
     * True while a loadMoreItems request is pending, so the scroll listener does not start another
     * one.
     */
    private var isLoading = false

    /**
     * Shared by the RecyclerView and the scroll listener, which reads child, item and
     * first-visible counts from it.
     */
    private val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * Ensures the initial auto-play of position 0 is posted at most once, even if initView runs
     * again.
     */
    private var firstTime = true
    /**
     * Wires the close button, creates the adapter around the opening feed, and sets up snapping
     * and endless scrolling. Callers must set newsFeed first, or nothing happens.
     */
    private fun initView() {
        newsFeed?.run {

            binding.closeOnVideo.setOnClickListener {
                activity?.run {
                    supportFragmentManager?.run {
                        popBackStack()
                    }
                }

                // Logged after the pop is requested, using the opening video's fields rather than
                // the video currently on screen.
                TQAnalytics.with(this@NewsFeedVideoScreen.context!!).logEvent(
                    TQAnalytics.CLOSE_SCREEN, mapOf(
                        "screen" to "Video Screen",
                        "newsFeedId" to this@run.id.toString(),
                        "caption" to this@run.caption.toString(),
                        "source" to this@run.source?.name.toString(),
                        "tag" to this@run.tag.toString(),
                        "position" to HomeScreen.getPostPosition(this@run)
                    )
                )
            }

            // Every reaction raised by an item is routed to videoAction.
            mAdapter = PlayerAdapter(this) { newsFeed, action ->
                videoAction(newsFeed, action)
            }

            // PagerSnapHelper settles on one item per fling. attachSnapHelperWithListener reports
            // each new snap position to onSnapPositionChange, which starts playback there.
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.videos)
            binding.videos.apply {
                layoutManager = linearLayoutManager
                adapter = mAdapter
                setupViewModel(context)
                setVideo(this@run)

                addOnScrollListener(scrollListener)
            }

            binding.videos.attachSnapHelperWithListener(
                snapHelper,
                onSnapPositionChangeListener = this@NewsFeedVideoScreen
            )

            if (firstTime) {
                // Deferred to a later main-thread message instead of playing while the list is
                // still being configured.
                Handler(Looper.getMainLooper()).post {
                    binding.videos.playVideo(0)
                }
                firstTime = false
            }

        }
    }

    /**
     * Shows the scroll hint at most three times in total, using a count kept in Prefs. The count
     * is raised before the hint shows: at count 2 it shows and becomes 3, and after that it never
     * shows. The hint fades in over 500 ms and starts fading out 2500 ms later.
     */
    internal fun showToast() {
        if (
            context != null &&
            Prefs.with(context!!).videoScolledShownCount < 3
        ) {

            Prefs.with(context!!).videoScolledShownCount =
                Prefs.with(context!!).videoScolledShownCount + 1
            binding.toast.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(binding.toast, View.ALPHA, 0F, 1F);
            animator.duration = 500;
            animator.start();

            handler.postDelayed({

                val animatorSet = AnimatorSet();
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(
                        binding.toast, View.ALPHA, 1F, 0F,

                        )
                )
                animatorSet.duration = 500;
                animatorSet.start();
            }, 2500)


        }
    }


    /**
     * Prefetches images, then appends the same list to allVideos, the list view and the adapter,
     * keeping allVideos aligned with adapter positions.
     */
    internal fun populateVideos(videos: List<NewsFeed>) {
        prefetchFeaturedImages(videos)
        allVideos.addAll(videos)
        binding.videos.setVideos(videos)
        mAdapter.addMoreRelatedFeeds(videos)
    }


    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)


            // For example, with 1 visible item, first visible position 6 and 12 total items, 1 + 6
            // + 5 = 12 >= 12, so more items load.
            val visibleItemCount: Int = linearLayoutManager.getChildCount()
            val totalItemCount: Int = linearLayoutManager.getItemCount()
            val pastVisiblesItems: Int = linearLayoutManager.findFirstVisibleItemPosition()

            if (!isLoading) {
                if (visibleItemCount + pastVisiblesItems + 5 >= totalItemCount) {
                    // Close to the end of the list
                    if (pastVisiblesItems >= 0 && totalItemCount >= 10) {

                        loadMoreItems()
                    }
                }
            }
        }
    }



    /**
     * Fetches feeds related to the last video in the list and appends them. isLoading is cleared
     * whenever data arrives, even when the data is null. This observer is bound to the fragment
     * itself rather than to its view lifecycle.
     */
    fun loadMoreItems() {
        context ?: return
        if (!binding.videos.getLastVideoId().isNullOrBlank()) {
            isLoading = true

            newsFeedViewModel.getRelatedFeeds(
                userId = Prefs.with(context!!).userId,
                id = binding.videos.getLastVideoId()!!
            ).observe(this, Observer { data ->
                isLoading = false
                data?.run {

                    Timber.e("More related are %s ", Gson().toJson(this))
                    populateVideos(videos = this)
                }

            })
        }
    }

    /**
     * For feeds with a non-blank displayImage, Picasso fetches displayImageUrl into its cache
     * without a target, so the image is ready when the item appears.
     */
    private fun prefetchFeaturedImages(feeds: List<NewsFeed>) {
        feeds.forEach {
            if (!it.displayImage.isNullOrBlank()) {

                Picasso.get().load(it.displayImageUrl).centerCrop().fetch()
            }
        }
    }

    /**
     * COMMENT_ON_POST opens comments with the keyboard. LIKE_POST and UNLIKE_POST call the view
     * model, then log analytics. SHARE_POST hands the share flow a callback. Every other reaction
     * type is ignored.
     */
    private fun videoAction(newsFeed: NewsFeed, action: NewsFeedReactionType) {
        when (action) {
            NewsFeedReactionType.COMMENT_ON_POST -> {

                loadCommentScreen(true, newsFeed)

                TQAnalytics.with(context!!).logEvent(
                    TQAnalytics.COMMENT_CLICKED,
                    getAnalyticsData(newsFeed)
                )
            }
            NewsFeedReactionType.UNLIKE_POST -> {
                newsFeedViewModel.unlikeANewsFeedPost(
                    newsFeed.id!!,
                    Prefs.with(context!!).userId
                )
                // The view model is only told when the reacted-on feed is the one the screen
                // opened on.
                if (this.newsFeed?.id == newsFeed.id)
                    newsFeedViewModel.updatedNewsFeed(newsFeed)

                TQAnalytics.with(context!!).logEvent(
                    TQAnalytics.UN_LIKE_CLICKED,
                    getAnalyticsData(newsFeed)
                )

            }
            NewsFeedReactionType.LIKE_POST -> {
                newsFeedViewModel.likeANewsFeedPost(
                    newsFeed.id!!,
                    Prefs.with(context!!).userId
                )
                if (this.newsFeed?.id == newsFeed.id)
                    newsFeedViewModel.updatedNewsFeed(newsFeed)

                TQAnalytics.with(context!!).logEvent(
                    TQAnalytics.LIKE_CLICKED,
                    getAnalyticsData(newsFeed)
                )
            }
            NewsFeedReactionType.SHARE_POST -> {
                shareNewsFeed(newsFeed = newsFeed, screen = "Video Screen") {
                    shareActionTriggered(newsFeed)
                }

            }
            else -> {
            }

        }
    }

    /**
     * Runs after a share completes. It raises the share count on the feed object itself, then
     * refreshes that row with the feed as the change payload.
     */
    private fun shareActionTriggered(feed: NewsFeed) {


        feed.stat.shares = feed.stat.shares + 1

        val index = allVideos.indexOfFirst {
            it.id == feed.id
        }

        // indexOfFirst returns -1 when the feed is not in allVideos, and then no row is refreshed.
        if (index > -1) {
            Timber.e("Position is %s ", index)
            mAdapter.notifyItemChanged(index, feed)
        }

        if (newsFeed?.id == feed.id)
            newsFeedViewModel.updatedNewsFeed(feed)

        TQAnalytics.with(context!!).logEvent(
            TQAnalytics.SHARE_CLICKED,
            getAnalyticsData(feed)
        )


    }

    /**
     * Pops this screen, then pops back to and including any existing comment screen entry (flag 1
     * is FragmentManager's inclusive pop). It then adds a fresh comment screen on the back stack
     * under its tag.
     */
    private fun loadCommentScreen(
        openKeyboard: Boolean,
        newsFeed: NewsFeed
    ) {
        var fragmentManager = activity?.supportFragmentManager
        fragmentManager?.popBackStack()
        fragmentManager?.popBackStack(NewsFeedCommentScreen.TAG, 1)
        var commentScreen = NewsFeedCommentScreen().apply {
            arguments = bundleOf(
                "news_feed" to Gson().toJson(newsFeed),
                "open_keyboard" to openKeyboard
            )
        }

        // Updates the view model before the comment screen is added.
        newsFeedViewModel.updatedNewsFeed(newsFeed)
        fragmentManager?.beginTransaction()?.add(
            R.id.main_host_fragment,
            commentScreen,
            NewsFeedCommentScreen.TAG
        )
            ?.addToBackStack(NewsFeedCommentScreen.TAG)?.commit()


    }

    /**
     * "Post Type" is "Text" for MIXED content and "Video" for everything else.
     */
    private fun getAnalyticsData(newsFeed: NewsFeed): Map<String, Any> {
        return mapOf(
            "Post ID" to newsFeed.id.toString(),
            "Caption" to newsFeed.caption.toString(),
            "Post Source" to newsFeed.source?.name.toString(),
            "List Type" to "Newsfeed",
            "Click Source" to "Video Viewer",
            "Like Count" to newsFeed.stat.likes.toString(),
            "Like Count" to newsFeed.stat.likes.toString(),
            "Share Count" to newsFeed.stat.shares.toString(),
            "Comment Count" to newsFeed.stat.comments.toString(),
            "Post Type" to if (newsFeed.contentType == NewsFeed.Type.MIXED) "Text" else "Video",
            "Position" to HomeScreen.getPostPosition(newsFeed)

        )
    }


    /**
     * Tracks the current post view and releases the player, then logs the viewing stats. On API 23
     * and above the status bar gets light icons; below that, the default system UI flag is
     * applied.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.videos.trackPostView()
        binding.videos.releasePlayer()
        trackVideoPageView()
        activity?.run {
            FullScreenHelper.showSystemUI(this)
            val decorView = activity?.window?.decorView
            if (Build.VERSION.SDK_INT >= 23) {
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }

    }

    private fun trackVideoPageView() {
        val data = mapOf(
            "Duration of View" to System.currentTimeMillis() - startTime,
            "Number Of Videos Watched" to binding.videos.numberOfVideosPlayed
        )
        // Returns without logging if the fragment is no longer attached to a context.
        TQAnalytics.with(context ?: return).logEvent(
            TQAnalytics.VIDEO_VIEWER_VIEW_MONITOR,
            data
        )

    }

    public override fun onResume() {
        super.onResume()
        // On API 23 and below, playback resumes in onResume and is released in onPause. Above 23,
        // onStart and onStop do this, so each API level uses one matched pair.
        if (Util.SDK_INT <= 23) {
            binding.videos.resumeVideo()
        }
    }

    public override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {

            binding.videos.releasePlayer()
        }
    }

    public override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            binding.videos.releasePlayer()
        }
    }


    public override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            binding.videos.resumeVideo()
        }
    }

    /**
     * Plays the video at each newly snapped position.
     */
    override fun onSnapPositionChange(position: Int) {
        binding.videos.playVideo(position)
    }
}
