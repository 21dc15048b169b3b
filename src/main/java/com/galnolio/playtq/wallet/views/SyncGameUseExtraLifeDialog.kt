/*
 * Shows a modal dialog that offers the player an extra life during a round. Whether availableLives
 * is above zero decides between using a life the player already has and buying more. A one-shot
 * Lottie countdown plays on the main button, and tapping the button or letting the countdown
 * finish dismisses the dialog and fires the matching callback. The close and "not now" controls
 * share one handler, which stops the countdown, logs an analytics event, calls onClose and
 * dismisses. All of this is wired in the init block, which also shows the dialog, so constructing
 * the object displays it.
 */
package com.galnolio.playtq.wallet.views

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.utils.ClickGuard
import com.galnolio.playtq.utils.TQAnalytics

import org.json.JSONObject

class SyncGameUseExtraLifeDialog constructor(private val context: Context
, private val availableLives: Int
, private val callback: SyncGameCallback
,private val roundId : String
,notNowVisisble: Boolean = true) {

    private val dialog = Dialog(context, R.style.TQDialog)
    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through the
        // buttons or when the countdown ends.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.sync_game_use_extra_life_dialog)

        val closeButton: ImageButton = dialog.findViewById<ImageButton>(R.id.close)

        val title : TextView = dialog.findViewById<TextView>(R.id.dialogTitle)
        val timedButton = dialog.findViewById<LottieAnimationView>(R.id.continue_with_extra_life_auto)

        // INVISIBLE hides the link but keeps its space in the layout.
        if(!notNowVisisble){
            val notNow = dialog.findViewById<TextView>(R.id.not_now)
            notNow.visibility = View.INVISIBLE
        }


        // For example, availableLives of 0 takes the buy branch, while 1 or more takes the use
        // branch.
        if (availableLives > 0) {
            title.text = context.resources.getString(R.string.you_have_extra_live)
            // Clearing any earlier listeners leaves exactly one end listener attached.
            timedButton.removeAllAnimatorListeners()
            timedButton.setAnimation("auto_use_lives.json")
            // A repeat count of 0 plays the countdown once, so the end listener fires a single
            // time.
            timedButton.repeatCount = 0
            timedButton.playAnimation()

            timedButton.setOnClickListener {
                timedButton.cancelAnimation()
                dialog.dismiss()
                callback.useExtraLives()
            }
            // When the countdown animation finishes, the extra life is used automatically
            timedButton.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    dialog.dismiss()
                    callback.useExtraLives()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }

            })
            ClickGuard.guard(5000L, timedButton)


        } else {
            title.text = context.resources.getString(R.string.keep_game_going)
            timedButton.removeAllAnimatorListeners()
            timedButton.setAnimation("auto_buy_lives.json")
            timedButton.repeatCount = 0
            timedButton.playAnimation()

            timedButton.setOnClickListener {
                timedButton.cancelAnimation()
                dialog.dismiss()
                callback.buyExtraLives()
            }
            // When the countdown animation finishes, extra lives are bought automatically
            timedButton.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    dialog.dismiss()
                    callback.buyExtraLives()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }

            })
            ClickGuard.guard(5000L, timedButton)
        }


        closeButton.setOnClickListener {
            // Listeners are removed before the cancel, so nothing attached to the countdown runs
            // after a close.
            timedButton.removeAllAnimatorListeners()
            timedButton.cancelAnimation()
            val properties = JSONObject()
            properties.put("screen", "QuestionScreen")
            properties.put("roundId", roundId)
            properties.put("action", "closed")
            properties.put("gameType", "TQLite")
            // The !! throws if the analytics tracker has not been set up.
            val analytics = MyApplication.instance.analyticsTracker!!
            analytics.logEvent(TQAnalytics.USE_EXTRA_LIFE_ERROR, properties)
            // The caller is notified before the dialog is dismissed.
            callback.onClose()
            dialog.dismiss()
        }

        // "Not now" triggers the close button, so it gets the same analytics event and onClose
        // callback.
        dialog.findViewById<TextView>(R.id.not_now).setOnClickListener {
            closeButton.performClick()
        }
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

    }
}
