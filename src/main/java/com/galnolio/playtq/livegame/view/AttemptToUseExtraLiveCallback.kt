/*
 * Public extra-life dialog callback whose finish handler does nothing.
 */
package com.galnolio.playtq.livegame.view

import com.galnolio.playtq.views.dialogs.UseExtraLifeDialog

class AttemptToUseExtraLiveCallback : UseExtraLifeDialog.UseExtraLifeDialogCallback {

    override fun onFinish() {

    }

}
