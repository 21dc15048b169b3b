/*
 * Screen showing a curated list of posts, built from either a curation notification or a trending
 * header item passed as JSON in the fragment arguments. referesh takes the curation id from
 * whichever is present, loads the curated posts once, and lays out an intro row, the posts and a
 * closing row, while the file-private allItems mirrors those rows so that positions map to posts.
 * View time is measured by stamping visible positions through the tracker made in onResume and
 * reporting them in publishPostView once they scroll away. Video posts with a playable link are
 * collected so the video screen can open at the tapped one.
 */
package com.galnolio.playtq.feed.view

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.NewsFeedCoffeeBinding
import com.galnolio.playtq.feed.adapter.CoffeeIntroItem
import com.galnolio.playtq.feed.adapter.CoffeeLastItem
import com.galnolio.playtq.feed.adapter.FeedItem
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.HeaderContent
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.ThrottleTracking
import com.galnolio.playtq.utils.constants.Constants
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Mirrors adapter rows: a placeholder for the intro row, then the posts, then a placeholder for
 * the closing row, so an index here equals an adapter position. Being file-private and top-level,
 * it is separate from HomeScreen's list of the same name; referesh clears it.
 */
private var allItems : MutableList<NewsFeed>  = mutableListOf()

/**
 * Video posts with a non-blank video link, in list order; getVideoPosition turns a tapped post
 * into an index here.
 */
private var currentVideoCarousel: MutableList<NewsFeed> = mutableListOf()


class MorningCoffee : BaseScreen() {

    private lateinit var binding: NewsFeedCoffeeBinding
    // Created in onResume and unsubscribed in onPause, so the scroll listener reaches it through a
    // null-safe call.
    private var tracking : ThrottleTracking? = null
    // Parsed from the NEWS_CURATION argument; when present, it wins over curationHeader as the
    // source of the curation id and intro text.
    private var curation: Notification? = null
    private var isLoading : Boolean = false
    private var PAGE : Int = 0
    private var progressDialog: ProgressDialog? = null
    private var curationId: String? = null
    private var curationHeader : HeaderContent ? = null
    private lateinit var rootView: View

    private val mainAdapter = GroupAdapter<ViewHolder>()
    private val linearLayoutManager = LinearLayoutManager(context)


