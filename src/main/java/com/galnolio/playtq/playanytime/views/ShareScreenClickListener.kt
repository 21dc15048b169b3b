package com.galnolio.playtq.playanytime.views

import android.view.View

class ShareScreenClickListener(private val over: PlayAnytimeGameOver):View.OnClickListener {
    override fun onClick(v: View?) {
        over.binding.shareAfterGame.root.visibility = View.GONE
        over.showRematchAction()

        // After 1000 ms, a rating is requested when the winner has 1 win or an even number of
        // wins. A missing winner counts as 0 wins, which is even, so it also prompts.
        over.handler.postDelayed(object : Runnable {
            override fun run() {
                // Ask for a rating after the first win and after every even number of wins
                if (over.challengeSession.winner?.wins?.toInt() ==1 || (over.challengeSession.winner?.wins?.toInt() ?: 0) % 2 == 0) { over.checkForRating()
                }
            }
        }, 1000)
    }


}
