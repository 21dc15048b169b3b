/*
 * Shows one news feed post with its comments: the post's image, caption and like, comment and
 * share counts, top-level comments that expand into replies, and an input for comments and replies
 * with @-mention suggestions. The post arrives as JSON in the arguments or is fetched by id, and
 * setup then builds the views before starting the observers that fill them. commentList and list
 * hold each top-level comment and its Section at the same index, while allComment is the flat
 * order of adapter rows, each parent followed by its shown replies. Sent comments show at once as
 * local copies and are swapped for the server copies when those come back.
 */
package com.galnolio.playtq.feed.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieResult
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.SuggestionAdapter
import com.galnolio.playtq.databinding.NewsFeedCommentBinding
import com.galnolio.playtq.feed.adapter.MainCommentItem
import com.galnolio.playtq.feed.adapter.ReplyCommentItem
import com.galnolio.playtq.interfaces.ChatPublishedListener
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.models.NewsFeedStat
import com.galnolio.playtq.models.Suggestion
import com.galnolio.playtq.utils.CalendarUtils
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.SwipeOnListItems
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.dialogs.DeleteCommentDialog
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.dorbefen.api.newsfeed.Newsfeed
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.ViewHolder

import java.util.Date
import java.util.Locale

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import timber.log.Timber

/**
 * Acts as ChatPublishedListener so a published reply can replace its local copy, and as
 * SwipeTypeListener so a left swipe on a row opens the delete dialog.
 */
class NewsFeedCommentScreen : BaseScreen(), ChatPublishedListener, SwipeTypeListener {
    /**
     * Kept current by the keyboard listener registered in setup; a tap on binding.section hides
     * the keyboard only while this is true.
     */
    private var keyBoardOpen : Boolean = false
    /**
     * Holds every keyboard listener registration, the one from onActivityCreated and one per setup
     * call, so onDestroyView can unregister them all.
     */
    private val keyboardUnregistrars = mutableListOf<Unregistrar>()

    var swipeOnListItems: SwipeOnListItems? = null

    lateinit var newsFeed: NewsFeed

    private var searchQuery: String? = null
    /**
     * Start and end offsets of each mention inserted into the input, kept so every mention can be
     * recolored blue whenever the text is rebuilt; cleared after each send.
     */
    private val mentionedIndex: MutableList<Pair<Int, Int>> = mutableListOf()


    /**
     * Only compared with the adapter's row count in scrollListener; the page number itself is what
     * goes to the view model.
     */
    private val DEFAULT_PAGE_SIZE = 25
    /**
     * Page of comments last requested; refresh asks for page 0 and loadMoreItems increments this
     * before each further request.
     */
    private var CURRENT_PAGE = 0
    /**
     * Set while a page request is outstanding so scrolling does not start another one; reset only
     * when a non-null page arrives.
     */
    private var isLoading: Boolean = false
    /**
     * Set once a requested page comes back empty, which stops any further paging.
     */
    private var lastPage: Boolean = false


    /**
     * Top-level comment that the next sent comment replies to; its id becomes the new comment's
     * commentId, and sendComment clears it after the send.
     */
    private var parentComment: Comment? = null
    /**
     * Index in commentList and list of the section the next reply goes to; shifted when older
     * pages are prepended and cleared once the reply is added.
     */
    private var replyToPosition: Int? = null

    /**
     * Flat mirror of the adapter rows: every top-level comment followed by its currently shown
     * replies, so an adapter position from a swipe indexes straight into it.
     */
    var allComment = mutableListOf<Comment>()
    /**
     * Top-level comments in display order; index i here matches list[i].
     */
    private var commentList = mutableListOf<Comment>()
    private val groupAdapter = GroupAdapter<ViewHolder>()
    /**
     * One Section per top-level comment, with the comment as header and its shown replies as
     * children, in the same order as the groups in groupAdapter.
     */
    private val list: MutableList<Section> = mutableListOf()
    /**
     * Indices into list of sections whose header is a sent top-level comment still waiting for its
     * server copy, oldest first.
     */
    private val updatableSections: MutableList<Int> = mutableListOf()
    /**
     * Parent comments that have a sent reply still waiting for its server copy; each parent's
     * position field holds its section index.
     */
    private val repliesUpdatableSections: MutableList<Comment> = mutableListOf()

    private lateinit var suggestionAdapter: SuggestionAdapter

    private var messageText: String = ""
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var openKeyboard: Boolean = false
    /**
     * Like count shown on the like button; likeAPost moves it by one and updateStats resets it
     * from the post's stats.
     */
    private var currentLikeCount: Long = 0
    var likedPost = false
    /**
     * Offsets in the input text of the word being typed, set by the mention watcher and replaced
     * by usernameSelected when a suggestion is picked.
     */
    private var mentionStartIndex: Int? = null
    private var mentionEndIndex: Int? = null
    /**
     * Time in milliseconds when the screen last became visible; trackPostView reports the time
     * elapsed since then.
     */
    private var trackingStartTime = 0L
    /**
     * Blocks a second report of the same visit; reset whenever timing restarts and set by openLink
     * after it reports.
     */
    private var tracked = false
    /**
     * True when the screen was opened from a game, which makes openLink replace this screen and
     * onDestroy hide the status bar again.
     */
    private var fromGame = false
    /**
     * Post id from the arguments; when present the post is fetched instead of parsed from the JSON
     * argument.
     */
    private var newsId : String? = null
    lateinit var binding: NewsFeedCommentBinding

    private val handler: Handler by lazy { Handler() }

    companion object {
        val TAG = "CommentScreen"
    }

