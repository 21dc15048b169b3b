/*
 * Shows the end-of-game screen for a finished challenge: both players' scores and times, a win or
 * loss label, a staged prize reveal, a news preview, and a direct-message chat with the opponent.
 * onActivityCreated reads the opponent and the session from the fragment arguments, then calls
 * setup, which binds the score card and wires the buttons. setup also schedules showPrize one
 * second later. The prize steps are chained through Lottie animator listeners: trophy or gift box,
 * coins, QP fill, level-ups, level-up prize, and finally hideOtherViews, which opens the share
 * card for a winner or the rematch actions otherwise. The chat half merges fetched history with
 * live last-message updates in the shared `messages` list, using comment ids to skip duplicates.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieDrawable
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.PlayAnytimeEndOfGameBinding
import com.galnolio.playtq.interfaces.ChatPublishedListener
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.livegame.adapter.GameChatItem
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.Rating
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.challenge.ChallengeParticipant
import com.galnolio.playtq.models.challenge.ChallengePrize
import com.galnolio.playtq.models.challenge.ChallengeSession
import com.galnolio.playtq.models.challenge.QPBounds
import com.galnolio.playtq.playanytime.Util
import com.galnolio.playtq.utils.CalendarUtils
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.fragments.DataPasser
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.gson.Gson
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.squareup.picasso.Picasso

import java.util.Collections
import java.util.Locale

import kotlin.math.abs

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.json.JSONObject

import timber.log.Timber

/**
 * Receives chatPublishedSuccess after a sent comment is published. The prize flow depends on
 * binding, participant and challengeSession, which are assigned in onCreateView and
 * onActivityCreated, so no prize or chat method may run before those.
 */
class PlayAnytimeGameOver : ChatSection(), ChatPublishedListener, SwipeTypeListener {
    /**
     * The opponent, parsed from the PLAY_WITH argument JSON; its uid is the key used to look up
     * the opponent's entry in the session and to address direct messages.
     */
    internal lateinit var participant: User
    /**
     * The finished session, parsed from the PLAY_WINNER argument JSON; its winner, users and
     * rewards maps drive the labels and the prize flow.
     */
    internal lateinit var challengeSession: ChallengeSession
    internal lateinit var binding: PlayAnytimeEndOfGameBinding
    /**
     * Set once the rematch actions are shown; from then on, each incoming message also refreshes
     * the static one-line chat preview.
     */
    private var prizesShown: Boolean = false
    internal var newConversation: Boolean = false
    private var coinsShown: Boolean = false
    /**
     * Runs the delayed prize start and the delayed QP count-up; onDestroy clears its queue so
     * neither fires after the fragment is gone.
     */
    internal var handler = Handler()
    /**
     * The current user's reward from the session, or null when there is none; every prize step
     * reads it, and a null value skips the whole reveal.
     */
    internal var challengePrize: ChallengePrize? = null
    /**
     * Number of recent direct messages asked for when an existing conversation is found.
     */
    private val RECENT_MESSAGES_PAGE_SIZE = 50
    private var isKeyboardOpen: Boolean = false
    private var isBot: Boolean = false

    /**
     * Makes the claim button run the level-up prize only once; the second tap falls through to
     * hideOtherViews.
     */
    private var levelUpPrizeShown: Boolean = false
    /**
     * How many level-up animations remain to play; set in showPrize and decremented by each
     * showLevelUp.
     */
    private var levelUpTimes: Int = 0
    /**
     * Opponent username from the profile lookup; it goes into the share text and stays empty until
     * that lookup answers.
     */
    private var participantUsername: String = ""

    private var dataPasser: DataPasser? = null

    /**
     * Handle from the keyboard-visibility registration, released in onDestroyView so the listener
     * does not outlive the view.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    /**
     * Round entries from the shared model; initiateLearnMore scans them for a news item to
     * preview.
     */
    private var learnMoreData: List<Pair<Boolean, CurrentSynchronizeRoundData>> = ArrayList()

    /**
     * The current user's and the opponent's entries from challengeSession.users, keyed by user id;
     * both are null when the id is absent from the map.
     */
    var participantA: ChallengeParticipant? = null
    var participantB: ChallengeParticipant? = null

