/*
 * Runs the waiting screen shown before a live game as a fragment: a countdown, optional embedded
 * media (inline video, image, web page or a floating video window), the buy-in and access state,
 * and the in-game chat. onAttach takes the host activity as DataPasser. onActivityCreated wires
 * the chat, the first coin balance and the join button. Each onResume observes the shared game
 * schedule; every delivered schedule runs initWaitingView and then setUp, which acts only for live
 * games: it stores the schedule, settles access and picks the countdown layout and media. onStop
 * halts the video and timer, and onDestroyView drops the keyboard listener.
 */
package com.galnolio.playtq.livegame.view

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.LiveGameWaitingScreenBinding
import com.galnolio.playtq.interfaces.ChatPublishedListener
import com.galnolio.playtq.livegame.adapter.GameChatItem
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.playanytime.views.ChatSection
import com.galnolio.playtq.utils.CalendarUtils
import com.galnolio.playtq.utils.ClickGuard
import com.galnolio.playtq.utils.Common.fadeInView
import com.galnolio.playtq.utils.Common.fadeOutView
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.views.fragments.DataPasser
import com.galnolio.playtq.wallet.views.ExtraLifeDialog
import com.devbrackets.android.exomedia.core.video.scale.ScaleType
import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnErrorListener
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Picasso

import io.hamed.floatinglayout.CallBack
import io.hamed.floatinglayout.FloatingLayout

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern


import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.json.JSONObject

import timber.log.Timber

/**
 * Extends ChatSection, which supplies the adapter, layout manager, messages, mentions and keyboard
 * helpers used below. As ChatPublishedListener it receives the result of the comments it sends.
 */
class WaitingScreen : ChatSection(), ChatPublishedListener {
    private lateinit var binding: LiveGameWaitingScreenBinding
    internal lateinit var dataPasser: DataPasser
    private lateinit var displayMetrics: DisplayMetrics
    /**
     * Most other members here cross between methods. gameSchedule is set only by setUp, videoView
     * by setupVideoView, countDownTimer by reverseTimer, and hasAccess by the access paths.
     */
    internal var youtubePlayer: YouTubePlayerView? = null
    internal var gameSchedule: GameSchedule? = null
    private var countDownTimer: CountDownTimer? = null
    private var videoView: VideoView? = null

    private var progressDialog: ProgressDialog? = null
    /**
     * Request code for the overlay-permission settings screen; onActivityResult only reacts to
     * this value.
     */
    private val APP_PERMISSIONS = 77
    internal var floatingLayout: FloatingLayout? = null
    /**
     * Set true once access is granted or confirmed; while true, the join button ignores taps.
     */
    private var hasAccess = false
    private var simpleName: String = this.javaClass.simpleName
    private var isKeyboardOpen = false
    private var messageText = ""
    private var keyboardUnregistrar: Unregistrar? = null
    /**
     * -1 means no wallet data has arrived yet. Only the first store delivery replaces it, so later
     * balance updates do not move the base used for coin tracking.
     */
    private var initialCoinsBalance: Int = -1

