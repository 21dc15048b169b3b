/*
 * Routes the extra-life dialog's choices back to the live game: buying goes to the purchase flow,
 * and using a life is capped by the game's maximum.
 */
package com.galnolio.playtq.livegame.view

import com.galnolio.playtq.views.dialogs.SyncGameCallback

internal class ExtraLifeSyncCallback(private val parent: ExtraLifeRunnable) : SyncGameCallback {

    override fun buyExtraLives() {
        parent.game.buyExtraLive()
    }

    override fun useExtraLives(auto: Boolean) {
        // At the cap the maximum-used message shows instead; the auto flag is not read.
        if(parent.game.extraLivesUsed >= parent.game.MAX_EXTRA_LIVES_ALLOWED) {
            parent.game.maximumExtraLiveUsed()
        } else {
            parent.game.attemptToUseExtraLive()
            parent.game.sendExtraLifeUsage()
        }
    }

    override fun onClose() {

    }

}
