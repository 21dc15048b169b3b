/*
 * When run, opens the synchronized extra-life dialog with the game's context, available lives and
 * round id; it needs an attached context.
 */
package com.galnolio.playtq.livegame.view

import com.galnolio.playtq.views.dialogs.SyncGameUseExtraLifeDialog

internal class ExtraLifeRunnable(val game: LiveGame) : Runnable {

    override fun run() {

        SyncGameUseExtraLifeDialog(
                game.context!!,
                game.extraLivesAvailable,
                ExtraLifeSyncCallback(this),
                game.roundId
        )
    }
}
