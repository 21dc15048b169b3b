/*
 * Shows a news feed post's linked page in a WebView with its like, comment and share counts, and
 * lets the user react to the post. The post comes either as JSON in the fragment arguments, which
 * leads straight to setup(), or by id through newsFeedViewModel, whose result goes to
 * FetchNewsObserver. setup() reads newsFeed throughout, so it can only run once that field is
 * assigned. Likes use a local currentLikeCount that updateStats resets from the post's stats and
 * likeAPost changes at once, before the edited post is pushed back through updatedNewsFeed. Time
 * on screen is measured between start and stop (or resume and pause on API 23 and below) and sent
 * as a content view plus a deep-view analytics event.
 */
package com.galnolio.playtq.feed.view

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.NewsFeedViewMoreBinding
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.models.NewsFeedStat
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.dorbefen.api.newsfeed.Newsfeed
import timber.log.Timber

class NewsFeedWebviewScreen : BaseScreen(), MyWebChromeClient.ProgressListener {

    /**
     * Mirrors load progress onto the bar and hides it only at exactly 100; any lower value leaves
     * the bar visible.
     */
    override fun onUpdateProgress(progressValue: Int) {
        binding.progressBar.progress = progressValue
        if (progressValue == 100) {
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * onDestroy removes every callback and message still queued on this handler.
     */
    internal val handler: Handler by lazy {
        Handler()
    }

    lateinit var binding: NewsFeedViewMoreBinding
    /**
     * Whether the current user has liked the post: set from the reaction observer in referesh and
     * flipped by each like or unlike, it decides which of the two actions the like button
     * performs.
     */
    var likedPost = false

    companion object {
        val TAG = "WebviewScreen"
        val FROM_GAME = "from_game"
    }

    /**
     * Lazy, so the context is read on the first showProgress call rather than at construction,
     * when the fragment has no context yet.
     */
    private val mProgressDialog by lazy {
        ProgressDialog(context)
    }

    private var dialog: ProgressDialog? = null;


    /**
     * Local like count shown on the button: updateStats overwrites it from the stats, likeAPost
     * raises or lowers it by one and then writes it back into newsFeed.stat.likes.
     */
    private var currentLikeCount: Long = 0L


    lateinit var newsFeed: NewsFeed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the system UI on entry; on API 23 and up it asks for dark status bar icons, and
        // below that it clears all visibility flags.
        activity?.let {
            FullScreenHelper.showSystemUI(it)
            val window = activity?.window
            val decorView = window?.decorView
            // Show Status Bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else if (decorView != null) {
                decorView.systemUiVisibility = 0
            }
        }

    }

