/*
 * Runs the end-of-game screen of the onboarding match and then the reward sequence that follows
 * it. The arguments carry the opponent and the finished session as JSON. setup shows both players'
 * scores and times, starts the prize chain after one second, and fills a related-news card each
 * time the shared learning data emits. The prize chain is a relay of Lottie and property
 * animations, where each step starts the next from an animation-end listener or a delayed handler
 * post: trophy, gift box, coins and claim, the rest of the gift box, the QP fill, repeated
 * level-ups, the new-level fill, the level-up prize, and finally a NiceOne fragment.
 * challengePrize, levelUpTimes and levelUpPrizeShown carry state between these steps, so showPrize
 * must run before any later step.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieDrawable
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingEndOfGameBinding
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.challenge.ChallengeParticipant
import com.galnolio.playtq.models.challenge.ChallengePrize
import com.galnolio.playtq.models.challenge.ChallengeSession
import com.galnolio.playtq.models.challenge.QPBounds
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

class OnboardingGameOver : BaseScreen() {

    /**
     * Created in onCreateView. Every other method reaches the views through it, so none of them
     * may run before the view is inflated.
     */
    internal lateinit var binding: OnboardingEndOfGameBinding
    /**
     * Number of level-up animations still to play. showPrize sets it and showLevelUp counts it
     * down. For example, newIQ 5 and an old level of 3 give 2.
     */
    private var levelUpTimes: Int = 0
    /**
     * Decides what the claim button does in showQPWithNewLevel. While false, a click reveals the
     * level-up prize. Once showLevelUpPrize sets it to true, the next click opens NiceOne.
     */
    private var levelUpPrizeShown = false
    private lateinit var challengeSession: ChallengeSession
    private lateinit var participant: ChallengeParticipant
    /**
     * Stays null until showPrize reads this user's reward. Every later step reads it with safe
     * calls and falls back to 0.
     */
    internal var challengePrize: ChallengePrize? = null
    /**
     * Set to true only when explodeCoin starts the coin burst.
     */
    private var coinsShown = false
    /**
     * Holds the delayed steps: the prize start, the useCoin reveal and the QP fill. onDestroy
     * clears all of them.
     */
    private var handler = Handler()
    /**
     * Each pair comes from the shared learning LiveData. Only the second element, the round data,
     * is read here.
     */
    private var learnMoreData: List<Pair<Boolean, CurrentSynchronizeRoundData>> = arrayListOf()

    /**
     * Stores the inflated binding and attaches the view model before returning the root. This
     * happens before onActivityCreated, which depends on the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingEndOfGameBinding.inflate(inflater, container, false)
        binding.viewmodel = playAnytimeInitiateViewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments must exist (the !! throws otherwise) and must hold the opponent and session
        // JSON under these keys. Both objects are parsed before setup, which reads them directly.
        participant = Gson().fromJson(arguments!!.getString(PlayAnytime.PLAY_WITH), ChallengeParticipant::class.java)
        challengeSession = Gson().fromJson(arguments!!.getString(PlayAnytime.PLAY_WINNER), ChallengeSession::class.java)
        setup()
    }

    private fun setup() {
        val manager = activity?.supportFragmentManager
        binding.playerB.setText("FALZ")
        // Each player's session is looked up by user id, our own from Prefs and the opponent's
        // from the participant. A missing entry leaves the lookup null.
        val userSession = challengeSession.users[Prefs.with(context!!).userId]
        val otherUserSession = challengeSession.users[participant.uid]

        binding.playerAScore.setText(userSession?.highScore.toString())
        // A missing session or duration falls back to 0 ms, which getTime formats as "0:00".
        binding.playerATime.setText(getTime(userSession?.duration ?: 0L))

        binding.playerBScore.setText(otherUserSession?.highScore.toString())
        binding.playerBTime.setText(getTime(otherUserSession?.duration ?: 0L))

        // The lose label is shown only when the winner is the opponent. A null winner or any other
        // id shows the win label.
        if (challengeSession.winner?.userId == participant.uid)
            binding.gameWonLabel.setText(R.string.you_loose_label)
        else
            binding.gameWonLabel.setText(R.string.you_won_label)

        // Replaces the onboarding host with the leaderboard and pushes a "Leaderboard" back-stack
        // entry, so Back returns to this screen.
        binding.viewAll.setOnClickListener { manager?.beginTransaction()?.addToBackStack("Leaderboard")?.replace(R.id.onboarding_host, Leaderboard())?.commit() }
        binding.rematch.visibility = View.INVISIBLE
        // Waits one second before the reward animations, so the result is visible first. onDestroy
        // removes this post if the screen closes sooner.
        handler.postDelayed(object : Runnable {
            override fun run() {
                showPrize()
            }
        }, 1000)
        // Runs again on every non-null emission, and each run picks a new random fact. The
        // observer is tied to the view lifecycle, so it stops when the view is destroyed.
        sharedModel.learning.observe(viewLifecycleOwner, Observer { it ->
            it?.let {
                learnMoreData = it
                initiateLearnMore()
            }
        })
    }

    private fun initiateLearnMore() {
        // Picks a random index from 0 to size-1. The list must not be empty, because random() on
        // the empty range 0..-1 throws.
        val learnMorePosition = (0..(learnMoreData.size - 1)).random()
        // The label shows a 1-based number: index 2 is shown as "3".
        binding.learnMoreFrom.setText(String.format(Locale.ENGLISH, getString(R.string.learn_more_from), (learnMorePosition + 1).toString()))
        val learnMore = learnMoreData[learnMorePosition]
        val attachment = learnMore.second.fact?.attachment

        // The news card appears only when the fact has an attachment and its type equals
        // "newsfeed", ignoring case. Every other case hides the card.
        if (attachment != null && learnMore.second.fact?.type.equals("newsfeed", ignoreCase = true)) {
            binding.relatedNews.visibility = View.VISIBLE
            binding.source.setText(attachment.source?.name)


            // Loads the source logo only if a URL is present. Picasso shows the default source
            // image while loading and if loading fails.
            if (!attachment.source?.displayImage.isNullOrBlank()) {
                Picasso.get().load(attachment.source?.displayImage)
                        .placeholder(R.drawable.ic_feed_default_source_image)
                        .error(R.drawable.ic_feed_default_source_image)
                        .into(binding.sourceImage)
            }

            if (!attachment.displayImage.isNullOrBlank()) {
                Picasso.get().load(attachment.displayImage)
                        .placeholder(R.drawable.ic_feed_default_image)
                        .error(R.drawable.ic_feed_default_image)
                        .into(binding.featuredImage)
            }

            binding.caption.setText(attachment.caption)
            // Marks the card as saved if this attachment's contentId is already in the cached
            // posts kept in Prefs.
            if (Prefs.with(context!!).getCachePost.contains(attachment.contentId)) {
                binding.saveForLaterLabel.setText("Saved")
            }
        } else {
            binding.relatedNews.visibility = View.GONE
        }
    }

    /**
     * Plays the second half of the level-up prize reveal, then brings the claim button back.
     */
    fun finalize() {

        // Resets the same reveal file and plays from 0.52 to the end, picking up right after the
        // 0–0.51 segment that showLevelUpPrize played.
        binding.levelUpPrize.setAnimation("play_anytime_level_up_prize_reveal.json")
        binding.levelUpPrize.repeatCount = 0
        binding.levelUpPrize.setMinAndMaxProgress(0.52f, 1f)
        binding.levelUpPrize.playAnimation()
        binding.levelUpPrize.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator?) {}

                    override fun onAnimationEnd(animator: Animator?) {
                        // Brings back the claim button. Its click listener is still the one set in
                        // showQPWithNewLevel, and levelUpPrizeShown is now true, so the next click
                        // opens NiceOne.
                        animateView(binding.claimPrize)
                        binding.claimPrize.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animator: Animator?) {}

                    override fun onAnimationStart(animator: Animator?) {}
                }
        )
    }

    private fun showPrize() {
        // The chat section is hidden only once a reward for this user is found. hideOtherViews
        // shows it again.

        if (!challengeSession.isActive) {
            // Marked as claimed before the reward check, so it is set even if this user has no
            // reward.
            prizeCliamed = true
            challengePrize = challengeSession.rewards[Prefs.with(context!!).userId]
            // No reward for this user ends the sequence, and the overlay and chat stay as they
            // were.
            if (challengePrize == null) return
            sharedModel.hideChatSection(true)
            binding.overlay.visibility = View.VISIBLE
            // The number of level-up plays is the new IQ minus the old bounds' level, each
            // defaulting to 0. For example, 5 − 3 = 2.
            levelUpTimes = (challengePrize?.newIQ ?: 0) - (challengePrize?.oldQPBounds?.level ?: 0)
            Timber.e("Level up times %s", levelUpTimes)
            // The winner goes through trophy, gift box and coins before reaching the QP gift.
            // Anyone else goes straight to the QP gift.
            if (challengeSession.winner?.userId == Prefs.with(context!!).userId) {
                showTrophy()
            } else {
                showQPGift()
            }
        }
    }

    /**
     * Plays the trophy once, and its end listener starts the gift box.
     */
    private fun showTrophy() {
        binding.trophy.visibility = View.VISIBLE

        binding.trophy.setAnimation("play_anytime_trophy.json")
        binding.trophy.repeatCount = 0
        binding.trophy.playAnimation()

        binding.trophy.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator?) {}

                    override fun onAnimationEnd(animator: Animator?) {
                        showGiftBox()
                    }

                    override fun onAnimationCancel(animator: Animator?) {}

                    override fun onAnimationStart(animator: Animator?) {}

                }
        )
    }

    /**
     * Plays only the opening 0–0.29 segment of the gift box. completeGiftBoxPlay later plays the
     * rest of the same file.
     */
    internal fun showGiftBox() {

        binding.giftBox.visibility = View.VISIBLE
        binding.giftBox.setAnimation("play_anytime_gift_box_reveal.json")
        binding.giftBox.repeatCount = 0
        binding.giftBox.setMinProgress(0.0f)
        binding.giftBox.setMaxProgress(0.29f)
        binding.giftBox.playAnimation()

        binding.giftBox.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator?) {
                    }

                    override fun onAnimationEnd(animator: Animator?) {
                        binding.trophy.visibility = View.GONE
                        // Clears this end listener so that replaying giftBox in
                        // completeGiftBoxPlay does not call showCoinsGift a second time.
                        binding.giftBox.removeAllAnimatorListeners()
                        showCoinsGift()
                    }

                    override fun onAnimationCancel(animator: Animator?) {
                    }

                    override fun onAnimationStart(animator: Animator?) {
                    }

                })
    }

    /**
     * Loops the 0.5–0.9 coin-scatter segment indefinitely and counts the coin label up from 0 to
     * the reward's coins. The claim button waits for a click, which stops the loop through
     * explodeCoin.
     */
    internal fun showCoinsGift() {
        binding.overlay.setEnabled(false)

        binding.coinReward.visibility = View.VISIBLE
        binding.claimPrize.visibility = View.VISIBLE
        animateView(binding.claimPrize)
        binding.coinReward.setAnimation("play_anytime_scatter_coin.json")
        binding.coinReward.setMinProgress(0.5f)
        binding.coinReward.setMaxProgress(0.9f)
        binding.coinReward.repeatCount = LottieDrawable.INFINITE
        binding.coinReward.playAnimation()

        binding.coinPrize.visibility = View.VISIBLE
        animateTextView(0, challengePrize?.coins ?: 0, binding.coinPrize, getString(R.string.plus_coins))

        showIntroduction()
        binding.coinReward.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {}

            override fun onAnimationEnd(p0: Animator?) {
            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {

            }
        })

        // Removes the button and plays the one-shot burst. The burst's end moves the chain on to
        // the rest of the gift box.
        binding.claimPrize.setOnClickListener {
            removeView(binding.claimPrize)
            explodeCoin()
        }
    }

    /**
     * Slides the three intro views down from −1000 to 0 while the coin animation drops by 50, all
     * in 500 ms. The useCoin text is revealed at 700 ms, after the slides finish.
     */
    private fun showIntroduction() {
        binding.intro.visibility = View.VISIBLE

        val set = AnimatorSet()
        val montageDownAnimator = ObjectAnimator.ofFloat(binding.efizy, View.TRANSLATION_Y, -1000f, 0f)
        val quizUpAnimator = ObjectAnimator.ofFloat(binding.introducing, View.TRANSLATION_Y, -1000f, 0f)
        val playAnytimeLogoXAnimator = ObjectAnimator.ofFloat(binding.coins, View.TRANSLATION_Y, -1000f, 0f)
        val coinScatterAnitamator = ObjectAnimator.ofFloat(binding.coinReward, View.TRANSLATION_Y, 0f, 50f)
        set.playTogether(montageDownAnimator, quizUpAnimator, playAnytimeLogoXAnimator, coinScatterAnitamator)
        set.setDuration(500).start()
        handler.postDelayed(object : Runnable {
            override fun run() {
                binding.useCoin.visibility = View.VISIBLE
                animateView(binding.useCoin)
            }
        }, 700)
    }

    /**
     * Animates the intro views in from the sides and shows the TQ-IQ introduction text on useCoin.
     */
    private fun showTQIntro() {
        moveViewsFromSide(arrayOf(binding.introducing, binding.efizy, binding.coins), true)
        moveViewsFromSide(arrayOf(binding.introducing, binding.useCoin), false)
        binding.intro.visibility = View.VISIBLE
        binding.useCoin.visibility = View.VISIBLE

        binding.useCoin.setText(resources.getString(R.string.introducing_tq_iq))
        animateView(binding.useCoin)

    }

    /**
     * Plays the closing 0.833–1 segment of the gift box. When it ends, the QP gift starts, joining
     * the winner's path to the one non-winners take directly.
     */
    private fun completeGiftBoxPlay() {
        binding.giftBox.setAnimation("play_anytime_gift_box_reveal.json")
        binding.giftBox.repeatMode = LottieDrawable.RESTART
        binding.giftBox.repeatCount = 0
        binding.giftBox.setMinProgress(0.833333f)
        binding.giftBox.setMaxProgress(1f)
        binding.giftBox.playAnimation()
        binding.giftBox.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator?) {
            }

            override fun onAnimationEnd(animator: Animator?) {
                showQPGift()
            }

            override fun onAnimationCancel(animator: Animator?) {
            }

            override fun onAnimationStart(animator: Animator?) {
            }
        })
    }

    /**
     * Slides every view from translation 0 to −2000 (left, the default) or +2000 together over 700
     * ms, whatever each view's current offset.
     */
    private fun moveViewsToSide(views: Array<View>, left: Boolean = true) {
        val animatorSet = AnimatorSet()
        val animators = arrayListOf<Animator>()
        views.forEach { view ->

            if (left) {
                val translationXAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -2000f)
                animators.add(translationXAnimator)
            } else {
                val translationXAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 2000f)
                animators.add(translationXAnimator)
            }
        }
        animatorSet.playTogether(animators)
        animatorSet.duration = 700
        animatorSet.start()
    }

    /**
     * Replays the coin file once over 0.1–0.5. Setting repeatCount to 0 after setAnimation
     * replaces the infinite loop from showCoinsGift.
     */
    private fun explodeCoin() {
        coinsShown = true
        binding.coinReward.visibility = View.VISIBLE
        binding.coinReward.setAnimation("play_anytime_scatter_coin.json")
        binding.coinReward.setMinProgress(0.1f)
        binding.coinReward.setMaxProgress(0.5f)
        binding.coinReward.repeatCount = 0
        binding.coinReward.playAnimation()
        binding.coinReward.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {
            }

            override fun onAnimationEnd(p0: Animator?) {
                // Clears this listener before hiding the coin views, so later uses of coinReward
                // do not start the gift box again.
                binding.coinReward.removeAllAnimatorListeners()
                binding.coinReward.visibility = View.GONE
                binding.coinPrize.visibility = View.GONE
                removeCoin()
                completeGiftBoxPlay()
            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {

            }

        })
    }

    private fun removeCoin() {
    }

    private fun showQPGift() {
        // A null prize or zero or negative newQP skips the whole QP stage and tears the overlay
        // down through hideOtherViews.
        if ((challengePrize?.newQP ?: 0) <= 0) {
            hideOtherViews()
            return
        }
        binding.intro.visibility = View.VISIBLE
        // Reuses the intro views from the coin stage, switching the image and the "TQ-IQ" text in
        // purple.
        binding.efizy.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_onboarding_tq_efizy))
        binding.coins.setText("TQ-IQ")
        binding.coins.setTextColor(resources.getColor(R.color.purple))

        binding.coinPrize.visibility = View.GONE
        binding.giftBox.visibility = View.GONE
        binding.useCoin.visibility = View.VISIBLE
        showTQIntro()

        binding.currentLevel.visibility = View.VISIBLE
        binding.claimPrize.visibility = View.GONE
        binding.coinReward.visibility = View.GONE
        binding.trophy.visibility = View.GONE

        bringInQPLottie()

        binding.claimPrize.setText(R.string.awesome_label)
        // Attaches QPGiftAnimatorListener to the QP animation view, passing this fragment.
        binding.QP.addAnimatorListener(QPGiftAnimatorListener(this))
    }

    private fun bringInQPLottie() {
        binding.QP.visibility = View.VISIBLE
        // Slides the QP view up from 2000 to 0 over one second. The fill posted below starts after
        // the same one-second delay, once the slide ends.
        val qpGainedAnimator = ObjectAnimator.ofFloat(binding.QP, View.TRANSLATION_Y, 2000f, 0f)
        qpGainedAnimator.duration = 1000
        qpGainedAnimator.start()

        handler.postDelayed(object : Runnable {
            override fun run() {
                binding.qpGained.visibility = View.VISIBLE
                animateTextView(0, challengePrize?.newQP ?: 0, binding.qpGained, getString(R.string.plus_qp))
                binding.currentLevel.setText(challengePrize?.oldIQ.toString())
                binding.QP.setAnimation("play_anytime_qp_fill_up.json")
                binding.QP.repeatCount = 0
                // Fills the bar from the old QP's position within the old bounds up to the
                // position after the gain, as computed by the two helpers below.
                binding.QP.setMinProgress(getMinProgress(challengePrize?.oldQPBounds))
                binding.QP.setMaxProgress(getMaxProgress(challengePrize?.oldQPBounds))
                binding.QP.playAnimation()
            }
        }, 1000)
    }

    /**
     * Fraction of the old level already filled. For example, with oldQP 150 and bounds 100..300:
     * |150−100| / 200 = 0.25. Null bounds give 0.
     */
    private fun getMinProgress(qpBounds: QPBounds?): Float {
        if (qpBounds == null) return 0f
        return kotlin.math.abs((challengePrize?.oldQP ?: 0) - qpBounds.lower).toFloat().div(qpBounds.upper - qpBounds.lower)
    }

    private fun getMaxProgress(qpBounds: QPBounds?): Float {
        if (qpBounds == null) return 0f
        // A level-up fills the old bar to the end.
        if (challengePrize?.levelUp == true) return 1f
        // Start point plus the gain as a fraction of the level's span. For example, newQP 50 on
        // 100..300 gives 50/200 + 0.25 = 0.5.
        return (challengePrize?.newQP
                ?: 0).toFloat().div(qpBounds.upper - qpBounds.lower) + getMinProgress(qpBounds)
    }

    /**
     * Decrements first, then plays the level-up once, and calls itself again from the end listener
     * while the count is above 0. For example, a count of 2 plays twice (2→1, then 1→0).
     */
    internal fun showLevelUp() {
        levelUpTimes = levelUpTimes.minus(1)
        // Clears earlier QP listeners so that only this level-up listener reacts when the
        // animation ends.
        binding.QP.removeAllAnimatorListeners()
        binding.QP.setAnimation("play_anytime_level_up.json")
        binding.QP.repeatCount = 0
        binding.QP.playAnimation()
        binding.currentLevel.visibility = View.GONE
        binding.QP.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator?) {
                    }

                    override fun onAnimationEnd(animator: Animator?) {
                        Timber.e("Level up is %s ", levelUpTimes)
                        if (levelUpTimes > 0) {
                            showLevelUp()
                        } else {


                            // After the last play, the bar is refilled for the new level only when
                            // the prize is marked as a level-up.
                            if (challengePrize?.levelUp == true) {
                                showQPWithNewLevel()
                            }
                            binding.QP.removeAllAnimatorListeners()
                        }
                    }

                    override fun onAnimationCancel(animator: Animator?) {
                    }

                    override fun onAnimationStart(animator: Animator?) {
                    }

                })
    }

    /**
     * Refills the QP bar from 0 to the position in the new bounds, updates the level label to
     * newIQ, and brings back a claim button whose click depends on levelUpPrizeShown.
     */
    private fun showQPWithNewLevel() {
        Timber.e("")
        binding.QP.setAnimation("play_anytime_qp_fill_up.json")
        binding.QP.repeatCount = 0
        binding.QP.setMinProgress(0f)
        binding.QP.setMaxProgress(getLevelUpMaxProgress(challengePrize?.newQPBounds))
        binding.QP.playAnimation()
        binding.currentLevel.visibility = View.VISIBLE

        binding.currentLevel.text = challengePrize?.newIQ?.toString()


        binding.claimPrize.visibility = View.VISIBLE
        animateView(binding.claimPrize)
        binding.claimPrize.setOnClickListener {
            removeView(binding.claimPrize)
            // Slides the QP and intro views off to the left before either showing the level-up
            // prize or closing the sequence.
            moveViewsToSide(arrayOf(binding.QP,
                    binding.currentLevel,
                    binding.introducing,
                    binding.qpGained,
                    binding.useCoin,
                    binding.introducing,
                    binding.efizy,
                    binding.coins))
            binding.claimPrize.visibility = View.GONE

            if (!levelUpPrizeShown)
                showLevelUpPrize()
            else {
                showNiceOneScreen()
                hideOtherViews()
            }
        }
    }

    /**
     * Adds NiceOne over the onboarding host without replacing this fragment, sliding in from the
     * right. No back-stack entry is added.
     */
    private fun showNiceOneScreen() {
        val manager = activity?.supportFragmentManager
        val niceOne = NiceOne()
        val supportFragment = manager?.beginTransaction()
        supportFragment?.setCustomAnimations(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
        supportFragment?.add(R.id.onboarding_host, niceOne, "NiceOneScreen")?.commit()
    }

    /**
     * Position in the new level after the gain. For example, oldQP 280 plus newQP 60 with new
     * bounds 300..500 gives (340−300) / 200 = 0.2. Null bounds give 0.
     */
    private fun getLevelUpMaxProgress(qpBounds: QPBounds?): Float {
        if (qpBounds == null) return 0f
        return ((challengePrize?.newQP
                ?: 0) + (challengePrize?.oldQP
                ?: 0) - qpBounds.lower).toFloat().div(qpBounds.upper - qpBounds.lower)
    }

    private fun showLevelUpPrize() {
        binding.levelUpPrize.visibility = View.VISIBLE
        moveViewsFromSide(arrayOf(binding.levelUpLabel, binding.levelUpPrize), false)
        levelUpPrizeShown = true
        binding.levelUpLabel.visibility = View.VISIBLE
        binding.claimPrize.setText("Claim Prize")
        // The lives-won text is formatted with a fixed value of 2.
        binding.livesWonValue.setText(String.format(getString(R.string.lives_won_value), 2))
        binding.levelUpPrize.setAnimation("play_anytime_level_up_prize_reveal.json")
        binding.levelUpPrize.repeatCount = 0
        // Plays only the first half, up to 0.51, of the reveal. finalize plays the rest from 0.52.
        binding.levelUpPrize.setMinAndMaxProgress(0f, 0.51f)
        binding.levelUpPrize.playAnimation()
        binding.levelUpPrize.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator?) {
                    }

                    override fun onAnimationEnd(animator: Animator?) {
                        binding.livesWon.visibility = View.VISIBLE
                        binding.livesWonValue.visibility = View.VISIBLE
                        // Clears this listener before finalize plays the same view again, so
                        // finalize does not start a second time.
                        binding.levelUpPrize.removeAllAnimatorListeners()
                        finalize()
                    }

                    override fun onAnimationCancel(animator: Animator?) {
                    }

                    override fun onAnimationStart(animator: Animator?) {
                    }

                })


    }

    /**
     * Hides every layer of the reward sequence along with the overlay, then reverses the chat
     * hiding done in showPrize.
     */
    internal fun hideOtherViews() {
        binding.overlay.visibility = View.GONE
        binding.trophy.visibility = View.GONE
        binding.giftBox.visibility = View.GONE
        binding.claimPrize.visibility = View.GONE
        binding.coinReward.visibility = View.GONE
        binding.useCoin.visibility = View.GONE
        binding.qpGained.visibility = View.GONE
        binding.QP.visibility = View.GONE
        binding.currentLevel.visibility = View.GONE
        binding.flash.visibility = View.GONE
        binding.livesWonValue.visibility = View.GONE
        binding.livesWon.visibility = View.GONE
        binding.intro.visibility = View.GONE
        binding.levelUpLabel.visibility = View.GONE
        sharedModel.hideChatSection(false)

    }

    /**
     * Formats milliseconds as minutes and zero-padded seconds. For example, 125000 ms gives 2
     * minutes and 125 − 120 = 5 seconds, shown as "2:05".
     */
    private fun getTime(duration: Long): String {
        return String.format(Locale.ENGLISH, "%d:%02d",
                Math.abs(TimeUnit.MILLISECONDS.toMinutes(duration)),
                Math.abs(TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))))
    }

    override fun onDestroy() {
        // Drops every pending post, including the prize start and QP fill, so none of them touch
        // the binding after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val TAG = "OnboardingGameOverScreen"
    }
}