    /**
     * Hides the status bar as soon as the fragment is created, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            FullScreenHelper.hideStatusBar(it, true)
        }
    }

    /**
     * The binding is bound to the shared initiate view model so the layout can read it directly.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayAnytimeEndOfGameBinding.inflate(inflater, container, false)
        binding.viewmodel = playAnytimeInitiateViewModel
        return binding.root
    }

    /**
     * Requires arguments carrying both JSON strings; the `!!` throws if arguments are missing.
     * Setup must run first because the chat section and the observers below use participant and
     * the binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val gson = Gson()
        participant = gson.fromJson(arguments!!.getString(PlayAnytime.PLAY_WITH), User::class.java)
        challengeSession = gson.fromJson(arguments!!.getString(PlayAnytime.PLAY_WINNER), ChallengeSession::class.java)
        setup()

        // Leaving the game screen means the user is no longer in a game; the flag is cleared even
        // before any prize is shown.
        Prefs.with(context!!).isUserInAGame = false

        setupChatSection()

        // Fills participantUsername and isBot once the opponent's profile arrives. A null result
        // leaves the defaults: an empty username and a non-bot match.
        profileViewModel.getUserR(participant.uid ?: "").observe(viewLifecycleOwner, Observer {
            if (it != null) {
                participantUsername = it.username ?: ""
                isBot = it.isBot
            }
        })

        // Hides the status bar again whenever the window regains focus, since system dialogs and
        // the keyboard can bring it back.
        playAnytimeInitiateViewModel.hasWindowFocusChanged().observe(this, Observer {
            if (it != null && it) {
                FullScreenHelper.hideStatusBar(this.activity as Activity, true)
            }
        })
    }

    /**
     * Binds the score card, wires the navigation buttons and schedules the prize flow. It requires
     * participant and challengeSession to be set already.
     */
    private fun setup() {
        // Stores each refreshed access token, because sendChat reads the token from prefs at send
        // time.
        gameViewModel.getUserToken().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                Timber.e("Token game updated")
                Prefs.with(context!!).accessToken = (it)
            }
        })

        // Captured once here and used inside the click lambdas below; it is null if the fragment
        // has no activity at this point.
        val fragmentManager = activity?.supportFragmentManager

        val currentUserId = Prefs.with(context!!).userId

        if (currentUserId.isNotBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(currentUserId))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.playerAImage)
        }

        binding.playerAImage.setOnClickListener {
            showProfile(currentUserId, Prefs.with(context!!).currentUserName)
        }

        binding.playerA.text = Common.getNameFormat(Prefs.with(context!!).currentUserName)

        if (!participant.uid.isNullOrBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(participant.uid!!))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.playerBImage)
        }

        // Analytics fields shared by several click handlers. "Win" only when the winner id equals
        // the current user id; a null winner is reported as "Loss".
        val statsMap = mapOf("Challenge ID" to challengeSession.id.toString(),
                "Winner ID" to challengeSession.winner?.userId.toString(),
                "Winner Status" to if (challengeSession.winner?.userId == Prefs.with(context!!).userId) "Win" else "Loss"
        )

        binding.playerBImage.setOnClickListener {
            showProfile(participant.uid, participant.name)
            context?.let { it ->
                TQAnalytics.with(it).logEvent(TQAnalytics.OPPONENT_PROFILE_PIC_CLICKED, statsMap)
            }
        }

        binding.playerB.text = Common.getNameFormat(participant.name)

        val users = challengeSession.users

        // Player A is always the current user and player B the opponent; both come from the
        // session's users map, looked up by id.
        participantA = users[Prefs.with(context!!).userId]

        participantB = users[participant.uid]

        binding.playerAScore.text = participantA?.highScore.toString()

        // Util.getTime receives 0 when a duration is missing, so the time label still renders.
        binding.playerATime.text = Util.getTime(participantA?.duration ?: 0L)

        binding.playerBScore.text = participantB?.highScore.toString()

        binding.playerBTime.text = Util.getTime(participantB?.duration ?: 0L)

        // Shows the loss label only when the opponent is the recorded winner; any other outcome,
        // including no winner, shows the win label.
        if (challengeSession.winner?.userId == participant.uid) {
            binding.gameWonLabel.setText(R.string.you_loose_label)
        } else {
            binding.gameWonLabel.setText(R.string.you_won_label)
        }

        binding.viewAll.setOnClickListener {
            context?.let { it ->
                TQAnalytics.with(it).logEvent(TQAnalytics.LEARN_MORE_VIEW_ALL_CLICKED, statsMap)
            }
            showLearnMore()
        }

        binding.relatedNews.setOnClickListener {
            context?.let { it ->
                TQAnalytics.with(it).logEvent(TQAnalytics.LEARN_MORE_PREVIEW_CLICKED, statsMap)
            }
            showLearnMore()
        }

        // Kept mutable because the rematch click adds "Recipient ID" to it at click time.
        val rematchMap = mutableMapOf("Previous Challenge ID" to challengeSession.id.toString(),
                "Winner ID" to challengeSession.winner?.userId.toString(),
                "Winner Status" to if (challengeSession.winner?.userId == Prefs.with(context!!).userId) "Win" else "Loss"
        )

        // Pops this screen and everything up to and including "InviteFriendScreen", then adds a
        // fresh InitiatePlay with the same opponent and RANDOM false. The new screen is not added
        // to the back stack.
        binding.rematchButton.setOnClickListener {
            rematchMap["Recipient ID"] = this.participantB?.uid.toString()
            TQAnalytics.with(context!!).logEvent(TQAnalytics.REMATCH_CLICKED, rematchMap)
            fragmentManager?.popBackStack()
            fragmentManager?.popBackStack("InviteFriendScreen", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            fragmentManager?.beginTransaction()
                    ?.add(R.id.main_host_fragment, InitiatePlay().apply {
                        arguments = bundleOf(PlayAnytime.PLAY_WITH to Gson().toJson(participant), PlayAnytime.RANDOM to false)
                    }, "InitiatePlayScreen")
                    ?.commit()
        }

        binding.playSomeoneElse.setOnClickListener {
            TQAnalytics.with(context!!).logEvent(TQAnalytics.PLAY_SOMEONE_ELSE, rematchMap)
            fragmentManager?.popBackStack()
            // Flag 0 pops back to "InviteFriendScreen" but keeps that entry, and a new
            // InviteFriend is then added on top with the same tag.
            fragmentManager?.popBackStack("InviteFriendScreen", 0)
            fragmentManager?.beginTransaction()
                    ?.add(R.id.main_host_fragment, InviteFriend(), "InviteFriendScreen")
                    ?.commit()
        }

        // When this screen is the only back stack entry, popping would leave an empty host, so the
        // activity is finished with a slide-out transition instead.
        binding.cancel.setOnClickListener {
            if (activity != null) {
                val countRemaining = activity!!.supportFragmentManager.backStackEntryCount
                if (countRemaining == 1) {
                    activity!!.finish()
                    activity!!.overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
                    return@setOnClickListener
                }
            }
            activity?.supportFragmentManager?.popBackStack()
        }

        // The one-second delay lets the score card render before the prize overlay covers it.
        handler.postDelayed({
            showPrize()
        }, 1000)

        // Refreshes the news preview each time the shared round data changes; null emissions are
        // ignored.
        sharedModel.learning.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                learnMoreData = it
                initiateLearnMore()
            }
        })

        // SetupUserObserver receives this fragment and the stats map to handle the current user's
        // profile.
        profileViewModel.getUser(Prefs.with(context!!).userId).observe(viewLifecycleOwner, SetupUserObserver(this, statsMap))
    }

    /**
     * Chooses the last entry whose fact type is "newsfeed" in any letter case and has an
     * attachment; later matches overwrite earlier ones.
     */
    private fun initiateLearnMore() {
        var data: Pair<Boolean, CurrentSynchronizeRoundData>? = null

        learnMoreData.forEach {
            val type = it.second.fact?.type
            if (type.isNullOrBlank()) return@forEach

            val lowerCase = type.toLowerCase()

            if (lowerCase == "newsfeed") {
                if (it.second.fact?.attachment != null) {
                    data = it
                }
            }
        }

        // The label shows a one-based round number: index 2 shows 3. With no match the index falls
        // back to 0, so the label reads 1 before the preview is hidden.
        binding.learnMoreFrom.text = String.format(Locale.ENGLISH, getString(R.string.learn_more_from), ((data?.second?.index ?: 0L) + 1L))

        if (data == null) {
            binding.relatedNews.visibility = View.GONE
            return
        }

        val newsFeed = data?.second?.fact?.attachment

        // Even a matched item is hidden when its attachment has no content id; the type check
        // repeats the case-insensitive test from the loop.
        if (newsFeed == null || newsFeed.contentId.isNullOrBlank()
                || !data?.second?.fact?.type.equals("newsfeed", true)) {
            binding.relatedNews.visibility = View.GONE
            return
        }

        binding.relatedNews.visibility = View.VISIBLE

        binding.source.text = newsFeed.source?.name
        // Images load only when a URL is present; otherwise the image views keep whatever they
        // already showed.
        if (!newsFeed.source?.displayImage.isNullOrBlank()) {
            Picasso.get().load(newsFeed.source?.displayImage)
                    .placeholder(R.drawable.ic_feed_default_source_image)
                    .error(R.drawable.ic_feed_default_source_image)
                    .into(binding.sourceImage)
        }

        if (!newsFeed.displayImage.isNullOrBlank()) {
            Picasso.get().load(newsFeed.displayImage)
                    .placeholder(R.drawable.ic_feed_default_image)
                    .error(R.drawable.ic_feed_default_image)
                    .into(binding.featuredImage)
        }

        binding.caption.text = newsFeed.caption
    }

    /**
     * Final step of the prize flow, called from several points. It clears every prize view and
     * gives the chat back. A winner then gets the share card, and anyone else gets the rematch
     * actions.
     */
    internal fun hideOtherViews() {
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

        // Passing false undoes the hideChatSection(true) made when the prize flow started.
        sharedModel.hideChatSection(false)

        if (challengeSession.winner?.userId == Prefs.with(context!!).userId) {
            showShareScreen()
        } else {
            showRematchAction()
        }
    }

    /**
     * Added on top with a back stack entry, so Back returns to this screen with its state kept.
     */
    private fun showLearnMore() {
        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.beginTransaction()
                ?.add(R.id.main_host_fragment, LearnMore(), "PlayAnytimeLearnMoreScreen")
                ?.addToBackStack("PlayAnytimeLearnMoreScreen")
                ?.commit()
    }

    /**
     * Returns the number with its English ordinal suffix: 1 gives "1st", 22 gives "22nd", 113
     * gives "113th". Any value whose last two digits are 11 to 13 takes "th".
     */
    private fun ordinal(i: Int): String {
        val suffixes = listOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
        return when (i % 100) {
            11, 12, 13 -> i.toString() + "th"
            else -> i.toString() + suffixes[i % 10]
        }
    }

    /**
     * init renders the user's image and QR code on the share card before the rest of the card is
     * filled in.
     */
    private fun showShareScreen() {
        init()

        if (!participant.uid.isNullOrBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(participant.uid!!))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.shareAfterGame.playerBeaten)
        }

        binding.shareAfterGame.username.text = "@" + Prefs.with(context!!).username
        binding.shareAfterGame.hiThere.movementMethod = LinkMovementMethod.getInstance()
        // Only the first word of the opponent's name is used in the visible message.
        val recepient = participant.name?.split(" ")?.get(0)
        val message = "I just whooped $recepient on TQ. Who's next?! #ChallengeMe"
        val recipientsSpannableString = SpannableStringBuilder(message)
        recipientsSpannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint?) {
                ds?.isUnderlineText = false
                ds?.color = context!!.resources.getColor(R.color.red_on_share_screen)
            }

            override fun onClick(widget: View) {}
        }, 15, 15 + (recepient?.length ?: 0), 0)
        binding.shareAfterGame.hiThere.text = recipientsSpannableString
        binding.shareAfterGame.root.visibility = View.VISIBLE
        binding.shareAfterGame.cancel.setOnClickListener(ShareScreenClickListener(this))

        binding.shareAfterGame.twitterShareSection.visibility = View.VISIBLE
        binding.shareAfterGame.socialSection.visibility = View.GONE
        // This text, not the one shown on the card, is passed to shareTQode. It uses the
        // opponent's username from the profile lookup and the current user's username.
        val shareMessage = "I just whooped @$participantUsername on TQ. Who's next? #ChallengeMe https://app.quizgame.example/${Prefs.with(context!!).username}\n #StayHome"
        binding.shareAfterGame.share.setOnClickListener {
            endOfGameShare()
            shareTQode("Twitter", binding.shareAfterGame.cardView, challengeSession.id, shareMessage)
        }

        binding.shareAfterGame.moreShare.setOnClickListener {
            endOfGameShare()
            shareTQode("Facebook", binding.shareAfterGame.cardView, challengeSession.id, shareMessage)
        }
    }

    /**
     * Logs the share event. Match Type comes from isBot, which stays false if the opponent profile
     * has not loaded yet.
     */
    private fun endOfGameShare() {
        val winner = this.challengeSession.winner
        val status = if (winner?.userId == Prefs.with(context!!).userId) "Win" else "Loss"
        TQAnalytics.with(context!!).logEvent(TQAnalytics.END_OF_GAME_SHARE, mapOf(
                "Challenge ID" to challengeSession.id.toString(),
                "Winner ID" to winner?.userId.toString(),
                "Match Type" to if (isBot) "Random" else "User",
                "Winner Status" to status
        ))
    }

    /**
     * Shows the rating dialog with the stored rating. If none exists, a default rating marked as
     * not rated on the store is shown instead.
     */
    internal fun checkForRating() {
        ratingViewModel.getUserRating(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showRatingDialog(it)
            } else {
                val newRating = Rating()
                newRating.hasRatedOnPlaystore = false
                newRating.question = "Did you enjoy playing TQ... ?"
                showRatingDialog(newRating)
            }
        })
    }

    /**
     * Renders the current user's profile QR code onto the share card. It reads the saved user JSON
     * from prefs and encodes appUrl followed by "user/" and the username.
     */
    fun init() {
        val user = Gson().fromJson<User>(Prefs.with(context!!).user, User::class.java)
        if (!Prefs.with(context!!).userId.isBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(Prefs.with(context!!).userId))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.shareAfterGame.userImage)
        }
        // Level Q error correction lets the code still scan with part of it obscured.
        val renderOption = RenderOption()
        renderOption.content = Common.appUrl + "user/" + user?.username // Content to encode
        renderOption.size = 1000 // Size of the QR code image
        renderOption.borderWidth = 20 // Width of the empty space around the QR code
        renderOption.ecl = ErrorCorrectionLevel.Q // Error Correction Level
        renderOption.patternScale = 0.99f // Scale of patterns (QR symbols)
        renderOption.isRoundedPatterns = false // Square patterns
        renderOption.color = getQRColor()
        // A failed render is only logged, and the QR view keeps its previous image.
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
        }
    }

    /**
     * Entry point of the prize flow, run after the one-second delay. It hides the chat first so
     * the overlay has the screen. Nothing happens while the session is still active or when the
     * current user has no reward in it.
     */
    private fun showPrize() {
        sharedModel.hideChatSection(true)
        if (!challengeSession.isActive) {
            prizeCliamed = true
            // Rewards are keyed by user id, so only the current user's prize is read.
            challengePrize = challengeSession.rewards[Prefs.with(context!!).userId]
            if (challengePrize != null) {
                binding.overlay.visibility = View.VISIBLE

                // Number of levels gained, as the new level minus the level stored in the old QP
                // bounds: new level 7 from level 5 gives 2. It is 0 when either value is missing.
                levelUpTimes = (challengePrize?.newIQ ?: 0) - (challengePrize?.oldQPBounds?.level
                        ?: 0)

                Timber.e("Level up times %s", levelUpTimes)

                // Winners see the trophy animation first, whose listener continues the flow;
                // others go straight to the QP reward.
                if (challengeSession.winner?.userId == Prefs.with(context!!).userId) {
                    showTrophy()
                } else {
                    showQPGift()
                }
            }
        }
    }

    /**
     * Plays the trophy once; TrophyAnimatorListener takes the next step when it ends.
     */
    private fun showTrophy() {
        binding.trophy.visibility = View.VISIBLE
        binding.trophy.setAnimation("play_anytime_trophy.json")
        binding.trophy.repeatCount = 0
        binding.trophy.playAnimation()
        binding.trophy.addAnimatorListener(TrophyAnimatorListener(this))
    }

    /**
     * Plays only the closing part (0 to 0.29) of the gift box reveal; GiftBoxAnimatorListener
     * handles its end, and completeGiftBoxPlay later plays the tail.
     */
    internal fun showGiftBox() {
        binding.giftBox.visibility = View.VISIBLE
        binding.giftBox.setAnimation("play_anytime_gift_box_reveal.json")
        binding.giftBox.repeatCount = 0
        binding.giftBox.setMinAndMaxProgress(0f, 0.29f)
        binding.giftBox.playAnimation()
        binding.giftBox.addAnimatorListener(GiftBoxAnimatorListener(this))
    }

    /**
     * Loops the coin scatter and counts the coin label up from 0 until the user taps claim. The
     * overlay is disabled so only the claim button continues the flow.
     */
    internal fun showCoinsGift() {
        binding.overlay.isEnabled = false
        binding.coinReward.visibility = View.VISIBLE
        binding.claimPrize.visibility = View.VISIBLE
        animateView(binding.claimPrize)
        binding.coinReward.setAnimation("play_anytime_scatter_coin.json")
        // Frames 0.5 to 0.9 are the looping part; explodeCoin later plays 0.1 to 0.5 once.
        binding.coinReward.setMinAndMaxProgress(0.5f, 0.9f)
        binding.coinReward.repeatCount = ValueAnimator.INFINITE
        binding.coinReward.playAnimation()
        binding.coinPrize.visibility = View.VISIBLE
        // With no coin value the label animates from 0 to 0.
        val coins = challengePrize?.coins ?: 0
        animateTextView(0, coins, binding.coinPrize, getString(R.string.plus_coins))
        binding.coinReward.addAnimatorListener(CoinsGiftAnimatorListener())
        // Removes the button so it cannot be tapped twice, then plays the coin burst.
        binding.claimPrize.setOnClickListener {
            removeView(binding.claimPrize)
            explodeCoin()
        }
    }

    /**
     * Finishes the gift box from 0.833 to 1 at double speed, then hands over to the QP reward when
     * that part ends.
     */
    private fun completeGiftBoxPlay() {
        binding.giftBox.setAnimation("play_anytime_gift_box_reveal.json")
        binding.giftBox.repeatMode = LottieDrawable.RESTART
        binding.giftBox.repeatCount = 0
        binding.giftBox.speed = 2f
        binding.giftBox.setMinAndMaxProgress(0.833333f, 1f)
        binding.giftBox.playAnimation()
        binding.giftBox.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                showQPGift()
            }
        })
    }

    /**
     * Plays the coin burst once. Its end listener clears every coin listener, including the
     * looping one added in showCoinsGift, before the gift box is completed. Claim and coin-earned
     * analytics are logged at once, not when the burst ends.
     */
    private fun explodeCoin() {
        coinsShown = true
        binding.coinReward.visibility = View.VISIBLE
        binding.coinReward.setAnimation("play_anytime_scatter_coin.json")
        binding.coinReward.setMinAndMaxProgress(0.1f, 0.5f)
        binding.coinReward.repeatCount = 0
        binding.coinReward.playAnimation()
        binding.coinReward.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                binding.coinReward.removeAllAnimatorListeners()
                binding.coinReward.visibility = View.GONE
                binding.coinPrize.visibility = View.GONE
                completeGiftBoxPlay()
            }
        })

        trackPrizeClaim("Coins", challengePrize?.coins ?: 0)

        context?.let { it ->
            TQAnalytics.with(it).logEvent(TQAnalytics.COINS_EARNED, mapOf(
                    "Earn Event" to "Challenge Win",
                    "Challenge ID" to challengeSession.id.toString(),
                    "Coins Amount" to (challengePrize?.coins ?: 0)
            ))
        }
    }

    /**
     * Logs a prize claim with both scores. The difference is an absolute value, so opponent 80
     * against user 120 is recorded as 40 whichever side is higher.
     */
    private fun trackPrizeClaim(type: String, quantity: Int) {
        val latestScore = (participantB?.highScore ?: 0L) - (participantA?.highScore ?: 0L)
        context?.let {
            TQAnalytics.with(it).logEvent(TQAnalytics.CLAIM_PRIZE, mapOf(
                    "Challenge ID" to challengeSession.id.toString(),
                    "Prize Type" to type,
                    "Prize Qty" to quantity,
                    "User Score" to (participantA?.highScore ?: 0L),
                    "Opponent Score" to (participantB?.highScore ?: 0L),
                    "Score Difference" to abs(latestScore)
            ))
        }
    }

    /**
     * Shows the QP reward, or ends the flow at once when no QP was earned (missing or zero).
     */
    private fun showQPGift() {
        if ((challengePrize?.newQP ?: 0) <= 0) {
            hideOtherViews()
            return
        }

        binding.coinPrize.visibility = View.GONE
        binding.giftBox.visibility = View.GONE
        binding.matchPrizeLabel.visibility = View.VISIBLE
        binding.qpGained.visibility = View.VISIBLE
        // The label enters from one side and the amount from the other; the count-up starts 700 ms
        // later, after the slide.
        moveViewsFromSide(arrayOf(binding.matchPrizeLabel), false)
        moveViewsFromSide(arrayOf(binding.qpGained), true)
        handler.postDelayed({
            animateTextView(0, challengePrize?.newQP ?: 0, binding.qpGained, getString(R.string.plus_qp))
        }, 700)
        binding.currentLevel.visibility = View.VISIBLE
        binding.claimPrize.visibility = View.GONE
        binding.coinReward.visibility = View.GONE
        binding.trophy.visibility = View.GONE
        binding.QP.visibility = View.VISIBLE
        // The level shown is the old one; the new one appears only after level-up animations.
        binding.currentLevel.text = challengePrize?.oldIQ.toString()
        binding.QP.setAnimation("play_anytime_qp_fill_up.json")
        binding.QP.repeatCount = 0
        // The fill bar starts and stops at fractions of the old level's QP range, so the animation
        // shows the actual gain; QpGiftAnimatorListener handles its end.
        binding.QP.setMinAndMaxProgress(getMinProgress(challengePrize?.oldQPBounds), getMaxProgress(challengePrize?.oldQPBounds))
        binding.QP.playAnimation()
        binding.claimPrize.setText(R.string.continue_label)
        binding.QP.addAnimatorListener(QpGiftAnimatorListener(this))
        trackQPoints()
    }

    private fun trackQPoints() {
        context?.let {
            TQAnalytics.with(it).logEvent(TQAnalytics.IQ_POINTS_EARNED, mapOf(
                    "IQ Points" to (challengePrize?.newQP ?: 0),
                    "Current Level" to challengePrize?.oldIQ.toString(),
                    "New Level" to challengePrize?.newIQ.toString(),
                    "Level Up" to (challengePrize?.levelUp == true)
            ))
        }
    }

    private fun trackLevelUpClaimed() {
        context?.let {
            TQAnalytics.with(it).logEvent(TQAnalytics.LEVEL_UP_PRIZE_CLAIMED, mapOf(
                    "IQ Points" to (challengePrize?.newQP ?: 0),
                    "Current Level" to challengePrize?.oldIQ.toString(),
                    "New Level" to challengePrize?.newIQ.toString(),
                    "Level Up" to (challengePrize?.levelUp == true)
            ))
        }
    }

    /**
     * Fraction of the old level's range already filled before this game. For example, oldQP 150 in
     * bounds 100 to 200 gives 50 / 100 = 0.5. With no bounds it is 0.
     */
    private fun getMinProgress(qpBounds: QPBounds?): Float {
        return if (qpBounds == null) 0f
        else abs((challengePrize?.oldQP ?: 0) - qpBounds.lower) / ((qpBounds.upper - qpBounds.lower).toFloat())
    }

    /**
     * End point of the fill. A level-up fills to 1; otherwise the gain is added to the start
     * point, so 30 new QP in a 100-wide range from 0.5 ends at 0.8. With no bounds it is 0.
     */
    private fun getMaxProgress(qpBounds: QPBounds?): Float {
        return if (qpBounds == null) 0f
        else if (challengePrize?.levelUp == true) 1f
        else (challengePrize?.newQP ?: 0) / (qpBounds.upper - qpBounds.lower).toFloat() + getMinProgress(qpBounds)
    }

    /**
     * Plays one level-up animation per call and calls itself from the end listener until
     * levelUpTimes reaches 0. For example, 2 gives two plays. It then shows the new level's fill
     * if the prize marks a level-up.
     */
    internal fun showLevelUp() {
        levelUpTimes--
        binding.QP.removeAllAnimatorListeners()
        binding.QP.setAnimation("play_anytime_level_up.json")
        binding.QP.repeatCount = 0
        binding.QP.playAnimation()
        binding.currentLevel.visibility = View.GONE
        // The QP listeners are cleared first, so the fill-up listener does not fire again on this
        // animation's end.
        binding.QP.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                Timber.e("Level up is %s ", levelUpTimes)
                if (levelUpTimes > 0) {
                    showLevelUp()
                } else {
                    if (challengePrize?.levelUp == true) {
                        showQPWithNewLevel()
                    }

                    // Clears the chain's listener; the new-level fill plays without one, and only
                    // its claim button moves the flow on.
                    binding.QP.removeAllAnimatorListeners()
                }
            }
        })
    }

    /**
     * Fills the bar inside the new level's range and shows the new level number. Its claim button
     * leads to the level-up prize once, and to hideOtherViews on any later tap.
     */
    private fun showQPWithNewLevel() {
        Timber.e("")
        binding.QP.setAnimation("play_anytime_qp_fill_up.json")
        binding.QP.repeatCount = 0
        // The bar starts empty because the new level begins at its lower bound.
        binding.QP.setMinAndMaxProgress(0f, getLevelUpMaxProgress(challengePrize?.newQPBounds))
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
     * Slides the rematch buttons and the static chat row up from 2000 px below over one second. It
     * then sets prizesShown so later incoming messages update the preview.
     */
    internal fun showRematchAction() {
        binding.staticChatIcon.visibility = View.VISIBLE
        binding.chatDemacator.visibility = View.VISIBLE
        binding.rematchGroup.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.rematchButton, View.TRANSLATION_Y, 2000F, 0F),
                ObjectAnimator.ofFloat(binding.playSomeoneElse, View.TRANSLATION_Y, 2000F, 0F),
                ObjectAnimator.ofFloat(binding.staticChatImage, View.TRANSLATION_Y, 2000F, 0F),
                ObjectAnimator.ofFloat(binding.staticChatMessage, View.TRANSLATION_Y, 2000F, 0F),
                ObjectAnimator.ofFloat(binding.staticChatIcon, View.TRANSLATION_Y, 2000F, 0F),
                ObjectAnimator.ofFloat(binding.chatDemacator, View.TRANSLATION_Y, 2000F, 0F))
        animatorSet.duration = 1000
        animatorSet.start()
        prizesShown = true
        // The preview shows the latest known message, or a prompt naming the opponent when there
        // is none.
        if (messages.isNotEmpty()) {
            updateStaticChat(messages.last())
        } else {
            updateDefaultStaticChat()
        }
    }

    /**
     * Carries the overflow into the new level's range. For example, oldQP 180 plus 30 new with new
     * bounds 200 to 300 gives (210 - 200) / 100 = 0.1. With no bounds it is 0.
     */
    private fun getLevelUpMaxProgress(qpBounds: QPBounds?): Float {
        return if (qpBounds == null) 0f else ((challengePrize?.newQP ?: 0) + (challengePrize?.oldQP
                ?: 0) - qpBounds.lower) / ((qpBounds.upper - qpBounds.lower).toFloat())
    }

    /**
     * Reveals the level-up prize in two halves: 0 to 0.51 here, then finalize plays 0.51 to 1. The
     * lives text appears between them, and claim analytics are logged as the reveal starts.
     */
    private fun showLevelUpPrize() {
        levelUpPrizeShown = true
        binding.claimPrize.text = "Claim Prize"
        binding.currentLevel.visibility = View.GONE
        val extraLives = challengePrize?.extraLives
        // The singular string is used only when exactly one extra life was won; a missing value
        // formats as 0.
        binding.livesWonValue.text = String.format(getString(if (extraLives == 1) R.string.life_won_value else R.string.lives_won_value), challengePrize?.extraLives
                ?: 0)
        binding.QP.setAnimation("play_anytime_level_up_prize_reveal.json")
        binding.QP.repeatCount = 0
        binding.QP.setMinAndMaxProgress(0f, 0.51f)
        binding.QP.playAnimation()
        binding.QP.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                binding.livesWon.visibility = View.VISIBLE
                binding.livesWonValue.visibility = View.VISIBLE
                binding.QP.removeAllAnimatorListeners()
                finalize()
            }
        })
        trackPrizeClaim("Extra Lives", challengePrize?.extraLives ?: 0)
        trackLevelUpClaimed()
    }

    /**
     * Plays the second half of the prize reveal and then brings back the claim button. That button
     * still has showQPWithNewLevel's click handler, and since levelUpPrizeShown is now true, the
     * tap ends the flow.
     */
    fun finalize() {
        binding.QP.setAnimation("play_anytime_level_up_prize_reveal.json")
        binding.QP.repeatCount = 0
        binding.QP.setMinAndMaxProgress(0.51f, 1f)
        binding.QP.playAnimation()
        binding.QP.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                animateView(binding.claimPrize)
                binding.claimPrize.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The host activity must implement DataPasser; otherwise the cast throws when the fragment
     * attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dataPasser = context as DataPasser
    }

    /**
     * Releases the keyboard listener with the view, because its callback touches binding views.
     */
    override fun onDestroyView() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    /**
     * Drops pending delayed prize callbacks and restores the system UI the screen hid. On API 23
     * and above the status bar is set to light, so its icons turn dark; below that the flags are
     * cleared.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        activity?.let {
            FullScreenHelper.showSystemUI(it)
            val decorView = it.window?.decorView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView?.systemUiVisibility = 0
            }
        }
        super.onDestroy()
    }

    /**
     * Registers the keyboard listener, binds the chat list, wires the send and compose triggers,
     * and starts watching the conversation with the opponent.
     */
    private fun setupChatSection() {
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity) { it ->
            onKeyboardVisibilityChanged(it)
        }

        setupChatListView(binding.chatListLayout, binding.chatList)

        // New items stack from the bottom, so the latest message sits nearest the input.
        linearLayoutManager.stackFromEnd = true

        // A hardware Enter key-down sends the message; key-up and other keys return false and keep
        // their default handling.
        binding.chatMessageInput.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                this.sendChat()
                true
            } else false
        }

        binding.chatMessageInput.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendChat()
                true
            } else false
        }

        // The icon, image, message and chat layout all toggle the composer through startComposing.
        binding.staticChatIcon.setOnClickListener {
            startComposing()
        }

        binding.staticChatImage.setOnClickListener {
            startComposing()
        }

        binding.staticChatMessage.setOnClickListener {
            startComposing()
        }

        binding.chatLayout.setOnClickListener {
            startComposing()
        }

        listenForChatChanges()
    }

    /**
     * Holds the trimmed text of the last send attempt, which the analytics calls in sendChat also
     * read.
     */
    private var messageText: String = ""
    /**
     * Sends the typed message as a direct message to the opponent. It shows the message locally
     * right away, then logs analytics. Blank or whitespace-only input does nothing.
     */
    private fun sendChat() {
        messageText = binding.chatMessageInput.text!!.toString().trim()
        if (messageText.isNotEmpty()) {
            val comment = Comment()
            comment.userId = Prefs.with(context!!).userId
            comment.photo = Prefs.with(context!!).currentUserPhoto
            comment.name = Prefs.with(context!!).currentUserName
            comment.text = messageText
            comment.date = CalendarUtils.chatDateFormat
            comment.dmRecipientId = participant.uid
            // Mentions are kept only for words the suggestion adapter accepts; without an adapter
            // the comment has no mentions.
            suggestionAdapter?.let {
                comment.mentionedUsers = it.getValidMentions(messageText.split(" ")).toMutableList()
            }

            // This fragment is the publish listener, so chatPublishedSuccess runs when the send
            // completes.
            newsFeedViewModel.sendComment(Prefs.with(context!!).accessToken, comment, this)

            binding.chatMessageInput.setText("")

            // The input is cleared and the message is added to the list before the server confirms
            // it.
            updateLastChat(comment)

            context?.let {
                TQAnalytics.with(it).logEvent(TQAnalytics.CHAT_SENT, mapOf(
                        "Recipient ID" to participant.uid.toString(),
                        "Chat Message" to messageText,
                        "Chat Source" to "Challenge"
                ))
            }
            // Any failure here, including a missing tracker hitting the `!!`, is caught, so it
            // cannot undo the send.
            try {
                val chatSent = JSONObject()
                chatSent.put("length", messageText.length)
                chatSent.put("screen", "Play Anytime")
                MyApplication.instance.analyticsTracker!!.logEvent("ChatSent", chatSent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Observes whether a conversation with the opponent exists; ChatChangesObserver receives this
     * fragment. It requires the opponent uid to be non-null.
     */
    private fun listenForChatChanges() {
        Timber.e("Here is me 1")
        directMessageViewModel.checkForConversation(Prefs.with(context!!).userId, participant.uid!!)
                .observe(viewLifecycleOwner,
                        ChatChangesObserver(this))
    }

    /**
     * For a newly started conversation, the DM id is the part after the first "#" in the channel,
     * and live updates start on it. The published comment is then added to messages.
     */
    override fun chatPublishedSuccess(conversation: Comment) {
        if (newConversation) {
            // Start listening for messages in the new conversation
            val ids = conversation.channel?.split("#")
            if (ids != null && ids.isNotEmpty()) {
                listenForLastDM(ids[1])
            }
        }
        messages.add(conversation)
    }

    /**
     * Loads up to 50 recent messages, merges them, and only then starts listening for new ones. A
     * null id or an empty result does nothing, so no live listener is started in that case.
     */
    internal fun fetchRecentMessages(dmId: String?) {
        if (dmId == null) return
        directMessageViewModel.fetchDirectMessages(dmId, RECENT_MESSAGES_PAGE_SIZE, false)
                .observe(viewLifecycleOwner, Observer {
                    if (it != null && it.isNotEmpty()) {
                        Timber.e("Here is result %s", Gson().toJson(it))
                        updateChatItemsView(it)
                        listenForLastDM(dmId)
                    }
                })
    }

    /**
     * Adds each last-message update unless a message with that id is already listed. The current
     * user's own messages are also skipped, since sendChat has already shown them.
     */
    private fun listenForLastDM(id: String) {
        directMessageViewModel.getLastDirectMessage(id).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val last = messages.firstOrNull { conversation ->
                    conversation.id == it.id
                }
                if (last == null && Prefs.with(context!!).userId != it.userId) {
                    updateLastChat(it)
                }
            }
        })
    }

    /**
     * Adds one message everywhere it shows: the messages list, mention suggestions and the chat
     * adapter. It also updates the static preview once the rematch actions are up, and scrolls to
     * the newest item.
     */
    private fun updateLastChat(conversation: Comment) {
        messages.add(conversation)
        suggestionAdapter?.addUsers(extractSuggestion(Collections.singletonList(conversation)))
        adapter.add(GameChatItem(context!!, conversation, clickListener = { action, conversation1 ->
            chatSelected(action, conversation1)
        }))
        if (prizesShown) {
            updateStaticChat(conversation)
        }
        linearLayoutManager.scrollToPosition(adapter.itemCount - 1);
    }

    /**
     * Drops comments whose id already appears in messages; listed comments with a null id never
     * count as matches. Only the new ones are added to the list, the suggestions and the adapter.
     */
    private fun updateChatItemsView(comments: List<Comment>) {
        val newComments = comments.filter { c -> messages.none { it.id != null && it.id == c.id } }
        messages.addAll(newComments)
        suggestionAdapter?.addUsers(extractSuggestion(newComments))
        newComments.forEach { conversation ->
            adapter.add(GameChatItem(context!!, conversation, clickListener = { action, comment ->
                chatSelected(action, comment)
            }))
        }
    }

    /**
     * Placeholder preview used when no messages exist, prompting the user to message the opponent.
     */
    private fun updateDefaultStaticChat() {
        binding.chatDemacator.visibility = View.VISIBLE
        binding.staticChatImage.visibility = View.VISIBLE
        binding.staticChatMessage.visibility = View.VISIBLE
        binding.staticChatMessage.text = "Say something to ${Common.getNameFormat(participant.name)}"
    }

    /**
     * Shows one message as the static preview: the sender's image and a bold, clickable name
     * followed by the text. The image opens this message's sender profile.
     */
    private fun updateStaticChat(conversation: Comment) {
        if (!conversation.userId.isNullOrBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(conversation.userId!!))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.staticChatImage)
        }
        binding.staticChatImage.setOnClickListener {
            showProfile(conversation.userId, conversation.name)
        }
        binding.chatDemacator.visibility = View.VISIBLE
        binding.staticChatImage.visibility = View.VISIBLE
        binding.staticChatMessage.visibility = View.VISIBLE
        binding.staticChatMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.staticChatMessage.text = addClickableParts(Common.getNameFormat(conversation.name), conversation.text
                ?: "", conversation.userId ?: "")
    }

    /**
     * Joins name and message with one space. For "Ann B" and "hi" the result is "Ann B hi":
     * indices 0 to 5 are bold and open the profile, and 6 to 8 are drawn white.
     */
    private fun addClickableParts(recipients: String, message: String, userId: String): SpannableStringBuilder {
        val mentionMessage = "$recipients $message"
        val recipientsSpannableString = SpannableStringBuilder(mentionMessage)
        recipientsSpannableString.setSpan(StyleSpan(Typeface.BOLD), 0, recipients.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The name span only opens the profile; its color and lack of underline come from
        // updateDrawState.
        recipientsSpannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showProfile(userId, recipients)
            }

            override fun updateDrawState(ds: TextPaint?) {
                ds?.isUnderlineText = false
                ds?.color = context!!.resources.getColor(R.color.chatOwnerColor)
            }
        }, 0, recipients.length, 0)

        // The message part is also a span so LinkMovementMethod draws it plainly; its click does
        // nothing.
        recipientsSpannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint?) {
                ds?.isUnderlineText = false
                ds?.color = context!!.resources.getColor(R.color.white)
            }

            override fun onClick(widget: View) {}
        }, recipients.length + 1, mentionMessage.length, 0)
        return recipientsSpannableString
    }

    /**
     * Comment composing
     */
    private fun startComposing() {
        // Acts as a toggle: when the keyboard is already open, the composer closes instead.
        if (isKeyboardOpen) {
            stopComposing()
            return
        }
        increaseChatLayoutHeight(binding.chatLayout)
        binding.chatSection.visibility = View.VISIBLE
        binding.staticChatMessage.visibility = View.VISIBLE
        binding.staticChatIcon.visibility = View.VISIBLE
        binding.staticChatImage.visibility = View.VISIBLE
        binding.chatDemacator.visibility = View.VISIBLE
        Common.fadeInView(binding.chatMessageInput)
        showKeyboard(binding.chatMessageInput, binding.chatList.context)
    }

    /**
     * Closes the composer and hides the keyboard.
     */
    private fun stopComposing() {
        binding.suggestionBox.visibility = View.GONE
        binding.chatSection.visibility = View.GONE
        binding.staticChatMessage.visibility = View.VISIBLE
        binding.staticChatIcon.visibility = View.VISIBLE
        binding.staticChatImage.visibility = View.VISIBLE
        binding.chatDemacator.visibility = View.VISIBLE
        hideSoftKeyboard(binding.chatMessageInput, binding.chatMessageInput.context)
    }

    /**
     * Routes chat item actions: a profile action opens the sender, a keyboard action toggles the
     * composer, and any other action is ignored.
     */
    private fun chatSelected(action: Comment.Actions, conversation: Comment) {
        when (action) {
            Comment.Actions.SHOW_PROFILE -> showProfile(conversation.userId, conversation.name)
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

    companion object {
        const val TAG = "PlayGameOverScreen2"
    }

    /**
     * Tracks keyboard state for the compose toggle. Closing the keyboard also closes the composer
     * and hides the status bar again; opening it makes the status bar transparent.
     */
    private fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        isKeyboardOpen = isVisible
        if (!isKeyboardOpen) {
            stopComposing()
        }
        if (isVisible) {
            activity?.let {
                val window = it.window
                window.statusBarColor = resources.getColor(R.color.transparent)
            }
        } else {
            activity?.let {
                FullScreenHelper.hideStatusBar(it, true)
            }
        }
    }
}
