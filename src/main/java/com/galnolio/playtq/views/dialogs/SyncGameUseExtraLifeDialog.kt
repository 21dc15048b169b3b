/*
 * Shows a non-cancelable extra-life prompt for a round as soon as it is constructed, in one of two
 * modes chosen by availableLives. With lives left, a one-shot Lottie countdown uses a life:
 * running to its end reports useExtraLives(true), and a tap reports useExtraLives(false). With
 * none, it shows the stored extra-life price and a buy countdown whose tap calls buyExtraLives. In
 * both modes the close button and the text links that forward to it log a closed analytics event
 * with roundId and call onClose.
 */
package com.galnolio.playtq.views.dialogs

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.models.WalletPricingItem
import com.galnolio.playtq.utils.ClickGuard
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.google.gson.Gson
import org.json.JSONObject

class SyncGameUseExtraLifeDialog(
        private val context:Context,
        private val availableLives:Int,
        private val callback:SyncGameCallback,
        private val roundId: String,
        notNowVisisble: Boolean = true) {
    private val dialog: Dialog = Dialog(context, R.style.TQDialog)
    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close it, so the dialog ends only through the paths
        // set up below, each of which reports to callback.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.sync_game_use_extra_life_dialog)
        val dialogTitle = dialog.findViewById(R.id.dialogTitle) as TextView
        val timedButton = dialog.findViewById(R.id.continue_with_extra_life_auto) as LottieAnimationView
        val buyCoinCountDown = dialog.findViewById(R.id.buy_coin_count_down) as LottieAnimationView
        // When notNowVisisble is false, not_now stays in the layout as INVISIBLE while btn_close
        // is removed with GONE; btn_close still gets its listener below.
        if (!notNowVisisble) {
            val notNowButton = dialog.findViewById(R.id.not_now) as TextView
            notNowButton.visibility = View.INVISIBLE
            val closeButton = dialog.findViewById(R.id.btn_close) as ImageButton
            closeButton.visibility = View.GONE
        }
        // Any positive count, even 1, takes the use-life branch; 0 or a negative value takes the
        // buy branch.
        if(availableLives > 0){
            dialog.findViewById<LinearLayout>(R.id.use_life).visibility = View.VISIBLE
            dialog.findViewById<LinearLayout>(R.id.buy_life).visibility = View.GONE
            dialogTitle.text = context.resources.getString(R.string.you_have_extra_live)
            // Listeners are cleared before the one below is attached, and repeatCount 0 plays the
            // countdown once, so its end makes a single automatic use.
            timedButton.removeAllAnimatorListeners()
            timedButton.setAnimation("auto_use_lives.json")
            timedButton.repeatCount = 0
            timedButton.playAnimation()
            // A tap stops the countdown and reports false, which separates a manual choice from
            // the automatic use that is reported as true when the animation ends.
            timedButton.setOnClickListener {
                timedButton.cancelAnimation()
                dialog.dismiss()
                callback.useExtraLives(false)
            }
            timedButton.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {}

                override fun onAnimationEnd(p0: Animator?) {
                    dialog.dismiss()
                    callback.useExtraLives(true)
                }

                override fun onAnimationCancel(p0: Animator?) {}

                override fun onAnimationRepeat(p0: Animator?) {}
            })
            ClickGuard.guard(5000, timedButton)
        } else {
            dialog.findViewById<LinearLayout>(R.id.use_life).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.buy_life).visibility = View.VISIBLE

            val extraLivesPricing = Prefs.with(context).extraLivesPricing
            // Gson returns null when the stored string is null or empty, and in that case a
            // default WalletPricingItem is used.
            val broadcastExtraLives: WalletPricingItem = Gson().fromJson(extraLivesPricing, WalletPricingItem::class.java) ?: WalletPricingItem()
            // Quantity 1 gives "1 life" and 3 gives "3 lives"; any value not above 1, including 0,
            // takes the singular form.
            val plural =if(broadcastExtraLives.quantity > 1) broadcastExtraLives.quantity.toString() + " lives" else broadcastExtraLives.quantity.toString() +" life"
            val buy_life_count = dialog.findViewById(R.id.buy_life_count) as TextView
            buy_life_count.text = plural
            val amount_of_coins = dialog.findViewById(R.id.amount_of_coins) as TextView
            amount_of_coins.text = broadcastExtraLives.amount.toInt().toString()
            val amount_on_button = dialog.findViewById(R.id.amount_on_button) as TextView
            amount_on_button.text = broadcastExtraLives.amount.toInt().toString()
            buyCoinCountDown.removeAllAnimatorListeners()
            buyCoinCountDown.setAnimation("empty_auto_buy.json")
            buyCoinCountDown.repeatCount = 0
            buyCoinCountDown.playAnimation()
            buyCoinCountDown.setOnClickListener {
                buyCoinCountDown.cancelAnimation()
                dialog.dismiss()
                callback.buyExtraLives()
            }
            // The test_on_buy_button container forwards its tap to the countdown view, so both run
            // the same cancel, dismiss and buyExtraLives steps.
            dialog.findViewById<LinearLayout>(R.id.test_on_buy_button).setOnClickListener {
                buyCoinCountDown.performClick()
            }
            buyCoinCountDown.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {}

                // Running out here dismisses and calls onClose; nothing is bought.
                override fun onAnimationEnd(p0: Animator?) {
                    dialog.dismiss()
                    callback.onClose()
                }

                override fun onAnimationCancel(p0: Animator?) {}

                override fun onAnimationRepeat(p0: Animator?) {}
            })
            ClickGuard.guard(5000, buyCoinCountDown)
        }
        val closeButton = dialog.findViewById(R.id.btn_close) as ImageButton
        closeButton.setOnClickListener {
            // Both countdowns lose their listeners first, so neither can still reach its end and
            // fire useExtraLives or onClose after this close path has already reported.
            timedButton.removeAllAnimatorListeners()
            buyCoinCountDown.removeAllAnimatorListeners()
            val json = JSONObject()
            json.put("screen", "QuestionScreen")
            json.put("roundId", roundId)
            json.put("action", "closed")
            json.put("gameType", "TQLite")
            // The analytics tracker is asserted non-null here, so a missing tracker throws before
            // onClose runs.
            MyApplication.instance.analyticsTracker!!.logEvent(TQAnalytics.USE_EXTRA_LIFE_ERROR, json)
            callback.onClose()
            dialog.dismiss()
        }
        val continuWithTimer = dialog.findViewById(R.id.continue_with_extra_life) as TextView
        continuWithTimer.setOnClickListener {
            // Both text links reuse the close button's click and so share its analytics event and
            // onClose; performClick runs the listener even when btn_close is GONE.
            closeButton.performClick()
        }
        val notNow = dialog.findViewById(R.id.not_now_buy) as TextView
        notNow.setOnClickListener {
            closeButton.performClick()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
