/*
 * Runs a three-question demo quiz during onboarding, then hands a made-up result to the game-over
 * screen. Questions come from the "ONBOARDING" game states when at least three exist, and
 * otherwise from a hardcoded set; currentRoundId indexes into that list. Each question follows a
 * timed chain: setCurrentRound builds the question card and fact panel, showQuestionAnswersState
 * swaps in the scored answer card, and moveToFactScreen slides the news fact up. The first
 * question waits for a tap on the fact before it advances, while later ones advance on fixed
 * delays until moveToGameOver runs after the last. All delayed steps share one lazy handler, which
 * onDestroy clears.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieDrawable
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.LiveQuestionCardBinding
import com.galnolio.playtq.databinding.OnboardingPlayAnytimeLiveQuestionBinding
import com.galnolio.playtq.databinding.RowAnswerBinding
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.RoundQuestion
import com.galnolio.playtq.models.RoundQuestionOption
import com.galnolio.playtq.models.SynchronizeRound
import com.galnolio.playtq.models.SynchronizeRoundFact
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.challenge.ChallengeParticipant
import com.galnolio.playtq.models.challenge.ChallengePrize
import com.galnolio.playtq.models.challenge.ChallengeSession
import com.galnolio.playtq.models.challenge.ChallengeWinner
import com.galnolio.playtq.models.challenge.QPBounds
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.DetectSwipeGestureListener
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.SoundUtil
import com.galnolio.playtq.views.dialogs.SyncGameCallback
import com.galnolio.playtq.views.dialogs.SyncGameUseExtraLifeDialog
import com.galnolio.playtq.views.dialogs.UseExtraLifeDialog
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import timber.log.Timber

/**
 * Implements SwipeTypeListener so the gesture detector on the fact panel can report taps and
 * swipes back to this screen.
 */
