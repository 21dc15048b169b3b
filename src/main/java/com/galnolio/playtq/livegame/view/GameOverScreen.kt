/*
 * Shows the end-of-game screen for a live game: a winners row, an in-game chat, a related news
 * card, and an animated reward sequence. For a winner, a share card with a QR code follows the
 * rewards. A host calls initSchedule with the game's schedule, which starts observing winners. The
 * first winners list makes the hidden root visible, starts a close timer and asks for the player's
 * score, whose rewards drive the animation chain. Each animation step starts the next from its
 * onAnimationEnd callback, and rewardsShown, levelUpPrizeShown and the levelUpTimes counter keep
 * the chain from repeating. The hosting context must implement DataPasser, and chat, winners and
 * rewards all observe on the view lifecycle, so they need the view to exist.
 */
package com.galnolio.playtq.livegame.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.LiveGameGameOverBinding
import com.galnolio.playtq.feed.view.MainActivity
import com.galnolio.playtq.interfaces.ChatPublishedListener
import com.galnolio.playtq.livegame.adapter.GameChatItem
import com.galnolio.playtq.livegame.adapter.WinnerItem
import com.galnolio.playtq.livegame.viewmodel.LeaderboardViewModel
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.models.Rating
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.models.Winner
import com.galnolio.playtq.models.challenge.ChallengePrize
import com.galnolio.playtq.models.challenge.QPBounds
import com.galnolio.playtq.playanytime.views.ChatSection
import com.galnolio.playtq.playanytime.views.LearnMore
import com.galnolio.playtq.utils.CalendarUtils
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.fragments.DataPasser
import com.galnolio.playtq.wallet.views.ExtraLifeDialog
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.gson.Gson
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

/**
 * Extends the shared chat section, whose adapter, message list and suggestion adapter back the
 * chat list here. Implementing ChatPublishedListener lets this screen be passed to sendComment.
 */
class GameOverScreen : ChatSection(), ChatPublishedListener, LiveChatScreen {


    /**
     * Set in onAttach by casting the host context, so a host that doesn't implement DataPasser
     * fails there with a ClassCastException.
     */
    private lateinit var dataPasser: DataPasser

    private var mContext: Context? = null

    /**
     * Holds the trimmed text of the last message sent and is overwritten on every send.
     */
    private var messageText: String = ""

    /**
     * Round data from sharedModel.learning; initiateLearnMore scans it for the first round linked
     * to a news item.
     */
    private var learnMoreData: List<Pair<Boolean, CurrentSynchronizeRoundData>> = listOf()

    internal lateinit var binding: LiveGameGameOverBinding

    /**
     * The current user's entry in the latest winners list, matched by uid. When it is set, the
     * header reads as a win.
     */
    private var currentUserWinner: Winner? = null

    private var isConfettiShown = false

    /**
     * Mirrors the keyboard visibility listener so taps can toggle composing open or closed.
     */
    private var isKeyboardOpen = false

    /**
     * Guards showRewards so the reward animation starts only once, even though every winners
     * update asks for the score again.
     */
    private var rewardsShown = false

    /**
     * Records whether the winner path was taken; hideOtherViews uses it to decide whether to show
     * the share card.
     */
    private var userWon = false

    /**
     * Rewards from the user's score, read by every animation step for coins, QP, levels and extra
     * lives.
     */
    internal var challengePrize: ChallengePrize? = null

    private var coinsShown = false

    /**
     * Makes the claim button after the new level open the lives prize the first time only, and
     * close the sequence after that.
     */
    private var levelUpPrizeShown = false

    /**
     * Remaining level-up animations; computed in showRewards and counted down by showLevelUp.
     */
    private var levelUpTimes = 0

    /**
     * Kept so onDestroyView can remove the keyboard listener registered in setupChatSection.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    /**
     * Set by initSchedule. Methods that read scheduleId, such as sendChat and listenForChanges,
     * need that call to have happened first.
     */
    internal lateinit var gameSchedule: GameSchedule


    /**
     * Backs the horizontal winners list; cleared and refilled on every winners update.
     */
    private val winnersAdapter = GroupAdapter<ViewHolder>()


    /**
     * Built lazily by LeaderboardViewModelInitializer on first access, which happens in
     * showRewards.
     */
    private val leaderBoardViewModel: LeaderboardViewModel by lazy(LeaderboardViewModelInitializer(this))

