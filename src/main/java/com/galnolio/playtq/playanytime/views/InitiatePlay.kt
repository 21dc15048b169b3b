/*
 * Runs the waiting screen of a play-anytime match: it either sends a challenge to a chosen user,
 * passed as JSON in the arguments, or searches for a random opponent. It then waits for acceptance
 * and opens the PlayAnytime game screen once the view model reports an active game session. Each
 * view-model call returns observable data that drives the next step: initiateChallenge or
 * findOpponent yields a challenge id, hasPlayBeenAccepted yields accept or reject, and
 * getGameSession yields the session. A 30-second CountDownTimer and delayed Handler posts act as
 * fallbacks: an unanswered friend challenge turns into a random search, and a random search not
 * accepted within 20 seconds triggers further findOpponent calls with a higher retry count. Flags
 * such as randomActive, noResponse, userAccepted and actionConsumed record the current stage, so
 * late callbacks take the right branch.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.PlayAnytimeInitiateBinding
import com.galnolio.playtq.models.GameProperties
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.challenge.ChallengeParticipant
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.dialogs.ConfirmPlayAnytimeExit
import com.galnolio.playtq.views.fragments.BaseScreen
import com.galnolio.playtq.views.fragments.DataPasser
import com.galnolio.playtq.wallet.views.EnergyDialog
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import timber.log.Timber
import java.util.Locale

class InitiatePlay : BaseScreen() {

    companion object {
        const val TAG = "InitiatePlayScreen"
    }

    private var dataPasser: DataPasser? = null
    private lateinit var binding: PlayAnytimeInitiateBinding
    /**
     * The one running countdown; every cancel path goes through this reference, so a new timer
     * should be stored here before starting it.
     */
    private var countDown: CountDownTimer? = null
    /**
     * When true, the close button asks for confirmation instead of cancelling the request, and
     * setup jumps straight to the ready screen.
     */
    private var onReadyScreen = false
    /**
     * Set once a random search starts; timer expiry and rejections then take the random branch
     * (retry or bot) instead of falling back to random again.
     */
    private var randomActive = false
    /**
     * Set when the friend-challenge timer runs out, so a REJECTED that arrives later does not
     * start a second random search.
     */
    private var noResponse = false
    /**
     * Holds the latest challenge id; showReadyScreen and cancelChallengeRequest both read it, so
     * it must be set before either runs.
     */
    private var challengeId: String? = null
    private var actionConsumed = false //guards against handling an active game session more than once
    /**
     * Checked by the 20-second bot fallback; once true the delayed challengeBot call does nothing.
     */
    private var userAccepted = false
    private lateinit var currentUserId: String
    /**
     * The opponent; deserialized from arguments for a friend challenge, or rebuilt from each
     * random participant's uid and name.
     */
    private var user: User? = null
    /**
     * Becomes true as soon as a random participant arrives and is passed to showReadyScreen on
     * acceptance.
     */
    private var fromRandom = false //當設定(onReadyScreen==true時) 是否應該顯示找到了random
    private var randomChallenge = false
    /**
     * Stays -1 until the first search; initiateRandomChallenge resets it to 1 and challengeBot
     * increments it, so any value above 1 stops randomOpponentFound from scheduling another timer
     * and bot fallback.
     */
    private var retryCount = -1 //尋找random的次數
    /**
     * Runs the delayed decline, no-response and bot steps; onDestroy and inviteFriend clear all
     * its pending posts.
     */
    private var handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            FullScreenHelper.hideStatusBar(it, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayAnytimeInitiateBinding.inflate(inflater, container, false).apply {
            viewmodel = playAnytimeInitiateViewModel
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // arguments!! throws if the screen was opened without a bundle; every key has a default
        // apart from the user JSON.
        randomChallenge = arguments!!.getBoolean(PlayAnytime.RANDOM, false)
        challengeId = arguments!!.getString("CHALLENGE_ID", "")
        onReadyScreen = arguments!!.getBoolean(PlayAnytime.READY_SCREEN, false)

        // If PLAY_WITH is absent, Gson returns null for a null string, leaving user null, and
        // setup then treats the screen as a random search.
        if (!randomChallenge) {
            val gson = Gson()
            user = gson.fromJson(arguments?.getString(PlayAnytime.PLAY_WITH), User::class.java)
        }

        setup()
        // Set only after setup has started the socket and the first request.
        Prefs.with(context!!).isUserInAGame = true

    }

    private fun setup() {
        val token = Prefs.with(context!!).accessToken
        // The socket is opened with the stored access token before any challenge or search request
        // goes through the view model.
        playAnytimeInitiateViewModel.initTQSocketConnection(token)
        currentUserId = Prefs.with(context!!).userId


        if (currentUserId.isNotBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(currentUserId))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.playerAImage)
        }

        binding.playerA.text = Common.getNameFormat(Prefs.with(context!!).currentUserName)
        // Off the ready screen, closing withdraws the pending challenge and either pops this entry
        // or, when it is the only one, finishes the activity with a slide-out animation.
        binding.close.setOnClickListener {
            if (onReadyScreen) {
                ConfirmPlayAnytimeExit(context!!) {
                    exitPlayAnytime(it)
                }
            } else {
                countDown?.cancel()
                cancelChallengeRequest()
                if ((activity?.supportFragmentManager?.backStackEntryCount ?: 0) > 1)
                    activity?.supportFragmentManager?.popBackStack()
                else {
                    activity?.finish()
                    activity?.overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
                }
            }


        }

        // The early return skips binding the invite buttons, which are hidden on the ready screen
        // anyway.
        if (onReadyScreen) {
            showReadyScreen(false)
            return
        }

        // A friend challenge needs both a non-random flag and a decoded user; otherwise the screen
        // falls back to a random search.
        if (!randomChallenge && user != null) {
            // Starts the 30-second countdown before the request, so a slow server reply still
            // counts against the same timeout.
            initiateTimer(30)
            showPlayerB()
            initiatePlay()
        } else {
            initiateRandomChallenge()
        }

        binding.inviteFriend.setOnClickListener { inviteFriend() }
        binding.inviteFriendPlain.setOnClickListener { inviteFriend() }
    }

    private fun showPlayerB() {
        binding.playerBImage.visibility = View.VISIBLE
        // Uses the default profile drawable when the opponent has no uid, and the same image on
        // load errors.
        if (!user?.uid.isNullOrBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(user?.uid!!))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.playerBImage)
        }
        binding.playerB.visibility = View.VISIBLE
        binding.playerB.text = Common.getNameFormat(user?.name)
    }

    private fun initiatePlay() {
        // A blank uid is sent when user is null; the result is either a NO_ENERGY failure or a
        // participant carrying the new challenge id.
        playAnytimeInitiateViewModel.initiateChallenge(currentUserId, user?.uid
                ?: "")
                .observe(viewLifecycleOwner, Observer<ChallengeParticipant> {
                    it?.let {
                        Timber.e("Response %s", Gson().toJson(it))
                        // Out of energy: the timer and calling UI are stopped and an EnergyDialog
                        // opens with game properties from Prefs, or defaults if none are stored.
                        if (it.failedMessage != null && it.failedMessage == "NO_ENERGY") {
                            countDown?.cancel()
                            binding.timer.visibility = View.GONE
                            binding.callingButton.visibility = View.GONE
                            binding.status.text = "Please recharge to play again"

                            Toast.makeText(`context`, "You have no energy.", Toast.LENGTH_SHORT).show()
                            val gson = Gson()
                            val properties = gson.fromJson(Prefs.with(context!!).gameProperties, GameProperties::class.java)
                                    ?: GameProperties()
                            EnergyDialog(context!!, properties) {
                                energyPurchase(it)
                            }
                        } else {
                            val data = it.challengeId
                            // Without a challenge id there is nothing to listen on, so the screen
                            // just waits for the timer to expire.
                            if (!data.isNullOrEmpty()) {
                                listenForAcceptanceOfPlayAnytime(data)
                            }
                        }

                    }
                })
    }

    /**
     * Callback from EnergyDialog; only reports the outcome in the in-layout toast and does not
     * restart the challenge.
     */
    fun energyPurchase(success: Boolean) {
        if (success)
            showToast("Energy purchased successfully.", binding.toast, binding.toastText)
        else
            showToast("Unable to purchase energy. Try again.", binding.toast, binding.toastText)
    }

    override fun onDestroy() {
        countDown?.cancel()
        // Drops every pending delayed step, including the 20-second bot fallback, so none of them
        // touch the binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        // Withdraws any challenge still open on the server when the screen is destroyed.
        cancelChallengeRequest()
        activity?.let {
            FullScreenHelper.showSystemUI(it)
            val decorView = it.window?.decorView
            // Show Status Bar and clear layout full screen
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
        super.onDestroy()
    }

    fun listenForAcceptanceOfPlayAnytime(data: String) {
        // Stored so that showReadyScreen and cancelChallengeRequest act on this challenge.
        challengeId = data

        // The same mutable map is reused for every emission; an emission that is neither ACCEPTED
        // nor a counted REJECTED is still logged, just without an Outcome entry.
        val logParams = mutableMapOf("Challenge ID" to challengeId.toString(),
                "Recipient ID" to user?.uid.toString())

        playAnytimeInitiateViewModel.hasPlayBeenAccepted(challengeId!!).observe(viewLifecycleOwner, Observer<PlayAnytime.ACTION> {
            it?.let {
                // Acceptance stops the countdown and blocks the pending bot fallback through
                // userAccepted before the ready screen opens.
                if (it == PlayAnytime.ACTION.ACCEPTED) {
                    userAccepted = true
                    countDown?.cancel()
                    logParams["Outcome"] = "Accepted"
                    showReadyScreen(fromRandom)
                } else if (it == PlayAnytime.ACTION.REJECTED && !noResponse) { //noResponse limits the scope of the notification if the timer has already indicated
                    challengeDeclined()
                    logParams["Outcome"] = "Declined"
                }

                context?.let { context -> TQAnalytics.with(context).logEvent(TQAnalytics.OutgoingChallengeRequest, logParams.toMap()) }
            }
        })
    }

    private fun showReadyScreen(randomFound: Boolean) {
        // From here on, the close button asks for confirmation through ConfirmPlayAnytimeExit.
        onReadyScreen = true

        showPlayerB()
        binding.ready.visibility = View.VISIBLE

        hideInitiateSection()

        // The explosion animation plays once (repeatCount 0), unlike the looping search animation.
        binding.lookingForChallenger.setAnimation("search_explosion_particles.json")
        binding.lookingForChallenger.visibility = View.VISIBLE
        binding.lookingForChallenger.repeatCount = 0
        binding.lookingForChallenger.playAnimation()

        if (randomFound) {
            binding.challengeStatus.setText(R.string.random_found)
        }


        //It is safe to assume that a game session should belong to a certain challenge Id
        playAnytimeInitiateViewModel.getGameSession(challengeId!!).observe(viewLifecycleOwner, Observer {

            it?.let {
                if (it.isActive) {
                    // The session can be emitted more than once; the flag makes sure only the
                    // first active emission opens the game screen.
                    if (actionConsumed) return@Observer
                    actionConsumed = true
                    //move onto the next screen
                    val manager = activity?.supportFragmentManager
                    val fragment = PlayAnytime()
                    // The game screen gets the challenge id, the opponent as JSON, the question
                    // count from the session and whether the match came from a random search.
                    fragment.arguments = bundleOf("CHALLENGE_ID" to challengeId,
                            PlayAnytime.PLAY_WITH to Gson().toJson(user),
                            PlayAnytime.TOTAL_QUESTIONS to it.totalQuestions,
                            PlayAnytime.FROM_RANDOM to randomFound)
                    // Removes the top back-stack entry before the game screen is added with its
                    // own "PlayAnytime" entry.
                    manager?.popBackStack()
                    val transaction = manager?.beginTransaction()
                    transaction?.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    transaction?.add(R.id.main_host_fragment, fragment, "PlayAnytime")?.addToBackStack("PlayAnytime")?.commit()
                }
            }


        })
    }


    private fun hideInitiateSection() {
        binding.inviteFriend.visibility = View.GONE
        binding.inviteFriendPlain.visibility = View.GONE
        binding.callingButton.visibility = View.GONE
        binding.timer.visibility = View.GONE
        binding.status.visibility = View.GONE
    }

    private fun challengeDeclined() {
        binding.status.setText(R.string.challenger_decline)
        // The switch waits 500 ms so the decline message can be read first.
        handler.postDelayed({
            binding.inviteFriend.visibility = View.VISIBLE
            binding.inviteFriendPlain.visibility = View.GONE

            binding.callingButton.visibility = View.GONE
            binding.status.setText(R.string.looking_for_random)

            // For a friend challenge, the first decline starts a random search; once random is
            // active, a decline retries through challengeBot with a higher retry count.
            if (!randomActive) {
                showDialog(null, "${user?.name} did not respond. Matching you with a random challenger")
                initiateRandomChallenge()
            } else {
                challengeBot()
            }

        }, 500)
    }

    private fun inviteFriend() {
        countDown?.cancel()
        cancelChallengeRequest()
        handler.removeCallbacksAndMessages(null)
        val manager = activity!!.supportFragmentManager
        // Removes any earlier InviteFriendScreen entry, including itself, so repeated taps do not
        // stack copies.
        manager.popBackStack("InviteFriendScreen", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragment = InviteFriend()
        manager.beginTransaction().replace(R.id.main_host_fragment, fragment, "InviteFriendScreen").addToBackStack("InviteFriendScreen").commit()
    }

    private fun initiateTimer(timeInSeconds: Long) {
        binding.timer.visibility = View.VISIBLE
        // One extra second is added so the display starts at the full value: for 30, the first
        // tick has just under 31000 ms left, which floors to 30 and shows 00:30.
        countDown = object : CountDownTimer(timeInSeconds * 1000 + 1000, 1000) {
            override fun onFinish() {
                // The friend branch marks noResponse and switches to a random search after 1 s;
                // the random branch shows a no-challenger state with a retry button.
                if (!randomActive) {
                    noResponse = true
                    binding.status.setText(R.string.challenger_no_response)
                    handler.postDelayed({
                        binding.inviteFriend.visibility = View.VISIBLE
                        binding.inviteFriendPlain.visibility = View.GONE
                        binding.callingButton.visibility = View.GONE
                        showDialog(null, "${user?.name} did not respond. Matching you with a random challenger.")
                        initiateRandomChallenge()
                    }, 1000)

                } else {
                    binding.status.setText(R.string.no_challenger)
                    binding.inviteFriend.setText(R.string.try_again)
                    binding.callingButton.visibility = View.GONE
                    binding.inviteFriend.visibility = View.VISIBLE
                    binding.inviteFriendPlain.visibility = View.VISIBLE
                    binding.lookingForChallenger.progress = 1f
                    binding.lookingForChallenger.pauseAnimation()

                    // Rebinds the main button from inviting a friend to restarting the random
                    // search; initiateRandomChallenge binds it back to inviteFriend.
                    binding.inviteFriend.setOnClickListener {
                        initiateRandomChallenge()
                    }
                }

            }

            override fun onTick(milliSeconds: Long) {

                // Splits whole seconds into hours, minutes and seconds, e.g. 3725 s gives HH 1,
                // rem1 125, MM 2, SS 5; under an hour it shows MM:SS, e.g. 95 s shows 01:35,
                // otherwise HH:MM, here 01:02.
                val secs = ((milliSeconds / 1000).toInt())
                val HH = secs / 3600
                val rem1 = (secs - HH * 60 * 60)
                val MM = rem1 / 60
                val rem2 = (rem1 - MM * 60)
                val SS = rem2

                if (HH < 1)
                    binding.timer.text = String.format(Locale.ENGLISH, "%02d:%02d", MM, SS)
                else
                    binding.timer.text = String.format(Locale.ENGLISH, "%02d:%02d", HH, MM)
            }
        }

        countDown!!.start()
    }

    private fun cancelChallengeRequest() {
        // Does nothing until a challenge id exists; the current user id is read from Prefs again
        // at call time.
        challengeId?.let {
            playAnytimeInitiateViewModel.cancelChallenge(Prefs.with(context!!).userId, challengeId!!)
        }
    }

    private fun initiateRandomChallenge() {
        // A new search stops any running countdown and clears acceptance and the retry count, so
        // randomOpponentFound starts a fresh 30-second timer and 20-second bot fallback for the
        // first result.
        countDown?.cancel()
        userAccepted = false
        retryCount = 1
        playAnytimeInitiateViewModel.findOpponent(Prefs.with(context!!).userId, retryCount).observe(viewLifecycleOwner,
                Observer<ChallengeParticipant> {
                    it?.let {
                        randomPlayOpponentFound(it)
                    }
                })

        // From here on, timer expiry and rejections take the random-search branches.
        randomActive = true
        binding.playerBImage.visibility = View.INVISIBLE
        binding.playerB.visibility = View.INVISIBLE
        binding.timer.visibility = View.GONE
        binding.status.setText(R.string.looking_for_random)

        binding.lookingForChallenger.visibility = View.VISIBLE
        // Loops the search animation until a result pauses it or the ready screen replaces it.
        binding.lookingForChallenger.repeatCount = ValueAnimator.INFINITE
        binding.lookingForChallenger.playAnimation()

        binding.callingButton.visibility = View.GONE
        binding.inviteFriend.visibility = View.VISIBLE
        binding.inviteFriendPlain.visibility = View.GONE
        binding.inviteFriend.setText(R.string.invite_friend_instead)
        binding.inviteFriend.setOnClickListener { inviteFriend() }
    }

    private fun randomPlayOpponentFound(participant: ChallengeParticipant) {
        // Repeats the out-of-energy handling of randomOpponentFound; also hides the invite button
        // and pauses the search animation.
        if (participant.failedMessage != null && participant.failedMessage == "NO_ENERGY") {

            countDown?.cancel()
            binding.timer.visibility = View.GONE
            binding.status.text = "Please recharge to play again"
            binding.inviteFriend.visibility = View.GONE
            binding.lookingForChallenger.pauseAnimation()

            Toast.makeText(context, "You have no energy", Toast.LENGTH_SHORT).show()
            val gson = Gson()
            val properties = gson.fromJson(Prefs.with(context!!).gameProperties, GameProperties::class.java)
                    ?: GameProperties()
            EnergyDialog(context!!, properties) {
                energyPurchase(it)
            }

        } else {
            fromRandom = true
            user = User()
            user?.uid = participant.uid
            user?.name = participant.name

            // The timeout event is logged only when the screen began as a friend challenge and
            // fell back to random.
            if (!randomChallenge) {
                Timber.e("Tracking timeout")
                val params = mapOf("Challenge ID" to participant.challengeId.toString(), "Bot Recipient ID" to user?.uid.toString())
                context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.MATCH_WITH_RANDOM_AFTER_TIMEOUT, params) }
            }

            // Waits for the opponent as randomOpponentFound does, with its timer and bot fallback.
            randomOpponentFound(participant)
        }
    }

    private fun randomOpponentFound(participant: ChallengeParticipant) {
        if (participant.failedMessage != null && participant.failedMessage == "NO_ENERGY") {

            countDown?.cancel()
            binding.timer.visibility = View.GONE
            binding.status.text = "Please recharge to play again"
            binding.inviteFriend.visibility = View.GONE
            binding.lookingForChallenger.pauseAnimation()

            Toast.makeText(context, "You have no energy", Toast.LENGTH_SHORT).show()
            val gson = Gson()
            val properties = gson.fromJson(Prefs.with(context!!).gameProperties, GameProperties::class.java)
                    ?: GameProperties()
            EnergyDialog(context!!, properties) {
                energyPurchase(it)
            }
        } else {
            // This branch runs only for the first search (retryCount 1), while no acceptance has
            // been recorded. It starts a 30 s timer and a 20 s bot fallback.
            if (!userAccepted && retryCount <= 1) {
                initiateTimer(30)
                binding.status.setText(R.string.waiting_for_opponent)
                handler.postDelayed({ if (!userAccepted) challengeBot() }, 20000)
            }
            fromRandom = true
            user = User()
            user!!.uid = participant.uid
            user!!.name = participant.name

            val data = participant.challengeId
            if (!data.isNullOrEmpty()) {
                listenForAcceptanceOfPlayAnytime(data)
            }
        }

    }

    /**
     * Each call raises retryCount above 1, so its results reach randomOpponentFound without
     * scheduling another timer or bot fallback, and they skip the timeout analytics in
     * randomPlayOpponentFound.
     */
    private fun challengeBot(): Unit {
        retryCount++

        playAnytimeInitiateViewModel
                .findOpponent(Prefs.with(context!!).userId, retryCount).observe(viewLifecycleOwner, Observer<ChallengeParticipant> {
                    it?.let {
                        randomOpponentFound(it)
                    }
                })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DataPasser; any other host throws ClassCastException
        // here.
        dataPasser = context as DataPasser
    }
}
