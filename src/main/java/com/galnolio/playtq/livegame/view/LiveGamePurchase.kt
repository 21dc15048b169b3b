/*
 * Shows a non-cancelable buy-in dialog for a scheduled live game, filling in the access cost, the
 * prize and either a countdown to the start or a notice that the game has already started. A
 * Lottie animation acts as the buy button: tapping it, or its wrapper layout, logs the action,
 * tries the purchase and closes the dialog, while letting the animation run out logs a timeout and
 * closes it. The purchase first checks the cached coin balance from Prefs, then asks the view
 * model and reports the outcome through gameAccess. The context must be a FragmentActivity,
 * because the view model and the LiveData observer are bound to it.
 */
package com.galnolio.playtq.livegame.view

import android.animation.Animator
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieAnimationView
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.livegame.repository.LiveGameRepository
import com.galnolio.playtq.livegame.viewmodel.LiveGameViewModel
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.models.Winner
import com.galnolio.playtq.profile.repository.UserRepository
import com.galnolio.playtq.repository.DeviceTrackingRepository
import com.galnolio.playtq.repository.PrizeClaimRepository
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.ClickGuard
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.wallet.views.BuyCoinsDialog
import com.google.gson.Gson

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

import org.json.JSONObject

/**
 * Constructing an instance shows the dialog straight from init, so there is no separate show call.
 * A non-null gameStartedOnQ swaps the countdown for a "game has started" message and makes the
 * warning icon visible.
 */