class OnboardingPlayAnytime : BaseScreen(),SwipeTypeListener {
    /**
     * These swipe callbacks only delegate to the base screen; the onboarding behaviour lives in
     * onSingleTap and onSwipeDown.
     */
    override fun onDoubleTap() {
        super.onDoubleTap()
    }
    override fun onSwipeLeft(i: Int) {
        super.onSwipeLeft(i)
    }
    override fun onSwipeUp() {
        super.onSwipeUp()
    }
    override fun onSwipeLeft() {
        super.onSwipeLeft()
    }
    override fun onSwipeRight() {
        super.onSwipeRight()
    }
    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    internal lateinit var binding: OnboardingPlayAnytimeLiveQuestionBinding
    /**
     * Index of the question on screen, from 0 to mockQuestions.size - 1; it is pre-incremented
     * when the next question is scheduled.
     */
    private var currentRoundId = 0
    private var roundId = ""
    private var mockQuestions: List<CurrentSynchronizeRoundData> = ArrayList()
    private var synchronizeRound: SynchronizeRound? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts at 2 and drops by one each time attemptToUseExtraLive runs.
     */
    private var extraLivesAvailable = 2
    /**
     * Player score: +1 for each correct answer and +1 for each extra life used.
     */
    private var roundScore: Int = 0
    /**
     * Demo opponent score; it only rises when the first question's answer card is built.
     */
    private var playerBScore: Int = 0
    private var extraLivesUsed = 0
    private var challengeId: String? = null
    private lateinit var participant: User
    private var attachment : NewsFeed? = null
    /**
     * True once the fact panel has been slid away, so the timed close step does not animate it a
     * second time.
     */
    private var factClosed = false
    /**
     * One entry per question index, paired with whether the player got it right; handed to the
     * shared model at game over.
     */
    private val learnMoreData: MutableList<Pair<Boolean, CurrentSynchronizeRoundData>> = ArrayList()
    private var transactionProgressDialog: ProgressDialog? = null
    private var transactionCheckHandler: Handler? = null
    private var windowWidth = 0
    /**
     * When true, every answer-state delay is pushed back by 3000 ms to leave room for the
     * extra-life popup.
     */
    private var buyingExtraLife = false
    /**
     * Keeps repeated taps on the first fact from scheduling the advance to question two more than
     * once.
     */
    private var firstAdvanceScheduled = false
    /**
     * Held so that a new pulse can cancel the old one and onDestroy can stop the infinite
     * animation.
     */
    private var roundAnimator: ObjectAnimator? = null
    /**
     * Requires arguments; PLAY_WITH must hold a User as JSON, or Gson fails when parsing it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        challengeId = arguments!!.getString(CHALLENGE_ID) ?: ""
        participant = Gson().fromJson(arguments!!.getString(PLAY_WITH), User::class.java)
        binding.headerSection.visibility = View.GONE
        binding.mainBackground2.playAnimation()
        binding.mainBackground2.visibility = View.VISIBLE
        listen()
        val extraLivesCountSwitcher = requireView().findViewById<TextSwitcher>(R.id.extra_lives_count)
        // With 2 lives, the switcher shows "1" and then animates to "2".
        updateValue(extraLivesCountSwitcher, extraLivesAvailable)
        // The observer may fire more than once, and each time it replaces mockQuestions. Any list
        // shorter than three falls back to the hardcoded set. Otherwise the first three items are
        // kept, and their total is overwritten in place with 3 so the "n/3" labels agree.
        gameViewModel.getGameStates("ONBOARDING").observe(viewLifecycleOwner, Observer { items->
            if(items.isNullOrEmpty()) {
                initMockQuestions()
            }else {
                if(items.size >= 3) {
                    mockQuestions = items.subList(0, 3)
                    mockQuestions = mockQuestions.map { data ->
                        data.apply {
                            total = 3
                        }
                    }
                } else { initMockQuestions() }
            }
        })
    }
    /**
     * The listener receives this screen so it can drive the game board from the background
     * animation's events.
     */
    private fun listen() {
        binding.mainBackground2.addAnimatorListener(ListenAnimationListener(this))
    }
    /**
     * Builds three questions, each with three options and exactly one marked correct. Indices 0 to
     * 2 with total 3 give the card labels "1/3" to "3/3".
     */
    private fun initMockQuestions() {
        val mockOptionQ1 = RoundQuestion()
        val mockOptionQ2 = RoundQuestion()
        val mockOptionQ3 = RoundQuestion()
        mockOptionQ1.qid = "1"
        mockOptionQ1.text = "Which of the following celebrity couples has a baby bouncing boy in 2019?"
        //Create options
        val option1 = RoundQuestionOption()
        val option2 = RoundQuestionOption()
        val option3 = RoundQuestionOption()
        option1.option = "Davido & Chioma"
        option1.correct = true
        option2.option = "Adekunle Gold & Simi"
        option2.correct = false
        option3.option = "Goodluck & Patience"
        option3.correct = false
        mockOptionQ1.options = arrayListOf(option1, option2, option3)

        val q1 = CurrentSynchronizeRoundData()
        q1.index = 0L
        q1.total = 3
        q1.question = mockOptionQ1
        //Q2
        mockOptionQ2.qid = "2"
        mockOptionQ2.text = "The Kajiru castle is located in this state governed by Malam Nasir Ahmad El-Rufai"
        val q2option1 = RoundQuestionOption()
        val q2option2 = RoundQuestionOption()
        val q2option3 = RoundQuestionOption()
        q2option1.option = "Katsina"
        q2option1.correct = false
        q2option2.option = "Oyo"
        q2option2.correct = false
        q2option3.option = "Kaduna"
        q2option3.correct = true
        mockOptionQ2.options = arrayListOf(q2option1, q2option2, q2option3)

        val q2 = CurrentSynchronizeRoundData()
        q2.index = 1L
        q2.total = 3
        q2.question = mockOptionQ2

        //Q3
        mockOptionQ3.qid = "3"
        mockOptionQ3.text = "A one year duration is made up of which of the following time periods ?"
        val q3option1 = RoundQuestionOption()
        val q3option2 = RoundQuestionOption()
        val q3option3 = RoundQuestionOption()
        q3option1.option = "365 days"
        q3option1.correct = true
        q3option2.option = "13 months"
        q3option2.correct = false
        q3option3.option = "51 Weeks"
        q3option3.correct = false
        mockOptionQ3.options = arrayListOf(q3option1, q3option2, q3option3)

        val q3 = CurrentSynchronizeRoundData()
        q3.index = 2L
        q3.total = 3
        q3.question = mockOptionQ3
        mockQuestions = listOf(q1,q2,q3)
    }
    /**
     * Used only on the first question: a tap saves the fact, closes it and then starts the
     * advance. At 4000 ms the card is cleared and the round-to-round screen fades in; at 6500 ms
     * question index 1 starts.
     */
    override fun onSingleTap() {
        super.onSingleTap()
        showToast("Saved! it will show up in your feed.", binding.toast,binding.toastText)
        closeFact()
        if(currentRoundId == 0 && !firstAdvanceScheduled) {
            firstAdvanceScheduled = true
            handler.postDelayed({
                if (binding.questionCardStackView.childCount > 0) { binding.questionCardStackView.removeAllViews() }
                // With three questions and currentRoundId 0, 0 < 2 holds, so the round-to-round
                // screen is shown.
                if (currentRoundId < mockQuestions.size - 1) {
                    Common.fadeInView(requireView().findViewById<LinearLayout>(R.id.round_to_round_layout))
                }
                Common.fadeOutView(binding.questionCardStackView)
            }, 4000)
            handler.postDelayed( {
                setCurrentRound(mockQuestions[++currentRoundId])
            }, 6500 )
        }
    }
    /**
     * Swiping down does nothing on the first question, so the player has to tap there; on later
     * questions it slides the fact panel 2000 px down and removes the hint overlay.
     */
    override fun onSwipeDown() {
        super.onSwipeDown()
        if(currentRoundId == 0) return
        factClosed = true
        val translateY = ObjectAnimator.ofPropertyValuesHolder(binding.relatedNews, PropertyValuesHolder.ofFloat("translationY", 0f, 2000f))
        binding.relatedNews.visibility = View.VISIBLE
        translateY.duration = 500
        translateY.start()
        hideOverlay()
    }
    /**
     * Consumes every touch on the fact panel and passes it to the gesture detector, which reports
     * back through the SwipeTypeListener callbacks.
     */
    private val onTouchListener = View.OnTouchListener { v, event ->
        gestureDetectorCompat.onTouchEvent(event)
        return@OnTouchListener true
    }
    private lateinit var gestureDetectorCompat: GestureDetectorCompat

