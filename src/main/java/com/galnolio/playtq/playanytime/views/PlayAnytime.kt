/*
 * Runs one side of a two-player timed quiz challenge in a fragment that also carries a
 * direct-message chat with the opponent. After an intro animation it keeps telling the server it
 * is ready and waits for a start signal. Round data from getSynchronizedRoundData then flows
 * through setCurrentRound into showQuestionState or showQuestionAnswersState, which build question
 * and answer cards. Option taps record the choice in optionChoicesMap, submit it and later drive
 * the local score. A wrong answer can be offset by an extra life, either from stock or bought with
 * coins, and failed server calls are queued as PurchaseRetry entries in Prefs. One shared Handler
 * carries every delayed step and is cleared in onDestroy; when the session turns inactive,
 * per-question results go to the shared model and a game-over fragment is added.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.LiveQuestionCardBinding
import com.galnolio.playtq.databinding.PlayAnytimeLiveQuestionBinding
import com.galnolio.playtq.databinding.RowAnswerBinding
import com.galnolio.playtq.interfaces.ChatPublishedListener
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.livegame.adapter.GameChatItem
import com.galnolio.playtq.livegame.viewmodel.LeaderboardViewModel
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.Leaderboard
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.RoundQuestionOption
import com.galnolio.playtq.models.SynchronizeRound
import com.galnolio.playtq.models.SynchronizeRoundFact
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.models.WalletPricing
import com.galnolio.playtq.models.WalletPricingItem
import com.galnolio.playtq.models.challenge.ChallengeSession
import com.galnolio.playtq.playanytime.model.PurchaseRetry
import com.galnolio.playtq.utils.CalendarUtils
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.DetectSwipeGestureListener
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.SoundUtil
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.dialogs.GenericDialog
import com.galnolio.playtq.views.dialogs.UseExtraLifeDialog
import com.galnolio.playtq.views.fragments.DataPasser
import com.galnolio.playtq.wallet.views.ExtraLifeDialog
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.dorbefen.api.store.Store

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.json.JSONObject

import timber.log.Timber

/**
 * Serves as the ChatPublishedListener that sendChat passes to sendComment and as the
 * SwipeTypeListener registered in setUpGameBoard, so chat publish callbacks and gestures on the
 * related-news panel arrive here.
 */
class PlayAnytime : ChatSection(), ChatPublishedListener, SwipeTypeListener {

    enum class ACTION {
        ACCEPTED, REJECTED
    }

    /**
     * Created on first use through LeaderboardViewModelLoader; only setUpGameBoard reads it, to
     * follow the opponent's score.
     */
    private val leaderBoardViewModel: LeaderboardViewModel by lazy(LeaderboardViewModelLoader(this))

    private var creatorId: String? = null
    internal var roundId: String = ""

    /**
     * Argument keys. onActivityCreated reads CHALLENGE_ID, FROM_RANDOM, TOTAL_QUESTIONS and
     * PLAY_WITH; moveToGameOver writes PLAY_WINNER and PLAY_WITH into the game-over fragment's
     * arguments.
     */
    companion object {
        const val TAG = "PlayAnytime"
        const val CHALLENGE_ID = "CHALLENGE_ID"
        val FROM_RANDOM = "FROM_RANDOM"

        val INITIATE_ONBOARDING_RANDOM_SCREEN = "INITIATE_ONBOARDING_RANDOM_SCREEN"
        val ONBOARDING = "ONBOARDING"
        val INITIATE_RANDOM_SCREEN = "INITIATE_RANDOM_SCREEN"
        val INCOMING_CALL_SCREEN = "INCOMING_CALL_SCREEN"
        val CHALLENGE_REQUEST = "CHALLENGE_REQUEST"
        val SCREEN_TO_SHOW = "Screen"
        val FRIENDS_SCREEN = "FRIEND_SCREEN"
        val INITIATE_SCREEN = "INITIATE_SCREEN"
        val READY_SCREEN = "READY_SCREEN"
        val RANDOM = "Random"
        val PLAY_WITH = "PLAY_WITH"
        val PLAY_WINNER = "PLAY_WINNER"
        val TOTAL_QUESTIONS = "TOTAL_QUESTIONS"
    }

    /**
     * Per-game cap on lives. attemptToUseExtraLive refuses once extraLivesUsed reaches it, and
     * maximumExtraLiveUsed quotes it in the dialog text.
     */
    val MAX_EXTRA_LIVES_ALLOWED = 3

    /**
     * When true, chatPublishedSuccess derives the conversation id from the published comment's
     * channel and starts listening on it.
     */
    internal var newConversation: Boolean = false
    internal lateinit var binding: PlayAnytimeLiveQuestionBinding
    internal lateinit var challengeId: String
    private var called: Boolean = false
    private var attachment: NewsFeed? = null
    private var dataPasser: DataPasser? = null
    private var keyboardUnregistrar: Unregistrar? = null
    internal lateinit var participant: User
    /**
     * Backup questions indexed by round index. runSequenceState takes the entry at the current
     * index plus one once the live round's end time has passed.
     */
    private val gameStateSequence = mutableListOf<CurrentSynchronizeRoundData>()
    /**
     * Holds one (answeredCorrectly, round) pair per question index. createQuestionAnswerCardView
     * appends to it, and moveToGameOver hands it to the shared model.
     */
    private val learnMoreData = mutableListOf<Pair<Boolean, CurrentSynchronizeRoundData>>()
    private var synchronizeRound: SynchronizeRound? = null
    /**
     * Local player's score. It gains one point per correct answer and one per extra life applied.
     */
    private var roundScore = 0
    /**
     * Opponent's score, refreshed by the leaderboard observer and drawn each time an answer card
     * is built.
     */
    private var playerBScore = 0
    private var totalQuestions: Int = 0
    private lateinit var gestureDetectorCompat: GestureDetectorCompat
    private var windowWidth = 0
    /**
     * Answer-phase timer. setCurrentRound, processCurrentLiveData and both card builders cancel it
     * before starting anything new, so at most one runs.
     */
    private var countDownTimer: CountDownTimer? = null
    private var roundBannerAnimator: ObjectAnimator? = null
    /**
     * Sent with every option submission as the question's start time.
     */
    var qStartTime: Long = 0L
    /**
     * Main-thread handler shared by every delayed task on this screen: ready resends, the start
     * timeout, fact timing, dialogs and the game-over switch.
     */
    val handler = Handler()
    private var transactionProgressDialog: ProgressDialog? = null
    private var transactionCheckHandler: Handler? = null
    var fromRandom: Boolean = false
    /**
     * Coin balance as last emitted by the wallet store observer.
     */
    var userCoins = 0
    /**
     * Lives in stock as last known. It is set from the store, raised by purchases and lowered on
     * each use. A successful sendExtraLifeUsage overwrites it with the server's count.
     */
    var extraLivesAvailable = 0
    /**
     * Lives applied in this game. Only the delayed step in attemptToUseExtraLive raises it, and
     * the cap check compares against it.
     */
    var extraLivesUsed = 0

    /**
     * Re-posts itself every 3000 ms until gameStarted turns true, so the server keeps receiving
     * the ready signal. Within the 18000 ms start timeout that comes to about six sends. Needs an
     * attached context because of context!!.
     */
    private fun sendReadyStatus() {
        playAnytimeInitiateViewModel.userIsReady(
            Prefs.with(context!!).userId, challengeId
        )
        handler.postDelayed({
            if (!gameStarted) {
                sendReadyStatus()
            }
        }, 3000)
    }