class LiveGamePurchase(
    private val context: Context,
    val gameSchedule: GameSchedule,
    gameStartedOnQ: Long? = null,
    val gameAccess: (Boolean) -> Unit
) {

    private val dialog = Dialog(context, R.style.TQDialog)

    private val firebaseService: FirebaseService by lazy {
        FirebaseService()
    }
    private val progress: ProgressDialog by lazy {
        ProgressDialog(context)
    }

    /**
     * Scoped to the activity, so the factory lambda and its four repositories are built only if
     * that activity has no LiveGameViewModel yet. The cast fails unless the context is a
     * FragmentActivity.
     */
    private val gameViewModel: LiveGameViewModel by lazy {
        ViewModelProviders.of(
            context as FragmentActivity,
            BaseViewModelFactory {
                LiveGameViewModel(
                    PrizeClaimRepository(firebaseService),
                    UserRepository(context, firebaseService),
                    LiveGameRepository(context, firebaseService),
                    DeviceTrackingRepository(firebaseService)
                )
            }
        ).get(LiveGameViewModel::class.java)
    }

    init {
        // requestWindowFeature has to run before setContentView, because the window rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.live_game_purchase)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val description = dialog.findViewById<TextView>(R.id.description)
        val buyWarning = dialog.findViewById<ImageButton>(R.id.buy_warning)
        val startTime = dialog.findViewById<TextView>(R.id.gameStartTime)
        val prizeValue = dialog.findViewById<TextView>(R.id.prize_value)
        val prizeValueDesc = dialog.findViewById<TextView>(R.id.value_desc)
        val payValue = dialog.findViewById<TextView>(R.id.pay_value)
        val buyIntoGameCountDown = dialog.findViewById<LottieAnimationView>(R.id.buy_into_game_count_down)


        // Falls back to the generic buy-in string when accessCost or its description is null.
        description.text = gameSchedule.accessCost?.description ?: context.getString(R.string.buy_in_to_participate)
        payValue.text = gameSchedule.accessCost?.value.toString()

        // The prize currency decides how the prize views are filled. A null or unrecognised
        // currency leaves both views as the layout defines them.
        when (gameSchedule.prizeType?.currency) {
            Winner.COINS -> {
                prizeValue.text = gameSchedule.prizeType?.value.toString()
                prizeValueDesc.text = "Coins"
            }
            Winner.CASH -> {
                // Cash uses US digit grouping behind a naira sign, so 50000 becomes "₦50,000", and
                // the unit label is hidden.
                prizeValue.text = String.format(
                    Locale.ENGLISH, "₦%s",
                    NumberFormat.getNumberInstance(Locale.US).format(gameSchedule.prizeType?.value)
                )
                prizeValueDesc.visibility = View.GONE
            }

            Winner.EXTRA_LIFE -> {
                prizeValue.text = gameSchedule.prizeType?.value.toString()

                // The singular is used only when the value is exactly 1, so 0 and 3 both read
                // "Lives".
                prizeValueDesc.text = if (gameSchedule.prizeType?.value == 1) "Life" else "Lives"
            }

            else -> {
            }
        }


        if (gameStartedOnQ == null) {
            // abs makes a negative timeToStartSeconds count down as well. For example, -90 and 90
            // both give 90000 ms.
            val timeInMs = abs(gameSchedule.timeToStartSeconds) * 1000

            object : CountDownTimer(timeInMs, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Worked example: 3725000 ms gives 3725 s, which is hr 1, mins 2, secs 5, so
                    // "01:02" (hh:mm) is shown. 125 s gives hr 0, so "02:05" (mm:ss) is shown
                    // instead.
                    val gameTime = (millisUntilFinished / 1000).toInt()
                    val hr = (gameTime / (60 * 60))
                    val mins = (gameTime - (hr * 60 * 60)) / 60
                    val secs = (gameTime - ((hr * 60 * 60) + (mins * 60)))
                    if (hr < 1) {
                        val minutes = String.format(
                            Locale.ENGLISH,
                            "%02d:%02d", mins, secs
                        )

                        startTime.text = String.format(
                            Locale.ENGLISH,
                            context.getString(R.string.game_starts_in, minutes)
                        )

                    } else {
                        val hours = String.format(
                            Locale.ENGLISH,
                            "%02d:%02d", hr, mins
                        )
                        startTime.text = String.format(
                            Locale.ENGLISH,
                            context.getString(R.string.game_starts_in, hours)
                        )
                    }

                }

                /**
                 * Any exception from dismissing is swallowed. The timer is never cancelled, so it
                 * still reaches here after the dialog has closed by another path.
                 */
                override fun onFinish() {
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                    }
                }
            }.start()
        } else {
            buyWarning.visibility = View.VISIBLE
            startTime.text = String.format(Locale.ENGLISH, context.getString(R.string.game_has_started), gameStartedOnQ)
        }

        // Plays once, at half speed. The length of the animation sets how long the user has to
        // buy, and its end fires the timeout listener below.
        buyIntoGameCountDown.setAnimation("empty_auto_buy.json")
        buyIntoGameCountDown.repeatCount = 0
        buyIntoGameCountDown.speed = 0.5f
        buyIntoGameCountDown.playAnimation()
        // The purchase starts before the dialog closes. The LiveData observer in buyIntoGame is
        // bound to the activity, not to the dialog, so the result still arrives after the dismiss.
        buyIntoGameCountDown.setOnClickListener {
            buyIntoGameCountDown.cancelAnimation()
            trackBuyInPopup(action = "Purchased")
            buyIntoGame()
            dialog.dismiss()
        }
        // Forwards taps on the wrapper layout to the animation, so both run the same purchase
        // handler.
        dialog.findViewById<LinearLayout>(R.id.test_on_buy_button).setOnClickListener {
            buyIntoGameCountDown.performClick()
        }
        buyIntoGameCountDown.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                // Reached when nobody taps before the animation ends. Only the popup event is
                // logged and gameAccess is not invoked.
                override fun onAnimationEnd(p0: Animator) {
                    trackBuyInPopup(action = "Timed Out")
                    dialog.dismiss()
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }
            }
        )

        ClickGuard.guard(5000, buyIntoGameCountDown)
        // Listeners are removed first so that an animation ending later cannot log a second "Timed
        // Out" event or dismiss again. Two separate analytics events are then recorded for the
        // close.
        dialog.findViewById<ImageButton>(R.id.exit_popup).setOnClickListener {
            buyIntoGameCountDown.removeAllAnimatorListeners()
            trackBuyInPopup(action = "Dismissed")
            val props = JSONObject().apply {
                put("screen", "BuyIntoGame")
                put("scheduleId", gameSchedule.newScheduleId)
                put("action", "closed")
                put("gameType", "TQLite")
            }
            MyApplication.instance.analyticsTracker!!.logEvent(
                TQAnalytics.CLOSE_BUY_INTO_GAME, props
            )
            dialog.dismiss()

        }


        // A transparent window background lets only the layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

    }

    /**
     * A missing cached store falls back to a default UserStore, and a null access cost counts as
     * 0, so the local check passes. For example, 40 coins against a cost of 50 goes straight to
     * the insufficient branch without calling the server.
     */
    private fun buyIntoGame() {
        val store: UserStore? = Gson().fromJson(Prefs.with(context).store, UserStore::class.java)
        if ((store ?: UserStore()).coins >= (gameSchedule.accessCost?.value ?: 0)) {
            showLoading("Buying into Live Game")

            // newScheduleId must be non-null here, or the !! throws before any request is made.
            val result =
                gameViewModel.buyAccessToLiveGame(Prefs.with(context).userId, gameSchedule.newScheduleId!!)

            // A null emission counts as failure and opens the same buy-coins dialog as the local
            // insufficient case. Every emission reruns this block and invokes gameAccess again.
            result.observe(
                context as FragmentActivity, {
                    hideLoading()
                    if (it != null) {
                        trackBuyInPurchase("Success")
                        gameAccess.invoke(true)
                    } else {
                        trackBuyInPurchase("Failure")
                        BuyCoinsDialog(
                            context,
                            true,
                            context.getString(R.string.not_enough_coins_for_live_game)
                        )
                        gameAccess.invoke(false)
                    }
                }
            )
        } else {
            trackBuyInPurchase("Insufficient coins")
            BuyCoinsDialog(context, true, context.getString(R.string.not_enough_coins_for_live_game))
            gameAccess.invoke(false)
        }
    }

    /**
     * Dismissing first lets repeated calls reuse the single lazy ProgressDialog. Back can cancel
     * it, but a touch outside cannot.
     */
    fun showLoading(message: String) {
        progress.dismiss()
        progress.setIndeterminate(true)
        progress.setCancelable(true)
        progress.setCanceledOnTouchOutside(false)
        progress.setMessage(message)
        progress.show()
    }

    /**
     * Logs the popup outcome ("Purchased", "Timed Out" or "Dismissed") under a single Action key.
     */
    private fun trackBuyInPopup(action: String) {
        val props = mapOf("Action" to action)
        TQAnalytics.with(context).logEvent(
            TQAnalytics.LIVE_GAME_BUY_IN_POPUP, props
        )
    }

    private fun trackBuyInPurchase(action: String) {
        // A null access cost is reported as 0 coins, and a null schedule id is reported as the
        // text "null".
        val accessCostValue = gameSchedule.accessCost?.value ?: 0
        val props = mapOf(
            "Purchase Status" to action,
            "Schedule ID" to gameSchedule.newScheduleId.toString(),
            "Coin Amount" to accessCostValue
        )
        TQAnalytics.with(context).logEvent(
            TQAnalytics.LIVE_GAME_BUY_IN_PURCHASED, props
        )
    }

    /**
     * Safe to call even if showLoading never ran, since dismiss on an unshown dialog just creates
     * the lazy instance and does nothing.
     */
    fun hideLoading() {
        progress.dismiss()
    }
}