    /**
     * Created on first use and bound to the main thread's looper.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        binding = LiveGameWaitingScreenBinding.inflate(inflater, container, false)

        return binding.root
    }



    override fun onResume() {
        super.onResume()

        checkForChanges()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Starts with every embed view hidden and any running video stopped; setUp later reveals
        // only the media the schedule asks for.
        embedWebView.visibility = View.GONE
        embedMediaImageView.visibility = View.GONE
        embedMediaVideoView.visibility = View.GONE
        if (videoView != null && videoView!!.isPlaying) {
            videoView!!.stopPlayback()
        }
        muteBtn.visibility = View.GONE
        alteCounterLayout.visibility = View.GONE

        // Registers the keyboard listener that onDestroyView later unregisters.
        setupChatSection()

        walletViewModel
            .fetchUserStore(Prefs.with(context!!).userId)
            .observe(viewLifecycleOwner, object : Observer<UserStore> {
                override fun onChanged(userStore: UserStore?) {
                    userStore?.apply {
                        // The guard keeps only the balance from before any buy-in, e.g. 120 coins,
                        // even after the store reports new values.
                        if (initialCoinsBalance < 0) {
                            initialCoinsBalance = coins.toInt()
                        }
                    }
                }
            })

        // The join click is logged and opens the purchase flow only while the user has no access.
        binding.join.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                if (hasAccess) {
                    return
                }
                context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.JOIN_GAME_CLICKED) }
                attemptToBuy()
            }
        })

        dataPasser.showGameHeader(true)

        // Whenever the view model reports that window focus changed, the status bar is hidden
        // again to keep full screen.
        gameViewModel.hasWindowFocusChanged().observe(
            viewLifecycleOwner

        ) { hasChanged ->
            if (hasChanged == true) {
                FullScreenHelper.hideStatusBar(activity, true)
            }
        }
    }

    /**
     * Needs gameSchedule to be set already, which setUp does before any purchase path runs. The
     * callback gets the purchase result, applies it through grantAccess and tracks the cost. A
     * missing cost counts as 0, and the reported balance is the first known balance minus the
     * cost, e.g. 120 − 20 = 100.
     */
    private fun attemptToBuy() {
        context?.let { context ->
            val liveGamePurchase = LiveGamePurchase(
                context,
                gameSchedule!!
            ) { bought ->
                if (bought) {
                    showToast("Enjoy the game", binding.toast, binding.toastText)
                }
                grantAccess(bought)
                val coins = gameSchedule?.accessCost?.value ?: 0
                trackCoinsUsed(coins, initialCoinsBalance - coins, "Live game buy-in")
            }
            liveGamePurchase
        }
    }

    /**
     * Switches the whole screen between the joined state and the join prompt. It also passes the
     * result to gameViewModel, so other observers of game access see the same value.
     */
    private fun grantAccess(access: Boolean) {
        if (access) {
            binding.tapToBuy.visibility = View.VISIBLE
            binding.joinGameLayout.visibility = View.GONE
            dataPasser.showGameHeader(true)
            hasAccess = true
            // Clearing all four compound drawables leaves only the joined label on the button.
            binding.tapToBuy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.tapToBuy.text = getString(R.string.joined_game)
        } else {
            hasAccess = false
            binding.tapToBuy.visibility = View.GONE
            dataPasser.showGameHeader(false)
            binding.joinGameLayout.visibility = View.VISIBLE
        }

        gameViewModel.grantGameAccess(access)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayMetrics = context!!.resources.displayMetrics
    }


    /**
     * Paid games (cost above 0) go to checkUserAccess, which may end in a purchase. Free games, or
     * games with no cost, call the buy endpoint directly and apply whatever non-null answer comes
     * back.
     */
    private fun buyIntoGame() {
        gameSchedule?.apply {
            accessCost?.let { accesscost->
                if((accesscost.value ?: 0) > 0) {
                    checkUserAccess()
                    return
                }
            }
            gameViewModel
                .buyAccessToLiveGame(Prefs.with(context!!).userId, newScheduleId!!)
                .observe(
                    this@WaitingScreen,
                    object : Observer<Boolean?> {
                    override fun onChanged(access: Boolean?) {
                        access?.apply {
                            grantAccess(this)
                        }
                    }
                    })
        }
    }
    /**
     * A non-null answer puts the screen in the joined state. A null answer shows the join layout
     * and starts the purchase flow at once.
     */
    private fun checkUserAccess() {
        gameViewModel
            .checkUserAccess(Prefs.with(context!!).userId, gameSchedule?.newScheduleId!!)
            .observe(this, object : Observer<Boolean?> {
                override fun onChanged(access: Boolean?) {

                    if (access != null) {
                        binding.tapToBuy.visibility = View.VISIBLE
                        binding.joinGameLayout.visibility = View.GONE
                        dataPasser.showGameHeader(true)

                        binding.tapToBuy.text = getString(R.string.joined_game)
                        hasAccess = true
                        gameViewModel.grantGameAccess(true)
                    } else {
                        hasAccess = false
                        binding.tapToBuy.visibility = View.GONE
                        binding.joinGameLayout.visibility = View.VISIBLE
                        dataPasser.showGameHeader(false)
                        attemptToBuy()
                    }
                }
            })
    }