    /**
     * Shows the system bars and, on API 23 and later, sets the light status bar flag so the status
     * bar icons draw dark; older versions get no flags at all.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let { FullScreenHelper.showSystemUI(it) }
        val decorView = activity?.window?.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView?.systemUiVisibility = 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Every other method reads binding, so none of them may run before this inflation.
        binding = NewsFeedCommentBinding.inflate(inflater, container,false)
        return binding.root
    }



    /**
     * Starts the observers that fill the screen: the user's reaction sets the like icon, post
     * updates refresh the counts, the current comment page fills the list, and friend suggestions
     * feed the mention list. The shimmer runs until the comment page arrives. It needs newsFeed
     * and suggestionAdapter set, so it runs only from setup after initView.
     */
    private fun refresh() {
        binding.shimmer.visibility = View.VISIBLE
        binding.shimmer.startShimmerAnimation()
        binding.emptyState.visibility = View.GONE

        // A non-null reaction means the user already liked the post; likedPost then decides
        // whether the next tap on the like button likes or unlikes.
        newsFeedViewModel.getNewsFeedReaction(newsFeed.id!!).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                likedPost = true
                binding.likesOnComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_big, 0, 0, 0)
            } else {
                likedPost = false
                binding.likesOnComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlike_grey_big, 0, 0, 0)
            }
        })

        // Post changes are published through the view model; only a change to this same post
        // replaces newsFeed and redraws its counts.
        newsFeedViewModel.updateNewsFeed().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                Timber.e("Updating %s ", Gson().toJson(it.stat))
                if (it.id == newsFeed.id) {
                    newsFeed = it
                    updateStats(it.stat)
                }
            }
        })

        // A null page is treated like an empty one, so the shimmer still stops and the empty state
        // shows.
        newsFeedViewModel.getNewsFeedComments(Prefs.with(context!!).userId, newsFeed.id!!, CURRENT_PAGE).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                setupCommentListView(it)
            } else {
                setupCommentListView(mutableListOf())
            }
        })

        // Friends join the mention suggestions alongside the authors of loaded comments.
        directMessageViewModel.getFriendsSuggestion(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                suggestionAdapter.addUsers(it)
            }
        })
    }

    private fun listenForLastComment(newsId: String) {
        newsFeedViewModel.getLastNewsFeedComment(newsId).observe(this, Observer {
            if (it != null && commentList.firstOrNull { cl -> cl.userId == it.userId } == null) {
                addAComment(it)
                commentList.add(it)
                allComment.add(it)
                swipeOnListItems!!.disableDragFor(allComment)
                suggestionAdapter.addUsers(extractSuggestion(listOf(it)))
            }
        })
    }

    /**
     * Swaps the header of the oldest pending section for the comment the server returned. The
     * oldest locally made top-level copy, which has no id yet, is dropped from allComment here.
     * The server copy is appended afterwards by updateComment.
     */
    private fun updateLastComment(conversation: Comment) {
        // With no pending section the local header stays as it is, and updateComment still appends
        // the server copy.
        if (updatableSections.isNotEmpty()) {
            // The first server copy to arrive takes the oldest pending section, so copies are
            // paired with sends in the order they arrive.
            val section = list[updatableSections.first()]
            section.setHeader(
                MainCommentItem(
                    context!!,
                    Comment.Actions.SHOW_REPLIES,
                    conversation,
                    ::commentClick,
                    ::mentionClick
                )
            )
            updatableSections.removeAt(0)
            allComment.removeAt(allComment.indexOfFirst { it.id == null && it.commentId == null })
        }
    }

    /**
     * Called by comment rows when a mention inside a comment is tapped; only SHOW_PROFILE opens a
     * profile and any other action is ignored.
     */
    internal fun mentionClick(action: Comment.Actions, mention: Comment.MentionEntity) {
        when (action) {
            Comment.Actions.SHOW_PROFILE -> showProfile(mention.id, mention.name)
            else -> {
            }
        }
    }

    /**
     * Appends a new section headed by the comment to list and to the adapter, then scrolls to it.
     * Callers keep commentList and allComment in step themselves.
     */
    private fun addAComment(comment: Comment) {
        val section = Section()
        section.setHeader(
            MainCommentItem(
                context!!,
                Comment.Actions.SHOW_REPLIES,
                comment,
                ::commentClick,
                ::mentionClick
            )
        )
        list.add(section)
        groupAdapter.add(section)

        // itemCount counts rows across all sections, header and reply rows alike, so this scrolls
        // to the very last row.
        binding.recyclerView.scrollToPosition(groupAdapter.itemCount - 1)
    }

    /**
     * Reports the time since trackingStartTime as a content view of the post and as a comment
     * view. A start at 10,000 ms and a stop at 25,000 ms reports 15,000. It does nothing after
     * openLink has set tracked, or while newsFeed is not yet set because the post is still being
     * fetched.
     */
    private fun trackPostView() {
        if (!tracked && this::newsFeed.isInitialized) {
            val totalTrackingTime = System.currentTimeMillis() - trackingStartTime
            Timber.e("Tracking for %s ", totalTrackingTime)
            newsFeedViewModel.trackPostContentView(
                Prefs.with(context!!).userId, newsFeed.id ?: "",
                Newsfeed.ReactionCall.ActionType.CONTENT_VIEW,
                totalTrackingTime
            )

            trackCommentView(totalTrackingTime)
        }
    }

    private fun likeAnimation(context: Context): LottieDrawable {
        val heart = LottieDrawable()
        val compositionResult: LottieResult<LottieComposition> = LottieCompositionFactory.fromAssetSync(context, "like_heart.json")
        heart.setComposition(compositionResult.value)
        heart.scale = 0.8f
        heart.playAnimation()

        return heart
    }

    /**
     * Ignores isOpen and reapplies the same system bar settings as onCreate each time the keyboard
     * shows or hides.
     */
    private fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        activity?.let { FullScreenHelper.showSystemUI(it) }
        val decorView = activity?.window?.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView?.systemUiVisibility = 0
        }
    }

    /**
     * Chooses how the post is loaded: without a NEWS_ID argument it parses the news_feed JSON and
     * calls setup at once; with one it fetches the post, and setup runs when the post arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        keyboardUnregistrars.add(KeyboardVisibilityEvent.registerEventListener(
            activity
        ) { isOpen -> onKeyboardVisibilityChanged(isOpen) })

        newsId = arguments?.getString(HomeScreen.NEWS_ID)
        if (newsId.isNullOrBlank()) {
            val gson = Gson()

            newsFeed = gson.fromJson(arguments?.getString("news_feed"), NewsFeed::class.java)

            fromGame = arguments?.getBoolean(NewsFeedWebviewScreen.FROM_GAME, false) ?: false

            // arguments must be present on this path; the keyboard opens only when the caller
            // asked for it.
            openKeyboard = arguments!!.getBoolean("open_keyboard", false)

            if (openKeyboard) {
                showKeyboard(binding.chatMessageInput)
            }

            setup()
        } else {
            fetchNews()
        }

    }

    /**
     * Hides source and timestamp while the shimmer runs, shows them once the post is loaded and
     * then runs setup. A null result leaves the shimmer running.
     */
    private fun fetchNews() {
        Timber.e("Here man %s ", newsId)
        binding.shimmer.visibility = View.VISIBLE
        binding.shimmer.startShimmerAnimation()
        binding.emptyState.visibility = View.GONE
        binding.sourceCommentScreen.visibility = View.GONE
        binding.timestampCommentScreen.visibility = View.GONE

        newsFeedViewModel.getNewsFeed(newsId!!).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                newsFeed = it
                binding.sourceCommentScreen.visibility = View.VISIBLE
                binding.timestampCommentScreen.visibility = View.VISIBLE
                setup()
            }
        })
    }

    /**
     * Needs newsFeed set. initView must come before refresh, because refresh's observers use
     * suggestionAdapter, which initView creates. The keyboard listener here keeps keyBoardOpen
     * current, and any user token the game view model reports is stored in Prefs.
     */
    internal fun setup() {

        keyboardUnregistrars.add(KeyboardVisibilityEvent.registerEventListener(
            activity
        ) { isOpen -> keyBoardOpen = isOpen })

        initView()
        updateStats(newsFeed.stat)
        refresh()

        gameViewModel.getUserToken().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                Prefs.with(context!!).accessToken = it
            }
        })
    }

    /**
     * Focuses the field first, then toggles the soft keyboard with SHOW_IMPLICIT.
     */
    private fun showKeyboard(mEtSearch: EditText) {
        mEtSearch.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * View time is measured between onResume and onPause on API 23 and lower, and between onStart
     * and onStop above that; the other pair does nothing, so each visit is reported once.
     */
    override fun onPause() {
        super.onPause()
        Timber.e("OnPause")
        if (Util.SDK_INT <= 23) {
            trackPostView()
        }
    }

    /**
     * Reports the visit above API 23, pairing with onStart.
     */
    override fun onStop() {
        super.onStop()
        Timber.e("OnStop")
        if (Util.SDK_INT > 23) {
            trackPostView()
        }
    }

    /**
     * Restarts the view timer on API 23 and lower, pairing with onPause.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("OnResume")
        if (Util.SDK_INT <= 23) {
            tracked = false
            trackingStartTime = System.currentTimeMillis()
        }
    }

    /**
     * Restarts the view timer above API 23, pairing with onStop.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            tracked = false
            trackingStartTime = System.currentTimeMillis()
        }
    }

    /**
     * Runs after a share goes out: adds one to the share count of this screen's newsFeed rather
     * than the argument, logs it, shows the new count and publishes the changed post through
     * updatedNewsFeed.
     */
    internal fun shareActionTriggered(newsFeed: NewsFeed) {
        Timber.e("Sharing %s", newsFeed.caption)
        this@NewsFeedCommentScreen.newsFeed.stat.shares++
        TQAnalytics.with(context!!).logEvent(TQAnalytics.SHARE_CLICKED, analyticsData)
        binding.shareOnCommentScreen.text = MiscUtils.format(this@NewsFeedCommentScreen.newsFeed.stat.shares)
        newsFeedViewModel.updatedNewsFeed(this@NewsFeedCommentScreen.newsFeed)
    }

    /**
     * Wires all views once newsFeed is known: the mention suggestion list, the post image and
     * texts, the like, share, comment, close and link buttons, two input watchers, swipe-to-delete
     * and the comment list.
     */
    private fun initView() {
        binding.suggestionBox.visibility = View.GONE
        binding.suggestionCard.visibility = View.GONE

        // usernameSelected is called when a suggestion is picked; the adapter also gets the card
        // it shows in.
        suggestionAdapter = SuggestionAdapter(context!!, binding.suggestionCard, ::usernameSelected)
        with(binding.suggestionBox) {
            layoutManager = LinearLayoutManager(context)
            adapter = suggestionAdapter
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(
                DividerItemDecoration(
                    context!!,
                    LinearLayoutManager.VERTICAL
                )
            )
        }

        // The video overlay shows only for a video post that has media items, the same test
        // openLink uses to open the video screen.
        if (newsFeed.contentType == NewsFeed.Type.VIDEO && newsFeed.mediaItems.isNotEmpty()) {
            binding.videoOverlay.visibility = View.VISIBLE
        } else {
            binding.videoOverlay.visibility = View.GONE
        }

        if (!newsFeed.displayImageUrl.isNullOrBlank()) {
            Picasso.get().load(newsFeed.displayImageUrl)
                .placeholder(R.drawable.ic_feed_default_image)
                .error(R.drawable.ic_feed_default_image)
                .into(binding.displayImage)
        }

        // Profile image of the stored user next to the input, loaded only when a user id is
        // stored.
        if (!Prefs.with(context!!).userId.isBlank()) {
            Picasso
                .get()
                .load(Utils.getImageUrlOf(Prefs.with(context!!).userId))
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)
                .into(binding.userImage)
        }

        binding.captionCommentScreen.text = newsFeed.caption
        binding.sourceCommentScreen.text = newsFeed.source?.name ?: ""
        // A missing timestamp falls back to the current time.
        binding.timestampCommentScreen.text = Utils.covertTimeToShortText(newsFeed.timestamp
            ?: Date())

        // Hides the keyboard, pops this screen off the back stack and logs the close with the
        // post's details.
        binding.closeOnMore.setOnClickListener {
            UIUtil.hideKeyboard(activity)
            activity?.supportFragmentManager?.popBackStack()

            val data = mapOf(
                "screen" to "Comment Screen",
                "newsFeedId" to newsFeed.id!!,
                "caption" to "${newsFeed.caption}",
                "source" to "${newsFeed.source?.name}",
                "tag" to "${newsFeed.tag}",
                "position" to HomeScreen.getPostPosition(newsFeed)
            )
            TQAnalytics.with(context!!).logEvent(TQAnalytics.CLOSE_SCREEN, data)
        }

        binding.menuItemMore.setOnClickListener(menuItemMoreClickListener(fragment = this))

        binding.sourceCommentScreen.setOnClickListener { openLink() }
        binding.timestampCommentScreen.setOnClickListener { openLink() }
        binding.viewMore.setAllOnClickListener { openLink() }

        // Needs a network; likedPost picks like or unlike and is flipped only after likeAPost has
        // updated the count and icon.
        binding.likesOnComment.setOnClickListener {
            if (!MyApplication.instance.isNetworkAvailable()) {
                Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (!likedPost) {
                likeAPost(true)
                likedPost = true
                TQAnalytics.with(context!!).logEvent(TQAnalytics.LIKE_CLICKED, analyticsData)
            } else {
                likeAPost(false)
                likedPost = false
                TQAnalytics.with(context!!).logEvent(TQAnalytics.UN_LIKE_CLICKED, analyticsData)
            }
        }

        binding.shareOnCommentScreen.setOnClickListener {
            // The lambda runs shareActionTriggered, which adds the share to the local count.
            shareNewsFeed(newsFeed, "Comment Screen") { shareActionTriggered(newsFeed) }
        }

        binding.chatOnCommentScreen.setOnClickListener {
            showKeyboard(binding.chatMessageInput)
            TQAnalytics.with(context!!).logEvent(TQAnalytics.COMMENT_CLICKED, analyticsData)
        }

        // Tints the send icon gray while the input is blank and blue once it holds text.
        binding.chatMessageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrBlank()) {
                    context?.let { binding.sendComment.setColorFilter(it.resources.getColor(R.color.light_gray_2)) }
                } else {
                    context?.let { binding.sendComment.setColorFilter(it.resources.getColor(R.color.default_blue)) }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Enter key down, the keyboard's send action and the send button all call sendComment;
        // returning true consumes the event so Enter does not add a new line.
        binding.chatMessageInput.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                sendComment()
                return@setOnKeyListener true
            }
            false
        }

        binding.chatMessageInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment()
                return@setOnEditorActionListener true
            }
            false
        }

        // Shows the mention suggestions while the last typed word starts with "@"
        binding.chatMessageInput.addTextChangedListener(object : TextWatcher {
            // For "hi @jo" the last word is "@jo", mentionStartIndex is 3, mentionEndIndex is 6,
            // and suggestions are filtered by "jo". Typing a space or clearing the input hides the
            // box, while the offsets are still updated for every word typed.
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    if (it.endsWith(" ") || it.isEmpty()) {
                        binding.suggestionBox.visibility = View.GONE
                        binding.suggestionCard.visibility = View.GONE
                    }
                    val querySplits = p0.toString().split(" ")
                    searchQuery = if (querySplits.isEmpty()) {
                        p0.toString().trim()
                    } else {
                        querySplits.last().trim()
                    }

                    // lastIndexOf finds the last place the word occurs, which is the word just
                    // typed when the text ends with it.
                    mentionStartIndex = it.toString().lastIndexOf(searchQuery!!)
                    mentionEndIndex = mentionStartIndex!! + searchQuery!!.length

                    // A lone "@" shows all suggestions; the startsWith test below also matches it
                    // and filters by the empty rest.
                    if (searchQuery == "@") {
                        binding.suggestionCard.visibility = View.VISIBLE
                        binding.suggestionBox.visibility = View.VISIBLE
                        suggestionAdapter.filter("")
                    }

                    if (searchQuery!!.startsWith("@")) {
                        binding.suggestionCard.visibility = View.VISIBLE
                        binding.suggestionBox.visibility = View.VISIBLE
                        suggestionAdapter.filter(searchQuery!!.substring(1))
                    }
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        binding.sendComment.setOnClickListener { sendComment() }

        // Tapping around the list hides the keyboard, but only while the keyboard listener reports
        // it open.
        binding.section.setOnClickListener {
            if (keyBoardOpen){
                UIUtil.hideKeyboard(context,binding.chatMessageInput)
            }
        }

        // Swipes on rows come back to this screen through SwipeTypeListener, where onSwipeLeft
        // opens the delete dialog.
        swipeOnListItems = SwipeOnListItems(context!!, this)
        ItemTouchHelper(swipeOnListItems!!).attachToRecyclerView(binding.recyclerView)

        linearLayoutManager = LinearLayoutManager(context)
        // stackFromEnd keeps the list anchored at the bottom, so the first page fills upward and
        // older pages are added above it.
        linearLayoutManager.stackFromEnd = true

        with(binding.recyclerView) {
            setHasFixedSize(true)
            // No item animations at first; deleteComment installs a DefaultItemAnimator before it
            // removes rows.
            itemAnimator = null
            layoutManager = linearLayoutManager

            addOnScrollListener(scrollListener)

            adapter = groupAdapter
        }

    }

    private fun setLikeCount(
        newsFeed: NewsFeed
    ) {
        if (newsFeed.stat.likes > 0L) {
            binding.likesOnComment.text = MiscUtils.format(newsFeed.stat.likes)
            currentLikeCount = newsFeed.stat.likes
        } else {
            binding.likesOnComment.text = ""
        }
    }

    private fun usernameSelected(chatConversation: Suggestion) {
        val text = binding.chatMessageInput.text.toString()
        val newText = text.replaceRange(mentionStartIndex!!, mentionEndIndex!!,
            "@${Common.getNameFormat(chatConversation.name)} ")

        mentionedIndex.add(Pair(mentionStartIndex!!, (mentionStartIndex!! + 1 + Common.getNameFormat(chatConversation.name).length)))

        val strToAdded = SpannableStringBuilder(newText)
        for (pair in mentionedIndex) {
            try {
                strToAdded.setSpan(ForegroundColorSpan(Color.BLUE), pair.first,
                    pair.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
            }
        }
        binding.chatMessageInput.setText(strToAdded)

        binding.chatMessageInput.setSelection(newText.length)

        trackReplyMentionAttempt(chatConversation)
    }

    /**
     * position is the adapter position of the swiped row; the dialog passes it back to
     * deleteComment with the user's choice.
     */
    override fun onSwipeLeft(position: Int) {
        DeleteCommentDialog(context!!, position, ::deleteComment)
    }

    /**
     * Removes the row at the adapter position from the adapter and allComment, and for a top-level
     * comment also from commentList and list, then asks the server to delete it. A canceled dialog
     * only redraws the row so it slides back.
     */
    private fun deleteComment(status: Boolean, position: Int) {
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        if (status) {
            val deletedComment = allComment[position]
            // A comment still waiting for its server copy has no id yet, so its row is restored.
            if (deletedComment.id == null) {
                groupAdapter.notifyItemChanged(position)
                return
            }

            // A reply's channel holds "Comment#" followed by its parent's id, which is matched
            // against commentList below.
            if (deletedComment.channel != null && deletedComment.channel!!.contains("Comment#")) {
                val parentCommentId = deletedComment.channel?.split("Comment#")

                parentCommentId?.last()?.let { channel ->
                    val index = commentList.indexOfFirst { it.id == channel }
                    if (index >= 0) {
                        val section = list[index]

                        val currentPosition = allComment.indexOfFirst { it.id == channel }

                        // Offset of the row inside its section: with the parent at allComment
                        // index 4 and the swiped reply at position 6, the group at offset 2 is
                        // removed, the same offset the row has after its parent in allComment.
                        section.remove(section.getGroup(position - currentPosition))

                        allComment.remove(deletedComment)
                        // Keeps the parent's reply count in step with the removed row.
                        commentList[index].replies -= 1
                    }
                }

            } else {
                // A top-level row takes its whole section with it: the header and any shown
                // replies are cleared from allComment as one block, since section.itemCount counts
                // them all. For a parent at 4 with 2 shown replies, entries 4 to 6 go.
                val section = list.removeAt(commentList.indexOf(deletedComment))
                val start = allComment.indexOf(deletedComment)
                allComment.subList(start, start + section.itemCount).clear()
                groupAdapter.remove(section)
                commentList.remove(deletedComment)
            }
            // The server delete is sent only after the local lists are updated, and only for
            // comments that already have a server id.
            newsFeedViewModel.deleteComment(Prefs.with(context!!).userId, deletedComment.id!!)
            val data = mapOf("Post ID" to "${newsFeed.id}")
            TQAnalytics.with(context!!).logEvent(TQAnalytics.COMMENT_DELETED, data)
        } else {
            groupAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Builds a comment from the trimmed input and the stored user, sends it and shows it at once,
     * either as a reply at the end of section replyToPosition or as a new section at the bottom.
     * When the server copy arrives it bumps the comment count, republishes the post and replaces
     * the local copy through updateComment. Blank input sends nothing.
     */
    private fun sendComment() {
        messageText = binding.chatMessageInput.text!!.toString().trim()

        if (messageText.isNotEmpty()) {
            val comment = Comment()
            comment.userId = Prefs.with(context!!).userId
            comment.photo = Prefs.with(context!!).currentUserPhoto
            comment.name = Prefs.with(context!!).currentUserName
            comment.text = messageText

            comment.date = CalendarUtils.chatDateFormat
            comment.newsfeedId = newsFeed.id ?: ""
            // Set only while replying; a top-level comment has no commentId, which
            // updateLastComment relies on to find the local copy.
            parentComment?.let { comment.commentId = it.id }
            comment.mentionedEntities = suggestionAdapter.getMentionedEntities(messageText)

            Timber.e("Comment is %s ", Gson().toJson(comment))

            if (comment.mentionedEntities.isNotEmpty()) {
                trackCommentSentWithMentions(comment)
            }

            // Count from before this comment, logged as Comment Count.
            val post = newsFeed.stat.comments

            newsFeedViewModel.sendComment(comment).observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    newsFeed.stat.comments += 1
                    newsFeed.liked = likedPost
                    updateStats(newsFeed.stat)
                    newsFeedViewModel.updatedNewsFeed(newsFeed)

                    updateComment(it)
                    Timber.e("Comment Responsd is %s ", Gson().toJson(it))
                }
            })

            // The input and mention offsets are cleared as soon as the request starts, not when it
            // returns.
            binding.chatMessageInput.setText("")
            mentionedIndex.clear()

            binding.recyclerView.visibility = View.VISIBLE

            binding.emptyState.visibility = View.GONE

            // The parent's position is stored so updateComment can find the section even after
            // older pages shift it; the reply is added without removing anything.
            if (replyToPosition != null) {
                val parent = commentList[replyToPosition!!]
                parent.position = replyToPosition!!
                repliesUpdatableSections.add(parent)
                addCommentReply(replyToPosition!!, parent, comment, false)

                replyToPosition = null
            } else {
                addAComment(comment)
                // The new section is the last one, so its index is list.size - 1; the local copy
                // goes into allComment but not into commentList, which later gets the server copy.
                updatableSections.add(list.size - 1)
                allComment.add(comment)
            }

            swipeOnListItems?.disableDragFor(allComment)

            // True when there are no mentions, so Mentions is logged as no in that case.
            val hasMentions = comment.mentionedEntities.isEmpty()
            val mentionsIds = comment.mentionedEntities.map { it.id }

            val data = mapOf(
                "Post ID" to "${newsFeed.id}",
                "Comment Count" to post,
                "Mentions" to (if (hasMentions) "no" else "yes"),
                "Mentions IDs" to mentionsIds,
                "Reply" to (if (parentComment != null) "yes" else "no")
            )
            TQAnalytics.with(context!!).logEvent(TQAnalytics.COMMENT_POSTED, data)

            // Cleared after logging, so Reply reflects this send.
            parentComment = null
        }
    }

    /**
     * Logs the post details with the comment length and the mentioned user ids; sendComment calls
     * it only for comments that have mentions.
     */
    private fun trackCommentSentWithMentions(comment: Comment) {
        val data = mapOf(
            "screen" to "Comment Screen",
            "newsFeedId" to newsFeed.id!!,
            "caption" to "${newsFeed.caption}",
            "source" to "${newsFeed.source?.name}",
            "tag" to "${newsFeed.tag}",
            "position" to HomeScreen.getPostPosition(newsFeed),
            "commentLength" to "${comment.text!!.length}",
            "mentionedUsers" to comment.mentionedEntities.map { it.id }.toString()
        )
        TQAnalytics.with(context!!).logEvent(TQAnalytics.COMMENT_SENT_WITH_MENTIONS, data)
    }

    /**
     * Handles a published reply: when the part of its channel after "Comment#" names a parent
     * still waiting for a reply, the last local reply in that section is swapped for this one, the
     * parent leaves the pending list and the author joins the suggestions. Anything else is
     * ignored.
     */
    override fun chatPublishedSuccess(conversation: Comment) {
        val replyChannel = conversation.channel?.split("Comment#")
        replyChannel?.let { channelName ->
            channelName.last().let { channel ->
                val section = repliesUpdatableSections.firstOrNull { it.id == channel }
                section?.let {
                    addCommentReply(it.position!!, it, conversation, true)
                    repliesUpdatableSections.remove(it)

                    suggestionAdapter.addUsers(extractSuggestion(listOf(conversation)))
                }
            }
        }
    }

    /**
     * Copies name, photo, user id and high score of each comment's author into one Suggestion per
     * comment, in order; repeated authors are passed on as they are.
     */
    internal fun extractSuggestion(conversations: List<Comment>): List<Suggestion> {
        val suggestions = mutableListOf<Suggestion>()
        conversations.forEach { suggestions.add(Suggestion().apply {
            name = it.name
            photo = it.photo
            userId = it.userId
            highScore = it.highScore
        }) }
        return suggestions
    }

    /**
     * Routes a server copy: a channel with "Comment#" marks a reply, which replaces the last local
     * reply in its parent's section; anything else is a top-level comment, which takes the oldest
     * pending header and is added to commentList and allComment. Either way its author joins the
     * suggestions.
     */
    private fun updateComment(comment: Comment) {
        val replyChannel = comment.channel?.split("Comment#")
        if (replyChannel != null && replyChannel.size > 1) {
            replyChannel.last().let { channel ->
                val section = repliesUpdatableSections.firstOrNull { it.id == channel }
                section?.let {
                    addCommentReply(it.position!!, it, comment, true)
                    repliesUpdatableSections.remove(it)
                }
            }
        } else {
            updateLastComment(comment)
            commentList.add(comment)
            allComment.add(comment)
            swipeOnListItems!!.disableDragFor(allComment)
        }
        suggestionAdapter.addUsers(extractSuggestion(listOf(comment)))
    }

    /**
     * Adds a reply to the end of a section. The index in allComment is the parent's index there plus
     * the section's item count, which includes the header. For a parent at 2 with a header and 3
     * replies, that index is 6. With removeLastItem, the last local reply is removed from the section first. Its
     * allComment entry is swapped for the server copy before the new row is added.
     */
    private fun addCommentReply(
        position: Int,
        parentComment: Comment,
        reply: Comment,
        removeLastItem: Boolean
    ) {
        // position indexes list directly; for pending replies it comes from the parent's position
        // field.
        val section = list[position]
        val parentIndex = allComment.indexOf(parentComment)
        if (removeLastItem) {
            parentComment.replies += 1
            section.remove(section.getGroup(section.itemCount - 1))
            // After the removal, parentIndex + itemCount is where the removed reply sat in
            // allComment, so the server copy takes its place. For a parent at 2 with a header and
            // 3 replies, one removal leaves itemCount 3 and the copy goes to index 5.
            allComment.removeAt(parentIndex + section.itemCount)
            allComment.add(parentIndex + section.itemCount, reply)
        } else {
            // Without a removal the new entry goes right after the last shown reply, matching the
            // row added below.
            allComment.add(parentIndex + section.itemCount, reply)
        }
        section.add(
            ReplyCommentItem(
                context!!,
                reply, parentComment,
                ::commentReplyClick,
                ::mentionClick
            )
        )
        swipeOnListItems!!.disableDragFor(allComment)
    }

    /**
     * A screen opened from a game hides the status bar again on the way out, after onCreate showed
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (fromGame) {
            activity?.let { FullScreenHelper.hideStatusBar(it, true) }
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Unregisters every keyboard listener added in onActivityCreated and setup and empties the
     * list.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        keyboardUnregistrars.forEach { it.unregister() }
        keyboardUnregistrars.clear()
    }

    /**
     * Handles the first page: stops the shimmer, then either shows the empty state, or adds the
     * comments to commentList and allComment, builds one collapsed section per comment and adds
     * them all to the adapter. Comment authors join the mention suggestions.
     */
    private fun setupCommentListView(
        comment: List<Comment>
    ) {
        binding.shimmer.visibility = View.GONE
        binding.shimmer.stopShimmerAnimation()
        if (comment.isNotEmpty()) {
            binding.commentLable.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyState.visibility = View.GONE
            suggestionAdapter.addUsers(extractSuggestion(comment))
            commentList.addAll(comment)
            allComment.addAll(comment)
            swipeOnListItems?.disableDragFor(allComment)
            comment.forEach {
                val section = Section()
                section.setHeader(
                    MainCommentItem(
                        context!!,
                        Comment.Actions.SHOW_REPLIES,
                        it,
                        ::commentClick,
                        ::mentionClick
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

    /**
     * Prepends an older page above what is shown. Every section index grows by the page size, so
     * pending indices in updatableSections, each pending reply parent's position and
     * replyToPosition shift by the same amount. With a page of 25 and a pending section at 3, it
     * becomes 28.
     */
    private fun updateCommentListView(comment: List<Comment>) {
        suggestionAdapter.addUsers(extractSuggestion(comment))
        commentList.addAll(0, comment)
        allComment.addAll(0, comment)
        swipeOnListItems!!.disableDragFor(allComment)
        var sections = mutableListOf<Section>()
        comment.forEach {
            val section = Section()
            section.setHeader(
                MainCommentItem(
                    context!!,
                    Comment.Actions.SHOW_REPLIES,
                    it,
                    ::commentClick,
                    ::mentionClick
                ))
            sections.add(section)
        }
        list.addAll(0, sections)
        for (i in updatableSections.indices) updatableSections[i] += sections.size
        repliesUpdatableSections.forEach { it.position = it.position!! + sections.size }
        replyToPosition = replyToPosition?.plus(sections.size)
        // Adding each section at index 0 in reverse order leaves them in page order: for A, B, C,
        // adding C, then B, then A puts A, B, C at the top.
        sections = sections.reversed().toMutableList()

        sections.forEach { section -> groupAdapter.add(0, section) }
    }

    private fun updateCommentSection(comment: List<Section>) {
        groupAdapter.addAll(comment)
    }

    /**
     * Opens the post itself. The view is reported first and tracked set so the coming onStop or
     * onPause does not report it again. From a game this screen is popped and a web view screen
     * added; otherwise a video post with media opens the video screen and any other post the web
     * view screen, on top of this one, with the post passed as JSON.
     */
    private fun openLink() {
        hideSoftKeyboard(binding.chatMessageInput, context!!)
        trackPostView()
        tracked = true
        val supportFragmentManager = activity?.supportFragmentManager
        if (fromGame) {
            val fragment = NewsFeedWebviewScreen()
            val gson = Gson()

            fragment.arguments = bundleOf("news_feed" to gson.toJson(newsFeed))

            supportFragmentManager?.popBackStack()
            supportFragmentManager?.beginTransaction()
                ?.add(R.id.main_host_fragment, fragment, NewsFeedWebviewScreen.TAG)
                ?.addToBackStack(NewsFeedWebviewScreen.TAG)
                ?.commit()
        } else {
            if (newsFeed.contentType == NewsFeed.Type.VIDEO && newsFeed.mediaItems.isNotEmpty()) {
                val fragment = NewsFeedVideoScreen()
                val gson = Gson()

                fragment.arguments = bundleOf("news_feed" to gson.toJson(newsFeed))

                supportFragmentManager?.beginTransaction()
                    ?.add(R.id.main_host_fragment, fragment, NewsFeedVideoScreen.TAG)
                    ?.addToBackStack(NewsFeedVideoScreen.TAG)
                    ?.commit()
            } else {
                val fragment = NewsFeedWebviewScreen()
                val gson = Gson()

                fragment.arguments = bundleOf("news_feed" to gson.toJson(newsFeed))

                supportFragmentManager?.beginTransaction()
                    ?.add(R.id.main_host_fragment, fragment, NewsFeedWebviewScreen.TAG)
                    ?.addToBackStack(NewsFeedWebviewScreen.TAG)
                    ?.commit()
            }
        }

        val data = mapOf(
            "screen" to "Comment Screen",
            "newsFeedId" to newsFeed.id!!,
            "caption" to "${newsFeed.caption}",
            "source" to "${newsFeed.source?.name}",
            "tag" to "${newsFeed.tag}",
            "position" to HomeScreen.getPostPosition(newsFeed)
        )
        TQAnalytics.with(context!!).logEvent(TQAnalytics.OPEN_LINK_TO_POST, data)
    }

    internal fun commentClick(comment: Comment, action: Comment.Actions) {
        val position = commentList.indexOf(comment)
        when (action) {
            Comment.Actions.SHOW_PROFILE -> showProfile(comment.userId, comment.name)
            Comment.Actions.SHOW_REPLIES -> showReplies(position, comment)
            Comment.Actions.REPLY -> {
                showKeyboard(binding.chatMessageInput)
                val replyName = "@${Common.getNameFormat(comment.name)} "
                val htmlText = String.format(Locale.ENGLISH, "<font color='#0000FF'>%s</font>", replyName)
                binding.chatMessageInput.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE)
                binding.chatMessageInput.setSelection(replyName.length)
                parentComment = comment
                replyToPosition = position
            }
            Comment.Actions.HIDE_REPLIES -> hideReplies(position, comment)
            // LIKED passes false and UNLIKED passes true, since chatConversationReaction treats
            // true as taking back an existing like.
            Comment.Actions.LIKED -> chatConversationReaction(comment, false)
            Comment.Actions.UNLIKED -> chatConversationReaction(comment, true)
            else -> {
            }
        }
    }

    internal fun commentReplyClick(parent: Comment, comment: Comment, action: Comment.Actions) {
        val position = commentList.indexOf(parent)
        when (action) {
            Comment.Actions.SHOW_PROFILE -> showProfile(comment.userId, comment.name)
            Comment.Actions.REPLY -> {
                showKeyboard(binding.chatMessageInput)
                val replyName = "@${Common.getNameFormat(comment.name)} "
                val htmlText = String.format(Locale.ENGLISH, "<font color='#0000FF'>%s</font>", replyName)
                binding.chatMessageInput.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE)
                binding.chatMessageInput.setSelection(replyName.length)
                parentComment = parent
                replyToPosition = position
                trackReplyClick(parent)
            }
            Comment.Actions.LIKED -> chatConversationReaction(comment, false)
            Comment.Actions.UNLIKED -> chatConversationReaction(comment, true)
            else -> {
            }
        }
    }

    /**
     * Logs a reply tap with the parent's id, so the parent must already have a server id.
     */
    private fun trackReplyClick(parentComment: Comment) {
        val data = mapOf(
            "screen" to "Comment Screen",
            "newsFeedId" to newsFeed.id!!,
            "caption" to "${newsFeed.caption}",
            "tag" to "${newsFeed.tag}",
            "position" to HomeScreen.getPostPosition(newsFeed),
            "source" to "${newsFeed.source?.name}",
            "replyTo" to parentComment.id!!
        )
        TQAnalytics.with(context!!).logEvent(TQAnalytics.REPLY_TAPPED, data)
    }

    /**
     * Logs only when the picked suggestion has both a name and a user id.
     */
    private fun trackReplyMentionAttempt(suggestion: Suggestion) {
        if (!suggestion.name.isNullOrBlank() && !suggestion.userId.isNullOrBlank()) {
            val data = mapOf(
                "screen" to "Comment Screen",
                "newsFeedId" to newsFeed.id!!,
                "caption" to "${newsFeed.caption}",
                "source" to "${newsFeed.source?.name}",
                "tag" to "${newsFeed.tag}",
                "position" to HomeScreen.getPostPosition(newsFeed),

                "mentionedUserName" to suggestion.name!!,
                "mentionedUserId" to suggestion.userId!!
            )
            TQAnalytics.with(context!!).logEvent(TQAnalytics.ATTEMPT_TO_MENTION, data)
        }
    }

    /**
     * Collapses a section: removes all its replies, resets the header to SHOW_REPLIES and removes
     * the same number of entries after the parent from allComment. replies is counted before the
     * update: a header with 3 replies gives itemCount 4, so entries index + 1 to index + 3 go.
     */
    private fun hideReplies(position: Int, parentComment: Comment) {
        val section = list[position]
        val replies = section.itemCount - 1

        section.update(listOf())
        section.setHeader(
            MainCommentItem(
                context!!,
                Comment.Actions.SHOW_REPLIES, commentList[position],
                ::commentClick,
                ::mentionClick
            )
        )

        val index = allComment.indexOf(parentComment)
        val remove = allComment.subList(index + 1, (index + replies) + 1)
        allComment.removeAll(remove)
        swipeOnListItems!!.disableDragFor(allComment)
    }

    /**
     * Expands a section: the header shows LOADING while the first page of replies loads, then
     * HIDE_REPLIES. The replies replace the section's children and are inserted right after the
     * parent in allComment, and their authors join the suggestions. A null result leaves the
     * LOADING header.
     */
    private fun showReplies(position: Int, parentComment: Comment) {
        val section = list[position]
        section.setHeader(
            MainCommentItem(
                context!!,
                Comment.Actions.LOADING, parentComment,
                ::commentClick,
                ::mentionClick
            )
        )

        newsFeedViewModel.getNewsFeedCommentReplies(Prefs.with(context!!).userId, newsFeed.id!!, parentComment.id!!, 0)
            .observe(viewLifecycleOwner, Observer { replies ->
                if (replies != null) {
                    section.setHeader(
                        MainCommentItem(
                            context!!,
                            Comment.Actions.HIDE_REPLIES, parentComment,
                            ::commentClick,
                            ::mentionClick
                        )
                    )
                    section.update(replies.map {
                        ReplyCommentItem(
                            context!!,
                            it, parentComment,
                            ::commentReplyClick,
                            ::mentionClick
                        )
                    })

                    // Replies follow their parent comment in the flat list used for swiping
                    val index = allComment.indexOf(parentComment)
                    allComment.addAll(index + 1, replies)
                    swipeOnListItems!!.disableDragFor(allComment)
                    suggestionAdapter.addUsers(extractSuggestion(replies))
                }
            })
    }

    /**
     * hasLiked true takes back the user's like, counting down by one and sending an unlike; false
     * adds a like. The analytics map is built first, so it logs the like count from before the
     * change. The comment needs a server id either way.
     */
    private fun chatConversationReaction(
        chatConversation: Comment,
        hasLiked: Boolean
    ) {
        val data = mapOf(
            "Post ID" to "${newsFeed.id}",
            "Comment ID" to "${chatConversation.id}",
            "Commenter ID" to "${chatConversation.userId}",
            "Comment Length" to (chatConversation.text?.length ?: 0),
            "Comment Count" to newsFeed.stat.comments,
            "Comment Like Count" to chatConversation.likes
        )

        if (hasLiked) {
            chatConversation.likes -= 1
            newsFeedViewModel.unlikeANewsFeedComment(chatConversation.id!!, Prefs.with(context!!).userId)
            TQAnalytics.with(context!!).logEvent(TQAnalytics.COMMENT_UNLIKED, data)
        } else {
            chatConversation.likes += 1
            newsFeedViewModel.likeANewsFeedComment(chatConversation.id!!, Prefs.with(context!!).userId)
            TQAnalytics.with(context!!).logEvent(TQAnalytics.COMMENT_LIKED, data)
        }
    }

    /**
     * A getter, so each read builds a new map from the current post and its counts. Post Type is
     * Text for MIXED posts and Video for any other type.
     */
    private val analyticsData get() = mapOf(
        "Post ID" to "${newsFeed.id}",
        "Caption" to "${newsFeed.caption}",
        "Post Source" to "${newsFeed.source?.name}",
        "List Type" to "Newsfeed",
        "Click Source" to "Comment",
        "Like Count" to "${newsFeed.stat.likes}",
        "Like Count" to "${newsFeed.stat.likes}",
        "Share Count" to "${newsFeed.stat.shares}",
        "Comment Count" to "${newsFeed.stat.comments}",
        "Post Type" to (if (newsFeed.contentType == NewsFeed.Type.MIXED) "Text" else "Video"),
        "Position" to HomeScreen.getPostPosition(newsFeed)
    )

    /**
     * Adds the visit duration in milliseconds and an Onboarding flag to the post data; skipped
     * when the screen no longer has a context.
     */
    private fun trackCommentView(totalTrackingTime: Long) {
        val data: MutableMap<String, Any> = analyticsData.toMutableMap()
        data["Duration of Comment View"] = totalTrackingTime
        data["Onboarding"] = "No"
        context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.COMMENT_VIEW, data) }
    }

    /**
     * Maps a reaction from elsewhere on the screen to the same actions the buttons take; LIKE_POST
     * and UNLIKE_POST set likedPost directly rather than toggling it, and unlisted types do
     * nothing.
     */
    internal fun newsFeedReactionClick(reactionType: NewsFeedReactionType) {
        when (reactionType) {
            NewsFeedReactionType.LIKE_POST -> {
                likeAPost(true)
                likedPost = true
                TQAnalytics.with(context!!).logEvent(TQAnalytics.LIKE_CLICKED, analyticsData)
            }
            NewsFeedReactionType.UNLIKE_POST -> {
                likeAPost(false)
                likedPost = false
                TQAnalytics.with(context!!).logEvent(TQAnalytics.UN_LIKE_CLICKED, analyticsData)
            }
            NewsFeedReactionType.SHARE_POST -> {
                shareNewsFeed(newsFeed, "Comment Screen") { shareActionTriggered(newsFeed) }
            }
            NewsFeedReactionType.COMMENT_ON_POST -> {
                showKeyboard(binding.chatMessageInput)
                TQAnalytics.with(context!!).logEvent(TQAnalytics.COMMENT_CLICKED, analyticsData)
            }
            NewsFeedReactionType.SHOW_POST -> {
                openLink()
            }
            else -> {
            }
        }
    }

    /**
     * Updates the like count and icon at once, sends the like or unlike, then stores the count in
     * the post, redraws all counts and republishes the post. Unliking from 1 gives 0, which shows
     * as an empty label.
     */
    private fun likeAPost(like: Boolean) {
        if (like) {
            binding.likesOnComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_medium, 0, 0, 0)
            currentLikeCount += 1
            binding.likesOnComment.text = MiscUtils.format(currentLikeCount)
            newsFeedViewModel.likeANewsFeedPost(newsFeed.id!!, Prefs.with(context!!).userId)
            newsFeed.liked = true
        } else {
            binding.likesOnComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlike_medium, 0, 0, 0)
            currentLikeCount -= 1

            if (currentLikeCount > 0) {
                binding.likesOnComment.text = MiscUtils.format(currentLikeCount)
            } else {
                binding.likesOnComment.text = ""
            }

            newsFeedViewModel.unlikeANewsFeedPost(newsFeed.id!!, Prefs.with(context!!).userId)
            newsFeed.liked = false
        }

        // updateStats reads currentLikeCount back from stat, and sets it to 0 if the unlike made
        // it negative.
        newsFeed.stat.likes = currentLikeCount
        updateStats(newsFeed.stat)
        newsFeedViewModel.updatedNewsFeed(newsFeed)
    }

    /**
     * Shows each count formatted, or an empty label for zero or less, and resets currentLikeCount
     * from likes. A null stat changes nothing.
     */
    private fun updateStats(stat: NewsFeedStat?) {
        stat?.let {
            if (it.likes > 0L) {
                currentLikeCount = it.likes
                binding.likesOnComment.text = MiscUtils.format(it.likes)
            } else {
                currentLikeCount = 0L
                binding.likesOnComment.text = ""
            }

            if (it.comments > 0L) {
                binding.chatOnCommentScreen.text = MiscUtils.format(it.comments)
            } else {
                binding.chatOnCommentScreen.text = ""
            }

            if (it.shares > 0L) {
                binding.shareOnCommentScreen.text = MiscUtils.format(it.shares)
            } else {
                binding.shareOnCommentScreen.text = ""
            }
        }
    }

    // Loads the next page of comments when the list is scrolled close to its end
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            // All three values count rows across every section, reply rows included.
            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            if (!isLoading && !lastPage) {
                // Because new pages go to the top, this fires near the top of the list. With 25 items, 8
                // visible and last visible 10, the sum is 8 + 15 + 5 = 28, which is at least 25,
                // so the next page loads. Nothing loads until the list holds a full page.
                if ((visibleItemCount + (totalItemCount - lastVisibleItemPosition) + 5)
                    >= totalItemCount && lastVisibleItemPosition >= 0 && totalItemCount >= DEFAULT_PAGE_SIZE) {
                    loadMoreItems()
                }
            }
        }
    }

    /**
     * Requests the next page; CURRENT_PAGE is incremented first, so the first call asks for page
     * 1. An empty page sets lastPage, a non-empty one is prepended by updateCommentListView, and
     * isLoading stays set if the result is null.
     */
    fun loadMoreItems() {
        isLoading = true
        newsFeedViewModel.getNewsFeedComments(Prefs.with(context!!).userId,
            newsFeed.id!!, ++CURRENT_PAGE).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                lastPage = it.isEmpty()
                isLoading = false
                updateCommentListView(it)
            }
        })
    }


}