    /**
     * Falls back to the hardcoded questions if the observer has not filled the list yet. It then
     * wires gestures on the fact panel, routes the volume keys to music and starts the first
     * round.
     */
    fun setUpGameBoard() {
        if(mockQuestions.isEmpty()) {
            initMockQuestions()
        }

        val detectSwipeGestureListener = DetectSwipeGestureListener()
        // This screen is handed to the detector as its listener, so detected gestures land in the
        // overrides above.
        detectSwipeGestureListener.swipeType(this)
        gestureDetectorCompat = GestureDetectorCompat(context, detectSwipeGestureListener)
        binding.relatedNews.setOnTouchListener(onTouchListener)

        transactionProgressDialog = ProgressDialog(context!!)
        transactionCheckHandler = Handler()
        activity?.setVolumeControlStream(AudioManager.STREAM_MUSIC)
        roundId = ""

        startNewRoundSession()

    }
    /**
     * Pulses the round-to-round layout between fully opaque and transparent, 1.5 s each way,
     * forever.
     */
    fun animateRound() {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
                binding.roundToRoundLayout,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        )
        animator.interpolator = LinearInterpolator()
        animator.duration = 1500
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        // Cancels the previous pulse first, so two infinite animators never fight over the same
        // alpha.
        roundAnimator?.cancel()
        roundAnimator = animator
        animator.start()
    }
    /**
     * Shows the pulsing round-to-round screen and loads the question at currentRoundId;
     * showQuestionState then fades that screen out again.
     */
    private fun startNewRoundSession() {
        val roundToRoundContainer = binding.roundToRoundLayout
        roundToRoundContainer.visibility = View.VISIBLE
        animateRound()
        setCurrentRound(mockQuestions[currentRoundId])
    }
    /**
     * Lazily creates the round holder and stops any running countdown before swapping in the new
     * question. A null round leaves the current screen unchanged.
     */
    private fun setCurrentRound(currentRound: CurrentSynchronizeRoundData?) {
        //Loading... Question screen
        if (synchronizeRound == null) { synchronizeRound = SynchronizeRound() }
        if (countDownTimer != null) { countDownTimer!!.cancel() }

        if (currentRound == null) {
            return
        }
        synchronizeRound?.current = currentRound
        MyApplication.instance.playStartGameSoundFx()
        showQuestionState()
    }
    /**
     * Builds one option row. In question mode the row is tappable; in result mode it shows a
     * percentage bar that is coloured green for the correct option and red for the player's wrong
     * pick.
     */
    private fun createQuestionOptionView(qId: String, optionChoice: RoundQuestionOption, isResult: Boolean): View {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowAnswer = RowAnswerBinding.inflate(inflater)
        rowAnswer.optionText.text = optionChoice.option
        if (isResult) {
            val perc = optionChoice.percentage
            // percentage is a fraction, so 0.5 renders as "50.0%".
            val percString = String.format("%.1f%%", perc * 100.0f)
            rowAnswer.percentage.text = percString
            rowAnswer.optionText.isEnabled = false
            rowAnswer.optionText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            if (optionChoice.correct) {
                rowAnswer.percButton.background = ContextCompat.getDrawable(context!!, R.drawable.live_option_correct_bg)
            }
            if (optionChoicesMap.containsKey(qId)) {
                if (optionChoicesMap[qId] == optionChoice.option && !optionChoice.correct) {
                    rowAnswer.percButton.background = ContextCompat.getDrawable(context!!, R.drawable.live_option_wrong_bg)
                }
            }
            //Calculate Width of option
            val params = rowAnswer.percButton.layoutParams as ConstraintLayout.LayoutParams
            val width = optionChoice.percentage.toFloat()
            val duration: Long = 2000
            // Small non-zero shares are raised to a visible minimum: 0.04 animates to 0.1, while 0
            // stays 0.
            val animator = ValueAnimator.ofFloat(0f, if (optionChoice.percentage < .1f && optionChoice.percentage > 0) 0.1f else width)
            animator.duration = duration
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener(PercentWidthUpdateListener(params, rowAnswer))
            animator.start()
        } else {
            rowAnswer.percentage.text = ""
        }
        rowAnswer.optionText.setOnClickListener {
            // A row takes the first tap only. It ignores taps when it already has a share, when
            // this question already has a pick, or when it is a result row.
            if (optionChoice.percentage > 0.0 || optionChoicesMap.containsKey(qId) || isResult) {
                return@setOnClickListener
            }
            // Records the option text under the question id; the answer card later compares it
            // against each option's text.
            optionChoicesMap[qId.toString()] = optionChoice.option!!
            rowAnswer.answer.background = ContextCompat.getDrawable(context!!, R.drawable.live_option_selected_bg)
            rowAnswer.optionText.isEnabled = false
            rowAnswer.optionText.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        }
        return rowAnswer.root
    }
    /**
     * Question id to chosen option text; it holds at most one pick per question for the whole
     * session.
     */
    internal val optionChoicesMap = HashMap<String, Any>()
    /**
     * Builds the question card: the text, an "index+1/total" label, one row per option, and the
     * countdown animation that plays once.
     */
    private fun createQuestionCardView(currentRound: CurrentSynchronizeRoundData): View {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val card = LiveQuestionCardBinding.inflate(inflater)
        card.questionText.text = currentRound.question?.text
        // The first question of three reads "1/3".
        card.qIndex.text = "${currentRound.index + 1}/${currentRound.total}"

        if (currentRound.question?.options != null) {
            for (item in currentRound.question?.options!!) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 20, 0, 20)
                val optionView = createQuestionOptionView(currentRound.question?.qid!!, item, false)
                optionView.layoutParams = params
                card.questionOptionsList.addView(optionView)
            }
        }
        if (countDownTimer != null) { countDownTimer!!.cancel() }
        val current = currentRound.endTime - System.currentTimeMillis()
        val diff = if (currentRound.duration + 2000 < current) currentRound.duration else current
        card.countdownAnim.setAnimation("game_question_countdown.json")
        card.countdownAnim.repeatCount = 0
        card.countdownAnim.playAnimation()
        // The listener receives the round and the card so it can react when the countdown
        // finishes.
        card.countdownAnim.addAnimatorListener(QuestionCardAnimationListener(this, currentRound, card))
        return card.root
    }
    /**
     * Builds the result card, scores the pick and records the outcome for the learn-more list. On
     * a wrong answer with questions still left, it creates the extra-life dialog.
     */
    private fun createQuestionAnswerCardView(currentRound: CurrentSynchronizeRoundData): View {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val card = LiveQuestionCardBinding.inflate(inflater)
        card.questionText.text = currentRound.question?.text
        card.qIndex.text = "${currentRound.index + 1}/${currentRound.total}"
        card.countdownAnim.visibility = View.GONE
        card.countdownAnim.setAnimation("tqlite_incorrect_answer.json")
        Timber.e("Current synchronized answers %s", Gson().toJson(currentRound))
        // This label announces the next question: after index 0 of 3 it reads "2 OF 3".
        requireView().findViewById<TextView>(R.id.round_progress).text = "${currentRound.index + 2} OF ${currentRound.total}"
        // The demo opponent always scores on the first question and on no other.
        if(currentRound.index.toInt() == 0) {
            playerBScore++
            updateValue(binding.playerBScore,playerBScore)
        }
        var correct = false
        if (currentRound.question?.options != null) {
            for (item in currentRound.question?.options!!) {
                if(optionChoicesMap.containsKey(currentRound.question?.qid)) {
                    // A correct pick gets a 0.5 share, raised to 1.0 on the first question. It is
                    // set before the row is built so the bar animates to it.
                    if(optionChoicesMap[currentRound.question?.qid] == item.option && item.correct) {
                        card.countdownAnim.setAnimation("tqlite_correct_answer.json")
                        correct = true
                        roundScore++
                        updateValue(binding.playerAScore, roundScore)
                        item.percentage = 0.5
                        if(currentRound.index.toInt() == 0)  item.percentage =  item.percentage + 0.5
                    }
                }
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 20, 0, 20)
                val optionView = createQuestionOptionView(currentRound.question?.qid!!, item, true)
                optionView.layoutParams = params
                card.questionOptionsList.addView(optionView)
            }
        }
        card.countdownAnim.visibility = View.VISIBLE
        card.countdownAnim.repeatCount = 0
        card.countdownAnim.speed = 0.5f
        var found = false
        // Skips duplicates by question index, so rebuilding the same answer card does not add a
        // second entry.
        for(round in learnMoreData) {
            if (round.second.index == currentRound.index) {
                found = true
                break
            }
        }
        if (!found) learnMoreData.add(Pair(correct,currentRound))
        // Starts the result animation after a 1 s pause.
        handler.postDelayed(PlayCountdownRunnable(card),1000)
        card.questionOptionsList.isEnabled = false
        // Offered only when lives could still help: a wrong answer on index 1 of 3 gives 2 < 3, so
        // the dialog is created; on index 2 it is not.
        if(!correct && currentRound.index + 1 < currentRound.total) {
            SyncGameUseExtraLifeDialog(context!!, extraLivesAvailable, object : SyncGameCallback {
                override fun buyExtraLives() {

                }
                override fun useExtraLives(clearItems: Boolean) {
                    buyingExtraLife = true
                    attemptToUseExtraLive()
                }

                override fun onClose() {

                }
            }, roundId, false)
        }else{
            buyingExtraLife = false
        }
        return card.root
    }
    /**
     * Fills the fact panel only for "newsfeed" facts that carry an attachment. Images load through
     * Picasso with a grey placeholder and the same grey on error.
     */
    private fun setCurrentFact(fact: SynchronizeRoundFact?) {
        attachment = fact?.attachment
        if(attachment != null) {
            if(fact?.type.equals("newsfeed", true)) {
                binding.source.text = attachment?.source?.name
                if(!attachment?.source?.displayImage.isNullOrBlank()) Picasso.get().load(attachment?.source?.displayImage).placeholder(R.color.shimmerGrayColor).error(R.color.shimmerGrayColor).into(binding.sourceImage)
                if(!attachment?.displayImage.isNullOrBlank()) Picasso.get().load(attachment?.displayImage).placeholder(R.color.shimmerGrayColor).error(R.color.shimmerGrayColor).into(binding.featuredImage)
                binding.caption.text = attachment?.caption
                // Marks the fact as already saved if its content id is among the cached posts.
                if (Prefs.with(context!!).getCachePost.contains(attachment?.contentId)) {
                    binding.saveLater.text = "Saved"
                }
            }
        }
    }
    /**
     * Slides the fact panel up from 2000 px below over 1 s. On the first question it also fades in
     * the tap-to-learn hint.
     */
    fun moveToFactScreen(currentRound: CurrentSynchronizeRoundData) {
        val translateY = ObjectAnimator.ofPropertyValuesHolder(binding.relatedNews, PropertyValuesHolder.ofFloat("translationY", 2000f, 0f))
        binding.relatedNews.visibility = View.VISIBLE
        translateY.duration = 1000
        translateY.start()
        if(currentRound.index.toInt() == 0) { showOverlay() }
    }
    /**
     * Delayed by 1 s so the hint appears after the panel has slid in.
     */
    private fun showOverlay() {
        handler.postDelayed( {
            binding.overlay.visibility = View.VISIBLE
            binding.tapToLearn.visibility = View.VISIBLE
            binding.arrow1.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(binding.overlay, View.ALPHA, 0f, 1f)
            animator.duration = 1000
            animator.start()
            val animator2 = ObjectAnimator.ofFloat(binding.tapToLearn, View.ALPHA, 0f, 1f)
            animator2.duration = 1000
            animator2.start()
            val animator4 = ObjectAnimator.ofFloat(binding.arrow1, View.ALPHA, 0f, 1f)
            animator4.duration = 1000
            animator4.start()
        },1000)
    }
    /**
     * Hides the overlay, the tap hint and the arrow, and runs alpha fades on the same three views.
     */
    private fun hideOverlay() {
        binding.overlay.visibility = View.GONE
        binding.tapToLearn.visibility = View.GONE
        binding.arrow1.visibility = View.GONE
        val animator = ObjectAnimator.ofFloat(binding.overlay, View.ALPHA, 1f, 0f)
        animator.duration = 1000
        animator.start()
        val animator2 = ObjectAnimator.ofFloat(binding.tapToLearn, View.ALPHA, 1f, 0f)
        animator2.duration = 1000
        animator2.start()
        val animator4 = ObjectAnimator.ofFloat(binding.arrow1, View.ALPHA, 1f, 0f)
        animator4.duration = 1000
        animator4.start()
    }
    /**
     * rollLeft shakes the card sideways with a damped wiggle. Otherwise the card tilts and flies
     * off to the left and down.
     */
    fun swipeCard(target: View, rollLeft: Boolean) {
        if (rollLeft) {
            ObjectAnimator.ofFloat(target, "translationX", 0f, 50f, -50f, 50f, -25f, 15f, -15f, 6f, -6f, 0f)
                .setDuration(300)
                .start()
        } else {
            val rotate: ObjectAnimator
            val swipeLeft: ObjectAnimator
            val swipeRight: ObjectAnimator
            rotate = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat("rotation", -10f))
            rotate.duration = 500
            swipeLeft = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat("translationX", 0f, -2000f))
            swipeRight = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat("translationY", 0f, 500f))
            swipeLeft.startDelay = 100
            swipeRight.startDelay = 100
            swipeLeft.duration = 1000
            swipeRight.duration = 1000
            val swipe = AnimatorSet()
            swipe.playTogether(rotate, swipeLeft, swipeRight)
            swipe.start()
        }
    }
    /**
     * Replaces whatever card is showing with the current question card and reloads the fact panel.
     * factClosed is reset so the timed close step will run again.
     */
    private fun showQuestionState() {
        if (binding.questionCardStackView.childCount > 0) {
            binding.questionCardStackView.removeAllViews()
            binding.questionCardStackView.clearAnimation()
        }
        Common.fadeOutView(binding.roundToRoundLayout)
        Common.fadeInView(binding.questionCardStackView)
        binding.questionCardStackView.addView(
            createQuestionCardView(synchronizeRound?.current!!)
        )
        factClosed = false
        setCurrentFact(synchronizeRound?.current?.fact)
    }
    /**
     * Shows the answer card and, from the second question on, schedules the rest of the round.
     * With currentRoundId 1 of 3: at 4 s the round-to-round screen fades in, at 6 s the fact
     * closes, and at 10 s question index 2 starts. With currentRoundId 2: at 6 s the game-over
     * step runs and nothing advances.
     */
    fun showQuestionAnswersState() {
        if (binding.questionCardStackView.childCount > 0) {
            binding.questionCardStackView.removeAllViews()
            binding.questionCardStackView.clearAnimation()
        }

        Common.fadeOutView(binding.roundToRoundLayout)
        binding.questionCardStackView.visibility = View.VISIBLE
        binding.questionCardStackView.addView(
            createQuestionAnswerCardView(synchronizeRound?.current!!)
        )
        // Read after the answer card is built, which clears the flag when the answer was right or
        // no questions are left.
        val buyExtraLivesExtra = if(buyingExtraLife) 3000L else 0
        // The first question advances from onSingleTap instead, so none of the timed steps are
        // scheduled here.
        if(currentRoundId == 0) {
            return
        }
        handler.postDelayed( {
            if (binding.questionCardStackView.childCount > 0) { binding.questionCardStackView.removeAllViews() }
            if (currentRoundId < mockQuestions.size - 1) {
                Common.fadeInView(requireView().findViewById<LinearLayout>(R.id.round_to_round_layout))
            }
            Common.fadeOutView(binding.questionCardStackView)
        }, 4000 + buyExtraLivesExtra)
        handler.postDelayed({
            if(currentRoundId == 0) {
                return@postDelayed

            }
            if(!factClosed) { closeFact() }
            if (currentRoundId == mockQuestions.size - 1) {
                if (countDownTimer != null) { countDownTimer!!.cancel() }
                moveToGameOver()
            }
        }, 6000 + buyExtraLivesExtra)
        handler.postDelayed( {
            if(currentRoundId == 0) {
                return@postDelayed
            }
            if (currentRoundId < mockQuestions.size - 1) {
                setCurrentRound(mockQuestions[++currentRoundId])
            }
        }, 10000  + buyExtraLivesExtra)
    }

    /**
     * Builds a fixed demo result: the player is recorded as winner with their real score, the
     * opponent has 1 point, and the reward is a level-up from level 0 to 1 with 250 coins. After 1
     * s it swaps this screen for the game-over screen.
     */
    private fun moveToGameOver() {

        sharedModel.setLearnMoreData(learnMoreData)
        startBeating()
        val challengeSession = ChallengeSession()
        val participantA = ChallengeParticipant().apply {
            uid = Prefs.with(context!!).userId
            highScore = roundScore.toLong()
            duration = 700
        }
        val participantB = ChallengeParticipant().apply {
            uid = "demo_player"
            name = "FALZ"
            highScore = 1
            duration = 1000
        }
        // The winner is set to the player whatever the scores are.
        challengeSession.winner = ChallengeWinner().apply { userId = Prefs.with(context!!).userId }
        challengeSession.users = mapOf(participantA.uid!! to participantA, participantB.uid!! to participantB)
        val challengePrize = ChallengePrize()
        // QP goes from 30, the top of the old 0–30 band, to 200, the top of the new 30–200 band.
        val oldQPBounds = QPBounds()
        val newQPBounds = QPBounds()
        oldQPBounds.level = 0
        oldQPBounds.lower = 0
        oldQPBounds.upper = 30
        newQPBounds.level = 1
        newQPBounds.lower = 30
        newQPBounds.upper = 200
        challengePrize.oldQPBounds = oldQPBounds
        challengePrize.newQPBounds = newQPBounds
        challengeSession.isActive = false
        challengePrize.oldIQ = 0
        challengePrize.newQP = 200
        challengePrize.oldQP = 30
        challengePrize.newIQ = 1
        challengePrize.levelUp = true
        challengePrize.coins = 250
        challengeSession.rewards = mapOf(Prefs.with(context!!).userId to challengePrize)
        handler.postDelayed( {
            stopBeating()
            val activityManager = activity?.supportFragmentManager
            val gameOverScreen = OnboardingGameOver()
            gameOverScreen.arguments = bundleOf(
                    PLAY_WINNER to  Gson().toJson(challengeSession),
                    PLAY_WITH to Gson().toJson(participantB)
            )
            // Pops this screen's back-stack entry, then adds the game-over screen with fade
            // animations.
            activityManager?.popBackStack()
            val transaction = activityManager?.beginTransaction()
            transaction?.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            transaction?.add(R.id.onboarding_host, gameOverScreen, "OnboardingGameOverScreen")?.addToBackStack("OnboardingGameOverScreen")?.commit()
        },1000)
    }
    /**
     * Slides the fact panel down out of view in 0.5 s and sets factClosed so the timed close step
     * skips it.
     */
    private fun closeFact() {
        factClosed = true
        val translateY = ObjectAnimator.ofPropertyValuesHolder(binding.relatedNews, PropertyValuesHolder.ofFloat("translationY", 0f, 2000f))
        translateY.duration = 500
        translateY.start()
        hideOverlay()
    }
    /**
     * Hides the board and loops the first 80% of the loading animation while the result is
     * prepared.
     */
    private fun startBeating() {
        binding.loadingIcon.visibility = View.VISIBLE
        binding.headerSection.visibility = View.GONE
        binding.questionCardStackView.visibility = View.GONE
        binding.loadingIcon.visibility = View.VISIBLE
        binding.loadingIcon.playAnimation()
        binding.loadingIcon.repeatCount = LottieDrawable.INFINITE
        binding.loadingIcon.setMinAndMaxProgress(0.0f,0.8f)
    }
    /**
     * Plays the last part of the loading animation once (0.8 to 0.95) and hides the icon when it
     * ends.
     */
    private fun stopBeating() {
        MyApplication.instance.playStartGameSoundFx()
        binding.loadingIcon.playAnimation()
        binding.loadingIcon.repeatCount = 0
        binding.loadingIcon.setMinAndMaxProgress(0.8f,0.95f)
        binding.loadingIcon.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {

            }
            override fun onAnimationEnd(p0: Animator?) {
                binding.loadingIcon.visibility = View.GONE
            }
            override fun onAnimationCancel(p0: Animator?) {
            }
            override fun onAnimationRepeat(p0: Animator?) {
            }
        })
    }
    /**
     * Sets the previous number without animation and then animates to the new one. For 3 that is
     * "2" → "3"; for 1 or less it starts from "0".
     */
    private fun updateValue(switcher: TextSwitcher, toValue: Int) {
        if(toValue > 1) switcher.setCurrentText((toValue - 1).toString()) else switcher.setCurrentText(0.toString())
        switcher.setText(toValue.toString())
    }
    /**
     * Shows the extra-life popup, and after 700 ms spends a life and dismisses the popup.
     */
    private fun attemptToUseExtraLive() {
        SoundUtil.playTapSound()
        val useExtraLifePopup = UseExtraLifeDialog(context!!, object : UseExtraLifeDialog.UseExtraLifeDialogCallback {
            override fun onFinish() {

            }
        })
        useExtraLifePopup.show()
        handler.postDelayed( {
            extraLivesAvailable--
            updateValue(binding.extraLivesCount, extraLivesAvailable)
            // Adds back the point lost on the wrong answer, so using a life counts that question
            // as scored.
            roundScore += 1
            extraLivesUsed++
            updateValue(binding.playerAScore, roundScore)
            useExtraLifePopup.dismiss()
        },700)



    }
    /**
     * Created on first use and bound to that thread's looper. Every delayed step in this screen is
     * posted here so onDestroy can cancel them together.
     */
    val handler: Handler by lazy {
        Handler()
    }
    /**
     * Argument keys shared with the screens that open this one and with the game-over screen.
     */
    companion object {
        val SCREEN_TO_SHOW = "Screen"
        const val TAG = "PlayAnytime"
        val PLAY_WITH = "PLAY_WITH"
        val PLAY_WINNER = "PLAY_WINNER"
        const val CHALLENGE_ID = "CHALLENGE_ID"
    }
    /**
     * Inflates the layout and binds the view model, which must be ready before onActivityCreated
     * touches the binding.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingPlayAnytimeLiveQuestionBinding.inflate(inflater,container, false)
        binding.viewmodel = playAnytimeInitiateViewModel
        return binding.root
    }
    /**
     * Stores the screen width in pixels, read from the activity's display.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        windowWidth = displayMetrics.widthPixels
    }

    /**
     * Drops every pending delayed step and stops the infinite pulse, so no callback touches views
     * after the screen is gone.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        roundAnimator?.cancel()
        roundAnimator = null
        super.onDestroy()
    }

}
