/*
 * Shows one news feed item and its comments inside an onboarding flow, where most interactive
 * controls reveal a "play now" overlay instead of acting. The item arrives as JSON in the fragment
 * arguments: onActivityCreated parses it, initView wires the views and the RecyclerView, and
 * refresh asks the view model for fresh stats and the first comment page. Each top-level comment
 * becomes a Groupie Section headed by a MainCommentItem, and commentList and list are built in the
 * same order as the adapter's sections, so a comment's index in commentList picks its Section.
 * Further pages load while scrolling toward the top and are prepended to all three, while
 * allComment also holds expanded replies placed right after their parent.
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
import com.galnolio.playtq.databinding.NewsFeedCommentBinding
import com.galnolio.playtq.feed.adapter.MainCommentItem
import com.galnolio.playtq.feed.adapter.ReplyCommentItem
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.models.NewsFeedStat
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.ViewHolder
import java.util.Date
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class OnboardingCommentScreen : BaseScreen() {
    private lateinit var binding: NewsFeedCommentBinding
    private lateinit var rootView : View
    private lateinit var newsFeed: NewsFeed

    /**
     * Read from the "show_play_anytime" argument; when true the overlay is shown as soon as the
     * activity is created.
     */
    private var showRibbon : Boolean = false

    /**
     * Created in initView; the scroll listener reads it, so it must exist before any scroll event.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set in loadMoreItems and cleared when the page arrives, so scrolling cannot start a second
     * request meanwhile.
     */
    private var isLoading: Boolean = false
    /**
     * Becomes true once a requested page comes back empty, which stops all further paging.
     */
    private var lastPage: Boolean = false
    /**
     * refresh requests page 0 with this value; loadMoreItems pre-increments it, so later requests
     * ask for page 1, 2 and so on.
     */
    private var CURRENT_PAGE: Int = 0
    /**
     * Top-level comments only, in the same order as list, so commentClick can turn a comment into
     * its Section index.
     */
    private val commentList = mutableListOf<Comment>()
    /**
     * Updated only when the item has more than zero likes.
     */
    private var currentLikeCount: Long = 0L
    internal var likedPost: Boolean = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

            if (!isLoading && !lastPage) {
                // This fires when scrolling toward the top. With 25 items, 10 visible and last
                // visible at 10, the sum is 10 + 15 + 5 = 30 >= 25, so it loads. At the bottom
                // (last visible 24) it is 10 + 1 + 5 = 16, so it does not. Nothing loads until at
                // least 25 items are present.
                if (visibleItemCount + (totalItemCount - lastVisibleItemPosition) + 5 >= totalItemCount
                    && lastVisibleItemPosition >= 0
                    && totalItemCount >= DEFAULT_PAGE_SIZE) {
                    loadMoreItems()
                }
            }
        }
    }

    /**
     * Top-level comments plus any expanded replies, each reply block sitting directly after its
     * parent comment.
     */
    internal var allComment = mutableListOf<Comment>()

    private var groupAdapter = GroupAdapter<ViewHolder>()
    /**
     * Sections of top-level comments, indexed like commentList; hideReplies and showReplies look
     * up sections here by position.
     */
    private val list = mutableListOf<Section>()

    private var tracked = false

    companion object {
        val TAG = "OnboardingCommentScreen"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.news_feed_comment, container, false)

        rootView = binding.root

        return binding.root
    }

    /**
     * One handler for the ribbon timer; onPause clears it and onResume posts again, so the two
     * minutes restart on every resume, e.g. leaving after 90 seconds and returning means another
     * full two minutes.
     */
    val handler by lazy { Handler() }

    override fun onResume() {
        super.onResume()

        handler.postDelayed({
            showPlayNowRibbon()
        }, 120000 /* 2 minutes */)
    }

    override fun onPause() {
        // Passing null removes every pending callback on this handler, including the ribbon timer.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    private fun refresh() {
        binding.shimmer.visibility = View.VISIBLE
        binding.shimmer.startShimmerAnimation()
        binding.emptyState.visibility = View.GONE

        // Besides refreshing the counters, this copies the comment and share counts into the held
        // item, so the JSON later passed to the web view screen carries them.
        newsFeedViewModel.getNewsFeed(newsFeed.id!!)
            .observe(viewLifecycleOwner, Observer<NewsFeed> { newsFeed ->
                if (newsFeed != null) {
                    updateStats(newsFeed.stat)

                    this.newsFeed.stat.comments = newsFeed.stat.comments
                    this.newsFeed.stat.shares = newsFeed.stat.shares
                }
            })

        // Requests the first page; its result goes through setupCommentListView, while later pages
        // go through updateCommentListView.
        newsFeedViewModel.getNewsFeedComments(
            Prefs.with(context!!).userId,
            newsFeed.id!!,
            CURRENT_PAGE
        ).observe(
            viewLifecycleOwner,
            Observer<List<Comment>> { comments ->
                if (comments != null) {
                    setupCommentListView(comments)
                }
            })
    }

    internal fun mentionClick(action: Comment.Actions, mention: Comment.MentionEntity) {
        showPlayNowRibbon()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The "news_feed" argument must hold the item as JSON.
        newsFeed = Gson().fromJson(arguments?.getString("news_feed"), NewsFeed::class.java)
        // A missing key yields false, but a missing arguments bundle throws here because the
        // result is forced non-null.
        showRibbon = arguments?.getBoolean("show_play_anytime", false)!!

        if (showRibbon) {
            showPlayNowRibbon()
        }

        // initView runs before refresh so the adapter and layout manager are attached before any
        // comments arrive.
        initView()

        refresh()
    }

    private fun initView() {
        if (newsFeed.type == NewsFeed.VIDEO_TYPE) {
            binding.videoOverlay.visibility = View.GONE
        } else {
            binding.videoOverlay.visibility = View.GONE
        }

        if (!newsFeed.displayImageUrl.isNullOrBlank()) {
            Picasso.get().load(newsFeed.displayImageUrl)
                .placeholder(R.drawable.ic_feed_default_image)
                .error(R.drawable.ic_feed_default_image)
                .into(binding.displayImage)
        }

        // The user's avatar is loaded only when a non-blank user id is stored.
        if (!Prefs.with(context!!).userId.isNullOrBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(Prefs.with(context!!).userId))
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)
                .into(binding.userImage)
        }

        binding.captionCommentScreen.text = newsFeed.caption
        binding.sourceCommentScreen.text = newsFeed.source?.name ?: ""
        // A missing timestamp falls back to the current time.
        binding.timestampCommentScreen.text = Utils.covertTimeToShortText(
            newsFeed.timestamp ?: Date()
        )

        binding.closeOnMore.setOnClickListener {
            UIUtil.hideKeyboard(activity)
            activity?.supportFragmentManager?.popBackStack()
        }

        // The popup receives likedPost, and its chosen action is routed through
        // newsFeedReactionClick.
        binding.menuItemMore.setOnClickListener { view ->
            showPopup(view, likedPost, true) { action ->
                newsFeedReactionClick(action)
            }
        }

        binding.viewMore.setAllOnClickListener {
            openLink()
        }

        binding.likesOnComment.setOnClickListener {
            showPlayNowRibbon()
        }

        binding.shareOnCommentScreen.setOnClickListener {
            shareNewsFeed(newsFeed, "Onboarding Comment Screen")
        }

        binding.chatOnCommentScreen.setOnClickListener {
            showPlayNowRibbon()
        }

        binding.chatMessageInput.setOnClickListener {
            showPlayNowRibbon()
        }

        binding.sendComment.setOnClickListener {
            showPlayNowRibbon()
        }

        binding.chatMessageInput.isEnabled = false

        setLikeCount(newsFeed)

        updateStats(newsFeed.stat)

        linearLayoutManager = LinearLayoutManager(context)
        // stackFromEnd anchors the list to the bottom, so the first view shows the last items and
        // scrolling up reaches the top, where later pages are inserted.
        linearLayoutManager.stackFromEnd = true
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.adapter = groupAdapter
    }

    /**
     * Zero likes leaves the label blank instead of showing "0".
     */
    private fun setLikeCount(newsFeed: NewsFeed) {
        if (newsFeed.stat.likes > 0) {
            binding.likesOnComment.text = MiscUtils.format(newsFeed.stat.likes)
            currentLikeCount = newsFeed.stat.likes
        } else {
            binding.likesOnComment.text = ""
        }
    }

    /**
     * Requests the next page and prepends it through updateCommentListView once it arrives.
     */
    fun loadMoreItems() {
        isLoading = true

        newsFeedViewModel.getNewsFeedComments(
            Prefs.with(
                context!!
            ).userId, newsFeed.id!!, ++CURRENT_PAGE
        ).observe(
            viewLifecycleOwner,
            Observer<List<Comment>> { comments ->
                if (comments != null) {
                    // An empty page marks the end; a null result leaves isLoading set, so no
                    // further page is requested.
                    lastPage = comments.isEmpty()
                    isLoading = false

                    updateCommentListView(comments)
                }
            })
    }

    /**
     * Prepends a page to commentList, allComment, list and the adapter, keeping them
     * index-aligned.
     */
    private fun updateCommentListView(comments: List<Comment>) {
        commentList.addAll(0, comments)
        allComment.addAll(0, comments)

        val sections = mutableListOf<Section>()
        comments.forEach { comment ->
            val section = Section()
            section.setHeader(
                MainCommentItem(
                    context!!,
                    Comment.Actions.SHOW_REPLIES,
                    comment,
                    this@OnboardingCommentScreen::commentClick,
                    this@OnboardingCommentScreen::mentionClick
                )
            )

            sections.add(section)
        }

        list.addAll(0, sections)

        // Inserting each section at 0 reverses order, so reversing first keeps it: for sections
        // [A, B], B goes in at 0, then A goes in at 0, giving A, B, then the older rows.
        sections.reverse()

        sections.forEach {
            groupAdapter.add(0, it)
        }
    }

    private fun updateCommentSection(list: MutableList<Section>) {
        // Adds every section in the given list to the adapter.
        groupAdapter.addAll(list)
    }

    /**
     * Pushes the web view screen onto onboarding_host with a back stack entry, passing the item
     * and whether the overlay is currently visible.
     */
    private fun openWebview() {
        tracked = true
        val supportFragmentManager = activity!!.supportFragmentManager
        val screen = OnboardingWebviewScreen().apply {
            arguments = bundleOf(
                "news_feed" to Gson().toJson(newsFeed),
                "show_play_anytime" to (binding.funPart.visibility == View.VISIBLE)
            )
        }

        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.onboarding_host,
                screen,
                OnboardingWebviewScreen.TAG
            ).addToBackStack(OnboardingWebviewScreen.TAG)
            .commit()
    }

    private fun openLink() = with(binding) {
        hideSoftKeyboard(chatMessageInput, context!!)
        openWebview()
    }

    /**
     * Handles the first page: hides the shimmer, then shows either the comments or the empty
     * state.
     */
    private fun setupCommentListView(comments: List<Comment>) {
        binding.shimmer.visibility = View.GONE
        binding.shimmer.stopShimmerAnimation()

        if (comments.isNotEmpty()) {
            binding.commentLable.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyState.visibility = View.GONE

            commentList.addAll(comments)
            allComment.addAll(comments)

            comments.forEach { comment ->
                val section = Section()
                section.setHeader(
                    MainCommentItem(
                        context!!,
                        Comment.Actions.SHOW_REPLIES,
                        comment,
                        this@OnboardingCommentScreen::commentClick,
                        this@OnboardingCommentScreen::mentionClick
                    )
                )

                list.add(section)
            }

            updateCommentSection(list)
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyState.visibility = View.VISIBLE
            binding.commentLable.visibility = View.GONE
        }
    }

    internal fun commentClick(comment: Comment, action: Comment.Actions) {
        // The position comes from commentList equality and indexes list directly, so the comment
        // must be a top-level comment already loaded.
        val position = commentList.indexOf(comment)

        when (action) {
            Comment.Actions.SHOW_PROFILE -> showProfile(comment.userId, comment.name)
            Comment.Actions.SHOW_REPLIES -> showReplies(position, comment)
            Comment.Actions.HIDE_REPLIES -> hideReplies(position, comment)
            else -> showPlayNowRibbon()
        }
    }

    internal fun commentReplyClick(parent: Comment, comment: Comment, action: Comment.Actions) {
        showPlayNowRibbon()
    }

    /**
     * Returns early when funPart is already visible, so repeated triggers neither restart the
     * fades nor rebind playNow.
     */
    private fun showPlayNowRibbon() {
        if (binding.funPart.visibility == View.VISIBLE)
            return

        binding.overlay.visibility = View.VISIBLE
        binding.funPart.visibility = View.VISIBLE
        binding.arrow1.visibility = View.VISIBLE
        binding.arrow2.visibility = View.VISIBLE
        binding.arrow3.visibility = View.VISIBLE

        // Overlay, funPart and the three arrows each fade in from transparent to opaque over one
        // second, all at the same time.
        val anim = ObjectAnimator.ofFloat(binding.overlay, View.ALPHA, 0f, 1f)
        anim.duration = 1000
        anim.start()

        val anim2 = ObjectAnimator.ofFloat(binding.funPart, View.ALPHA, 0f, 1f)
        anim2.duration = 1000
        anim2.start()

        val anim3 = ObjectAnimator.ofFloat(binding.arrow1, View.ALPHA, 0f, 1f)
        anim3.duration = 1000
        anim3.start()

        val anim4 = ObjectAnimator.ofFloat(binding.arrow2, View.ALPHA, 0f, 1f)
        anim4.duration = 1000
        anim4.start()

        val anim5 = ObjectAnimator.ofFloat(binding.arrow3, View.ALPHA, 0f, 1f)
        anim5.duration = 1000
        anim5.start()


        // Adds the play screen over onboarding_host with a fade and no back stack entry.
        binding.playNow.setOnClickListener {
            val screen = InitiatePlay()
            activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                ?.add(com.galnolio.playtq.R.id.onboarding_host, screen, "OnboardingInitiatePlayScreen")
                ?.commit()
        }
    }

    private fun hideReplies(position: Int, parentComment: Comment) {
        val section = list[position]
        // The section holds the header plus its replies, so itemCount minus one is the number of
        // replies, e.g. a header with 3 replies gives 3.
        val size = section.itemCount - 1

        section.update(mutableListOf())
        section.setHeader(
            MainCommentItem(
                context!!,
                Comment.Actions.SHOW_REPLIES,
                commentList[position],
                this@OnboardingCommentScreen::commentClick,
                this@OnboardingCommentScreen::mentionClick
            )
        )

        // Remove the hidden replies from allComment
        val index = allComment.indexOf(parentComment)
        // With the parent at index 4 and 3 replies, this range covers allComment positions 5 to 7,
        // the block showReplies inserted.
        val subList = allComment.subList(index + 1, index + size + 1)
        allComment.removeAll(subList)
    }

    private fun showReplies(position: Int, parentComment: Comment) {
        // The header first switches to a loading state while the replies for page 0 are fetched.
        val section = list[position]
        section.setHeader(
            MainCommentItem(
                context!!,
                Comment.Actions.LOADING,
                parentComment,
                this::commentClick,
                this::mentionClick
            )
        )
        newsFeedViewModel.getNewsFeedCommentReplies(
            Prefs.with(context!!).userId,
            newsFeed.id!!,
            parentComment.id!!,
            0
        )
            .observe(this, Observer<List<Comment>> {
                if (it != null) {
                    if (it.isNotEmpty()) {
                        val subList =
                            it.map { reply ->
                                ReplyCommentItem(
                                    context!!,
                                    reply,
                                    parentComment,
                                    this::commentReplyClick,
                                    this::mentionClick
                                )
                            }

                        // Only a non-empty reply list swaps the header to HIDE_REPLIES and fills
                        // the section; an empty one leaves the loading header.
                        section.setHeader(
                            MainCommentItem(
                                context!!,
                                Comment.Actions.HIDE_REPLIES,
                                parentComment,
                                this::commentClick,
                                this::mentionClick
                            )
                        )

                        section.update(subList)

                        val indexOf = allComment.indexOf(parentComment)
                        // Replies go directly after their parent, which is the range hideReplies
                        // later removes.
                        allComment.addAll(indexOf + 1, it)
                    }
                }
            })
    }

    /**
     * Only showing and sharing the post act here; every other reaction shows the overlay.
     */
    internal fun newsFeedReactionClick(reactionType: NewsFeedReactionType) {
        when (reactionType) {
            NewsFeedReactionType.SHOW_POST -> {
                openLink()
            }

            NewsFeedReactionType.SHARE_POST -> {
                shareNewsFeed(newsFeed, "Onboarding Comment Screen")
            }

            else -> {
                showPlayNowRibbon()
            }
        }
    }

    /**
     * A null stat leaves both counters unchanged; a zero count clears its label.
     */
    private fun updateStats(stat: NewsFeedStat?) {
        if (stat != null) {
            if (stat.comments > 0) {
                binding.chatOnCommentScreen.text = MiscUtils.format(stat.comments)
            } else {
                binding.chatOnCommentScreen.text = ""
            }

            if (stat.shares > 0) {
                binding.shareOnCommentScreen.text = MiscUtils.format(stat.shares)
            } else {
                binding.shareOnCommentScreen.text = ""
            }
        }
    }
}
