/*
 * Logs the challenge-concluded analytics event once the current user is available. A non-null user
 * starts a lookup of the opponent through the profile view model. When that returns a recipient
 * and the fragment still has a context, it builds a summary of both players' lives, coins, levels
 * and scores, the winner and the match type. It logs the summary as JSON, then logs the event with
 * the constructor's map.
 */
package com.galnolio.playtq.playanytime.views

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.google.gson.Gson

import timber.log.Timber

import kotlin.math.abs

internal class SetupUserObserver(private val over: PlayAnytimeGameOver,private val map:Map<String, Any>): Observer<User> {
    override fun onChanged(user: User?) {
        if(user != null){
            // participant.uid must be non-null or !! throws; each non-null user emission adds
            // another observer.
            over.profileViewModel.getUser(over.participant.uid!!).observe(over.viewLifecycleOwner, object : Observer<User?> {
                override fun onChanged(recipient: User?) {
                    if(recipient != null) recipient.run {

                        over.context?.run {
                            // Winner Status is "Win" only when the winner's userId equals the
                            // stored user id, so a null winner gives "Loss". Score Difference
                            // counts a missing score as 0, e.g. A at 120 with B missing gives 120.
                            val concludedMap = mapOf(
                                    "Challenge ID" to "${over.challengeSession.id}",
                                    "User Lives" to user.lives,
                                    "User Coins" to user.coins,
                                    "User Level" to user.IQ,

                                    "Recipient ID" to "${over.participant.uid}",
                                    "Recipient Lives" to recipient.lives,
                                    "Recipient Coins" to recipient.coins,
                                    "Recipient Level" to recipient.IQ,
                                    "User Score" to "${over.participantA?.highScore}",
                                    "Winner ID" to "${over.challengeSession.winner?.userId}",
                                    "Winner Status" to if(over.challengeSession.winner?.userId == Prefs.with(over.context!!).userId) "Win" else "Loss",
                                    "Recipient ID Score" to "${over.participantB?.highScore}",
                                    "Score Difference" to abs((over.participantB?.highScore ?: 0L) - (over.participantA?.highScore ?: 0L)),
                                    "Match Type" to if(over.challengeSession.isBotOpponent) "Random" else "User",
                                    )
                            Timber.e("Challenge concluded track %s ",Gson().toJson(concludedMap))

                            // this is the Context from the run block above.
                            TQAnalytics.with(this).logEvent(TQAnalytics.CHALLENGE_CONCLUDED,map)
                        }


                    }

                }
            })
        }
    }

}
