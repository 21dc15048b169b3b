/*
 * Displays a news feed item's link in a WebView beneath its source name and its comment and share
 * counts, then overlays a fading "play now" ribbon. onCreateView inflates the binding, and
 * onActivityCreated parses the feed from arguments, may show the ribbon at once, wires the buttons
 * and page in initView, and then starts observing refreshed stats. The ribbon can come from the
 * argument flag, the like button, non-comment, non-share menu reactions or the delayed post from
 * onResume. showPlayNowRibbon runs its body only while funPart is not visible. Its play button
 * adds an InitiatePlay fragment on top in onboarding_host.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.NewsFeedViewMoreBinding
import com.galnolio.playtq.feed.view.MyWebChromeClient
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.models.NewsFeedStat
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson

class OnboardingWebviewScreen: BaseScreen(), MyWebChromeClient.ProgressListener {
    /**
     * Sets the bar to the reported value. At exactly 100 the bar becomes INVISIBLE, so it keeps
     * its layout space, whereas onPageFinished uses GONE.
     */
    override fun onUpdateProgress(progressValue: Int) {
        binding.progressBar.progress = progressValue
        if (progressValue == 100) {
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules the ribbon 120000 ms (two minutes) later. The pending post is
        // cancelled in onPause, so only one is ever queued.
        handler.postDelayed({ showPlayNowRibbon() }, 120000)
    }

    override fun onPause() {
        // A null token matches every pending callback and message, so this clears all of this
        // handler's queue, not only the ribbon post.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }
    
    /**
     * Created on first use in onResume. The no-argument Handler binds to the calling thread's
     * Looper, here the main thread.
     */
    private val handler by lazy { Handler() }
    

    companion object {
        val TAG = "OnboardingWebviewScreen"
    }

    /**
     * Passed to showPopup as the liked state of the post.
     */
    var likedPost = false
    private lateinit var binding: NewsFeedViewMoreBinding
    private lateinit var newsFeed: NewsFeed
    /**
     * Holds stat.likes when it is positive and otherwise stays 0.
     */
    private var currentLikeCount: Long = 0

    private var showRibbon: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.news_feed_view_more, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val gson = Gson()
        // The feed arrives as JSON under "news_feed". Its id and link are later
        // dereferenced with !!, so both must be set.
        newsFeed = gson.fromJson<NewsFeed>(arguments?.getString("news_feed"), NewsFeed::class.java)
        // getBoolean falls back to false when the key is absent. The !! throws only when arguments
        // itself is null.
        showRibbon = arguments?.getBoolean("show_play_anytime", false)!!
        // The ribbon is shown before initView, so later triggers hit the visibility guard and do
        // nothing.
        if(showRibbon)
        {
            showPlayNowRibbon()
        }
        initView()
        referesh()
    }

    private fun referesh() {
        // Bound to viewLifecycleOwner so the observer stops with the view, and null emissions are
        // ignored. Comments and shares are copied back so that newsFeed, as later passed to
        // shareNewsFeed, carries the refreshed counts. Likes are not copied.
        newsFeedViewModel.getNewsFeed(newsFeed.id!!).observe(viewLifecycleOwner, Observer<NewsFeed?> {
            if (it != null) {
                updateStats(it.stat)
                newsFeed.stat.comments = it.stat.comments
                newsFeed.stat.shares = it.stat.shares
            }
        })
    }

    private fun initView() {
        binding.newsTitle.text = newsFeed.source?.name
        // Both this and the comment count pop the back stack through loadCommentScreen.
        binding.closeOnMore.setOnClickListener { loadCommentScreen() }
        binding.menuItemMore.setOnClickListener {
            showPopup(it, likedPost, false, ::newsFeedReactionClick)
        }
        binding.likeMore.setOnClickListener {
            showPlayNowRibbon()
        }
        binding.shareMoreCount.setOnClickListener {
            shareNewsFeed(newsFeed, "Onboarding Webview Screen")
        }
        binding.commentCountMore.setOnClickListener {
            loadCommentScreen()
        }

        // With likes = 0 the label is empty and currentLikeCount stays 0. With likes = 5 the label
        // shows MiscUtils.format(5).
        if (newsFeed.stat.likes > 0) {
            binding.likeMore.text = MiscUtils.format(newsFeed.stat.likes)
            currentLikeCount = newsFeed.stat.likes
        } else {
            binding.likeMore.text = ""
        }

        updateStats(newsFeed.stat)

        setupWebview(newsFeed.link!!)
    }

    private fun loadCommentScreen() {
        // Pops the top back-stack entry, and does nothing when the fragment has no activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun showPlayNowRibbon() {
        // This guard makes repeat calls no-ops, so the fades never restart and the listener is set
        // only once per showing.
        if (binding.funPart.visibility == View.VISIBLE) {
            return
        }
        binding.overlay.visibility = View.VISIBLE
        binding.funPart.visibility = View.VISIBLE

        binding.arrow1.visibility = View.VISIBLE
        binding.arrow2.visibility = View.VISIBLE
        binding.arrow3.visibility = View.VISIBLE

        // The overlay, the banner and the three arrows all fade from 0 to 1 alpha over 1000 ms,
        // started together.
        val alphaAnimator = ObjectAnimator.ofFloat(binding.overlay, View.ALPHA, 0f, 1f)
        alphaAnimator.duration = 1000
        alphaAnimator.start()

        val adBannerAnimator = ObjectAnimator.ofFloat(binding.funPart, View.ALPHA, 0f, 1f)
        adBannerAnimator.duration = 1000
        adBannerAnimator.start()

        val alphaAnimator1 = ObjectAnimator.ofFloat(binding.arrow1, View.ALPHA, 0f, 1f)
        alphaAnimator1.duration = 1000
        alphaAnimator1.start()

        val alphaAnimator2 = ObjectAnimator.ofFloat(binding.arrow2, View.ALPHA, 0f, 1f)
        alphaAnimator2.duration = 1000
        alphaAnimator2.start()

        val alphaAnimator3 = ObjectAnimator.ofFloat(binding.arrow3, View.ALPHA, 0f, 1f)
        alphaAnimator3.duration = 1000
        alphaAnimator3.start()

        binding.playNow.setOnClickListener {
            // Each tap creates and adds a new InitiatePlay. add keeps this screen underneath, and
            // no back-stack entry is recorded.
            val  initiatePlay: InitiatePlay = InitiatePlay()
            val tranx: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
            tranx?.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            tranx?.add(R.id.onboarding_host, initiatePlay, "OnboardingInitiatePlayScreen")?.commit()
        }
    }

    private fun setupWebview(data: String) {
        binding.webview.loadUrl(data)
        binding.webview.overScrollMode = View.OVER_SCROLL_NEVER
        binding.webview.setBackgroundColor(Color.TRANSPARENT)

        binding.webview.isVerticalScrollBarEnabled = false
        val webSettings = binding.webview.settings

        // JavaScript and DOM storage are on. useWideViewPort with loadWithOverviewMode fits the
        // page to the screen width, and all zoom controls are off.
        with(webSettings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            domStorageEnabled = true
            minimumFontSize = 10
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            displayZoomControls = false
        }

        // Starting at 1 of 100 shows a sliver of progress before the first callback arrives.
        binding.progressBar.max = 100
        binding.progressBar.progress = 1

        // Set WebChromeClient to update the progress bar with page loading progress
        binding. webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
            }
        }

        // Set WebViewClient to handle webview navigation
        binding.webview.webViewClient = object : WebViewClient() {
            // Every navigation is loaded in this same WebView. Returning true tells the WebView
            // that the host has handled the URL.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return true
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The bar is shown again on each page start, including redirects and link taps.
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Any exception while hiding the bar is swallowed.
                try {
                    binding.progressBar.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        }

    }

    /**
     * A null stat leaves both labels unchanged. A zero count gives empty text, so comments = 0 and
     * shares = 3 show "" and MiscUtils.format(3).
     */
    private fun updateStats(stat: NewsFeedStat?) {
        if (stat != null) {
            if (stat.comments > 0) {
                binding.commentCountMore.text = MiscUtils.format(stat.comments)
            } else {
                binding.commentCountMore.text = ""
            }
            if (stat.shares > 0) {
                binding.shareMoreCount.text = MiscUtils.format(stat.shares)
            } else {
                binding.shareMoreCount.text = ""
            }
        }
    }


    fun newsFeedReactionClick(reactionType: NewsFeedReactionType) {
        // Comment and share reactions go to their own actions, and every other reaction type shows
        // the ribbon.
        when (reactionType) {
            NewsFeedReactionType.COMMENT_ON_POST -> {
                loadCommentScreen()
            }
            NewsFeedReactionType.SHARE_POST -> {
                shareNewsFeed(newsFeed, "Onboarding Webview Screen")
            }
            else -> {
                showPlayNowRibbon()
            }
        }
    }


}
