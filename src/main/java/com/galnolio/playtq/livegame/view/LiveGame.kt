package com.galnolio.playtq.livegame.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.LiveQuestionBinding
import com.galnolio.playtq.databinding.LiveQuestionCardBinding
import com.galnolio.playtq.databinding.RowAnswerBinding
import com.galnolio.playtq.livegame.adapter.GameChatItem
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.models.RoundQuestionOption
import com.galnolio.playtq.models.SynchronizeRound
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.models.WalletPricing
import com.galnolio.playtq.models.WalletPricingItem
import com.galnolio.playtq.playanytime.views.ChatSection
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.SoundUtil
import com.galnolio.playtq.views.dialogs.GenericDialog
import com.galnolio.playtq.views.dialogs.UseExtraLifeDialog
import com.galnolio.playtq.views.fragments.DataPasser
import com.dorbefen.api.store.Store
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

/**
 * The live game's questions. The rounds come from the SynchronizedRounds document of the
 * schedule: each SHOW_QUESTION state shows a question card whose options are sent with
 * submitOptionChoice (or "-" once the time is up), each SHOW_ANSWERS state shows the results. A
 * wrong or missed answer offers an extra life. After the last round, or when the document says
 * the game is over, GameOverScreen follows.
 */
class LiveGame : ChatSection(), LiveChatScreen {

    companion object {
        const val TAG = "LiveGame"
    }

    val MAX_EXTRA_LIVES_ALLOWED = 3

    lateinit var binding: LiveQuestionBinding
    lateinit var dataPasser: DataPasser
    val handler: Handler by lazy(HandlerProvider)
    var gameSchedule: GameSchedule? = null
    var roundId: String = ""
    var qStartTime: Long = 0L
    var extraLivesAvailable = 0
    var extraLivesUsed = 0

    /**
     * The option chosen for each question id; "" marks a question whose time ran out.
     */
    val optionChoicesMap = HashMap<String, String>()

    private var synchronizeRound: SynchronizeRound? = null
    private val gameStateSequence = mutableListOf<CurrentSynchronizeRoundData>()
    private val learnMoreData = mutableListOf<Pair<Boolean, CurrentSynchronizeRoundData>>()
    private var roundScore = 0
    private var countDownTimer: CountDownTimer? = null
    private var gameOver = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dataPasser = context as DataPasser
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // No screenshots of the questions; GameOverScreen clears the flag again.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        dataPasser.showGameHeader(true)

        setupChatListView(binding.chatSection.chatListLayout, binding.chatSection.chatList)
        // During the questions the chat is only read; it is written, and lives bought, on the waiting and game-over screens.
        binding.chatSection.openChat.visibility = View.GONE
        binding.chatSection.getExtraLife.visibility = View.GONE
        gameViewModel.fetchRecentMessages().observe(viewLifecycleOwner, ChatListObserver(this))

        walletViewModel.fetchUserStore(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer { store ->
            store ?: return@Observer
            extraLivesAvailable = store.lives.toInt()
            dataPasser.updateExtraLivesCount(extraLivesAvailable.toString())
        })

