/*
 * Counts down to a game event, writes the remaining time into a TextView on each tick, and acts
 * when the countdown ends. The format string controls both parts. A format containing "ends"
 * schedules a return to the feed. Any other format either starts the game through the screen's
 * data passer or shows a toast.
 */
package com.galnolio.playtq.livegame.view

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.galnolio.playtq.feed.view.MainActivity
import java.util.Locale

open class ReverseTimer(
    private val screen: WaitingScreen,
    private val tv: TextView,
    private val format: String,
    private val isGameLive: Boolean,
    private val seconds: Long, mMillisInFuture: Long, mCountDownInterval: Long
) : CountDownTimer(mMillisInFuture, mCountDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Splits whole seconds into parts. For example, 3725000 ms gives 3725 s, which is 1 hour
        // with 125 s left over, so 2 minutes and 5 seconds.
        var seconds = (millisUntilFinished / 1000).toInt()
        val hours = seconds / (60 * 60)
        val tempMint = seconds - hours * 60 * 60
        val minutes = tempMint / 60
        seconds = tempMint - minutes * 60

        // Under an hour the two placeholders get minutes and seconds, and otherwise they get hours
        // and minutes.
        if (hours < 1) {
            tv.text = String.format(
                Locale.ENGLISH, format,
                minutes,
                seconds
            )
        } else {
            tv.text = String.format(
                Locale.ENGLISH, format,
                hours,
                minutes
            )
        }

    }

    override fun onFinish() {
        if (format.contains("ends")) {
            if (!isGameLive) {
                // Waits 300000 ms (five minutes), then launches MainActivity only if the fragment
                // is still added.
                Handler().postDelayed({
                    if (screen.isAdded) {
                        Log.e(WaitingScreen.TAG, "Launching from WaitingScreen")
                        screen.startActivity(
                            Intent(screen.context, MainActivity::class.java)
                        )
                    }
                }, 1000 * 60 * 5)
            }
        } else {
            // At the end of a countdown to the start, a live game starts with false, and otherwise
            // the user is told it is not live.
            if (isGameLive) {
                screen.dataPasser.startGame(false)
            } else {
                Toast.makeText(screen.context, "Sorry, game is not live yet", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

}