    private fun setupChatSection() {
        // Keyboard state drives isKeyboardOpen and compose mode through
        // onKeyboardVisibilityChanged.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
            activity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    onKeyboardVisibilityChanged(isOpen)
                }
            })


        setupChatListView(binding.chatSection.chatListLayout, binding.chatSection.chatList)


        // Both the hardware Enter key (on key down only) and the soft keyboard's Send action go to
        // sendChat. Returning true marks the event as handled.
        binding.chatSection.messageInput.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent): Boolean {
                if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    sendChat()
                    return true
                }
                return false
            }
        })
        binding.chatSection.messageInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
                if (i == EditorInfo.IME_ACTION_SEND) {
                    sendChat()
                    return true
                }
                return false
            }
        })

        binding.chatSection.openChat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startComposing()
            }
        })

        binding.chatSection.chatLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startComposing()
            }
        })

        // Tapping the list toggles compose mode according to the current keyboard state.
        binding.chatSection.chatList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isKeyboardOpen) {
                    stopComposing()
                } else {
                    startComposing()
                }
            }
        })

        binding.chatSection.getExtraLife.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val clickProps = mapOf<String, String>("Click Source" to "Waiting Screen")
                context?.let {
                    // The extra-life dialog is built with the current context, and the popup view
                    // is logged with the waiting screen as its source.
                    ExtraLifeDialog(it)


                    TQAnalytics.with(it)
                        .logEvent(TQAnalytics.BUY_LIVES_POPUP_VIEW, clickProps)

                }
            }
        })



        setupChatListView(binding.chatSection.chatListLayout, binding.chatSection.chatList)


        // Mention suggestions are tied to the input box; sendChat later asks the same suggestion
        // adapter which mentions are valid.
        setupMentions(binding.chatSection.messageInput, binding.chatSection.suggestionBox)


        listenForChatChanges()
    }

    private fun listenForChatChanges() {
        // Recent messages are appended to the adapter, then the latest chat is followed.
        gameViewModel.fetchRecentMessages().observe(viewLifecycleOwner, LiveChatObserver(this))
        // Only non-null sticky messages are shown. A missing name or text becomes an empty string,
        // and the avatar loads only when the photo URL is not blank, with the default profile
        // image while loading and on failure.
        gameViewModel
            .fetchStickyLiveChat()
            .observe( viewLifecycleOwner, object : Observer<Comment> {
                override fun onChanged(message: Comment?) {
                    message?.apply {
                        binding.chatSection.stickyChatItem.setVisibility(View.VISIBLE)
                        binding.chatSection.stickyMessage.setText(addClickableParts(name ?: "", text ?: ""))
                        photo?.apply {
                            if (isNotBlank()) {
                                Picasso.get().load(message.photo)
                                    .placeholder(R.drawable.ic_default_profile)
                                    .error(R.drawable.ic_default_profile)
                                    .into(binding.chatSection.stickyUserImage)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Adds one chat row per comment in list order, each wired to gameChatSelected. It then scrolls
     * to the last row so the newest message is in view.
     */
    fun setupRecents(comments: List<Comment>) {
        for (comment in comments) {

            val chatItem = GameChatItem(
                context!!, comment
            ) { action, conversation ->
                gameChatSelected(action, conversation)
            }

            adapter.add(chatItem)
        }
        linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Profile taps open the sender's profile. Keyboard taps toggle compose mode. Every other
     * action is ignored.
     */
    private fun gameChatSelected(action: Comment.Actions, conversation: Comment) {
        when (action) {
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
            else -> {
            }
        }
    }

    /**
     * The input is trimmed, so a message of only spaces sends nothing and leaves the box as it is.
     */
    private fun sendChat() {
        messageText = binding.chatSection.messageInput.text!!.toString().trim()
        if (messageText.length > 0) {
            val comment = Comment()
            comment.userId = Prefs.with(context!!).userId
            comment.photo = Prefs.with(context!!).currentUserPhoto
            comment.name = Prefs.with(context!!).currentUserName
            comment.text = messageText
            comment.sticky = false
            comment.scheduleId = gameSchedule?.scheduleId
            comment.date = CalendarUtils.chatDateFormat

            suggestionAdapter?.apply {
                // Mentions are checked word by word, splitting on single spaces.
                comment.mentionedUsers = this.getValidMentions(messageText.split(" ")).toMutableList()
            }
            // This fragment is passed as the listener, so the send result comes back to
            // chatPublishedSuccess or chatPublishedError.
            newsFeedViewModel
                .sendComment(Prefs.with(context!!).accessToken, comment, this)
            binding.chatSection.messageInput.setText("")

            // The message is shown in the list right away, without waiting for the send result.
            updateLastChat(comment)


            val clickProps = mapOf("Chat Message" to messageText, "Chat Source" to "in-game")
            TQAnalytics.with(context!!).logEvent(TQAnalytics.CHAT_SENT, clickProps)

            // JSONObject.put can throw; the try block keeps a failure from stopping the send.
            try {
                val chatSentProps = JSONObject()
                chatSentProps.put("length", messageText.length)
                chatSentProps.put("screen", "TQLite")
                MyApplication.instance.analyticsTracker?.logEvent("ChatSent", chatSentProps)
            } catch (exce: Exception) {
                exce.printStackTrace()
            }
        }
    }

    /**
     * Also called for comments that arrive from outside this screen. It keeps messages, mention
     * suggestions and the visible adapter in step, and scrolls to the newest row.
     */
    fun updateLastChat(comment: Comment) {
        messages.add(comment)
        suggestionAdapter?.apply {
            this.addUsers(extractSuggestion(listOf(comment)))
        }
        val chatItem = GameChatItem(
            context!!, comment
        ) { action, conversation -> gameChatSelected(action, conversation) }

        adapter.add(chatItem)
        linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * The ring is shown until setUp hides it for a live game.
     */
    private fun checkForChanges() {
        dataPasser.hideCircularRing(false)
        // Old observers are removed first, so repeated resumes do not stack handlers. A new
        // observer is given the current schedule at once, which rebuilds the screen after each
        // resume.
        gameViewShareModel.getGameSchedule().removeObservers(this)
        gameViewShareModel.getGameSchedule()
            .observe(this, object : Observer<GameSchedule> {
                override fun onChanged(schedule: GameSchedule?) {
                    if (schedule != null) {
                        // The order matters: initWaitingView sets the web view client and the mute
                        // handler before setUp may load a URL or start a video.
                        initWaitingView(schedule)
                        setUp(schedule)
                    }
                }
            })
    }

    private fun setUp(gameSchedule: GameSchedule) {
        // Schedules for games that are not live leave the screen untouched, and gameSchedule stays
        // as it was.
        if (!gameSchedule.isGameLive) {
            return
        }
        this.gameSchedule = gameSchedule

        buyIntoGame()
        dataPasser.hideCircularRing(true)


        // A missing or empty mediaType keeps the standard countdown. Any other non-empty value
        // switches to the alternate layout, even if none of the three cases below matches it.
        if (gameSchedule.embedMedia!!.containsKey("mediaType") && gameSchedule.embedMedia!!["mediaType"].toString() != "") {
            setupAltCountDownLayout()
            when (gameSchedule.embedMedia!!["mediaType"].toString()) {
                "video" -> {
                    setupVideoView(gameSchedule)

                    //preload thumbnail first
                    if (gameSchedule.embedMedia!!["defaultImage"].toString() != "") {
                        // The image is scaled down to fit 1000×1448 pixels and never scaled up.
                        Picasso.get().load(gameSchedule.embedMedia!!["defaultImage"].toString())
                            .resize(1000, 1448)
                            .onlyScaleDown()
                            .into(embedMediaImageView)

                        fadeInView(embedMediaImageView)
                    }
                }
                "image" -> {
                    Picasso.get().load(gameSchedule.embedMedia!!["mediaURI"].toString())
                        .resize(1000, 1448)
                        .onlyScaleDown()
                        .into(embedMediaImageView)

                    fadeInView(embedMediaImageView)
                }
                "webview" -> {
                    // Any inline video is stopped before the page loads so that only one media
                    // source plays.
                    if (videoView != null && videoView!!.isPlaying) {
                        videoView!!.stopPlayback()
                    }
                    embedWebView.loadUrl(gameSchedule.embedMedia!!["mediaURI"].toString())
                }
            }
        } else {
            setupCountDownLayout()
        }
    }

    /**
     * Hides the game header and shows the alternate countdown. The cash-prize text is replaced
     * only when the config holds a non-empty description; otherwise the layout's text stays.
     */
    private fun setupAltCountDownLayout() {
        dataPasser.showGameHeader(false)
        fadeOutView(countdownLayout)
        fadeInView(alteCounterLayout)


        if (gameSchedule?.config != null &&
            gameSchedule?.config!!.containsKey("cashPrizeDescription") &&
            gameSchedule?.config!!["cashPrizeDescription"].toString().isNotEmpty()) {
            alteCashPrizeDesc.text = gameSchedule?.config!!["cashPrizeDescription"].toString()
        }

        // The timer runs from timeToStartSeconds, or from 0 when no schedule is set.
        reverseTimer(
            gameSchedule?.timeToStartSeconds ?: 0,
            alteCountdownTime,
            "%02d:%02d",
            gameSchedule?.isGameLive ?: false
        )
    }

    /**
     * The header-visible variant. Here config must be non-null, since it is dereferenced without a
     * check.
     */
    private fun setupCountDownLayout() {
        dataPasser.showGameHeader(true)
        fadeOutView(alteCounterLayout)
        fadeInView(countdownLayout)

        reverseTimer(
            gameSchedule?.timeToStartSeconds ?: 0,
            countdownTime,
            "%02d:%02d",
            gameSchedule?.isGameLive ?: false
        )
        if (gameSchedule?.config!!.containsKey("cashPrizeDescription") &&
            gameSchedule?.config!!["cashPrizeDescription"].toString().isNotEmpty()) {
            cashPrizeText.text = gameSchedule?.config!!["cashPrizeDescription"].toString()
        }
    }

    /**
     * Any earlier timer is cancelled first, so at most one countdown drives the text views. This
     * matters because setUp and setupVideoView can set up a layout twice in a row. For l = 90 the
     * second long passed is 90 × 1000 + 1000 = 91000, followed by 1000.
     */
    private fun reverseTimer(l: Long, tv: TextView, format: String, isGameLive: Boolean) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = object : ReverseTimer(this@WaitingScreen, tv, format, isGameLive, l, l * 1000 + 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                //At this point, activity is dead so return
                if (context == null) {
                    countDownTimer!!.cancel()
                    return
                }

                // Worked example: 125000 ms left gives 125 seconds, which is 2 minutes and 125 −
                // 120 = 5 seconds, shown as "02:05". Over 99 minutes the minute field simply
                // grows, e.g. "100:00".
                val seconds = (millisUntilFinished / 1000).toInt()

                var timerValue = String.format(
                    format, TimeUnit.SECONDS.toMinutes(seconds.toLong()),
                    seconds - TimeUnit.SECONDS.toMinutes(seconds.toLong()) * 60
                )

                //Game should have started so, use timer to play games
                if (Prefs.with(context!!).isGameReady  && isGameLive) {
                    val minuteZero = String.format("%02d", 0)
                    val secondZero = String.format("%02d", 0)
                    timerValue = "$minuteZero:$secondZero"

                    countDownTimer!!.cancel()
                }

                tv.text = timerValue
            }

            override fun onFinish() {
                try {
                    // getString throws when the fragment is no longer attached; the catch lets the
                    // parent's onFinish still run.
                    tv.text = getString(R.string.default_timer)
                } catch (ce: java.lang.Exception) {
                    ce.printStackTrace()
                }
                // A live game starts when the countdown to it ends.
                super.onFinish()
            }
        }.start()
    }

    private fun startVideoIconBlinkingAnimation() {
        // Opacity goes from full to zero over 500 ms and then back, forever, so one full blink
        // takes one second.
        val animation: Animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 500
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        requireView().findViewById<ImageButton>(R.id.muteBtn).startAnimation(animation)
    }

    private fun stopVideoIconBlinkingAnimation() {
        requireView().findViewById<ImageButton>(R.id.muteBtn).clearAnimation()
    }

    /**
     * With float set to true, the countdown stays in place and the video goes to a floating
     * window, which needs overlay permission first. Otherwise the video plays inline over the
     * alternate countdown.
     */
    private fun setupVideoView(gameSchedule: GameSchedule) {

        // float must hold a Boolean when it is present, since the value is cast directly.
        if (gameSchedule.embedMedia?.get("float") != null && gameSchedule.embedMedia?.get("float") as Boolean) {
            setupCountDownLayout()
            requestOverlayPermission()
        } else {
            setupAltCountDownLayout()

            dataPasser.notifyToHideExtraLifeFab()
            startVideoIconBlinkingAnimation()
            muteBtn.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_play_video))
            fadeInView(muteBtn)
            // The button stays disabled and blinking until the player is prepared, so taps cannot
            // reach a player that is still loading.
            muteBtn.setEnabled(false)
            if (videoView != null) {
                videoView!!.stopPlayback()
            }
            // Any previous player is stopped before the view is looked up again, so a replay
            // starts fresh.
            videoView = requireView().findViewById(R.id.embedMediaVideoView)
            if (gameSchedule.embedMedia!!.containsKey("orientation")) {
                if (gameSchedule.embedMedia!!["orientation"].toString() == "portrait") {
                    // Portrait videos are cropped to fill the view. Landscape videos, and videos
                    // with no orientation, are fit inside it.
                    videoView!!.setScaleType(ScaleType.CENTER_CROP)
                } else {
                    videoView!!.setScaleType(ScaleType.FIT_CENTER)
                }
            } else {
                videoView!!.setScaleType(ScaleType.FIT_CENTER)
            }

            videoView!!.setOnPreparedListener(object : OnPreparedListener {
                //Called when mediaplayer is prepared.
                override fun onPrepared() {
                    stopVideoIconBlinkingAnimation()
                    muteBtn.isEnabled = true

                    if (videoView != null) {
                        videoView!!.start()
                    }

                    fadeOutView(embedMediaImageView)
                    fadeInView(embedMediaVideoView)
                    muteBtn.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_stop_video))

                }
            })

            videoView!!.setVideoURI(Uri.parse(gameSchedule.embedMedia!!["mediaURI"].toString()))

            videoView!!.setOnCompletionListener(object : OnCompletionListener {
                //Listener for when the media is done playing.
                override fun onCompletion() {
                    fadeOutView(embedMediaVideoView)
                    if (gameSchedule.embedMedia!!["defaultImage"].toString() != "") {
                        fadeInView(embedMediaImageView)
                    }
                    muteBtn.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_play_video))

                }
            })

            if (videoView != null) {
                videoView!!.setOnErrorListener(object : OnErrorListener {
                    //Listener for when an error occurs during video play
                    override fun onError(e: Exception): Boolean {
                        stopVideoIconBlinkingAnimation()
                        if (gameSchedule.embedMedia!!["defaultImage"].toString() != "") {
                            fadeInView(embedMediaImageView)
                        }
                        return false
                    }
                })
            }
        }
    }

    /**
     * Logs the screen view and installs the handlers that setUp relies on. It runs again for each
     * delivered schedule, replacing the earlier handlers.
     */
    private fun initWaitingView(gameSchedule: GameSchedule) {
        MyApplication.instance.analyticsTracker!!.logScreenView("WaitingScreen")
        // Acts as a play/stop toggle. Stopping returns to the thumbnail. Playing runs
        // setupVideoView again, which reloads and re-prepares the video from the same schedule.
        // Nothing happens before a video has been set up.
        muteBtn.setOnClickListener {
            if (videoView == null) {
                return@setOnClickListener
            }
            if (videoView!!.isPlaying) {
                videoView!!.stopPlayback()
                fadeOutView(embedMediaVideoView)
                fadeInView(embedMediaImageView)

                muteBtn.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.ic_play_video
                    )
                )
                MyApplication.instance.analyticsTracker!!.logEvent(
                    "WaitingScreen",
                    "Cancel video playback", "StopVideoPlayback"
                )
            } else {
                fadeOutView(embedMediaVideoView)
                fadeOutView(embedMediaImageView)
                muteBtn.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.ic_stop_video
                    )
                )

                setupVideoView(gameSchedule)
                MyApplication.instance.analyticsTracker!!.logEvent(
                    "WaitingScreen",
                    "Start video playback", "StartVideoPlayback"
                )
            }
        }
        // ClickGuard wraps the mute button's taps.
        ClickGuard.guard(requireView().findViewById<ImageButton>(R.id.muteBtn))
        embedWebView.webViewClient = WebViewClient()
        embedWebView.overScrollMode = View.OVER_SCROLL_NEVER
        embedWebView.setBackgroundColor(Color.TRANSPARENT)
        embedWebView.isVerticalScrollBarEnabled = false

        val webSettings = embedWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.minimumFontSize = 10
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false

        // This client replaces the plain one set above. The page fades in only after it has
        // finished loading. On an error the page stops loading and is made invisible, so a broken
        // page is never shown.
        embedWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                fadeInView(embedWebView)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                requireView().findViewById<WebView>(R.id.embedWebView).stopLoading()
                requireView().findViewById<WebView>(R.id.embedWebView).visibility = View.INVISIBLE
                super.onReceivedError(view, request, error)
            }
        }
    }

    private var overlayAsked = false

    /**
     * Below API 23 no overlay permission is needed, so the video window opens right away. If
     * permission is missing, the system settings page for this app opens, and the result returns
     * in onActivityResult.
     */
    private fun requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                // Asked once per screen, so a refusal is not met with the settings screen again
                // on the next resume.
                if (overlayAsked) return
                overlayAsked = true
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity?.packageName)
                )
                startActivityForResult(intent, APP_PERMISSIONS)
                return
            }
        }
        showVideo()
    }

    private fun showVideo() {
        Timber.e("Shown again")
        // Builds the floating window from the video player layout, with VideoCallBack tied to this
        // fragment, and keeps it in floatingLayout.
        floatingLayout = FloatingLayout(context!!, R.layout.live_game_video_player, VideoCallBack(this))

        floatingLayout?.create()
    }

    fun grabVideoId(url: String): String {
        var videoId = ""
        if ("null" != url) {
            val regex =
                "^.*((youtu.be/)|(v/)|(/u/\\w/)|(embed/)|(watch\\?))\\??v?=?([^#&?]*).*$"
            val compiledPattern = Pattern.compile(regex)
            val matcher = compiledPattern.matcher(url)
            if (matcher.find()) {
                videoId = if (matcher.group(7)?.length == 11) matcher.group(7) ?: "" else ""
            }
        }
        return videoId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from settings: shows the video if granted, otherwise the countdown stays as it is.
        if (requestCode == APP_PERMISSIONS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                showVideo()
            }
        }
    }

    companion object {
        val TAG = "waitingScreen"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DataPasser; any other host fails with a
        // ClassCastException here.
        dataPasser = context as DataPasser
    }

    /**
     * Stops the video, closes any progress dialog and cancels the countdown. The timer is rebuilt
     * when the next resume gets the schedule again.
     */
    private fun stopVideoPlayback() {
        if (videoView != null) {
            videoView!!.stopPlayback()
        }
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun onStop() {
        stopVideoPlayback()
        super.onStop()
    }

    override fun onDestroyView() {
        // Removes the listener registered in setupChatSection, so it no longer calls into a view
        // that is gone.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    /**
     * Closing the keyboard always leaves compose mode. Opening it makes the status bar
     * transparent, and closing it hides the status bar again.
     */
    private fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        isKeyboardOpen  = isOpen
        if (!isKeyboardOpen) {
            stopComposing()
        }

        if (isOpen) {
            activity?.let {
                it.window.statusBarColor = resources.getColor(R.color.transparent)
            }
        } else {
            activity?.let {FullScreenHelper.hideStatusBar(it, true)}
        }
    }

    /**
     * Shrinks the chat area, hides the input and suggestions, brings back the open-chat and
     * extra-life buttons, and scrolls to the newest message when there is one.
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
        hideSoftKeyboard(
            binding.chatSection.messageInput,
            binding.chatSection.messageInput.context
        )
    }

    /**
     * Acts as a toggle: if the keyboard is already open it leaves compose mode instead. Otherwise
     * it grows the chat area, shows the input and opens the keyboard.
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
        fadeInView(binding.chatSection.messageInput)
        binding.chatSection.openChat.visibility = View.GONE
        binding.chatSection.getExtraLife.visibility = View.GONE
        showKeyboard(
            binding.chatSection.messageInput, binding.chatSection.chatList.context)
    }
    /**
     * Both callbacks defer to ChatPublishedListener's own default bodies, named explicitly with a
     * qualified super call.
     */
    override fun chatPublishedSuccess(conversation: Comment) {
        super<ChatPublishedListener>.chatPublishedSuccess(conversation)
    }

    override fun chatPublishedError() {
        super<ChatPublishedListener>.chatPublishedError()
    }
}