    private var PAGE_SIZE = 25
    // Maps an adapter position to the millisecond timestamp at which the row was seen as visible.
    private val pendingTracking = HashMap<Int, Long>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The same visible range goes to the tracker, which stamps start times, and to
            // publishPostView, which reports rows that have left view.
            val state = ThrottleTracking.VisibleState(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition())
            tracking?.postViewEvent(state)
            publishPostView(state)
            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount
            val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
            if (!isLoading) {
                if (visibleItemCount + pastVisiblesItems + 5 >= totalItemCount) {
                    if (pastVisiblesItems >= 0) {
                        val pageSize = PAGE_SIZE
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewsFeedCoffeeBinding.inflate(inflater, container, false)
        rootView = binding.root
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val gson = Gson()
        // Gson returns null for a missing argument string, so a screen opened with only the header
        // leaves curation null.
        curation = gson.fromJson(arguments?.getString(NEWS_CURATION), Notification::class.java)
        curationHeader = Gson().fromJson(arguments?.getString(NEWS_CURATION_HEADER), HeaderContent::class.java)
        // The adapter must be attached and the list hidden before referesh adds rows.
        bindViews()
        referesh()
    }

    override fun onResume() {
        super.onResume()
        // Stamps each visible position with the current time, overwriting older stamps. Ranges
        // with a negative end, or with a last position past allItems, are ignored: with 12 items,
        // a range of 10..12 records nothing.
        tracking = ThrottleTracking(Consumer {
            if (allItems.isNotEmpty() && it.first >= 0 && it.last >= 0 && it.last < allItems.size) {
                val visibilePosts = allItems.toList().subList(it.first, it.last + 1)
                if (visibilePosts.isNotEmpty()) {
                    for (i in it.first..it.last) {
                        Timber.e("Checking %s ", i.toString())
                        pendingTracking[i] = System.currentTimeMillis()
                    }
                }
                Timber.e("Pending tracking 1 is %s ", Gson().toJson(pendingTracking))
            }
        }, Consumer {
            Timber.e(it)
        })
    }

    // Reports and forgets every pending position outside the inclusive visible range. Time on
    // screen is measured from the position's stamp, the post is found in allItems by position, and
    // posts with an id go to the view model and analytics. Removal happens after the iteration;
    // any exception is logged and ends that pass.
    fun publishPostView(visibleState: ThrottleTracking.VisibleState) {
        try {
            val positionsToRemove = mutableListOf<Int>()
            val iter = pendingTracking.iterator()
            while (iter.hasNext()) {
                val element = iter.next()
                if (!(IntRange(visibleState.first, visibleState.last)).contains(element.key)) {
                    positionsToRemove.add(element.key)
                    val timeSpent = System.currentTimeMillis() - element.value
                    Timber.e("Tracking %s for %s ", element.key, timeSpent.toString())
                    val post = allItems.toList()[element.key]
                    if (!post.id.isNullOrBlank()) {
                        newsFeedViewModel.trackPostView(Prefs.with(context!!).userId, post.id ?: "", timeSpent)
                        trackVisibleFeeds(post, timeSpent)
                    }
                } else {
                    Timber.e("Not Tracking %s ", element.key)
                }
            }
            for (rem in positionsToRemove) pendingTracking.remove(rem)
            Timber.e("Pending tracking is %s ", Gson().toJson(pendingTracking))
        } catch (e: Exception) {
            Timber.e("Exception has happend")
            Timber.e(e)
        }
    }

    // Appends posts as FeedItem rows, mirroring each in allItems. A post joins the video carousel
    // only when it is VIDEO content and its first VIDEO media item has a non-blank link, so a
    // VIDEO post holding only images is left out.
    private fun updateAdapter(it1: List<NewsFeed>) {
        binding.coffee.visibility = View.VISIBLE
        Timber.e("News are %S %s",it1.size, com.google.gson.Gson().toJson(it1.map { it.id }))
        it1.forEach {
            if(it.contentType == NewsFeed.Type.VIDEO && it.mediaItems.isNotEmpty() &&it.mediaItems.firstOrNull { it.type == NewsFeed.Media.Type.VIDEO }?.link?.isNotBlank()?:false) {
                currentVideoCarousel.add(it)
            }
            allItems.add(it)
            val item = FeedItem(context!!, it, { newsFeed: NewsFeed, s: String -> newsFeedClick(newsFeed, s) },  { reactionType, newsFeed, refreshList -> newsFeedReactionClick(reactionType, newsFeed, refreshList)},{ mention, mentionType -> entityClick(mention, mentionType)})
            mainAdapter.add(item)
        }
    }


    // Logs a post-viewed event with time on screen in milliseconds and the 1-based position; posts
    // without an id are skipped.
    private fun trackVisibleFeeds(n: NewsFeed, timeSpent: Long) {
        if(!n.id.isNullOrBlank()) {
            TQAnalytics.with(context!!).logEvent(TQAnalytics.POST_VIEWED, mapOf("screen" to "Home Screen",
                    "newsFeedId" to n.id!!, "caption" to "${n.caption}", "source" to "${n.source?.name}",
                    "tag" to "${n.tag}", "position" to getPostPosition(n), "timeSpent" to timeSpent.toString()))
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the tracker's subscription while paused; onResume builds a new one.
        tracking?.unsubscribe()
    }

    private fun bindViews() {
        // Hidden until curated posts arrive.
        binding.coffee.visibility = View.GONE
        setup()
    }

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

    // Clears the shared lists, then takes the curation id and intro text from the notification if
    // there is one. Otherwise it takes them from the header item, which also supplies the image
    // and marks the header as available. Without an id nothing is requested and the shimmer stays.
    // The curated posts are laid out as intro, posts and closing row.
    private fun referesh() {
        PAGE = 0
        allItems.clear()
        currentVideoCarousel.clear()
        var title = ""
        var headerUrl = ""
        var postbody = ""
        var isHeaderAvailable = false
        curation?.let {
            curationId = it.metaData?.referenceId
            title = it.title?:""
            postbody = it.body?:""
            it.metaData?.timestamp
        } ?: kotlin.run {
            curationHeader?.let {
                curationId = it.id
                postbody = it.caption ?: ""
                headerUrl = it.imageUrl ?: ""
                isHeaderAvailable = true
            }
        }
        curationId ?: return
        val curation_id = curationId?:return
        newsFeedViewModel.getCuratedNewsFeeds(Prefs.with(context!!).userId, curation_id).observe(viewLifecycleOwner, Observer {
            binding.shimmerCoffee.visibility = View.GONE
            binding.shimmerCoffee.stopShimmerAnimation()
            if(!it.isNullOrEmpty()) {
                binding.coffee.visibility = View.VISIBLE
                // The intro shows the newest timestamp among the posts: posts stamped 100, 300 and
                // 200 give 300.
                mainAdapter.add(CoffeeIntroItem(context!!, headerUrl, postbody, it.sortedByDescending { it.timestamp }.first().timestamp, title, isHeaderAvailable))
                // Placeholder for the intro row, so the first post sits at position 1 in both the
                // adapter and allItems.
                allItems.add(NewsFeed())
                updateAdapter(it)
                addLastItem()
                // Placeholder for the closing row added by addLastItem.
                allItems.add(NewsFeed())
            } else {
                // Empty or null results hide the list and show a retry-later toast.
                binding.coffee.visibility = View.GONE
                Toast.makeText(context, "Please try again later.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun addLastItem() {
        // Closing row whose action opens the friends screen.
        mainAdapter.add(CoffeeLastItem { showFriendsScreen() })
    }

    private fun entityClick(mentionEntity: Comment.MentionEntity, type: Comment.MentionEntity.Type) {
        when(type) {
            Comment.MentionEntity.Type.USER -> showProfile(mentionEntity.id, mentionEntity.name)
            else -> {}
        }
    }

    private fun setup() {
        binding.coffee.layoutManager = linearLayoutManager
        binding.coffee.adapter = mainAdapter
        binding.coffee.addOnScrollListener(scrollListener)
        binding.coffee.itemAnimator = null
        binding.closeOnMore.setOnClickListener {
            // The close button pops this screen off the back stack.
            activity?.supportFragmentManager?.popBackStack()
        }
        // Refreshes the first row whose post id matches an updated post, passing the post as the
        // change payload; this works because an index in allItems equals the adapter position.
        newsFeedViewModel.updateNewsFeed().observe(viewLifecycleOwner, Observer {
            it?.let {
                val position = allItems.indexOfFirst { item -> item.id == it.id }
                Timber.e("Position is %s ", position)
                if (position > -1) {
                    mainAdapter.notifyItemChanged(position, it)
                }
            }
        })
    }

    // Records the click with the view model and routes by type like HomeScreen, except that video
    // posts open NewsFeedVideoScreen at their index in the carousel, with the SCREEN flag set.
    // Every branch adds its destination to the map and logs a card-tapped event, and then the post
    // is pushed to the view model.
    private fun newsFeedClick(newsFeed: NewsFeed, type: String) {
        val fragmentManager = activity?.supportFragmentManager
        newsFeedViewModel.trackPostClick(Prefs.with(context!!).userId, newsFeed)
        val map = mutableMapOf("screen" to "Home Screen",
                "newsFeedId" to newsFeed.id.toString(), "caption" to "${newsFeed.caption}", "source" to "${newsFeed.source?.name}",
                "tag" to "${newsFeed.tag}", "position" to getPostPosition(newsFeed))
        Timber.e("News %s ", newsFeed.caption)
        if(type == NewsFeed.VIDEO_TYPE) {
            val videoScreen = NewsFeedVideoScreen().apply {
                // getVideoPosition returns 0 when the post is not in the carousel, so such a tap
                // starts at the first video.
                arguments = bundleOf(Constants.START_AT to getVideoPosition(newsFeed), SCREEN to true)
            }
            fragmentManager?.beginTransaction()
                    ?.add(R.id.main_host_fragment, videoScreen, NewsFeedVideoScreen.TAG)?.addToBackStack(NewsFeedVideoScreen.TAG)
                    ?.commit()
            map["moveTo"] = "Video Screen"
            TQAnalytics.with(context!!).logEvent(TQAnalytics.POST_CARD_TAPPED, map)
        } else if (type == "open_keyboard") {
            openCommentScreenWithKeyboard(newsFeed,true)
            map["moveTo"] = "Comment Screen"
            TQAnalytics.with(context!!).logEvent(TQAnalytics.POST_CARD_TAPPED, map)
        } else if (type == "to_article_screen")  {
            val webviewScreen = NewsFeedWebviewScreen().apply {
                arguments = bundleOf("news_feed" to com.google.gson.Gson().toJson(newsFeed))
            }
            fragmentManager?.beginTransaction()
                    ?.add(R.id.main_host_fragment, webviewScreen, NewsFeedWebviewScreen.TAG)?.addToBackStack(NewsFeedWebviewScreen.TAG)
                    ?.commit()
            map["moveTo"] = "Webview Screen"
            TQAnalytics.with(context!!).logEvent(TQAnalytics.POST_CARD_TAPPED, map)
        } else {
            openCommentScreenWithKeyboard(newsFeed, false)
            map["moveTo"] = "Comment Screen"
            TQAnalytics.with(context!!).logEvent(TQAnalytics.POST_CARD_TAPPED, map)
        }
        newsFeedViewModel.updatedNewsFeed(newsFeed)
    }

    private fun openCommentScreenWithKeyboard(newsFeed: NewsFeed, openKeyboard: Boolean) {
        val fragmentManager = activity?.supportFragmentManager
        val commentScreen = NewsFeedCommentScreen().apply {
            Timber.e("News feed %s ", com.google.gson.Gson().toJson(newsFeed))
            arguments = bundleOf("news_feed" to Gson().toJson(newsFeed), "open_keyboard" to openKeyboard)
        }
        fragmentManager?.beginTransaction()
               ?.add(R.id.main_host_fragment, commentScreen, NewsFeedCommentScreen.TAG)?.addToBackStack(NewsFeedCommentScreen.TAG)
               ?.commit()
    }

    // Increments the share count, then refreshes the row at the post's own position field if the
    // id is in allItems and that field is not negative.
    private fun shareActionTriggered(it: NewsFeed) {
        Timber.e("Sharing %s", it.caption)
        it.stat.shares += 1
        if (allItems.any { item -> item.id == it.id }) {
            Timber.e("Position is %s ", it.position)
            if (it.position > -1) {
                mainAdapter.notifyItemChanged(it.position, it)
            }
        }
    }

    // Like and unlike first push the post to the view model, then pass the post id and the
    // signed-in user id to the view model's like or unlike call. Comment opens the comment screen
    // with the keyboard, and show-post opens the video screen at the carousel index or the web
    // view.
    private fun newsFeedReactionClick(reactionType: NewsFeedReactionType, newsFeed: NewsFeed, refreshList: Boolean) {
        val map = mutableMapOf("screen" to "Home Screen",
                "newsFeedId" to newsFeed.id.toString(), "caption" to "${newsFeed.caption}", "source" to "${newsFeed.source?.name}",
                "tag" to "${newsFeed.tag}", "position" to getPostPosition(newsFeed))
        val fragmentManager = activity?.supportFragmentManager
        when (reactionType) {
            NewsFeedReactionType.LIKE_POST -> {
                newsFeedViewModel.updatedNewsFeed(newsFeed)
                newsFeedViewModel.likeANewsFeedPost(newsFeed.id!!, Prefs.with(context!!).userId)
                TQAnalytics.with(context!!).logEvent(TQAnalytics.LIKE_POST, map)

            }
            NewsFeedReactionType.UNLIKE_POST -> {
                newsFeedViewModel.updatedNewsFeed(newsFeed)
                newsFeedViewModel.unlikeANewsFeedPost(newsFeed.id!!, Prefs.with(context!!).userId)
                TQAnalytics.with(context!!).logEvent(TQAnalytics.UNLIKE_POST, map)
            }
            NewsFeedReactionType.SHARE_POST -> {
                shareNewsFeed(newsFeed, "Morning Coffee Screen") {
                    shareActionTriggered(newsFeed)
                }
            }
            NewsFeedReactionType.COMMENT_ON_POST -> {
                newsFeedViewModel.updatedNewsFeed(newsFeed)
                openCommentScreenWithKeyboard(newsFeed, true)
                TQAnalytics.with(context!!).logEvent(TQAnalytics.COMMENT_ON_POST, map)
            }
            NewsFeedReactionType.SHOW_POST -> {
                newsFeedViewModel.updatedNewsFeed(newsFeed)
                newsFeedViewModel.trackPostClick(Prefs.with(context!!).userId, newsFeed)
                if(newsFeed.contentType == NewsFeed.Type.VIDEO) {
                    val videoScreen = NewsFeedVideoScreen().apply {
                        arguments = bundleOf(Constants.START_AT to getVideoPosition(newsFeed), SCREEN to true)
                    }
                    fragmentManager?.beginTransaction()
                            ?.add(R.id.main_host_fragment, videoScreen, NewsFeedVideoScreen.TAG)?.addToBackStack(NewsFeedVideoScreen.TAG)
                            ?.commit()
                    map["moveTo"] = "Video Screen"
                } else {
                    val webviewScreen = NewsFeedWebviewScreen().apply {
                        arguments = bundleOf("news_feed" to com.google.gson.Gson().toJson(newsFeed))
                    }
                    fragmentManager?.beginTransaction()
                            ?.add(R.id.main_host_fragment, webviewScreen, NewsFeedWebviewScreen.TAG)?.addToBackStack(NewsFeedWebviewScreen.TAG)
                            ?.commit()
                    map["moveTo"] = "Webview Screen"
                }
                TQAnalytics.with(context!!).logEvent(TQAnalytics.OPEN_LINK_TO_POST, map)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Argument keys. HomeScreen also uses NEWS_CURATION_HEADER when it opens this screen or a
         * general web view, and SCREEN marks a video screen opened from here.
         */
        val SCREEN = "morningCoffee"
        val NEWS_CURATION_HEADER = "curationHeader"
        val NEWS_CURATION_ID = "curationId"
        val NEWS_CURATION = "Curation"
        val TAG = "MorningCoffee"

        /**
         * Returns the 1-based index in allItems as text, or "1" when absent. The intro placeholder
         * counts, so the first post gets "2".
         */
        fun getPostPosition(newsFeed: NewsFeed): String {
            val position = allItems.indexOfFirst { it.id == newsFeed.id }
            if (position < 0) return 1.toString()
            return (position + 1).toString()
        }

        /**
         * Returns the index of the post in the carousel, or 0 when it is missing.
         */
        fun getVideoPosition(newsFeed: NewsFeed): Int {
            val position = currentVideoCarousel.indexOfFirst { it.id == newsFeed.id }
            if (position < 0) return 0
            return position
        }

        /**
         * Exposes the carousel list itself, not a copy.
         */
        val videoCarousel : MutableList<NewsFeed>
            get() { return currentVideoCarousel }
    }
}