    /**
     * Maps a question id to the chosen option text. A key's presence marks the question as
     * answered, which blocks further taps and decides correctness on the answer card.
     */
    val optionChoicesMap = HashMap<String, Any>()
    /**
     * Set once the view model reports ready. It stops the ready resends and disarms the start
     * timeout.
     */
    var gameStarted = false
    /**
     * Entry point for each round pushed by the view model. The synchronizeRound holder is created
     * on first use even when the pushed round is null.
     */
    private fun setCurrentRound(currentRound: CurrentSynchronizeRoundData?) {
        if (synchronizeRound == null) {
            synchronizeRound = SynchronizeRound()
        }

        // The cancel runs before the null check, so even a null push stops the previous countdown.
        countDownTimer?.cancel()
        currentRound ?: return


        synchronizeRound?.current = currentRound
        // A live round has arrived, so the backup count used for fact timing starts again from
        // zero. States other than SHOW_QUESTION and SHOW_ANSWERS only replace the current round
        // without redrawing.
        bkpQIds = 0
        if (currentRound.state == "SHOW_QUESTION") {
            MyApplication.instance.playStartGameSoundFx()
            showQuestionState()
            Timber.e("Current *LIVE* Question is :: " + synchronizeRound?.current?.question!!.text)
        }

        if (currentRound.state == "SHOW_ANSWERS") {
            showQuestionAnswersState()
        }
    }


    /**
     * Hides the status bar with a transparent colour and records the screen width in pixels.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            FullScreenHelper.hideStatusBar(it, true)
            val window = it.window
            window.statusBarColor = resources.getColor(R.color.transparent)
        }
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        windowWidth = displayMetrics.widthPixels

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlayAnytimeLiveQuestionBinding.inflate(inflater, container, false)
        binding.setViewmodel(playAnytimeInitiateViewModel)
        return binding.root
    }

    var dismissedLearnMore = false
    /**
     * Arguments must carry TOTAL_QUESTIONS and a JSON User under PLAY_WITH, since both are read
     * through arguments!!. A missing CHALLENGE_ID becomes "", which makes setUpGameBoard stop
     * right after wiring gestures.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        challengeId = arguments?.getString(CHALLENGE_ID) ?: ""
        fromRandom = arguments?.getBoolean(FROM_RANDOM, false)?: false
        totalQuestions = arguments!!.getInt(TOTAL_QUESTIONS)
        participant = Gson().fromJson(arguments!!.getString(PLAY_WITH), User::class.java)
        // The header and chat stay hidden until the intro animation ends in listen(); chat is
        // reopened there.
        binding.headerSection.visibility = View.GONE

        binding.mainBackground2.playAnimation()
        binding.mainBackground2.visibility = View.VISIBLE
        sharedModel.hideChatSection(true)
        listen()

        Prefs.with(context!!).isUserInAGame = true


        // Coins and lives come from the wallet store, and each emission redraws the lives counter.
        walletViewModel.fetchUserStore(Prefs.with(context!!).userId).observe(viewLifecycleOwner,
            Observer<UserStore> { userStore ->
                userStore ?: return@Observer
                userCoins = userStore.coins.toInt()
                extraLivesAvailable = userStore.lives.toInt()
                updateValue(binding.extraLivesCount, extraLivesAvailable)
            })

        setupChatSection()

        // Re-hides the status bar whenever the window regains focus; false or null emissions are
        // ignored.
        playAnytimeInitiateViewModel.hasWindowFocusChanged()
            .observe(viewLifecycleOwner, Observer<Boolean> {
                if (it != null && it) {
                    FullScreenHelper.hideStatusBar(activity, true)
                }
            })
    }

    /**
     * Caps the intro animation at 90% of its progress. When it ends, the board appears and
     * setUpGameBoard starts the game, so nothing game-related begins before the intro finishes.
     */
    fun listen() {
        binding.mainBackground2.setMinAndMaxProgress(0f, 0.9f)
        binding.mainBackground2.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                binding.chatHouse.visibility = View.VISIBLE
                binding.mainBackground.visibility = View.GONE
                binding.headerSection.visibility = View.VISIBLE
                binding.roundToRoundLayout.visibility = View.VISIBLE
                // The progress label starts at the first question, e.g. "1 OF 10" for ten
                // questions.
                binding.roundProgress.text = "1 OF $totalQuestions"
                setUpGameBoard()
                sharedModel.hideChatSection(false)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
    }

    /**
     * Fallback when the live round has expired. For example, with index 3 of 10 and an expired end
     * time, gameStateSequence[4] becomes current with a fresh 10000 ms deadline and bkpQIds grows
     * by one. It needs a current round, and it does nothing on the last question, with an empty
     * sequence or before the deadline.
     */
    fun runSequenceState() {
        if (synchronizeRound?.current!!.index < synchronizeRound?.current!!.total - 1) {
            if (gameStateSequence.isNotEmpty()) {
                Timber.e("Here 1")
                if (synchronizeRound?.current!!.endTime < System.currentTimeMillis()) {
                    Timber.e("Here 2")
                    synchronizeRound?.current = gameStateSequence[synchronizeRound?.current!!.index.toInt() + 1]
                    synchronizeRound?.current?.endTime = System.currentTimeMillis() + 10000
                    showQuestionState()
                    Timber.e("Current BackUP Question is :: " + synchronizeRound?.current?.question!!.text)
                    bkpQIds++
                }
            }
        }
    }

    /**
     * A tap on the fact panel toggles the bookmark of the current attachment, if there is one.
     */
    override fun onSingleTap() {
        super.onSingleTap()
        attachment?.let { saveForLater(it) }

    }

    /**
     * Slides the panel 2000 px down over 500 ms. It sets dismissedLearnMore so closeFact does not
     * animate it again; showQuestionState clears that flag for the next question.
     */
    override fun onSwipeDown() {
        super.onSwipeDown()
        val trlOne = ObjectAnimator.ofPropertyValuesHolder(
            binding.relatedNews,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 2000f)
        )
        binding.relatedNews.visibility = View.VISIBLE
        trlOne.duration = 500