        gameViewShareModel.isSpecialGame().observe(viewLifecycleOwner, BuyIntoGameObserver(this))
    }

    /**
     * Each change of the schedule updates it; its rounds are followed from the first one on. When
     * the waiting screen closed before the server answered its buy-in (a player who came after the
     * start), the access is the one the server holds.
     */
    fun showGame(schedule: GameSchedule) {
        val first = gameSchedule == null
        gameSchedule = schedule
        if (!first) return
        if (gameViewModel.hasGameAccess().value == null) {
            gameViewModel.checkUserAccess(Prefs.with(context!!).userId, schedule.newScheduleId ?: "")
                .observe(viewLifecycleOwner, Observer { if (it == true) gameViewModel.grantGameAccess(true) })
        }
        roundId = schedule.scheduleId ?: return
        gameViewModel.getGameStates(roundId).observe(viewLifecycleOwner, Observer { states ->
            states?.let { gameStateSequence.addAll(it) }
        })
        gameViewModel.getSynchronizedRound(roundId).observe(viewLifecycleOwner, Observer { processCurrentLiveData(it) })
    }

    /**
     * A state already shown (same round index and state) is not shown again.
     */
    private fun processCurrentLiveData(round: SynchronizeRound?) {
        round ?: return
        if (round.isOver) return moveToGameOver()
        val current = round.current ?: return
        val shown = synchronizeRound?.current
        if (shown != null && shown.index == current.index && shown.state == current.state) return
        synchronizeRound = round
        countDownTimer?.cancel()
        when (current.state) {
            "SHOW_QUESTION" -> showQuestionState()
            "SHOW_ANSWERS" -> showQuestionAnswersState()
        }
    }

    /**
     * After the last round the game is over. Otherwise, when the server has sent no next question
     * in time, the next of the schedule's simulated states is shown, with a fresh 10 s to answer.
     */
    fun runSequenceState() {
        val current = synchronizeRound?.current ?: return
        if (current.index + 1 >= current.total) return moveToGameOver()
        if (current.endTime < System.currentTimeMillis() && gameStateSequence.size > current.index + 1) {
            synchronizeRound?.current = gameStateSequence[current.index.toInt() + 1]
            synchronizeRound?.current?.endTime = System.currentTimeMillis() + 10000
            showQuestionState()
        }
    }

    private fun showQuestionState() {
        binding.questionCardStackView.removeAllViews()
        Common.fadeOutView(binding.roundToRoundLayout)
        Common.fadeInView(binding.questionCardStackView)
        dataPasser.showGameHeaderLogo(false)
        binding.questionCardStackView.addView(createQuestionCardView(synchronizeRound?.current!!))
    }

    private fun createQuestionCardView(currentRound: CurrentSynchronizeRoundData): View {
        val questionCardBinding = LiveQuestionCardBinding.inflate(layoutInflater)
        questionCardBinding.questionText.text = currentRound.question?.text
        // index is zero-based: index 0 of 10 shows "1/10".
        questionCardBinding.qIndex.text = "${currentRound.index + 1}/${currentRound.total}"
        currentRound.question?.options?.forEach {
            questionCardBinding.questionOptionsList.addView(createQuestionOptionView(currentRound.question?.qid!!, it, false))
        }
        // The time left to answer: negative when the card comes after the question closed.
        val duration = Ref.LongRef()
        duration.element = currentRound.endTime - System.currentTimeMillis()
        questionCardBinding.countdownAnim.setAnimation("game_question_countdown.json")
        questionCardBinding.countdownAnim.repeatCount = 0
        questionCardBinding.countdownAnim.addAnimatorListener(
            QuestionCardAnimatorListener(this, currentRound, questionCardBinding, duration)
        )
        handler.post(CountdownStartTask(questionCardBinding))
        return questionCardBinding.root
    }

    /**
     * A question's option, or with isResult its share of the answers as a bar that is green when
     * right and red when it is this user's wrong choice.
     */
    private fun createQuestionOptionView(qId: String, optionChoice: RoundQuestionOption, isResult: Boolean): View {
        val rowAnswerBinding = RowAnswerBinding.inflate(layoutInflater)
        rowAnswerBinding.optionText.text = optionChoice.option
        if (isResult) {
            rowAnswerBinding.percentage.text = String.format("%.1f%%", optionChoice.percentage * 100)
            rowAnswerBinding.optionText.isEnabled = false
            val background = when {
                optionChoice.correct -> R.drawable.live_option_correct_bg
                optionChoicesMap[qId] == optionChoice.option -> R.drawable.live_option_wrong_bg
                else -> null
            }
            background?.let { rowAnswerBinding.percButton.background = ContextCompat.getDrawable(context!!, it) }
            val params = rowAnswerBinding.percButton.layoutParams as ConstraintLayout.LayoutParams
            val va = ValueAnimator.ofFloat(0f, optionChoice.percentage.toFloat())
            va.duration = 2000
            va.addUpdateListener(PercentWidthAnimatorListener(params, rowAnswerBinding))
            va.start()
        } else {
            // One answer a question, from a player who has access to the game.
            rowAnswerBinding.optionText.setOnClickListener {
                if (optionChoicesMap.containsKey(qId) || gameViewModel.hasGameAccess().value != true) return@setOnClickListener
                val option = optionChoice.option!!
                optionChoicesMap[qId] = option
                gameViewModel.submitOptionChoice(Prefs.with(context!!).userId, gameSchedule?.scheduleId!!, qId, option, qStartTime)
                rowAnswerBinding.answer.background = ContextCompat.getDrawable(context!!, R.drawable.live_option_selected_bg)
                rowAnswerBinding.optionText.isEnabled = false
            }
        }
        return rowAnswerBinding.root
    }

    private fun showQuestionAnswersState() {
        val currentRound = synchronizeRound?.current!!
        binding.questionCardStackView.removeAllViews()
        Common.fadeOutView(binding.roundToRoundLayout)
        Common.fadeInView(binding.questionCardStackView)
        binding.questionCardStackView.addView(createQuestionAnswerCardView(currentRound))
        // The answers show until the round's end, then the round-to-round view.
        val duration = Ref.LongRef()
        duration.element = currentRound.duration
        countDownTimer = QuestionAnswersCountdown(this, duration, currentRound.endTime - System.currentTimeMillis(), 1000).start()
    }

    private fun createQuestionAnswerCardView(currentRound: CurrentSynchronizeRoundData): View {
        val questionCardBinding = LiveQuestionCardBinding.inflate(layoutInflater)
        questionCardBinding.questionText.text = currentRound.question?.text
        questionCardBinding.qIndex.text = "${currentRound.index + 1}/${currentRound.total}"
        // The round-to-round view names the next question: after index 0 of 10 it reads "2 OF 10".
        binding.roundProgress.text = "${currentRound.index + 2} OF ${currentRound.total}"
        val qid = currentRound.question?.qid ?: ""
        val answerCorrect = currentRound.answers.any { it.correct && it.option == optionChoicesMap[qid] }
        currentRound.answers.forEach {
            questionCardBinding.questionOptionsList.addView(createQuestionOptionView(qid, it, true))
        }
        questionCardBinding.countdownAnim.setAnimation(if (answerCorrect) "tqlite_correct_answer.json" else "tqlite_incorrect_answer.json")
        questionCardBinding.countdownAnim.repeatCount = 0
        questionCardBinding.countdownAnim.playAnimation()
        if (answerCorrect) {
            roundScore++
            dataPasser.updateCurrentRoundScore(roundScore)
        }
        // One entry per round index, for the learn-more review of the game-over screen.
        if (learnMoreData.none { it.second.index == currentRound.index }) {
            learnMoreData.add(Pair(answerCorrect, currentRound))
        }
        // An answered or timed-out question that was not right, with questions left, offers an
        // extra life.
        if (optionChoicesMap.containsKey(qid) && !answerCorrect && currentRound.index + 1 < currentRound.total) {
            handler.postDelayed(ExtraLifeRunnable(this), 500)
        }
        return questionCardBinding.root
    }

    /**
     * wiggle shakes the card for 300 ms. Otherwise the card tilts -10 degrees and, after 100 ms,
     * slides 2000 px left and 500 px down over 1000 ms.
     */
    fun swipeCard(target: View, wiggle: Boolean, showFact: Boolean) {
        if (wiggle) {
            ObjectAnimator.ofFloat(target, "translationX", 0f, 50f, -50f, 50f, -25f, 15f, -15f, 6f, -6f, 0f)
                .setDuration(300).start()
        } else {
            val rotateLeft = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat("rotation", -10f))
            rotateLeft.duration = 500
            val fadeAway = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat("translationX", 0f, -2000f))
            val bringUp = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 500f))
            fadeAway.startDelay = 100
            bringUp.startDelay = 100
            fadeAway.duration = 1000
            bringUp.duration = 1000
            AnimatorSet().apply { playTogether(rotateLeft, fadeAway, bringUp) }.start()
        }
    }

    /**
     * Lives are bought at the price cached in Prefs, refused when it exceeds the cached coins; the
     * life is used once the purchase went through.
     */
    fun buyExtraLive() {
        val item = Gson().fromJson(Prefs.with(context!!).extraLivesPricing, WalletPricingItem::class.java)
        val userStore = Gson().fromJson(Prefs.with(context!!).store, UserStore::class.java)
        if (item.amount > userStore.coins) {
            showToast("Not enough coins. Please buy more coins before the game.", binding.toast, binding.toastText)
            return
        }
        extraLivesAvailable += item.quantity.toInt()
        attemptToUseExtraLive()
        userStore.coins -= item.amount.toLong()
        Prefs.with(context!!).store = Gson().toJson(userStore)
        walletViewModel.purchaseItem(Prefs.with(context!!).userId, item.quantity, WalletPricing.ItemType.EXTRA_LIFE)
            .observe(viewLifecycleOwner, Observer { if (it == true) sendExtraLifeUsage() })
    }

    fun maximumExtraLiveUsed() {
        val genericDialog = GenericDialog(context!!, MaximumExtraLiveCallback())
        genericDialog.setTitle("No more extra lives allowed")
        genericDialog.setContent("You have used the maximum number of lives ($MAX_EXTRA_LIVES_ALLOWED) allowed in a game. You can keep playing without extra lives.")
        genericDialog.setButtonText("Continue")
        genericDialog.show()
    }

    /**
     * The life shows as used at once; its point is added 800 ms later, as the dialog's heart stops.
     */
    fun attemptToUseExtraLive() {
        SoundUtil.playTapSound()
        dataPasser.updateExtraLivesCount((--extraLivesAvailable).toString())
        val useExtraLifeDialog = UseExtraLifeDialog(context!!, AttemptToUseExtraLiveCallback())
        useExtraLifeDialog.show()
        handler.postDelayed({
            useExtraLifeDialog.stopBeating()
            roundScore++
            extraLivesUsed++
            dataPasser.updateCurrentRoundScore(roundScore)
            sharedModel.showPlus1Anim()
        }, 800)
    }

    /**
     * Tells the server a life was used on this round's question; its answer is the new balance.
     */
    fun sendExtraLifeUsage() {
        gameViewModel.useExtraLife(
            Prefs.with(context!!).userId, Store.UseLifeCall.GameType.CHALLENGE,
            gameSchedule?.scheduleId ?: "", synchronizeRound?.current?.question?.qid ?: ""
        ).observe(viewLifecycleOwner, Observer {
            if (it != null && it.first) {
                extraLivesAvailable = it.second
            }
        })
    }

    override fun setupRecents(comments: List<Comment>) {
        comments.forEach { adapter.add(chatItem(it)) }
        linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
    }

    override fun updateLastChat(comment: Comment) {
        messages.add(comment)
        adapter.add(chatItem(comment))
        linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
    }

    private fun chatItem(comment: Comment) = GameChatItem(context!!, comment) { action, conversation ->
        if (action == Comment.Actions.SHOW_PROFILE) showProfile(conversation.userId, conversation.name)
    }

    /**
     * Hands the rounds to the game-over screen, which takes this screen's place, once.
     */
    private fun moveToGameOver() {
        if (gameOver) return
        gameOver = true
        countDownTimer?.cancel()
        sharedModel.setLearnMoreData(learnMoreData)
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.main_host_fragment, GameOverScreen(), GameOverScreen.TAG)
            ?.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        super.onDestroyView()
    }
}
