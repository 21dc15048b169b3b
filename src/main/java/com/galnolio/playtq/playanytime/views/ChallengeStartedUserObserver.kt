/*
 * Builds and sends the challenge-started analytics event once the recipient's profile is observed.
 * TrackChallengeStartedObserver creates it with the current user, and the event combines game
 * state read through listener.anytime with both users' levels and the recipient's lives and coins.
 * A null recipient is ignored.
 */
package com.galnolio.playtq.playanytime.views

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.TQAnalytics
import com.google.gson.Gson

import timber.log.Timber

internal class ChallengeStartedUserObserver(
    private val listener: TrackChallengeStartedObserver,
    private val currentUser: User
) : Observer<User> {
    override fun onChanged(user: User?) {
        if (user != null) {
            val map = mapOf(
                "Challenge ID" to listener.anytime.challengeId,
                "User Lives" to listener.anytime.extraLivesAvailable,
                "User Coins" to listener.anytime.userCoins,
                "User Level" to currentUser.IQ,
                "Recipient ID" to listener.anytime.participant.uid.toString(),
                "Recipient Lives" to user.lives,
                "Recipient Coins" to user.coins,
                "Recipient Level" to user.IQ,
                "Match Type" to if (listener.anytime.fromRandom) "Random" else "User"

            )
            Timber.e("Challenge started track %s ", Gson().toJson(map))
            // Nothing is sent when the context is null, but the JSON above is still logged.
            listener.anytime.context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.CHALLENGE_STARTED,map) }
        }
    }
}
