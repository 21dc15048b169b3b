/*
 * Tracks the extra-life popup and builds the sync-game extra-life dialog, with the dialog's
 * actions wired to ExtraLifeSyncCallback.
 */
package com.galnolio.playtq.playanytime.views

import com.galnolio.playtq.views.dialogs.SyncGameUseExtraLifeDialog

internal class ExtraLifeRunnable(val anytime: PlayAnytime) : Runnable {
    override fun run() {
        // Tracking needs at least one extra life, but the dialog below is built even with zero.
        if (anytime.extraLivesAvailable > 0) {
            anytime.trackExtraLifePopup()
        }

        SyncGameUseExtraLifeDialog(
            anytime.context!!,
            anytime.extraLivesAvailable,
            ExtraLifeSyncCallback(this),
            anytime.roundId
        )

    }
}
