/*
 * Extra-life dialog callback whose finish handler does nothing.
 */
package com.galnolio.playtq.livegame.view

import com.galnolio.playtq.views.dialogs.UseExtraLifeDialog

internal class AttemptToUseExtraLive1Callback : UseExtraLifeDialog.UseExtraLifeDialogCallback {

    override fun onFinish() {

    }

}