// The layout's views by id, as kotlinx.android.synthetic named them.
private val WaitingScreen.alteCashPrizeDesc get() = requireView().findViewById<TextView>(R.id.alteCashPrizeDesc)!!
/**
 * Each read looks the view up again through requireView, so these properties work only while the
 * fragment has a view. requireView throws outside that window, and a missing id fails on the
 * non-null assertion.
 */
private val WaitingScreen.alteCountdownTime get() = requireView().findViewById<TextView>(R.id.alteCountdownTime)!!
private val WaitingScreen.alteCounterLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.alteCounterLayout)!!
private val WaitingScreen.cashPrizeText get() = requireView().findViewById<TextView>(R.id.cashPrizeText)!!
private val WaitingScreen.countdownLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.countdownLayout)!!
private val WaitingScreen.countdownTime get() = requireView().findViewById<TextView>(R.id.countdownTime)!!
private val WaitingScreen.embedMediaImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.embedMediaImageView)!!
private val WaitingScreen.embedMediaVideoView get() = requireView().findViewById<VideoView>(R.id.embedMediaVideoView)!!
private val WaitingScreen.embedWebView get() = requireView().findViewById<WebView>(R.id.embedWebView)!!
private val WaitingScreen.muteBtn get() = requireView().findViewById<ImageButton>(R.id.muteBtn)!!
