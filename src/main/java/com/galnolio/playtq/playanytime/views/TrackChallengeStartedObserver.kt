/*
 * When the current user loads, starts observing the participant's profile and hands both to
 * ChallengeStartedUserObserver. Null users are ignored.
 */
package com.galnolio.playtq.playanytime.views

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.User

internal class TrackChallengeStartedObserver(val anytime: PlayAnytime) : Observer<User> {
    override fun onChanged(user: User?) {
        if (user != null) {
            anytime.profileViewModel.getUser(anytime.participant.uid!!)
                .observe(anytime.viewLifecycleOwner, ChallengeStartedUserObserver(this, user))
        }
    }
}