    /**
     * Created lazily on first use on the main thread, so posted work runs on the main looper.
     * onDestroyView drops all its pending callbacks.
     */
    private val handler: Handler by lazy { Handler() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager attaches the returned root.
        binding = LiveGameGameOverBinding.inflate(inflater, container, false)

        dataPasser.showGameHeader(false)

        // Clearing FLAG_SECURE lets the window's content appear in screenshots and on non-secure
        // displays while this screen shows.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        val rootView = binding.root
        // The root stays invisible until setWinners receives the first winners list.
        rootView.visibility = View.INVISIBLE
        dataPasser.hideCircularRing(false)
        mContext = rootView.context


        // The schedule (the shared one, or the special game's) starts winners, rewards and chat.
        gameViewShareModel.isSpecialGame().observe(viewLifecycleOwner, GameIdObserver(this))
        // For a special game (a non-empty game code), a LeaderboardScreen is added on top of this
        // screen, keyed by the game code.
        gameViewShareModel.isSpecialGame().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.isNotEmpty()) {
                    showLeaderboard(it)
                }
            }
        })

        return rootView
    }

    /**
     * Adds the leaderboard on top of the host container and on the back stack, so Back returns to
     * this screen. Nothing happens when there is no activity.
     */
    private fun showLeaderboard(gameCode: String?) {
        val supportFragmentManager = activity?.supportFragmentManager
        val leaderboardScreen = LeaderboardScreen()
        leaderboardScreen.arguments =
            bundleOf(MainActivity.SPECIAL_GAME_CODE to gameCode)
        supportFragmentManager?.beginTransaction()
            ?.add(R.id.main_host_fragment, leaderboardScreen, LeaderboardScreen.getTAG())
            ?.addToBackStack(LeaderboardScreen.getTAG())
            ?.commit()
    }

    /**
     * A null schedule is ignored and leaves gameSchedule unset. listenForChanges observes on
     * viewLifecycleOwner, so this must run after onCreateView, and each call adds another winners
     * observer.
     */
    fun initSchedule(schedule: GameSchedule?) {
        schedule?.let {
            this.gameSchedule = it
            listenForChanges()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Uses a horizontal, non-reversed list. Turning off the item animator keeps the
        // clear-and-refill in listenForChanges from animating every row.
        val lm = LinearLayoutManager(binding.winners.context, LinearLayoutManager.HORIZONTAL, false)

        binding.winners.layoutManager = lm
        binding.winners.itemAnimator = null
        binding.winners.adapter = winnersAdapter

        // Null or empty round data is ignored, so the news card keeps whatever the previous
        // non-empty emission set.
        sharedModel.learning.observe(viewLifecycleOwner, Observer { data ->
            if (data != null && data.isNotEmpty()) {
                learnMoreData = data
                initiateLearnMore()
            }
        })

        setupChatSection()




        // Closes the whole activity, sliding it out to the right.
        binding.cancel.setOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
        }

        // Only a true focus value hides the status bar again; losing focus does nothing.
        gameViewModel.hasWindowFocusChanged().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    FullScreenHelper.hideStatusBar(activity, true)
                }
            }
        })
    }

    private fun setupChatSection() {
        // The listener drives the composing state from the real keyboard visibility; its
        // Unregistrar is released in onDestroyView.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity) {
            onKeyboardVisibilityChanged(it)
        }

        setupChatListView(binding.chatSection.chatListLayout, binding.chatSection.chatList)

        with(binding.chatSection.messageInput) {
            // Enter on key down sends the message and consumes the event; key up and other keys
            // pass through.
            setOnKeyListener { v, keyCode, event ->
                if ((event.action == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    // Perform action on key press
                    sendChat()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            // The IME's Send action also sends. Any other action, such as Done, is left to the
            // default handling.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendChat()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }

        binding.chatSection.openChat.setOnClickListener {
            startComposing()
        }

        binding.chatSection.chatLayout.setOnClickListener {
            startComposing()
        }

        // Tapping the chat list toggles composing: it closes the keyboard when open and opens the
        // input otherwise.
        binding.chatSection.chatList.setOnClickListener {
            if (isKeyboardOpen) {
                stopComposing()
            } else {
                startComposing()
            }
        }


        // Constructs the extra life dialog and logs the popup view with "Live Game" as the click
        // source. Nothing happens without a context.
        binding.chatSection.getExtraLife.setOnClickListener {
            val params = mapOf("Click Source" to "Live Game")
            context?.let {
                ExtraLifeDialog(it)
                TQAnalytics.with(it).logEvent(TQAnalytics.BUY_LIVES_POPUP_VIEW, params)
            }
        }

        // Wires mention suggestions between the input and the suggestion box, then starts
        // observing chat data.
        with(binding.chatSection) {
            setupChatListView(chatListLayout, chatList)
            setupMentions(messageInput, suggestionBox)
        }
        listenForChatChanges()
    }

    /**
     * Collapses the composer: it scrolls to the newest message, shrinks the chat area, swaps the
     * input back for the open-chat and extra life buttons, and hides the keyboard. The itemCount
     * check avoids scrolling to position -1 on an empty list.
     */
    private fun stopComposing() {
        if (adapter.itemCount > 0) {
            linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
        }
        binding.chatSection.suggestionBox.visibility = View.GONE
        decreaseChatLayoutHeight(binding.chatSection.chatLayout)
        binding.chatSection.messageInput.visibility = View.GONE
        binding.chatSection.openChat.visibility = View.VISIBLE
        binding.chatSection.getExtraLife.visibility = View.VISIBLE

        hideSoftKeyboard(binding.chatSection.messageInput, binding.chatSection.messageInput.context)
    }

    /**
     * Called by the keyboard listener. A closing keyboard always collapses the composer, so
     * dismissing it with Back leaves no empty input showing. An opening keyboard makes the status
     * bar transparent, and a closing one hides the status bar again.
     */
    private fun onKeyboardVisibilityChanged(opened: Boolean) {

        this.isKeyboardOpen = opened

        if (!isKeyboardOpen) {
            stopComposing()
        }

        if (opened) {
            // make transparent status bar
            activity?.window?.statusBarColor = resources.getColor(R.color.transparent)
        } else {
            activity?.let { FullScreenHelper.hideStatusBar(it, true) }

        }
    }

    /**
     * Acts as a toggle: if the keyboard is already open, it collapses instead. Otherwise it
     * scrolls to the newest message, enlarges the chat area, fades the input in, hides the two
     * buttons and requests the keyboard.
     */
    private fun startComposing() {

        if (isKeyboardOpen) {
            stopComposing()
            return
        }

        if (adapter.itemCount > 0) {
            linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
        }
        increaseChatLayoutHeight(binding.chatSection.chatLayout)
        Common.fadeInView(binding.chatSection.messageInput)
        binding.chatSection.openChat.visibility = View.GONE
        binding.chatSection.getExtraLife.visibility = View.GONE
        showKeyboard(binding.chatSection.messageInput, binding.chatSection.chatList.context)
    }

    private fun listenForChatChanges() {



        // Each non-null recent list replaces the chat. Messages and rows are cleared first, so
        // earlier emissions aren't duplicated, and the mention suggestions are rebuilt from the
        // same comments.
        gameViewModel.fetchRecentMessages().observe(viewLifecycleOwner, Observer { comments ->
            if (comments != null) {
                messages.clear()
                adapter.clear()
                messages.addAll(comments)
                suggestionAdapter?.let {
                    it.clearUsers()
                    it.addUsers(extractSuggestion(comments.toList()))
                }
                setupRecents(comments)
                // After the recents are shown, the last live chat is observed through
                // LastChatObserver, which is given the same comments.
                gameViewModel.fetchLastLiveChat().observe(viewLifecycleOwner, LastChatObserver(this, comments))
            }
        })

        // A null sticky comment leaves the sticky bar as it was. A non-null one shows the bar with
        // the name and text made clickable, and loads the photo only when its URL isn't blank.
        gameViewModel.fetchStickyLiveChat().observe(viewLifecycleOwner, Observer { comment ->
            if (comment != null) {
                binding.chatSection.stickyChatItem.visibility = View.VISIBLE

                binding.chatSection.stickyMessage.text = addClickableParts(comment.name ?: "", comment.text ?: "")

                if (!comment.photo.isNullOrBlank()) {
                    Picasso.get().load(comment.photo)
                        .placeholder(R.drawable.ic_default_profile) // Dummy image
                        .error(R.drawable.ic_default_profile) // Dummy image
                        .into(binding.chatSection.stickyUserImage)
                }
            }
        })
    }

    /**
     * Appends one chat row per comment, each routing its taps to gameChatSelected, then scrolls to
     * the last row. Needs an attached context, since context!! throws otherwise.
     */
    override fun setupRecents(comments: List<Comment>) {

        for (conversation in comments) {
            val gameChatItem = GameChatItem(context!!, conversation) { actions, conversation ->
                gameChatSelected(actions, conversation)
            }
            adapter.add(gameChatItem)
        }

        linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Profile taps open the commenter's profile and a keyboard tap toggles composing; any other
     * action is ignored.
     */
    private fun gameChatSelected(actions: Comment.Actions, conversation: Comment) {
        when (actions) {

            Comment.Actions.SHOW_PROFILE -> {
                showProfile(conversation.userId, conversation.name)
            }

            Comment.Actions.OPEN_KEYBOARD -> {
                if (isKeyboardOpen) {
                    stopComposing()
                } else {
                    startComposing()
                }
            }
            else -> {}
        }
    }

    private fun sendChat() {
        //validate
        messageText = binding.chatSection.messageInput.text!!.toString().trim()

        if (messageText.isNotEmpty() && messageText.isNotEmpty()) {


            val comment = Comment()

            comment.userId = Prefs.with(context!!).userId
            comment.photo = Prefs.with(context!!).currentUserPhoto
            comment.name = Prefs.with(context!!).currentUserName
            comment.text = messageText
            comment.sticky = false
            comment.scheduleId = gameSchedule.scheduleId
            comment.date = CalendarUtils.chatDateFormat

            suggestionAdapter?.let {
                // Mentions are found by splitting on single spaces, so each word is checked on its
                // own against the known users.
                comment.mentionedUsers = it.getValidMentions(messageText.split(" ")).toMutableList()
            }

            // The access token authenticates the send, and this screen is passed as the listener
            // for the publish result.
            newsFeedViewModel.sendComment(Prefs.with(context!!).accessToken, comment, this)

            // The input is cleared and the comment appended locally right after the send call,
            // without waiting for its result.
            binding.chatSection.messageInput.setText("")

            updateLastChat(comment)
            val params = mapOf("Chat Message" to messageText, "Chat Source" to "in-game")
            context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.CHAT_SENT, params) }

            try {
                // A second tracker gets only the message length and the screen name. Any failure
                // building or logging it is printed and does not stop the send.
                val params = JSONObject()
                params.put("length", messageText.length)
                params.put("screen", "TQLite")
                MyApplication.instance.analyticsTracker?.logEvent("ChatSent", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adds one comment to the in-memory messages, the mention suggestions and the chat list, then
     * scrolls to it. Used for the user's own messages and as part of the LiveChatScreen contract.
     */
    override fun updateLastChat(comment: Comment) {
        messages.add(comment)
        suggestionAdapter?.addUsers(extractSuggestion(listOf(comment)))
        val gameChatItem = GameChatItem(context!!, comment) { actions, comment ->
            gameChatSelected(actions, comment)
        }
        adapter.add(gameChatItem)

        linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Wires both the "view all" link and the news card to open the learn more screen on the back
     * stack. It then fills the card from the first round whose fact is a news item with a content
     * id.
     */
    private fun initiateLearnMore() {
        binding.viewAll.setOnClickListener {
            val learnMoreFragment = LearnMore()
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.main_host_fragment, learnMoreFragment, "PlayAnytimeLearnMoreScreen")
                ?.addToBackStack("PlayAnytimeLearnMoreScreen")
                ?.commit()
        }

        var relatedNews: CurrentSynchronizeRoundData? = null

        // first round whose fact links a news feed item
        for (pair in learnMoreData) {
            // Rounds with no fact or a blank type are skipped. The type match ignores case, so
            // "NewsFeed" also counts.
            if (pair.second.fact?.type.isNullOrBlank()) {
                continue
            }
            if (pair.second.fact?.type?.toLowerCase() == "newsfeed") {

                if (pair.second.fact?.attachment == null) {
                    continue
                }

                if (!pair.second.fact?.attachment?.contentId.isNullOrBlank()) {
                    relatedNews = pair.second
                    break
                }
            }
        }


        // Shows the one-based round number, or 1 when no round matched; for example, a round index
        // of 2 reads as 3.
        binding.learnMoreFrom.text = String.format(
            Locale.ENGLISH,
            getString(R.string.learn_more_from),
            (relatedNews?.index ?: 0L).plus(1)
        )

        // Without a matching round, the card is hidden and its click listener is never set.
        if (relatedNews == null) {
            binding.relatedNews.visibility = View.GONE
            return
        } else {
            val fact = relatedNews?.fact
            val attachment = fact?.attachment
            // Checks the same conditions as the loop before reading the attachment, so the card
            // hides whenever the fact isn't a news item with a content id.
            if (attachment == null || attachment.contentId.isNullOrBlank()
                || !relatedNews?.fact?.type.equals("newsfeed", true)
            ) {
                binding.relatedNews.visibility = View.GONE
            } else {
                binding.relatedNews.visibility = View.VISIBLE

                // Source and featured images load only for non-blank URLs, with default drawables
                // while loading and on errors.
                binding.source.text = attachment.source?.name
                if (!attachment.source?.displayImage.isNullOrBlank()) {
                    Picasso.get().load(attachment.source?.displayImage)
                        .placeholder(R.drawable.ic_feed_default_source_image) // Dummy image
                        .error(R.drawable.ic_feed_default_source_image) // Dummy image
                        .into(binding.sourceImage)
                }

                if (!attachment.displayImage.isNullOrBlank()) {
                    Picasso.get().load(attachment.displayImage)
                        .placeholder(R.drawable.ic_feed_default_image) // Dummy image
                        .error(R.drawable.ic_feed_default_image) // Dummy image
                        .into(binding.featuredImage)
                }

                binding.caption.text = attachment.caption


            }
        }
        binding.relatedNews.setOnClickListener {
            val learnMoreFragment = LearnMore()
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.main_host_fragment, learnMoreFragment, "PlayAnytimeLearnMoreScreen")
                ?.addToBackStack("PlayAnytimeLearnMoreScreen")
                ?.commit()
        }
    }

    /**
     * Runs from a setWinners call that finds the root still hidden: it starts the close timer and
     * logs the screen view. The analytics tracker must exist, since the !! throws otherwise.
     */
    private fun initDataBinding() {

        initCountdownTimer()


        //send analytics
        val tq = MyApplication.instance
        tq.analyticsTracker!!.logScreenView("EndofGamePlayScreen")
    }

    /**
     * The delayed finish checks for an activity first, since the fragment may no longer be
     * attached when it fires.
     */
    private fun initCountdownTimer() {
        // close the screen after five minutes
        handler.postDelayed({
            if (activity != null) {
                activity?.finish()
                activity?.overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
            }
        }, 60 * 5 * 1000L)
    }

    /**
     * Observes winners for the schedule; scheduleId must be non-null. Each list marks the current
     * user by uid, rebuilds the winners row and asks for rewards, with won set when the user is in
     * the list; otherwise the header reads game over.
     */
    private fun listenForChanges() {


        gameViewModel.getWinners(gameSchedule.scheduleId!!).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                it.forEach {winner ->
                    if (winner.uid == Prefs.with(context!!).userId) {
                        currentUserWinner = winner
                    }
                }

                winnersAdapter.clear()
                setWinners(it)
                val currentUser = it.firstOrNull { it.uid == Prefs.with(context!!).userId }
                if (currentUser != null) {
                    showRewards(true)
                } else {
                    showRewards(false)
                    binding.gameWonLabel.text = getString(R.string.game_over)
                }
            }
        })
    }

    /**
     * Shows the stored rating for the user, or a default one marked as not yet rated on the store
     * when none exists.
     */
    private fun checkForRating() {
        ratingViewModel.getUserRating(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showRatingDialog(it)
            } else {
                val rating = Rating()
                rating.hasRatedOnPlaystore = false
                rating.question = "Did you enjoy playing TQ... ?"
                showRatingDialog(rating)
            }
        })
    }

    /**
     * Records whether the user won and observes their score for this schedule. The first non-null
     * score carrying rewards shows the overlay and starts the sequence: the trophy path for a
     * winner, the QP path otherwise. Scores without rewards leave rewardsShown false, so a later
     * emission can still start it.
     */
    private fun showRewards(won: Boolean = false) {

        this.userWon = won

        leaderBoardViewModel.getUserScore(gameSchedule.scheduleId!!, Prefs.with(context!!).userId)
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    if (!rewardsShown) {
                        challengePrize = it.rewards

                        if (challengePrize != null) {
                            rewardsShown = true
                            binding.overlay.visibility = View.VISIBLE

                            // Number of level-up animations to play: the new level minus the old
                            // bounds' level. For example, reaching level 5 from level 3 plays two;
                            // zero or less plays none.
                            levelUpTimes = (challengePrize?.newIQ ?: 0) - (challengePrize?.oldQPBounds?.level ?: 0)

                            if (won) {
                                showTrophy()
                            } else {
                                showQPGift()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Renders the winners row and reveals the screen. An empty list keeps the shimmer placeholder
     * running instead.
     */
    private fun setWinners(winnerList: List<Winner>) {
        dataPasser.hideCircularRing(true, true)
        if (binding.root.visibility != View.VISIBLE) {
            initDataBinding()
        }
        binding.root.visibility = View.VISIBLE
        if (currentUserWinner != null) {
            binding.gameWonLabel.setText(R.string.you_won_today)
        }

        if (winnerList.isNotEmpty()) {
            binding.shimmer.stopShimmerAnimation()
            binding.shimmer.visibility = View.GONE
            binding.winners.visibility = View.VISIBLE


            if (!isConfettiShown) {
                isConfettiShown = true
            }

            // A single winner switches the heading to the singular form.
            if (winnerList.size == 1) {
                binding.todayWinners.setText(R.string.todays_winner)
            }

            // The first item gets the firstItem layout and the last gets an extra margin. With one
            // winner, index 0 is also the last index, but only the first branch runs, so that item
            // gets firstItem and no margin.
            winnerList.forEachIndexed { index, it ->
                val item : WinnerItem
                if (index == 0) {
                    item = WinnerItem(context!!, it, firstItem = true) {
                        winner, actions ->
                        selectedWinner(winner, actions)
                    }
                } else if (index == winnerList.lastIndex) {
                    item = WinnerItem(context!!, it, addMargin = true) {
                            winner, actions ->
                        selectedWinner(winner, actions)
                    }
                } else {
                    item = WinnerItem(context!!, it) {
                            winner, actions ->
                        selectedWinner(winner, actions)
                    }
                }

                winnersAdapter.add(item)
            }
        } else {
            binding.shimmer.startShimmerAnimation()
            binding.shimmer.visibility = View.VISIBLE
        }
    }

    /**
     * Only profile taps do anything; other winner actions are ignored.
     */
    private fun selectedWinner(winner: Winner, actions: UserProfileActions) {

        when (actions) {
            UserProfileActions.SHOW_PROFILE -> {
                showProfile(winner.uid, winner.name)
            }
            else -> {}
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        dataPasser = context as DataPasser
    }

    /**
     * Drops the pending close timer and any delayed count-up before the view goes away, and
     * releases the keyboard listener registered in setupChatSection.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    companion object {
        val TAG = "GameOver"
    }


    /**
     * First step of the winner path: plays the trophy once and moves on to the gift box when it
     * ends.
     */
    private fun showTrophy() {
        binding.trophy.visibility = View.VISIBLE
        binding.trophy.setAnimation("play_anytime_trophy.json")
        binding.trophy.repeatCount = 0
        binding.trophy.playAnimation()
        binding.trophy.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                showGiftBox()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
    }

    /**
     * Plays only the first 29% of the gift box reveal, leaving the box closed. The listener
     * removes itself before moving on, because completeGiftBoxPlay replays this same view and
     * would otherwise trigger showCoinsGift again.
     */
    fun showGiftBox() {
        binding.giftBox.visibility = View.VISIBLE
        binding.giftBox.setAnimation("play_anytime_gift_box_reveal.json")
        binding.giftBox.repeatCount = 0
        binding.giftBox.setMinProgress(0F)
        binding.giftBox.setMaxProgress(0.29F)

        binding.giftBox.playAnimation()

        binding.giftBox.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                binding.giftBox.removeAllAnimatorListeners()
                showCoinsGift()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
    }

    /**
     * Loops the coin burst between 50% and 90% until the claim button is pressed, and counts the
     * coin label up from 0 to the reward, or to 0 when there is none. Pressing claim removes the
     * button and starts explodeCoin.
     */
    fun showCoinsGift() {
        binding.overlay.isEnabled = false

        binding.coinReward.visibility = View.VISIBLE
        binding.claimPrize.visibility = View.VISIBLE
        animateView(binding.claimPrize)
        binding.coinReward.setAnimation("play_anytime_scatter_coin.json")
        binding.coinReward.setMinProgress(1F / 2F)
        binding.coinReward.setMaxProgress(9F / 10F)
        binding.coinReward.repeatCount = ValueAnimator.INFINITE
        binding.coinReward.playAnimation()
        binding.coinPrize.visibility = View.VISIBLE


        animateTextView(0, challengePrize?.coins ?: 0, binding.coinPrize, getString(R.string.plus_coins))

        binding.coinReward.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })

        binding.claimPrize.setOnClickListener {
            removeView(binding.claimPrize)
            explodeCoin()
        }
    }


    /**
     * Finishes the gift box by playing its last sixth, from about 83% to the end, at twice the
     * speed, then shows the QP gain.
     */
    private fun completeGiftBoxPlay() {
        binding.giftBox.setAnimation("play_anytime_gift_box_reveal.json")
        binding.giftBox.repeatMode = ValueAnimator.RESTART
        binding.giftBox.repeatCount = 0
        binding.giftBox.speed = 1F * 2F
        binding.giftBox.setMinProgress(0.833333F)
        binding.giftBox.setMaxProgress(1F)

        binding.giftBox.playAnimation()

        binding.giftBox.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {

                showQPGift()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })


    }


    /**
     * Replays the coin burst once over 10% to 50%; setting the repeat count to 0 stops the
     * infinite loop from showCoinsGift. When it ends, the coin views are hidden and the gift box
     * finishes. The earned coins are logged with the schedule id straight away.
     */
    private fun explodeCoin() {
        coinsShown = true
        binding.coinReward.visibility = View.VISIBLE

        binding.coinReward.setAnimation("play_anytime_scatter_coin.json")
        binding.coinReward.setMinProgress(0.1F)
        binding.coinReward.setMaxProgress(0.5F)

        binding.coinReward.repeatCount = 0
        binding.coinReward.playAnimation()

        binding.coinReward.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                binding.coinReward.removeAllAnimatorListeners()
                binding.coinReward.visibility = View.GONE
                binding.coinPrize.visibility = View.GONE
                completeGiftBoxPlay()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })

        val gameSchedule = this.gameSchedule.scheduleId
        val coinsAmount = challengePrize?.coins ?: 0

        val params = mapOf(
            "Earn Event" to "Challenge Win",
            "Schedule ID" to "$gameSchedule",
            "Coins Amount" to coinsAmount
        )
        context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.COINS_EARNED, params) }
    }

    /**
     * QP step, shared by both paths. With no QP gained (0 or less), it goes straight to
     * hideOtherViews and skips any level-up. Otherwise it slides in the labels, starts the
     * count-up after 700 ms so the slide can finish first, and fills the bar over the old level's
     * range.
     */
    private fun showQPGift() {
        if ((challengePrize?.newQP ?: 0) <= 0) {
            this.hideOtherViews()
            return
        }

        binding.coinPrize.visibility = View.GONE
        binding.giftBox.visibility = View.GONE
        binding.matchPrizeLabel.visibility = View.VISIBLE
        binding.qpGained.visibility = View.VISIBLE
        moveViewsFromSide(arrayOf<View>(binding.matchPrizeLabel), false)
        moveViewsFromSide(arrayOf<View>(binding.qpGained), true)
        handler.postDelayed({
            animateTextView(0, challengePrize?.newQP ?: 0, binding.qpGained, getString(R.string.plus_qp))
        }, 700)
        // wait for the above animation for some time
        binding.currentLevel.visibility = View.VISIBLE
        binding.claimPrize.visibility = View.GONE
        binding.coinReward.visibility = View.GONE
        binding.trophy.visibility = View.GONE

        binding.QP.visibility = View.VISIBLE
        binding.currentLevel.text = "${challengePrize?.oldIQ}"
        binding.QP.setAnimation("play_anytime_qp_fill_up.json")
        binding.QP.repeatCount = 0
        binding.QP.setMinProgress(getMinProgress(challengePrize?.oldQPBounds))
        binding.QP.setMaxProgress(getMaxProgress(challengePrize?.oldQPBounds))
        binding.QP.playAnimation()

        // The label is set now, while the button is hidden, so it reads "continue" when shown
        // after the fill.
        binding.claimPrize.setText(R.string.continue_label)

        binding.QP.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                binding.QP.removeAllAnimatorListeners()
                // Pending level-ups play first; with none, the continue button ends the sequence.
                if (levelUpTimes > 0) {
                    showLevelUp()
                } else {
                    binding.claimPrize.visibility = View.VISIBLE
                    animateView(binding.claimPrize)
                    binding.claimPrize.setOnClickListener {
                        hideOtherViews()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
    }

    /**
     * Where the old QP sits within the old level's bounds, as a fraction. For example, old QP 150
     * in 100 to 300 gives 50 / 200 = 0.25; no bounds gives 0.
     */
    private fun getMinProgress(qpBounds: QPBounds?): Float {
        if (qpBounds == null) {
            return 0F
        }
        return Math.abs((challengePrize?.oldQP ?: 0) - qpBounds.lower) / (qpBounds.upper - qpBounds.lower).toFloat()

    }

    /**
     * End point of the fill. A level up fills to the end; otherwise the gained QP is added as a
     * fraction of the range. With the example above and 40 QP gained, this is 0.25 + 40 / 200 =
     * 0.45.
     */
    private fun getMaxProgress(qpBounds: QPBounds?): Float {
        if (qpBounds == null) {
            return 0F
        }
        if (challengePrize?.levelUp == true) {
            return 1F
        }

        return getMinProgress(qpBounds) + (challengePrize?.newQP ?: 0) / (qpBounds.upper - qpBounds.lower).toFloat()
    }

    /**
     * Plays one level-up animation per call, decrementing the counter first. With levelUpTimes 2,
     * the first end sees 1 and calls again; the second sees 0 and, when levelUp is set, shows the
     * new level's bar. Listeners are removed before each new call so they don't pile up on the
     * same view.
     */
    fun showLevelUp() {
        levelUpTimes -= 1
        binding.QP.setAnimation("play_anytime_level_up.json")
        binding.QP.repeatCount = 0
        binding.QP.playAnimation()

        binding.currentLevel.visibility = View.GONE

        binding.QP.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                Timber.e("Level up is %s ",levelUpTimes)
                if (levelUpTimes > 0) {
                    binding.QP.removeAllAnimatorListeners()
                    showLevelUp()
                    return
                }
                if (challengePrize?.levelUp == true) {
                    showQPWithNewLevel()
                }
                binding.QP.removeAllAnimatorListeners()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
    }

    /**
     * Fills the bar for the new level from empty and shows the new level number and the claim
     * button. The first claim press reveals the lives prize; the next, with levelUpPrizeShown set,
     * ends the sequence.
     */
    private fun showQPWithNewLevel() {
        Timber.e("")
        binding.QP.setAnimation("play_anytime_qp_fill_up.json")
        binding.QP.repeatCount = 0
        binding.QP.setMinProgress(0F)
        binding.QP.setMaxProgress(getLevelUpMaxProgress(challengePrize?.newQPBounds))
        binding.QP.playAnimation()

        binding.currentLevel.visibility = View.VISIBLE
        binding.currentLevel.text = challengePrize?.newIQ?.toString()

        binding.claimPrize.visibility = View.VISIBLE
        animateView(binding.claimPrize)

        binding.claimPrize.setOnClickListener {
            removeView(binding.claimPrize)
            binding.claimPrize.visibility = View.GONE

            if (!levelUpPrizeShown) {
                showLevelUpPrize()
            } else {
                hideOtherViews()
            }
        }
    }

    /**
     * Shows how many extra lives were won, using the singular text only for exactly one, so 0 uses
     * the plural. It plays the reveal up to 51% and leaves the rest to finalize.
     */
    private fun showLevelUpPrize() {
        levelUpPrizeShown = true

        binding.claimPrize.text = "Claim Prize"

        binding.currentLevel.visibility = View.GONE

        val lifeRes = if (challengePrize?.extraLives == 1) {
            R.string.life_won_value
        } else {
            R.string.lives_won_value
        }

        binding.livesWonValue.text = String.format(getString(lifeRes), challengePrize?.extraLives ?: 0)

        binding.QP.setAnimation("play_anytime_level_up_prize_reveal.json")
        binding.QP.repeatCount = 0
        binding.QP.setMinAndMaxProgress(0F, 0.51F)
        binding.QP.playAnimation()

        binding.QP.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                binding.livesWon.visibility = View.VISIBLE
                binding.livesWonValue.visibility = View.VISIBLE

                binding.QP.removeAllAnimatorListeners()
                finalize()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
    }

    /**
     * Fraction of the new level's range reached by old plus gained QP. For example, old 280 plus
     * 40 with new bounds 300 to 500 gives (320 - 300) / 200 = 0.1.
     */
    private fun getLevelUpMaxProgress(qpBounds: QPBounds?): Float {
        if (qpBounds == null) {
            return 0F
        }

        return (((challengePrize?.newQP ?: 0) + (challengePrize?.oldQP ?: 0)) - qpBounds.lower) / (qpBounds.upper - qpBounds.lower).toFloat()
    }

    /**
     * Plays the rest of the prize reveal, from 51% to the end, then brings the claim button back.
     * Its click listener is still the one set in showQPWithNewLevel, which now ends the sequence.
     */
    fun finalize() {
        binding.QP.setAnimation("play_anytime_level_up_prize_reveal.json")
        binding.QP.repeatCount = 0
        binding.QP.setMinAndMaxProgress(0.51F, 1F)
        binding.QP.playAnimation()

        binding.QP.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                animateView(binding.claimPrize)
                binding.claimPrize.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
    }

    /**
     * Ends the reward sequence by hiding the overlay and every reward view; only a winner goes on
     * to the share card.
     */
    fun hideOtherViews() {
        binding.overlay.visibility = View.GONE
        binding.trophy.visibility = View.GONE
        binding.giftBox.visibility = View.GONE
        binding.claimPrize.visibility = View.GONE
        binding.coinReward.visibility = View.GONE
        binding.matchPrizeLabel.visibility = View.GONE
        binding.qpGained.visibility = View.GONE
        binding.QP.visibility = View.GONE
        binding.currentLevel.visibility = View.GONE
        binding.flash.visibility = View.GONE
        binding.livesWonValue.visibility = View.GONE
        binding.livesWon.visibility = View.GONE

        if (userWon) {
            showShareScreen()
        }
    }


    /*
    ==================================================================
    == User Won Sharing Section
    ==================================================================
     */

    fun init() {
        // Builds the share card: the profile image by user id, and a QR code for the user's
        // profile URL built from the user JSON stored in Prefs.
        val gson = Gson()
        val user = gson.fromJson<User>(Prefs.with(context!!).user, User::class.java)


        if (!Prefs.with(context!!).userId.isNullOrBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(Prefs.with(context!!).userId))
                .placeholder(R.drawable.ic_default_profile) // Dummy image
                .error(R.drawable.ic_default_profile) // Dummy image
                .into(binding.shareAfterGame.userImage)
        }

        val renderOption = RenderOption()


        renderOption.content = "${Common.appUrl}user/${user?.username}" // content which you want to embed into the QR
        renderOption.size = 1000 // size of the final QR code image
        renderOption.borderWidth = 20 // width of the empty space around the QR code
        // Level Q error correction lets the code be read with about a quarter of it damaged.
        renderOption.ecl = ErrorCorrectionLevel.Q // (optional) specify an error correction level


        renderOption.patternScale = 0.99f // (optional) specify a scale for patterns


        renderOption.roundedPatterns = false // (optional) if true, blocks will be drawn as dots instead


        renderOption.color = getQRColor()

        // A failed render, or one without a bitmap, is only logged and leaves the QR view as it
        // was.
        try {
            val result = AwesomeQrRenderer.render(renderOption)

            if (result.bitmap != null) {
                binding.shareAfterGame.actualQr.setImageBitmap(result.bitmap)
            } else {
                Timber.e("Something went wrong man")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
        } // generate the QR code and then access the result  // get the bitmap from the result
    }


    /**
     * Shows the share card to a winner after the rewards. Closing it moves on to the rating check,
     * and each social button logs the share and calls shareTQode with the card view and the
     * schedule id.
     */
    private fun showShareScreen() {
        init()
        binding.shareAfterGame.playerBeaten.visibility = View.GONE
        binding.shareAfterGame.cancelOnUser.visibility = View.GONE
        binding.shareAfterGame.hiThere.visibility = View.GONE

        binding.shareAfterGame.trivial.visibility = View.VISIBLE
        binding.shareAfterGame.trivial.text = "I just won on TQ"

        binding.shareAfterGame.username.text = "@${Prefs.with(context!!).username}"
        binding.shareAfterGame.root.visibility = View.VISIBLE

        binding.shareAfterGame.cancel.setOnClickListener {
            binding.shareAfterGame.root.visibility = View.GONE

            checkForRating()
        }

        binding.shareAfterGame.twitterShareSection.visibility = View.GONE
        binding.shareAfterGame.socialSection.visibility = View.VISIBLE

        binding.shareAfterGame.twitter.setOnClickListener {
            endOfGameShare("Twitter")
            shareTQode("Twitter", binding.shareAfterGame.cardView, gameSchedule.scheduleId)
        }

        binding.shareAfterGame.facebook.setOnClickListener {
            // The Facebook button also clicks the card's own shareFacebook view before the shared
            // handling.
            binding.shareAfterGame.shareFacebook.performClick()
            endOfGameShare("Facebook")
            shareTQode("Facebook", binding.shareAfterGame.cardView, gameSchedule.scheduleId)
        }

        binding.shareAfterGame.whatsapp.setOnClickListener {
            endOfGameShare("Whatsapp")
            shareTQode("Whatsapp", binding.shareAfterGame.cardView, gameSchedule.scheduleId)
        }

    }


    /**
     * Logs which app was picked, with the schedule id and the winner click source. Needs an
     * attached context, since context!! throws otherwise.
     */
    private fun endOfGameShare(application: String) {
        TQAnalytics.with(context!!).logEvent(
            TQAnalytics.SHARING_EVENTS, mapOf(
                "Schedule ID" to gameSchedule.scheduleId.toString(),
                "Click Source" to "TQ Code Winner",
                "Social" to application
            )
        )
    }
}
