/*
 * Routes the extra-life dialog's actions back to the game through the owning runnable, and closing
 * the dialog does nothing.
 */
package com.galnolio.playtq.playanytime.views

import com.galnolio.playtq.views.dialogs.SyncGameCallback

internal class ExtraLifeSyncCallback(val owner: ExtraLifeRunnable) : SyncGameCallback {
    override fun onClose() {
    }

    override fun buyExtraLives() {
        owner.anytime.buyExtraLive()
    }

    override fun useExtraLives(auto: Boolean) {
        // When extraLivesUsed already equals or exceeds MAX_EXTRA_LIVES_ALLOWED, only the limit
        // handler runs, and neither the life use nor sendExtraLifeUsage happens.
        if (owner.anytime.extraLivesUsed >= owner.anytime.MAX_EXTRA_LIVES_ALLOWED) {
            owner.anytime.maximumExtraLiveUsed()
            return
        }
        owner.anytime.attemptToUseExtraLive(auto)
        owner.anytime.sendExtraLifeUsage()
    }
}