        trlOne.start()
        dismissedLearnMore = true
    }

    /**
     * Feeds every touch on the related-news panel to the gesture detector. Returning true consumes
     * the event, so the detector receives whole gestures.
     */
    private val onTouchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        gestureDetectorCompat.onTouchEvent(event)
        true
    }

    /**
     * Gesture wiring runs even without a challenge id. Every step after the blank check needs one.
     */
    private fun setUpGameBoard() {
        val swipeListener = DetectSwipeGestureListener()
        swipeListener.swipeType(this)

        gestureDetectorCompat = GestureDetectorCompat(context, swipeListener)
        binding.relatedNews.setOnTouchListener(onTouchListener)

        if (challengeId.isBlank()) {
            return
        }

        transactionProgressDialog = ProgressDialog(context!!)
        transactionCheckHandler = Handler()

        activity?.volumeControlStream = AudioManager.STREAM_MUSIC

        // Keeps playerBScore current. The value only reaches the screen when the next answer card
        // calls updateValue.
        leaderBoardViewModel.getUserScore(challengeId, participant.uid ?: "").observe(this,
            Observer<Leaderboard> {
                if (it != null) {
                    playerBScore = it.score
                }
            }
        )

        // An inactive session ends the game, whichever round is showing.
        playAnytimeInitiateViewModel.getGameSession(challengeId)
            .observe(this, Observer<ChallengeSession> {
                if (it != null) {
                    if (!it.isActive) {
                        moveToGameOver(it)
                    }
                }
            })

        // Order matters. Ready announcements and the start timeout are armed first, then views are
        // filled, then startNewRoundSession subscribes to ready state and round data.
        sendReadyStatus()
        timeOutIfQuestionsNotReceive()
        bindViews()
        setRoundId("")
        startNewRoundSession()
    }

    /**
     * Fires 18000 ms after setup. If no ready signal has set gameStarted by then, it shows a
     * toast, drops the socket and finishes the activity 2000 ms later.
     */
    private fun timeOutIfQuestionsNotReceive() {
        handler.postDelayed({
            if (!gameStarted) {
                showToast("Opponent did not respond.", binding.toast, binding.toastText)
                playAnytimeInitiateViewModel.disconnectTQSocketConnection()
                closeApp()
            }
        }, 18000)
    }

    /**
     * Finishes the hosting activity after 2000 ms, which leaves the preceding toast time to show.
     */
    private fun closeApp() {
        handler.postDelayed({
            activity?.finish()
        }, 2000)
    }

    /**
     * Subscribes to the ready state and the round stream. The round banner keeps pulsing until
     * showQuestionState fades it out.
     */
    private fun startNewRoundSession() {
        Common.fadeInView(binding.roundToRoundLayout)
        // Pulses the round banner between opaque and clear, 2000 ms each way, until destroy.
        roundBannerAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.roundToRoundLayout, PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        ).apply {
            interpolator = LinearInterpolator()
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        roundBannerAnimator?.start()

        // Only a true value counts. False or null leaves gameStarted unchanged, so the ready
        // resends continue.
        playAnytimeInitiateViewModel.getReadyState().observe(this, Observer<Boolean> { ready ->
            ready ?: return@Observer

            if (ready) {
                trackChallengeStarted()
                gameStarted = true
            }
        })

        playAnytimeInitiateViewModel.getSynchronizedRoundData(
            challengeId,
            Prefs.with(context!!).userId
        ).observe(this, Observer<CurrentSynchronizeRoundData> { currentRound ->
            currentRound ?: return@Observer

            setCurrentRound(currentRound)
        })
    }

    /**
     * Start-of-challenge analytics go through TrackChallengeStartedObserver, bound to the view
     * lifecycle.
     */
    private fun trackChallengeStarted() {
        profileViewModel.getUser(Prefs.with(context!!).userId).observe(
            viewLifecycleOwner, TrackChallengeStartedObserver(this)
        )
    }

    /**
     * Variant of setCurrentRound that replaces the whole SynchronizeRound and also handles
     * SHOW_FACT. When a round is already held, currentRound.current must be non-null because of
     * the !! check.
     */
    private fun processCurrentLiveData(currentRound: SynchronizeRound?) {
        if (synchronizeRound != null) {
            // A SHOW_QUESTION push for the index already current returns early, so a repeated push
            // does not rebuild the card or replay the sound.
            if (currentRound?.current!!.state == "SHOW_QUESTION" && (currentRound.current!!.index == synchronizeRound?.current!!.index)) {
                return
            }
        }

        synchronizeRound = currentRound
        countDownTimer?.cancel()
        currentRound?.current ?: return

        bkpQIds = 0
        if (currentRound.current!!.state == "SHOW_QUESTION") {
            MyApplication.instance.playStartGameSoundFx()
            showQuestionState()
            Timber.e("Current *LIVE* Question is :: " + synchronizeRound?.current?.question!!.text)
        }


        if (currentRound.current!!.state == "SHOW_FACT") {
            showFactState()
        }

        if (currentRound.current!!.state == "SHOW_ANSWERS") {
            showQuestionAnswersState()
        }
    }

    /**
     * Fills the opponent's name and both avatars. Each avatar is loaded only for a non-blank id
     * and falls back to the default profile drawable on error.
     */
    private fun bindViews() {
        binding.playerBName.text = Common.getNameFormat(participant.name)

        participant.uid?.let {
            if (it.isNotBlank()) {
                val creator = Picasso
                    .get()
                    .load(Utils.getImageUrlOf(it))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)

                creator.into(binding.playerBImage)
            }
        }

        val userId = Prefs.with(context!!).userId
        if (userId.isNotBlank()) {
            val creator = Picasso
                .get()
                .load(Utils.getImageUrlOf(userId))
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)

            creator.into(binding.playerAImage)
        }

        binding.extraLivesLayout.setOnClickListener { }
    }

    /**
     * Count of backup questions shown since the last live round. Each one adds 1000 ms to the
     * delay moveToFactScreen waits before runSequenceState, e.g. two backups give 12000 ms.
     */
    private var bkpQIds = 0L
    /**
     * Builds one option row. With isResult true it shows the share, colours correct and wrong
     * picks and animates a bar; otherwise the share text is blank and the row accepts a tap.
     */
    private fun createQuestionOptionView(
        qId: String,
        optionChoice: RoundQuestionOption,
        isResult: Boolean
    ): View {
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowAnswerBinding = RowAnswerBinding.inflate(inflater)
        rowAnswerBinding.optionText.text = optionChoice.option
        if (isResult) {
            val percentage = optionChoice.percentage
            // The share is a fraction, so 0.253 displays as "25.3%".
            rowAnswerBinding.percentage.text = String.format("%.1f%%", percentage * 100)
            rowAnswerBinding.optionText.isEnabled = false
            rowAnswerBinding.optionText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            if (optionChoice.correct) {
                rowAnswerBinding.percButton.background = ContextCompat.getDrawable(
                    context!!,
                    R.drawable.live_option_correct_bg
                )
            }

            // The correct option is always coloured as correct. The user's own pick is coloured
            // wrong only when it is not the correct one.
            if (optionChoicesMap.containsKey(qId)) {
                if (optionChoicesMap[qId] == optionChoice.option) {
                    if (!optionChoice.correct) {
                        rowAnswerBinding.percButton.background = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.live_option_wrong_bg
                        )
                    }
                }
            }

            // The bar animates from zero to the share of the constraint width over 2000 ms with
            // deceleration. For example, 0.35 fills 35%, 0.04 is raised to 0.1, and 0 stays empty.
            val params =
                rowAnswerBinding.percButton.layoutParams as ConstraintLayout.LayoutParams
            val horizontalBias = optionChoice.percentage.toFloat()
            // Very small non-zero shares still get a visible bar
            val va = ValueAnimator.ofFloat(
                0f,
                if (optionChoice.percentage < 0.1 && optionChoice.percentage > 0) 0.1f else horizontalBias
            )
            va.duration = 2000
            va.interpolator = DecelerateInterpolator()
            va.addUpdateListener { animator ->
                params.matchConstraintPercentWidth = animator.animatedValue as Float
                rowAnswerBinding.percButton.layoutParams = params
            }
            va.start()
        } else {
            rowAnswerBinding.percentage.text = ""
        }

        // A tap is ignored when the option carries a share, when this question already has a
        // choice, or on a result row. Each question therefore gets at most one submission.
        rowAnswerBinding.optionText.setOnClickListener {
            if (optionChoice.percentage > 0) return@setOnClickListener
            if (optionChoicesMap.containsKey(qId)) return@setOnClickListener
            if (isResult) return@setOnClickListener
            val option = optionChoice.option!!
            // The choice is recorded before submitting, so a second tap on any row of this
            // question is rejected immediately.
            optionChoicesMap[qId] = option
            playAnytimeInitiateViewModel.submitOptionChoice(
                Prefs.with(context!!).userId,
                challengeId,
                qId,
                option,
                qStartTime
            )
            rowAnswerBinding.answer.background = ContextCompat.getDrawable(
                context!!,
                R.drawable.live_option_selected_bg
            )
            rowAnswerBinding.optionText.isEnabled = false

            rowAnswerBinding.optionText.setTextColor(
                ContextCompat.getColor(context!!, R.color.white)
            )

            // The waiting toast stays visible until createQuestionAnswerCardView hides
            // toastCalculate when the answers arrive.
            binding.toastCalculate.visibility = View.VISIBLE
            showToast("Calculating answers...", binding.toastCalculate, binding.toastText1, false)


            val chosenData = JSONObject()
            chosenData.put("screen", "SynchronizedLiveGame")
            chosenData.put("roundId", roundId)
            chosenData.put("option", option)
            chosenData.put("action", "OptionChosen")
            chosenData.put("gameType", "SynchronizedLiveGame")
            val aT = MyApplication.instance.analyticsTracker
            aT?.logEvent(TQAnalytics.LITE_OPTION_CHOSEN, chosenData)
            trackQuestionAnswered(optionChoice)
        }
        return rowAnswerBinding.root
    }

    /**
     * Logs the pick. isCorrect becomes true only if the current round's answers already list the
     * stored choice as correct; a round with no answers logs false.
     */
    private fun trackQuestionAnswered(optionChoice: RoundQuestionOption) {
        val question = synchronizeRound?.current?.question ?: return
        val currentRound = synchronizeRound?.current
        val index = synchronizeRound?.current?.index ?: 1L

        val eventData = mutableMapOf<String, Any>(
            "QID" to question.qid.toString(),
            "Challenge ID" to challengeId,
            "Question Text" to question.text.toString(),
            "Option Text" to optionChoice.option.toString(),
            "isCorrect" to false,
            "Round" to index
        )

        currentRound?.answers?.forEach {
            if (optionChoicesMap.contains(currentRound.question?.qid)
                && optionChoicesMap[currentRound.question?.qid] == it.option && it.correct
            ) {
                eventData["isCorrect"] = true
            }
        }

        Timber.e("Q Anser is ${Gson().toJson(eventData)}")

        context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.CHALLENGE_QUESTION_ANSWERED, eventData) }
    }

    private var isKeyboardOpen = false
    /**
     * removeCallbacksAndMessages(null) drops every pending handler task, including a game-over
     * switch still waiting. The system UI is restored with the light status-bar flag on API 23 and
     * later, or with cleared flags before that.
     */
    override fun onDestroy() {
        gameViewModel.removeListener()
        handler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        roundBannerAnimator?.cancel()
        activity?.let {
            FullScreenHelper.showSystemUI(it)
            val decor = it.window?.decorView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) decor?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            else decor?.setSystemUiVisibility(0)
        }


        super.onDestroy()
    }

    /**
     * Releases the keyboard listener registered in setupChatSection together with the view.
     */
    override fun onDestroyView() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    /**
     * Builds the question card with the header "index+1/total", e.g. index 0 of 10 shows "1/10",
     * and one option row per option with 20 px vertical margins. The countdown animation plays
     * once, and its listener receives the round's duration.
     */
    private fun createQuestionCardView(currentRound: CurrentSynchronizeRoundData): View {
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val questionCardBinding = LiveQuestionCardBinding.inflate(inflater)
        questionCardBinding.questionText.text = currentRound.question?.text
        questionCardBinding.qIndex.text = "${currentRound.index + 1}/${currentRound.total}"
        currentRound.question?.options?.forEach {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 20, 0, 20)
            // A non-null question id is required here; every option row of the card shares it as
            // its answer key.
            val view = createQuestionOptionView(currentRound.question?.qid!!, it, false)
            view.layoutParams = params
            questionCardBinding.questionOptionsList.addView(view)
        }

        countDownTimer?.cancel()
        var duration = currentRound.endTime - System.currentTimeMillis()
        duration = currentRound.duration
        questionCardBinding.countdownAnim.setAnimation("game_question_countdown.json")
        questionCardBinding.countdownAnim.repeatCount = 0
        questionCardBinding.countdownAnim.playAnimation()
        // Its start sets qStartTime and schedules the timeout that submits "-" for no answer.
        questionCardBinding.countdownAnim.addAnimatorListener(QuestionCardAnimatorListener(this, Ref.LongRef().apply { element = duration }, questionCardBinding, currentRound))
        return questionCardBinding.root
    }

    /**
     * Logs a timeout for the current question and does nothing when there is none.
     */
    fun trackQuestionTimeOut(){
        val question = synchronizeRound?.current?.question ?: return
        val index = synchronizeRound?.current?.index ?: 1L

        val eventsTrackingData = mapOf(
            "QID" to question.qid.toString(),
            "Challenge ID" to challengeId,
            "Question Text" to question.text.toString(),
            "Round" to index
        )

        Timber.e("Data for timeout %s ", Gson().toJson(eventsTrackingData))
        context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.CHALLENGE_QUESTION_TIME_OUT, eventsTrackingData) }
    }

    /**
     * Builds the answer card. It scores the stored choice, updates both score counters and the
     * next-question label, records a learn-more entry, and may offer an extra life. It needs the
     * fragment view (view!!) and a question id.
     */
    private fun createQuestionAnswerCardView(currentRound: CurrentSynchronizeRoundData): View {
        binding.toastCalculate.visibility = View.GONE

        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val questionCardBinding = LiveQuestionCardBinding.inflate(inflater)
        questionCardBinding.questionText.text = currentRound.question?.text
        questionCardBinding.qIndex.text = "${currentRound.index + 1}/${currentRound.total}"
        questionCardBinding.countdownAnim.visibility = View.GONE
        questionCardBinding.countdownAnim.setAnimation("tqlite_incorrect_answer.json")

        Timber.e("Current synchronized answers %s", Gson().toJson(currentRound))


        // The label points to the next question, capped at the total: index 3 of 10 shows "5 OF
        // 10", and the last index 9 shows "10 OF 10".
        view!!.findViewById<TextView>(R.id.round_progress).text =
            "${minOf(currentRound.index + 2, currentRound.total)} OF ${currentRound.total}"
        updateValue(binding.playerBScore, playerBScore)
        var answerCorrect = false
        // One result row per answer. When the stored choice matches a correct answer, the result
        // animation switches to the correct one and one point is added.
        currentRound.answers.forEach {
            if (optionChoicesMap.contains(currentRound.question?.qid)
                && optionChoicesMap[currentRound.question?.qid] == it.option && it.correct
            ) {
                questionCardBinding.countdownAnim.setAnimation("tqlite_correct_answer.json")
                roundScore++
                updateValue(binding.playerAScore, roundScore)
                answerCorrect = true
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 20, 0, 20)
            val view = createQuestionOptionView(currentRound.question?.qid!!, it, true)
            view.layoutParams = params
            questionCardBinding.questionOptionsList.addView(view)
        }

        questionCardBinding.countdownAnim.visibility = View.VISIBLE
        questionCardBinding.countdownAnim.repeatCount = 0
        questionCardBinding.countdownAnim.speed = 0.5f
        // Only the first card for an index is recorded, so a repeated answer push does not
        // duplicate learnMoreData entries.
        val otherData = learnMoreData.firstOrNull {
            it.second.index == currentRound.index
        }

        if (otherData == null) {
            learnMoreData.add(Pair(answerCorrect, currentRound))
        }

        // The result animation plays once at half speed, 1000 ms after the card is built.
        handler.postDelayed({
            questionCardBinding.countdownAnim.playAnimation()
        }, 1000)

        questionCardBinding.questionOptionsList.isEnabled = false

        // A wrong answer with questions still left is offered an extra life: one to use, or one
        // to buy when none is left
        if (optionChoicesMap.containsKey(currentRound.question?.qid) && !answerCorrect && (currentRound.index + 1 < currentRound.total)) {
            // Unanswered questions never trigger this, because the choice must exist. The offer
            // opens after 500 ms.
            handler.postDelayed(ExtraLifeRunnable(this), 500)
        }

        return questionCardBinding.root
    }

    private fun setRoundId(roundId: String) {
        this.roundId = roundId
    }

    /**
     * Score Difference is absolute: a user score of 6 against 4 logs 2. The status passed in is
     * "Success" or "Max life used", from attemptToUseExtraLive.
     */
    private fun trackExtraLifeUse(auto: Boolean, status: String) {
        val index = synchronizeRound?.current?.index ?: 1L
        val eventData = mutableMapOf<String, Any>(
            "QID" to synchronizeRound?.current?.question?.qid.toString(),
            "Challenge ID" to challengeId,
            "New Lives Balance" to extraLivesAvailable,
            "User Score" to roundScore,
            "Opponent Score" to playerBScore,
            "Life Use Type" to (if (auto) "Auto" else "Manual"),
            "Life Use Status" to status,
            "Score Difference" to abs(playerBScore - roundScore),
            "Round" to index
        )

        context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.EXTRA_LIFE_USED, eventData) }
    }

    /**
     * Logs that the extra-life offer was shown, with the same balance and score fields as
     * trackExtraLifeUse but no use type or status.
     */
    fun trackExtraLifePopup(){
        val index = synchronizeRound?.current?.index ?: 1L
        val eventData = mutableMapOf<String, Any>(
            "QID" to synchronizeRound?.current?.question?.qid.toString(),
            "Challenge ID" to challengeId,
            "New Lives Balance" to extraLivesAvailable,
            "User Score" to roundScore,
            "Opponent Score" to playerBScore,
            "Score Difference" to abs(playerBScore - roundScore),
            "Round" to index
        )

        context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.EXTRA_LIFE_USE_POPUP_VIEW, eventData) }
    }

    /**
     * Stores the fact's attachment before checking its type. Only newsfeed facts fill the panel
     * (source, images, caption); the check ignores case.
     */
    private fun setCurrentFact(fact: SynchronizeRoundFact?) {
        Timber.e("Fact is %s ", Gson().toJson(fact))
        attachment = fact?.attachment
        // With no attachment, the panel keeps the previous fact's contents.
        if (attachment == null) return
        if (!fact?.type.equals("newsfeed", true)) {
            return
        }
        binding.source.text = attachment!!.source?.name
        if (!attachment!!.source?.displayImage.isNullOrBlank()) {
            val creator = Picasso
                .get()
                .load(attachment!!.source?.displayImage)
                .placeholder(R.color.shimmerGrayColor)
                .error(R.color.shimmerGrayColor)

            creator.into(binding.sourceImage)
        }

        if (!attachment!!.displayImage.isNullOrBlank()) {
            val creator = Picasso
                .get()
                .load(attachment!!.displayImage)
                .placeholder(R.color.shimmerGrayColor)
                .error(R.color.shimmerGrayColor)

            creator.into(binding.featuredImage)
        }
        binding.caption.text = attachment!!.caption

        // The label reads "Saved" when the attachment id is already in the cached posts.
        if (Prefs.with(context!!).getCachePost.contains(attachment!!.id ?: "")) {
            binding.saveLater.text = "Saved"
        }

        binding.relatedNews.setOnClickListener {
            saveForLater(attachment!!)
        }
    }

    /**
     * Toggles a bookmark. A cached id is removed and sent to updateBookmark with true; otherwise
     * it is cached, a toast is shown and false is sent. A null id is treated as "".
     */
    private fun saveForLater(newsFeed: NewsFeed) {
        if (Prefs.with(context!!).getCachePost.contains(newsFeed.id ?: "")) {
            binding.saveLater.text = "Save for later"
            Prefs.with(context!!).removeCachePost(newsFeed.id ?: "")
            playAnytimeInitiateViewModel.updateBookmark(
                Prefs.with(context!!).userId,
                newsFeed.id ?: "",
                true
            )
        } else {
            showToast("Saved! it will show up in your feed.", binding.toast, binding.toastText)
            binding.saveLater.text = "Saved"
            Prefs.with(context!!).cachePost(newsFeed.id ?: "")
            playAnytimeInitiateViewModel.updateBookmark(
                Prefs.with(context!!).userId,
                newsFeed.id ?: "",
                false
            )
        }
    }

    /**
     * Shows the news panel only for newsfeed facts with a non-blank contentId. The panel slides up
     * from 2000 px over 1000 ms, and called is reset so closeFact can slide it away again.
     */
    private fun moveToFactScreen() {
        synchronizeRound?.current?.fact?.attachment ?: return

        if (synchronizeRound?.current?.fact?.attachment?.contentId.isNullOrBlank()) return

        if (synchronizeRound?.current?.fact?.type.equals(
                "newsfeed",
                true
            )
        ) {
            called = false
            val trlOne = ObjectAnimator.ofPropertyValuesHolder(
                binding.relatedNews,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 2000f, 0f)
            )
            binding.relatedNews.visibility = View.VISIBLE
            trlOne.duration = 1000
            trlOne.start()

            Timber.e(
                "Time LEFT for FACT :: " + (synchronizeRound?.current!!.endTime + synchronizeRound?.current?.fact!!.duration - System.currentTimeMillis()))
            // The backup-question check runs 10000 ms later plus 1000 ms per backup already shown,
            // e.g. one backup gives 11000 ms.
            handler.postDelayed({
                runSequenceState()
            }, 10000 + (bkpQIds * 1000))
        }
    }

    /**
     * With wiggle, the target shakes horizontally through shrinking offsets in 300 ms. Otherwise
     * it tilts -10 degrees over 500 ms while, after 100 ms, it slides 2000 px left and 500 px down
     * over 1000 ms.
     */
    private fun swipeCard(target: View, wiggle: Boolean, showFact: Boolean) {
        if (wiggle) {
            ObjectAnimator.ofFloat(
                target, "translationX", 0f, 50f, -50f, 50f,
                -25f, 15f, -15f, 6f, -6f, 0f
            ).setDuration(300).start()

        } else {
            val rotateLeft = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("rotation", -10f)
            ).apply {
                duration = 500
            }
            val fadeAway =
                ObjectAnimator.ofPropertyValuesHolder(
                    target,
                    PropertyValuesHolder.ofFloat("translationX", 0f, -2000f)
                )
            val bringUp = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 500f)
            )
            fadeAway.startDelay = 100
            bringUp.startDelay = 100
            fadeAway.duration = 1000
            bringUp.duration = 1000
            val cardAnimationSet = AnimatorSet().apply {
                playTogether(
                    rotateLeft, fadeAway, bringUp
                )
            }
            cardAnimationSet.start()
        }
    }

    /**
     * Replaces any card with a fresh question card and hides the fact screen and round banner. It
     * needs synchronizeRound.current and analyticsTracker to be non-null.
     */
    private fun showQuestionState() {

        if (binding.questionCardStackView.childCount > 0) {
            binding.questionCardStackView.removeAllViews()
            binding.questionCardStackView.clearAnimation()
        }


        Common.fadeOutView(binding.factScreen.root)
        Common.fadeOutView(binding.roundToRoundLayout)
        Common.fadeInView(binding.questionCardStackView)
        // A new question lets closeFact animate its fact again.
        dismissedLearnMore = false
        // The card is built before setCurrentFact, so the news panel is filled for the question
        // now on screen.
        binding.questionCardStackView.addView(createQuestionCardView(synchronizeRound?.current!!))
        setCurrentFact(synchronizeRound?.current?.fact)
        trackQuestionView()

        val questionsData = JSONObject()
        questionsData.put("screen", "SynchronizedLiveGame")
        questionsData.put("roundId", roundId)
        questionsData.put("action", "ShowQuestion")
        val aT = MyApplication.instance.analyticsTracker
        aT!!.logEvent(TQAnalytics.LITE_QUESTION_VIEW, questionsData)
    }

    private fun trackQuestionView() {
        val question = synchronizeRound?.current?.question ?: return
        val index = synchronizeRound?.current?.index ?: 1L

        val eventData = mapOf<String, Any>(
            "QID" to question.qid.toString(),
            "Challenge ID" to challengeId,
            "Question Text" to question.text.toString(),
            "Round" to index
        )

        context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.CHALLENGE_QUESTION_VIEWED, eventData) }
    }

    /**
     * Makes the fact screen and its news panel visible and logs a fact view.
     */
    private fun showFactState() {
        if (binding.factScreen.root.visibility != View.VISIBLE) {
            binding.factScreen.root.visibility = View.VISIBLE
        }
        binding.factScreen.relatedNews.visibility = View.VISIBLE
        val chosenData = JSONObject()
        chosenData.put("screen", "SynchronizedLiveGame")
        chosenData.put("roundId", roundId)
        chosenData.put("action", "ShowFact")
        val aT = MyApplication.instance.analyticsTracker
        aT!!.logEvent(TQAnalytics.LITE_FACT_VIEW, chosenData)
    }

    /**
     * Replaces the card with the answer card for the current round. Requires a current round with
     * non-null answers.
     */
    private fun showQuestionAnswersState() {

        if (binding.questionCardStackView.childCount > 0) {
            binding.questionCardStackView.removeAllViews()
            binding.questionCardStackView.clearAnimation()
        }
        Common.fadeOutView(binding.factScreen.root)
        Common.fadeOutView(binding.roundToRoundLayout)

        binding.questionCardStackView.visibility = View.VISIBLE
        // Runs before the card is built, so the news panel and the delayed runSequenceState check
        // are scheduled as the answers appear.
        moveToFactScreen()

        Timber.e("Answers:: " + synchronizeRound?.current?.answers!!)
        binding.questionCardStackView.addView(createQuestionAnswerCardView(synchronizeRound?.current!!))

        countDownTimer?.cancel()
        var duration = synchronizeRound?.current!!.endTime - System.currentTimeMillis()
        if ((synchronizeRound?.current!!.duration + 2000) < duration) {
            duration = synchronizeRound?.current!!.duration
        }

        if (duration < 0) {
            duration = synchronizeRound?.current!!.duration
        }

        // The timer length ends up as the round's duration minus 3000 ms, e.g. 15000 gives 12000,
        // with a tick every 10 ms.
        duration = synchronizeRound?.current!!.duration
        duration -= 3000

        // No timer starts after the last question (index 9 of 10). The session observer in
        // setUpGameBoard then leads to game over.
        if (synchronizeRound?.current!!.index + 1 != synchronizeRound?.current!!.total) {
            countDownTimer = QuestionAnswersCountDownTimer(this, Ref.LongRef().apply { element = duration }, duration, 10).start()
        }


        val questionsData = JSONObject()
        questionsData.put("screen", "SynchronizedLiveGame")
        questionsData.put("roundId", roundId)
        questionsData.put("action", "ShowAnswer")
        val aT = MyApplication.instance.analyticsTracker
        aT?.logEvent(TQAnalytics.LITE_ANSWER_VIEW, questionsData)
    }

    /**
     * Hands the results to the shared model, closes the fact panel and shows the loader. After
     * 2000 ms it stops the loader, pops the top back-stack entry and adds the game-over fragment
     * with the session and participant as JSON.
     */
    private fun moveToGameOver(challengeSession: ChallengeSession) {
        sharedModel.setLearnMoreData(learnMoreData)
        closeFact()
        startBeating()
        handler.postDelayed({
            stopBeating()
            val fragmentManager: FragmentManager? = activity?.supportFragmentManager
            val fragmentB =
                PlayAnytimeGameOver()
            fragmentB.arguments = bundleOf(
                PLAY_WINNER to Gson().toJson(challengeSession),
                PLAY_WITH to Gson().toJson(participant)
            )

            fragmentManager?.let {
                it.popBackStack()
                val transaction = it.beginTransaction()
                transaction.add(R.id.main_host_fragment, fragmentB, "PlayGameOverScreen2")
                    .addToBackStack("PlayGameOverScreen2")
                    .commit()
            }
        }, 2000)
    }

    /**
     * Slides the panel away at most once per shown fact, and not after the user has swiped it
     * down. moveToFactScreen resets called for the next fact.
     */
    fun closeFact() {
        if (!called && !dismissedLearnMore) {
            called = true
            val trlOne = ObjectAnimator.ofPropertyValuesHolder(
                binding.relatedNews,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 2000f)
            )
            trlOne.start()
        }
    }

    /**
     * Hides the header and cards and loops the loader over the first 80% of its animation.
     */
    private fun startBeating() {
        binding.loadingIcon.visibility = View.VISIBLE
        binding.headerSection.visibility = View.GONE
        binding.questionCardStackView.visibility = View.GONE
        binding.loadingIcon.visibility = View.VISIBLE
        binding.loadingIcon.playAnimation()
        binding.loadingIcon.repeatCount = ObjectAnimator.INFINITE
        binding.loadingIcon.setMinAndMaxProgress(0f, 0.8f)
    }

    /**
     * Plays the rest of the loader animation (0.8 to 0.95) once and hides the icon when it ends.
     * Each call adds another listener.
     */
    private fun stopBeating() {
        MyApplication.instance.playStartGameSoundFx()
        binding.loadingIcon.playAnimation()
        binding.loadingIcon.repeatCount = 0
        binding.loadingIcon.setMinAndMaxProgress(0.8f, 0.95f)
        binding.loadingIcon.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                binding.loadingIcon.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
    }

    /**
     * Sets the previous number without animation, then the new one with it, so the switcher
     * animates a single step. For example, 5 shows "4" and then animates to "5"; any value of 1 or
     * lower starts from "0".
     */
    private fun updateValue(textSwitcher: TextSwitcher, toValue: Int) {
        if (toValue > 1)
            textSwitcher.setCurrentText((toValue - 1).toString())
        else textSwitcher.setCurrentText("0")

        textSwitcher.setText(toValue.toString())
    }

    /**
     * Tells the player the cap is reached. Lives and score are left unchanged.
     */
    fun maximumExtraLiveUsed() {
        val genericDialog = GenericDialog(context!!, MaximumExtraLifeGenericDialogCallback())
        genericDialog.setTitle("No more extra lives allowed")
        genericDialog.setContent("You have used the maximum number of lives ($MAX_EXTRA_LIVES_ALLOWED) allowed in a game. You can keep playing without extra lives. Remember, everyone with highest score at the end of the game wins.")
        genericDialog.setButtonText("Continue")
        genericDialog.show()
    }

    /**
     * Logs a failed server-side life use for this round.
     */
    private fun errorUsingExtraLive() {
        val errorData = JSONObject()
        errorData.put("screen", "SynchronizedLiveGame")
        errorData.put("roundId", roundId)
        errorData.put("result", "Auto use extra life use error, buy new lives")
        errorData.put("gameType", "Challenge")
        val aT = MyApplication.instance.analyticsTracker
        aT?.logEvent(TQAnalytics.USE_EXTRA_LIFE_ERROR, errorData)
    }

    /**
     * Quick purchase of a life pack using the pricing and store JSON cached in Prefs. The life is
     * added and applied, and coins are deducted and stored locally, before the server confirms.
     * For example, 100 coins, a price of 30 and a quantity of 1 leave lives unchanged net and
     * coins at 70.
     */
    fun buyExtraLive() {
        val item = Gson().fromJson(
            Prefs.with(context!!).extraLivesPricing,
            WalletPricingItem::class.java
        )

        val userStore = Gson().fromJson(
            Prefs.with(context!!).store,
            UserStore::class.java
        )

        // Not enough coins ends here with a toast; nothing is added or deducted.
        if (item.amount > userStore.coins) {
            showToast(
                "Not enough coins. Please buy more coins before the game.",
                binding.toast,
                binding.toastText
            )
            return
        }

        extraLivesAvailable += item.quantity.toInt()
        updateValue(binding.extraLivesCount, extraLivesAvailable)

        // Uses one life straight away as a manual use, which lowers the stock that was just
        // raised.
        attemptToUseExtraLive(false)
        userStore.coins -= item.amount.toLong()
        trackCoinsUsed(item.amount.toInt(), userStore.coins.toInt(), "Life")
        trackLifePurchase("Success", item, userStore.coins.toInt())
        Prefs.with(context!!).store = Gson().toJson(userStore)

        // On server success the life use is reported through sendExtraLifeUsage. On failure a
        // COINS_EXTRA_LIFE retry carrying the quantity, challenge and question is queued in Prefs.
        walletViewModel.purchaseItem(
            Prefs.with(context!!).userId,
            item.quantity,
            WalletPricing.ItemType.EXTRA_LIFE
        ).observe(this, Observer<Boolean> {
            if (it) {
                Timber.e("Items purchased fine")

                val purchaseData = JSONObject()
                purchaseData.put("screen", "SynchronizedLiveGame")
                purchaseData.put("roundId", roundId)
                purchaseData.put("action", "Buy extra life")
                purchaseData.put("gameType", "Challenge")
                val aT = MyApplication.instance.analyticsTracker
                aT?.logEvent(TQAnalytics.BUY_EXTRA_LIFE, purchaseData)

                sendExtraLifeUsage()
            } else {
                Timber.e("Items purchased Failed")
                val data = PurchaseRetry()
                data.type = PurchaseRetry.PurchaseRetryType.COINS_EXTRA_LIFE
                data.quantity = item.quantity.toInt()
                data.challengeId = challengeId
                data.questionId = synchronizeRound?.current?.question?.qid ?: ""
                Prefs.with(context!!).addPurchaseRetry(data)
            }
        })

        // The confirmation toast appears after 1200 ms whatever the server answers.
        handler.postDelayed({
            showToast("Purchased and Applied +1", binding.toast, binding.toastText)
        }, 1200)
    }

    /**
     * Logs the purchase with source "Quickbuy" and writes the balance after deduction onto the
     * analytics profile.
     */
    private fun trackLifePurchase(
        status: String,
        extraLife: WalletPricingItem,
        coinsBalance: Int
    ) {
        val index = synchronizeRound?.current?.index ?: 1L
        val eventData = mapOf<String, Any>(
            "Purchase Source" to "Quickbuy",
            "Life Purchase Status" to status,
            "Coins Amount" to extraLife.coins,
            "Life Pack Amount" to extraLife.quantity,
            "New Coins Balance" to coinsBalance,
            "Life Balance Before" to 0,
            "User Score" to roundScore,
            "Opponent Score" to playerBScore,
            "Score Difference" to abs(playerBScore - roundScore),
            "Round" to index
        )

        context?.let {
            TQAnalytics.with(it).logEvent(TQAnalytics.EXTRA_LIFE_PURCHASED, eventData)
            TQAnalytics.with(it).setNewCoinsOnProfile(coinsBalance)
        }
    }


    /**
     * Applies one life to the current question. At the cap it only logs and shows the limit
     * dialog. Server reporting happens separately in sendExtraLifeUsage.
     */
    fun attemptToUseExtraLive(auto: Boolean) {
        SoundUtil.playTapSound()
        if (extraLivesUsed >= MAX_EXTRA_LIVES_ALLOWED) {
            trackExtraLifeUse(auto, "Max life used")
            maximumExtraLiveUsed()
            return
        }

        // The stock drops on screen at once, while the point follows 800 ms later. For example,
        // with 2 lives and 1 used, the counter shows 1, then used becomes 2 and the score gains 1.
        updateValue(binding.extraLivesCount, --extraLivesAvailable)

        val useExtraLifeDialog = UseExtraLifeDialog(context!!, AttemptToUseExtraLiveDialogCallback())
        try {
            useExtraLifeDialog.show()

            // If show throws, this step is never posted, so no point or use is counted.
            handler.postDelayed({
                useExtraLifeDialog.stopBeating()
                roundScore++
                extraLivesUsed++
                updateValue(binding.playerAScore, roundScore)
                sharedModel.showPlus1Anim()
                trackExtraLifeUse(auto, "Success")
            }, 800)
        } catch (ignored: Exception) {
            useExtraLifeDialog.stopBeating()
        }
    }


    /**
     * Reports one life used on the current question. A null or failed result queues an EXTRA_LIFE
     * retry in Prefs and logs the error. Exceptions thrown by the call are logged and swallowed.
     */
    fun sendExtraLifeUsage() {
        try {
            gameViewModel.useExtraLife(
                Prefs.with(context!!).userId, Store.UseLifeCall.GameType.CHALLENGE,
                challengeId, synchronizeRound?.current?.question?.qid ?: ""
            ).observe(this, Observer<Pair<Boolean, Int>?> {
                if (it == null || !it.first) {
                    val data = PurchaseRetry()
                    data.type = PurchaseRetry.PurchaseRetryType.EXTRA_LIFE
                    data.challengeId = challengeId
                    data.questionId = synchronizeRound?.current?.question?.qid ?: ""
                    Prefs.with(context!!).addPurchaseRetry(data)
                    errorUsingExtraLive()
                    return@Observer
                } else {
                    Timber.e("Life used fine")
                    // The server's remaining-lives figure replaces the local count.
                    extraLivesAvailable = it.second
                    val subData = JSONObject()
                    subData.put("screen", "SynchronizedLiveGame")
                    subData.put("roundId", roundId)
                    subData.put("action", "ExtraLifeUseSuccess")
                    subData.put("gameType", "Challenge")
                    val aT = MyApplication.instance.analyticsTracker
                    aT!!.logEvent(TQAnalytics.USE_EXTRA_LIFE, subData)
                }
            })
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The host context must implement DataPasser, or the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dataPasser = context as DataPasser
    }

    /**
     * Wires the chat: Enter on key down and the IME send action both send. The chat area and the
     * open-chat button toggle the composer. The get-lives button builds an ExtraLifeDialog and
     * logs a popup view. Finally the conversation lookup starts.
     */
    private fun setupChatSection() {
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity, KeyboardVisibilityEventListener { isOpen -> onKeyboardVisibilityChanged(isOpen) })
        setupChatListView(binding.chatSection.chatListLayout, binding.chatSection.chatList)
        // Lists stack from the bottom, so the newest messages sit next to the input.
        linearLayoutManager.stackFromEnd = true
        binding.chatSection.chatMessageInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                sendChat()
                true
            }else{
                false
            }
        }
        binding.chatSection.chatMessageInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendChat()
                true
            }else{
                false
            }
        }
        binding.chatSection.chatLayout.setOnClickListener {
            startComposing()
        }

        binding.chatSection.openChat.setOnClickListener {
            startComposing()
        }
        binding.chatSection.openGetExtraLives.setOnClickListener{
            val trackingData = mapOf("Click Source" to "Challenge")
            context?.let { ctx ->
                ExtraLifeDialog(ctx)
                TQAnalytics.with(ctx).logEvent(TQAnalytics.BUY_LIVES_POPUP_VIEW, trackingData)
            }
        }
        listenForChatChanges()
    }

    private var messageText = ""
    /**
     * Sends the trimmed input as a direct message to the opponent. Blank text or a detached
     * fragment sends nothing.
     */
    private fun sendChat() {
        messageText = binding.chatSection.chatMessageInput.text.toString().trim()
        val context = this.context
        if (context != null && messageText.isNotEmpty()) {
            val c = Comment()
            c.userId = Prefs.with(context).userId
            c.photo = Prefs.with(context).currentUserPhoto
            c.name = Prefs.with(context).currentUserName
            c.text = messageText
            c.date = CalendarUtils.chatDateFormat
            c.dmRecipientId = participant.uid

            newsFeedViewModel.sendComment(Prefs.with(context).accessToken, c, this)
            binding.chatSection.chatMessageInput.setText("")
            // The message is shown locally at once instead of waiting for the publish callback;
            // listenForLastDM skips own messages, so it does not appear twice.
            updateLastChat(c)
            val eventData = mapOf<String, Any>(
                "Recipient ID" to participant.uid.toString(),
                "Chat Message" to messageText,
                "Chat Source" to "Challenge"
            )
            this.context?.let { TQAnalytics.with(it)
                .logEvent(TQAnalytics.CHAT_SENT, eventData) }
            try {
                val note = JSONObject()
                note.put("length", messageText.length)
                note.put("screen", "Play Anytime")
                val aT = MyApplication.instance.analyticsTracker
                aT?.logEvent("ChatSent", note)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val RECENT_MESSAGES_PAGE_SIZE = 50
    /**
     * participant.uid must be non-null. With no conversation either way round, a new one is
     * marked, whose id comes later from chatPublishedSuccess.
     */
    private fun listenForChatChanges() {
        directMessageViewModel.checkForConversation(Prefs.with(context!!).userId
            , participant.uid!!).observe(viewLifecycleOwner, ChatChangesListener(this))
    }

    /**
     * Loads up to RECENT_MESSAGES_PAGE_SIZE recent messages. A null id returns at once, and only a
     * non-empty page starts the last-message listener.
     */
    fun fetchRecentMessages(dmId: String?) {
        dmId ?: return
        directMessageViewModel.fetchDirectMessages(dmId, RECENT_MESSAGES_PAGE_SIZE)
            .observe(viewLifecycleOwner, Observer<List<Comment>> { messages ->
                if (messages != null && messages.isNotEmpty()) {
                    updateChatItemsView(messages)
                    listenForLastDM(dmId)
                }
            })
    }

    /**
     * Appends the latest message only when its id is not already held and it was sent by the
     * opponent.
     */
    private fun listenForLastDM(dmId: String) {
        directMessageViewModel.getLastDirectMessage(dmId)
            .observe(viewLifecycleOwner, Observer<Comment> { message ->
                if (message != null && messages.find { it.id == message.id } == null) {
                    if (Prefs.with(context!!).userId != message.userId) {
                        updateLastChat(message)
                    }
                }
            })
    }

    /**
     * Appends one message to the list and adapter and scrolls to the last row.
     */
    private fun updateLastChat(conversation: Comment) {
        messages.add(conversation)
        val newItem = GameChatItem(context!!, conversation, ::chatSelected)
        adapter.add(newItem)
        linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Adds only messages whose ids are not already held, in the given order, without scrolling.
     */
    private fun updateChatItemsView(comments: List<Comment>) {
        val newComments = comments.filter { c -> messages.none { it.id == c.id } }
        messages.addAll(newComments)
        for (comment in newComments) {
            val newItem = GameChatItem(context!!, comment, ::chatSelected)
            adapter.add(newItem)
        }
    }

    /**
     * For a new conversation, the channel text is split at "#" and the second piece is taken as
     * the conversation id, e.g. "x#y" gives "y".
     */
    override fun chatPublishedSuccess(conversation: Comment) {
        if (newConversation) {
            val channel = conversation.channel?.split("#")
            if (channel?.isNotEmpty() == true) {
                listenForLastDM(channel[1])
            }
        }
        // Recorded so the id checks in listenForLastDM and updateChatItemsView treat it as seen;
        // sendChat has already added its adapter row.
        messages.add(conversation)
    }

    /**
     * Works as a toggle: with the keyboard open it closes the composer, otherwise it enlarges the
     * chat area, shows the input and hides the two buttons.
     */
    private fun startComposing() {
        if(isKeyboardOpen) {
            stopComposing()
            return
        }
        increaseChatLayoutHeight(binding.chatSection.chatLayout)
        Common.fadeInView(binding.chatSection.chatMessageInput)
        binding.chatSection.openChat.visibility = View.GONE
        binding.chatSection.openGetExtraLives.visibility = View.GONE
        showKeyboard(binding.chatSection.chatMessageInput, binding.chatSection.chatList.context)
    }

    /**
     * Undoes startComposing: shrinks the chat area, hides the input and suggestions, restores both
     * buttons and hides the keyboard.
     */
    private fun stopComposing() {
        binding.chatSection.suggestionBox.visibility = View.GONE
        decreaseChatLayoutHeight(binding.chatSection.chatLayout)
        binding.chatSection.chatMessageInput.visibility = View.GONE
        binding.chatSection.openChat.visibility = View.VISIBLE
        binding.chatSection.openGetExtraLives.visibility = View.VISIBLE
        hideSoftKeyboard(binding.chatSection.chatMessageInput, binding.chatSection.chatMessageInput.context)
    }


    /**
     * SHOW_PROFILE opens the sender's profile, and OPEN_KEYBOARD toggles the composer; any other
     * action is ignored.
     */
    private fun chatSelected(action: Comment.Actions, conversation: Comment) {
        when (action) {
            Comment.Actions.SHOW_PROFILE -> showProfile(conversation.userId, conversation.name)
            Comment.Actions.OPEN_KEYBOARD -> {
                if(isKeyboardOpen) {
                    stopComposing()
                }else{
                    startComposing()
                }
            }
            else -> {
            }
        }
    }

    /**
     * A closing keyboard also closes the composer. While the keyboard is open the status bar is
     * made transparent; once it closes the bar is hidden again.
     */
    private fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        isKeyboardOpen = isOpen
        if (!isKeyboardOpen)
            stopComposing()
        if(isOpen) {
            activity?.let {
                val window = it.window
                window.statusBarColor = resources.getColor(R.color.transparent)
            }
        }else{
            activity?.let {
                FullScreenHelper.hideStatusBar(it, true)
            }
        }
    }
}
