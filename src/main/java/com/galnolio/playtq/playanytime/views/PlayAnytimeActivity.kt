/*
 * Hosts the play-anytime flow: onCreate reads the opponent, challenge and screen choice from
 * intent extras, then adds one starting fragment into main_host_fragment based on SCREEN_TO_SHOW.
 * As a DataPasser, the activity lets its fragments drive the Lottie loading icon and the confetti
 * view. Several observers run for the activity's lifetime: online status, contacts, user token and
 * view-model toasts. Back presses on the "PlayAnytime" or "PlayGameOverScreen2" fragments ask for
 * confirmation before disconnecting the socket. Every exit path, including onDestroy, clears the
 * in-game preference.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieDrawable
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.PlayAnytimeMainBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.challenge.ChallengeRequest
import com.galnolio.playtq.playanytime.repository.PlayAnytimeRepositoryImpl
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel
import com.galnolio.playtq.playanytime.views.PlayAnytime.Companion.CHALLENGE_REQUEST
import com.galnolio.playtq.playanytime.views.PlayAnytime.Companion.FRIENDS_SCREEN
import com.galnolio.playtq.playanytime.views.PlayAnytime.Companion.INCOMING_CALL_SCREEN
import com.galnolio.playtq.playanytime.views.PlayAnytime.Companion.INITIATE_ONBOARDING_RANDOM_SCREEN
import com.galnolio.playtq.playanytime.views.PlayAnytime.Companion.INITIATE_RANDOM_SCREEN
import com.galnolio.playtq.playanytime.views.PlayAnytime.Companion.INITIATE_SCREEN
import com.galnolio.playtq.playanytime.views.PlayAnytime.Companion.ONBOARDING
import com.galnolio.playtq.playanytime.views.PlayAnytime.Companion.PLAY_WITH
import com.galnolio.playtq.playanytime.views.PlayAnytime.Companion.RANDOM
import com.galnolio.playtq.playanytime.views.PlayAnytime.Companion.SCREEN_TO_SHOW
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.activities.BaseActivity
import com.galnolio.playtq.views.dialogs.ConfirmPlayAnytimeExit
import com.galnolio.playtq.views.dialogs.ConnectivityDialog
import com.galnolio.playtq.views.fragments.DataPasser
import com.google.gson.Gson
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import timber.log.Timber

class PlayAnytimeActivity : BaseActivity(), DataPasser {
    /**
     * Single-argument form used by hideCircularRing(state). True ends the loop without the start
     * sound, and false starts the looping animation.
     */
    private fun setHideProgressBar(hide: Boolean) {
        if (hide) {
            stopBeating(false)
        } else {
            startBeating()
        }
    }

    /**
     * Emits 300 particles per second for 5000 ms from a line just above the top edge, reaching 50
     * px past each side. Width is read at call time, so an unlaid-out view (width 0) emits from
     * -50 to 50 only.
     */
    override fun triggerConfetti() {
        binding.viewKonfetti.build()
            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(5000L)
            .addShapes(Shape.RECT, Shape.CIRCLE)
            .addSizes(Size(12, 5f))
            .setPosition(-50f, binding.viewKonfetti.width + 50f, -50f, -50f)
            .streamFor(300, 5000L);
    }

    /**
     * Built on first access with a factory that gives the repository this activity and
     * firebaseService. ViewModelProviders returns the same instance for this activity while it is
     * retained.
     */
    private val playAnytimeInitiateViewModel: PlayAnytimeViewModel by lazy {
        ViewModelProviders.of(
            this,
            BaseViewModelFactory {
                PlayAnytimeViewModel(PlayAnytimeRepositoryImpl(this, firebaseService))
            }).get(PlayAnytimeViewModel::class.java)
    }
    /**
     * Set in onCreate from the PLAY_WITH JSON extra. It is null when the extra is missing, because
     * Gson parses an empty string to null.
     */
    private var mUser: User? = null
    private var challengeRequest: ChallengeRequest? = null
    private var randomPlay = false

    /**
     * The last entry in the fragment list is treated as the visible screen. For the game and
     * game-over tags, the dialog result goes to exit(). Other screens pop the back stack only if
     * more than one entry exists. The starting fragment from checkForChanges is itself on the back
     * stack, so at count 1 popping would empty the container and the activity finishes instead.
     */
    override fun onBackPressed() {
        val fragmentList: MutableList<Fragment> = supportFragmentManager.fragments
        Timber.e("Last one is %s ", fragmentList.size.toString())
        if (fragmentList.isNotEmpty()) {
            val lastFragment = fragmentList.last()
            Timber.e("Last one is %s ", lastFragment.tag)
            if (lastFragment.tag == "PlayAnytime" || lastFragment.tag == "PlayGameOverScreen2") {
                ConfirmPlayAnytimeExit(this) {
                    exit(it)
                }
            } else {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    super.onBackPressed()
                } else {
                    Prefs.with(this).isUserInAGame = false
                    finish()
                    overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
                }
            }
        } else {
            // With no fragments, for example when SCREEN_TO_SHOW matched no case, the activity
            // just leaves.
            Prefs.with(this).isUserInAGame = false
            finish()
            overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
        }
    }

    /**
     * Does nothing when the dialog returns false, so the user stays in the game. On true, it
     * clears the in-game flag and disconnects the socket before popping or finishing.
     */
    private fun exit(exit: Boolean) {
        if (exit) {
            Prefs.with(this).isUserInAGame = false
            playAnytimeInitiateViewModel.disconnectTQSocketConnection()
            if (supportFragmentManager.backStackEntryCount > 1) {
                super.onBackPressed()
            } else {
                finish()
                overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
            }
        }
    }

    /**
     * Created lazily on first use from showToast, which runs on the main thread, so the
     * no-argument Handler binds to the main looper.
     */
    private val handler by lazy {
        Handler()
    }
    private lateinit var binding: PlayAnytimeMainBinding
    /**
     * Empty when the extra is absent, which makes checkForChanges add no fragment.
     */
    private lateinit var screen: String
    private lateinit var challengeId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake during play; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.play_anytime_main)
        UIUtil.hideKeyboard(this)
        mUser = Gson().fromJson(intent.getStringExtra(PLAY_WITH) ?: "", User::class.java)
        challengeRequest = Gson().fromJson(intent.getStringExtra(CHALLENGE_REQUEST) ?: "", ChallengeRequest::class.java)
        randomPlay = intent.getBooleanExtra(RANDOM, false)
        screen = intent.getStringExtra(SCREEN_TO_SHOW) ?: ""
        challengeId = intent.getStringExtra("CHALLENGE_ID") ?: ""
        // Hidden until a fragment calls hideCircularRing(false).
        binding.loadingIcon.visibility = View.GONE
        val onlineStatusRunnable = Runnable {
            Common.fadeOutView(binding.onlineStatusText)
        }
        val onlineStatusHandler = Handler()
        // Going offline shows a red banner that stays until reconnection. Coming online changes
        // the banner only if it currently reads "No connection", so an initial true emission shows
        // nothing. Removing the callback before posting restarts the 3000 ms timer, so quick
        // reconnects lead to one fade-out.
        sharedViewModel.onlineStatus.observe(this, Observer {
            if (it) {
                if (binding.onlineStatusText.text == "No connection") {
                    binding.onlineStatusText.text = "You're back online"
                    binding.onlineStatusText.setBackgroundColor(ContextCompat.getColor(this, R.color.com_accountkit_whatsapp_green))
                    onlineStatusHandler.removeCallbacks(onlineStatusRunnable)
                    onlineStatusHandler.postDelayed(onlineStatusRunnable, 3000)
                    Common.fadeInView(binding.onlineStatusText)
                }
            } else {
                binding.onlineStatusText.text = "No connection"
                binding.onlineStatusText.setBackgroundColor(ContextCompat.getColor(this, R.color.redButton))
                Common.fadeInView(binding.onlineStatusText)
            }
        })
        ConnectivityDialog(this).initiate()
        // Must run after the extras above are parsed, because the fragment arguments are built
        // from screen, mUser and challengeRequest.
        checkForChanges()
        obtainUserToken()
        // A non-null contacts result counts as available, including an empty one.
        profileViewModel.getContacts(Prefs.with(this).userId).observe(this, Observer {
            if (it != null) {
                profileViewModel.userContactsAvailable(true)
            } else {
                profileViewModel.userContactsAvailable(false)
            }
        })
        initiateGameProperties()
        // Null emissions are ignored.
        val toastObserver = Observer<String> { message ->
            if (message != null) {
                showToast(message)
            }
        }
        playAnytimeInitiateViewModel.getToast().observe(this, toastObserver)
        globalListenerForChallenge()
        queryLiveGame {
            disconnectChallenge()
        }
    }

    private fun disconnectChallenge() {
        playAnytimeInitiateViewModel.disconnectTQSocketConnection()
    }

    private fun showToast(message: String) {
        // Resets the offset left by a previous slide-out, otherwise the toast would appear 400 px
        // low. It fades in over 500 ms. After 1500 ms it slides down and fades out over 500 ms,
        // staying VISIBLE at alpha 0.
        binding.toast.translationY = 0f
        binding.toast.visibility = View.VISIBLE
        binding.toastText.text = message
        val anim2 = ObjectAnimator.ofFloat(binding.toast, View.ALPHA, 0f, 1f)
        anim2.duration = 500
        anim2.start()
        handler.postDelayed({
            val set = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(binding.toast, View.TRANSLATION_Y, 400f),
                    ObjectAnimator.ofFloat(binding.toast, View.ALPHA, 1f, 0f)
                )
            }
            set.duration = 500
            set.start()
        }, 1500)
    }

    private fun obtainUserToken() {
        // Null or blank tokens are skipped; every non-blank emission overwrites the stored access
        // token.
        gameViewModel.getUserToken().observe(this, Observer {
            if (!it.isNullOrBlank()) {
                Timber.e("Token 3 received")
                Prefs.with(this).accessToken = it
            }
        })
    }

    /**
     * Two-argument form; playSoundFx is passed through to stopBeating only when hiding.
     */
    private fun setHideProgressBar(hide: Boolean, playSoundFx: Boolean) {
        if (hide) {
            stopBeating(playSoundFx)
        } else {
            startBeating()
        }
    }

    /**
     * Loops frames 0.0–0.8 of the animation indefinitely. stopBeating then plays the remaining
     * 0.9–1.0 segment once.
     */
    private fun startBeating() {
        binding.loadingIcon.visibility = View.VISIBLE
        binding.loadingIcon.playAnimation()
        binding.loadingIcon.repeatCount = LottieDrawable.INFINITE
        binding.loadingIcon.setMinAndMaxProgress(0.0f, .8f)

    }

    /**
     * Plays the closing 0.9–1.0 segment once, then hides the icon. The listener removes itself on
     * end, so repeated calls don't pile up listeners on the shared view.
     */
    private fun stopBeating(playSoundFx: Boolean) {
        if (playSoundFx) MyApplication.instance.playStartGameSoundFx()
        binding.loadingIcon.playAnimation()
        binding.loadingIcon.repeatCount = 0
        binding.loadingIcon.setMinAndMaxProgress(0.9f, 1.0f)
        binding.loadingIcon.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                binding.loadingIcon.removeAnimatorListener(this)
                binding.loadingIcon.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    /**
     * The receiver is registered on every resume and released in onPause.
     */
    override fun onResume() {
        registerInAppReceiver()
        super.onResume()
    }

    override fun onPause() {
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver isn't registered;
            // that and any other exception are swallowed here.
            unregisterReceiver(broadcastReceiver)
        }catch (e: Exception) {}
        super.onPause()
    }


    /**
     * Each case adds a fragment and pushes it on the back stack, using its tag as the entry name.
     * An empty or unknown screen adds nothing. The three initiate variants share the
     * "InitiatePlayScreen" tag. Only INITIATE_SCREEN passes the opponent, with RANDOM false; the
     * random variants omit PLAY_WITH, and onboarding adds ONBOARDING true.
     */
    private fun checkForChanges() {
        when {
            screen == FRIENDS_SCREEN -> supportFragmentManager.beginTransaction()
                .add(R.id.main_host_fragment, InviteFriend(), "InviteFriendScreen")
                .addToBackStack("InviteFriendScreen").commit()
            screen == INCOMING_CALL_SCREEN -> supportFragmentManager.beginTransaction()
                .add(R.id.main_host_fragment, PlayAnytimeIncoming().apply {
                    // The incoming screen receives the challenge as JSON. A null challengeRequest
                    // serialises as the string "null".
                    arguments = bundleOf(CHALLENGE_REQUEST to Gson().toJson(challengeRequest))
                }, "PlayIncomingScreen").addToBackStack("PlayIncomingScreen").commit()
            screen == INITIATE_SCREEN -> supportFragmentManager.beginTransaction()
                .add(R.id.main_host_fragment, InitiatePlay().apply {
                    arguments = bundleOf(
                        PLAY_WITH to Gson().toJson(mUser),
                        RANDOM to false
                    )
                }, "InitiatePlayScreen").addToBackStack("InitiatePlayScreen").commit()
            screen == INITIATE_RANDOM_SCREEN -> supportFragmentManager.beginTransaction()
                .add(R.id.main_host_fragment, InitiatePlay().apply {
                    arguments = bundleOf(
                        RANDOM to true
                    )
                }, "InitiatePlayScreen").addToBackStack("InitiatePlayScreen").commit()
            screen == INITIATE_ONBOARDING_RANDOM_SCREEN -> supportFragmentManager.beginTransaction()
                .add(R.id.main_host_fragment, InitiatePlay().apply {
                    arguments = bundleOf(
                        RANDOM to true,
                        ONBOARDING to true
                    )
                }, "InitiatePlayScreen").addToBackStack("InitiatePlayScreen").commit()
        }
    }


    /**
     * DataPasser entry point: true hides the loading icon, false shows and loops it.
     */
    override fun hideCircularRing(state: Boolean) {
        setHideProgressBar(state)
    }

    override fun hideCircularRing(state: Boolean, play: Boolean) {
        setHideProgressBar(state, play)
    }

    /**
     * Covers exits that skip onBackPressed, such as the system destroying the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        Prefs.with(this).isUserInAGame = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Forwards every focus change to the view model.
        playAnytimeInitiateViewModel.setWindowFocusChanged(hasFocus)
    }
}