    private var newsId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NewsFeedViewMoreBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A non-blank news id means the post must be fetched; otherwise the serialized post in the
        // arguments is used. fromGame is read only in that second branch, so fetched posts keep
        // the default false.
        newsId = arguments?.getString(HomeScreen.NEWS_ID)
        if (newsId.isNullOrBlank()) {
            newsFeed = Gson().fromJson(
                arguments?.getString("news_feed"), NewsFeed::class.java
            )
            fromGame = arguments?.getBoolean(FROM_GAME, false) ?: false
            setup()
        } else {
            fetchNews()
        }


    }

    private var fromGame: Boolean = false;

    /**
     * initView wires the buttons and loads the link, updateStats fills in the counts, and referesh
     * starts the observers. All three need newsFeed assigned and the view created, since the
     * observers are bound to viewLifecycleOwner.
     */
    internal fun setup() {
        initView()
        updateStats(newsFeed.stat)
        referesh()
    }

    private fun showProgress() {
        mProgressDialog.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(true)
            setMessage("Loading...")
            show()
        }
    }

    internal fun dismissProgress() {
        if (mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
    }

    private fun fetchNews() {
        binding.newsTitle.text = "Content"
        showProgress()
        // The !! holds because this is only reached when newsId is not blank. The observer is tied
        // to the view lifecycle, so it stops receiving once the view is destroyed.
        newsFeedViewModel.getNewsFeed(newsId!!).observe(viewLifecycleOwner, FetchNewsObserver(this))
    }

    private fun referesh() {
        // Any non-null reaction counts as liked; a post with no id is looked up under an empty
        // string.
        newsFeedViewModel.getNewsFeedReaction(newsFeed.id ?: "").observe(viewLifecycleOwner, Observer {
            if (it != null) {
                likedPost = true
                binding.likeMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_big, 0, 0, 0)
            } else {
                likedPost = false
                binding.likeMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlike_grey_big, 0, 0, 0)

            }

        })

        // Only updates for the post on screen are applied; updates for other ids are ignored.
        newsFeedViewModel.updateNewsFeed().observe(viewLifecycleOwner, Observer {
            if (it != null && it.id == newsFeed.id) {
                newsFeed = it
                updateStats(it.stat)
            }
        })
    }

    /**
     * Updates the button at once, then sends the like or unlike. For example, a count of 3 becomes
     * 4 on like; an unlike from 1 drops to 0, so the text is blanked.
     */
    private fun likeAPost(like: Boolean) {
        if (like) {
            binding.likeMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_big, 0, 0, 0)
            currentLikeCount++
            binding.likeMore.text = MiscUtils.format(currentLikeCount)

            newsFeedViewModel.likeANewsFeedPost(newsFeed.id ?: "", Prefs.with(context!!).userId)

            newsFeed.liked = true
        } else {
            binding.likeMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlike_grey_big, 0, 0, 0)
            currentLikeCount--
            if (currentLikeCount > 0) {
                binding.likeMore.text = MiscUtils.format(currentLikeCount)
            } else {
                binding.likeMore.text = ""
            }
            newsFeedViewModel.unlikeANewsFeedPost(newsFeed.id!!, Prefs.with(context!!).userId)
            newsFeed.liked = false

        }
        // The new count goes into the post's stats, updateStats redraws all three counters from
        // them, and the changed post is published through the view model.
        newsFeed.stat.likes = currentLikeCount
        updateStats(newsFeed.stat)
        newsFeedViewModel.updatedNewsFeed(newsFeed)

    }

    /**
     * Returned as a mutable map so trackDeepView can add its own keys. Missing values become the
     * text "null" through toString. MIXED posts are reported as "Text", every other content type
     * as "Video".
     */
    private fun getAnalyticsData(): MutableMap<String, Any> {
        val newsFeed = newsFeed
        val source = newsFeed.source
        return mutableMapOf(
            "Post ID" to newsFeed.id.toString(),
            "Caption" to newsFeed.caption.toString(),
            "Post Source" to source?.name.toString(),
            "List Type" to "Newsfeed",
            "Click Source" to if (fromGame) "Learn More" else "Feed",
            "Like Count" to newsFeed.stat.likes.toString(),
            "Like Count" to newsFeed.stat.likes.toString(),
            "Share Count" to newsFeed.stat.shares.toString(),
            "Comment Count" to newsFeed.stat.comments.toString(),
            "Post Type" to (if (newsFeed.contentType == NewsFeed.Type.MIXED) "Text" else "Video"),
        )
    }

    private fun initView() {
        binding.newsTitle.text = newsFeed.source?.name

        // From a game the close button only pops this screen; otherwise it also logs a
        // CLOSE_SCREEN event with the post's details and its position.
        if (fromGame) {
            binding.closeOnMore.setOnClickListener {
                activity?.supportFragmentManager?.popBackStack()
            }
        } else {
            binding.closeOnMore.setOnClickListener {
                activity?.supportFragmentManager?.apply {
                    popBackStack()
                }
                val map = mapOf(
                    "screen" to "Webview Screen",
                    "newsFeedId" to newsFeed.id.toString(),
                    "caption" to newsFeed.caption.toString(),
                    "source" to newsFeed.source?.name.toString(),
                    "tag" to newsFeed.tag.toString(),
                    "position" to HomeScreen.getPostPosition(newsFeed)
                )
                context?.let { ctx ->
                    TQAnalytics.with(ctx).logEvent(TQAnalytics.CLOSE_SCREEN, map)
                }
            }
        }


        binding.menuItemMore.setOnClickListener(NewsFeedMoreClickListener(this))

        binding.likeMore.setOnClickListener {
            // Without a network the tap only shows a toast; the like state and the count stay
            // unchanged.
            if (!MyApplication.instance.isNetworkAvailable()) {
                Toast.makeText(
                    context,
                    "Please check your internet connection", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (!likedPost) {
                //Not liked and triggered like
                likeAPost(true)
                likedPost = true
                TQAnalytics.with(context!!).logEvent(TQAnalytics.LIKE_CLICKED, getAnalyticsData())
            } else {
                //Already liked, triggered unLike
                likeAPost(false)
                likedPost = false
                TQAnalytics.with(context!!).logEvent(TQAnalytics.UN_LIKE_CLICKED, getAnalyticsData())
            }

        }
        binding.shareMoreCount.setOnClickListener(ShareMoreClickListener(this))

        binding.commentCountMore.setOnClickListener {
            loadCommentScreen(true)
            TQAnalytics.with(context!!).logEvent(TQAnalytics.COMMENT_CLICKED, getAnalyticsData())
        }
        // With no link the WebView is never set up and stays empty.
        if (!newsFeed.link.isNullOrBlank()) {
            setupWebview(newsFeed.link!!)
        }
    }

    /**
     * Adds one share locally, logs it, shows the new count and publishes the changed post; the
     * shares count is not re-read from the server here.
     */
    internal fun shareActionTriggered(feed: NewsFeed) {
        Timber.e("Sharing %s", feed.caption)
        newsFeed.stat.shares++
        TQAnalytics.with(context!!).logEvent(TQAnalytics.SHARE_CLICKED, getAnalyticsData())
        binding.shareMoreCount.text = MiscUtils.format(newsFeed.stat.shares)
        newsFeedViewModel.updatedNewsFeed(newsFeed)
    }


    /**
     * Replaces this screen with the comment screen and passes FROM_GAME so that screen knows its
     * origin; the keyboard flag is always true on this path.
     */
    private fun openFromGame() {
        Timber.e("Opening %s ", Gson().toJson(newsFeed))
        activity?.supportFragmentManager?.let { supportManager ->
            val args = bundleOf("news_feed" to Gson().toJson(newsFeed), "open_keyboard" to true, FROM_GAME to true)

            supportManager.popBackStack()
            supportManager.beginTransaction().add(com.galnolio.playtq.R.id.main_host_fragment, NewsFeedCommentScreen().apply {
                arguments = args
            }, NewsFeedCommentScreen.TAG).addToBackStack(
                NewsFeedCommentScreen.TAG
            ).commit()
        }

    }

    /**
     * openKeyboard only affects the non-game branch; the game branch always opens the keyboard.
     */
    private fun loadCommentScreen(openKeyboard: Boolean) {
        if (fromGame) {
            openFromGame()
        } else {
            activity?.supportFragmentManager?.let { beginTransaction ->
                beginTransaction.popBackStack()
                // Along with this screen, any comment screen already on the back stack is popped,
                // so only one comment screen ends up stacked. Both pops are queued before the new
                // transaction commits.
                beginTransaction.popBackStack(NewsFeedCommentScreen.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val args = bundleOf("news_feed" to Gson().toJson(newsFeed), "open_keyboard" to openKeyboard)
                beginTransaction.beginTransaction().add(com.galnolio.playtq.R.id.main_host_fragment, NewsFeedCommentScreen().apply {
                    arguments = args
                }, NewsFeedCommentScreen.TAG).addToBackStack(
                    NewsFeedCommentScreen.TAG
                ).commit()

            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebview(data: String) {
        binding.webview.loadUrl(data)
        binding.webview.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            setBackgroundColor(Color.TRANSPARENT)
            isVerticalScrollBarEnabled = false

            // enable Javascript
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            // enable Web storage: localStorage, sessionStorage
            settings.domStorageEnabled = true

            settings.minimumFontSize = 10
            // Together with useWideViewPort, this lays out pages at their full width and zooms out
            // to fit the screen.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
        }
        binding.progressBar.max = 100
        // Starting at 1 rather than 0 shows a sliver of progress before the first callback
        // arrives.
        binding.progressBar.progress = 1

        // This client only moves the bar; hiding it is left to onPageFinished in the
        // WebViewClient.
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
            }
        }

        binding.webview.webViewClient = object : WebViewClient() {
            // Loading the URL into the same view and returning true keeps link navigation inside
            // this WebView rather than passing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                //here return true, which means override previous
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
               // Any exception thrown while hiding the bar is swallowed, so the page-finished
               // callback never throws.
               try {
                   binding.progressBar.visibility = View.GONE
               }catch (e: Exception){

               }
            }
        }

    }

    /**
     * A null stat leaves every counter as it is. Zero counts show as blank text, and any likes
     * value of 0 or below resets currentLikeCount to 0.
     */
    private fun updateStats(stat: NewsFeedStat?) {
        stat?.let {
            if (it.likes > 0) {
                currentLikeCount = it.likes
                binding.likeMore.text = MiscUtils.format(it.likes)
            } else {
                currentLikeCount = 0
                binding.likeMore.text = ""
            }
            if (it.comments > 0) {
                binding.commentCountMore.text = MiscUtils.format(it.comments)
            } else {
                binding.commentCountMore.text = ""
            }
            if (it.shares > 0) {
                binding.shareMoreCount.text = MiscUtils.format(it.shares)
            } else {
                binding.shareMoreCount.text = ""
            }
        }
    }

    /**
     * Runs the same actions as the on-screen buttons, but the like and unlike branches skip the
     * network check; any other reaction type does nothing.
     */
    internal fun newsFeedReactionClick(reactionType: NewsFeedReactionType) {
        when (reactionType) {
            NewsFeedReactionType.LIKE_POST -> {
                //Not liked and triggered like
                likeAPost(true)
                likedPost = true
                TQAnalytics.with(context!!).logEvent(TQAnalytics.LIKE_CLICKED, getAnalyticsData())
            }
            NewsFeedReactionType.UNLIKE_POST -> {
                //Already liked, triggered unLike
                likeAPost(false)
                likedPost = false
                TQAnalytics.with(context!!).logEvent(TQAnalytics.UN_LIKE_CLICKED, getAnalyticsData())
            }
            NewsFeedReactionType.SHARE_POST -> {
                // The trailing lambda given to shareNewsFeed calls shareActionTriggered, which
                // bumps and records the share count.
                shareNewsFeed(newsFeed, "Webview Screen") {
                    shareActionTriggered(newsFeed)
                }
            }
            NewsFeedReactionType.COMMENT_ON_POST -> {
                loadCommentScreen(true)
                TQAnalytics.with(context!!).logEvent(TQAnalytics.COMMENT_CLICKED, getAnalyticsData())
            }
            else -> {
            }
        }
    }

    /**
     * When the current visible period began, in wall-clock milliseconds; set in onStart or
     * onResume depending on API level.
     */
    private var trackingStartTime: Long = 0

    private fun trackPostView() {
        // newsFeed is still unassigned if the screen stops before the fetch completes, and in that
        // case nothing is tracked. Example: a start time of 10000 and a stop at 25500 report a
        // duration of 15500 ms.
        if (::newsFeed.isInitialized) {
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - trackingStartTime
            Timber.e("Tracking for %s ", duration)
            newsFeedViewModel.trackPostContentView(
                Prefs.with(context!!).userId, newsFeed.id
                        ?: "", Newsfeed.ReactionCall.ActionType.CONTENT_VIEW, duration
            )
            trackDeepView(duration)
        }
    }

    private fun trackDeepView(time: Long) {
        val data = getAnalyticsData()
        // Adds the viewing duration and a fixed onboarding flag to the usual post fields before
        // logging DEEP_VIEW.
        data["Duration of Deep View"] = time
        data["Onboarding"] = "No"
        TQAnalytics.with(context!!).logEvent(TQAnalytics.DEEP_VIEW, data)
    }

    override fun onPause() {
        super.onPause()
        Timber.e("OnPause")
        // On API 23 and below tracking pairs onResume with onPause, and above it pairs onStart
        // with onStop, so the start and end of each period come from the same pair and each period
        // is reported once.
        if (Util.SDK_INT <= 23) {
            trackPostView()
        }
    }

    override fun onStop() {
        super.onStop()
        Timber.e("OnStop")
        if (Util.SDK_INT > 23) {
            trackPostView()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.e("OnResume")
        if (Util.SDK_INT <= 23) {
            trackingStartTime = System.currentTimeMillis()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            trackingStartTime = System.currentTimeMillis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // Only when opened from a game is the status bar hidden again, undoing the showSystemUI
        // call made in onCreate; the null check keeps requireActivity from throwing once the
        // fragment is detached.
        if (fromGame) {
            if (activity != null) {
                FullScreenHelper.hideStatusBar(requireActivity(), true)
            }
        }
        Timber.e("Called")
    }
}
