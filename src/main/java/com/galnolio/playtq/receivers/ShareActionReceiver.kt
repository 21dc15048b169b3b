/*
 * Handles the broadcast sent after the user picks a target in a share chooser and turns it into
 * side effects. It records a news feed share with an analytics event, then runs the global
 * shareCallback. It also requests rewards for energy-refill or EOG shares. The news feed
 * repository is built once per receiver instance, while a user repository is built for each
 * broadcast. Nothing happens below API 22. Callers register a callback through the companion
 * before launching the chooser, and it stays set until replaced.
 */
package com.galnolio.playtq.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.feed.repository.NewsFeedRepository
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.profile.repository.UserRepository
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.wallet.views.EnergyDialog
import com.dorbefen.api.store.Store
import timber.log.Timber

/**
 * Invoked after a news feed post has been shared
 */
var shareCallback: (() -> Unit)? = null

class ShareActionReceiver : BroadcastReceiver() {

    /**
     * Created on the first broadcast, because the receiver only gets a Context inside onReceive.
     */
    private var newsFeedRepository: NewsFeedRepository? = null

    /**
     * Handles the component chosen in a share chooser
     *
     * @param context
     * @param intent
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (newsFeedRepository == null) {
            newsFeedRepository = NewsFeedRepository(context, FirebaseService())
        }
        var userRepository = UserRepository(context, FirebaseService())

        // The chosen component is only reported from API 22 on
        if (Build.VERSION.SDK_INT >= 22) {
            val extras = intent.extras
            // The chosen component is kept only as its string form, which is sent as the sharingTo
            // analytics value.
            val selectedChannel = extras!!.get(Intent.EXTRA_CHOSEN_COMPONENT).toString()
            val newsFeedId = intent.getStringExtra(NewsFeed.EXTRA_ID)
            val screen = intent.getStringExtra(SCREEN)
            // The news feed, energy and EOG branches are checked independently, so one intent
            // carrying several extras triggers each matching action.
            if (intent.hasExtra(NewsFeed.EXTRA_ID) && newsFeedId != null) {
                newsFeedRepository?.shareANewsFeedPost(newsFeedId, Prefs.with(context).userId)
                val analyticsParams = mapOf<String, String>("screen" to screen, "newsFeedId" to newsFeedId, "sharingTo" to selectedChannel)
                TQAnalytics.with(context).logEvent(TQAnalytics.SHARE_POST, analyticsParams)
                // Runs whichever callback was last registered; with none set this does nothing.
                shareCallback?.invoke()
            }

            // Share for energy
            if (intent.hasExtra(EnergyDialog.INVITE_FRIEND_FOR_ENERGY)) {
                Timber.e("Giving energy")
                // Requests the energy-refill reward for the stored user id whenever the
                // invite-for-energy extra is present, whatever its value.
                userRepository.requestUserReward(Prefs.with(context).userId, "", Store.RewardRequest.RewardEntryPoint.ENERGY_REFILL_SHARE)
            }

            // EOG POst share
            if (intent.hasExtra("EOF") && intent.hasExtra("object_id")) {
                Timber.e("Giving eog")
                val eogParentId = intent.getStringExtra("object_id") ?: ""
                // An absent object_id (mapped to an empty string) or a blank one skips the EOG
                // reward request.
                if (!eogParentId.isBlank()) {
                    userRepository.requestUserReward(Prefs.with(context).userId, eogParentId, Store.RewardRequest.RewardEntryPoint.EOG_SHARE)
                }
            }
        }
    }

    companion object {
        val SCREEN = "screen"
        /**
         * Used to set the share callback so that it can be called once we
         * receive the share
         *
         * @param callback
         */

        fun setShareCallback(callback: (() -> Unit)? = null) {
            // Replaces any earlier callback; calling with no argument clears it.
            shareCallback = callback
        }
    }
}
