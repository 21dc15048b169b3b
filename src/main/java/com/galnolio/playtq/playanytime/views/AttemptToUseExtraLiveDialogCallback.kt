/*
 * Implements the extra-life dialog callback with an empty onFinish, so finishing triggers nothing.
 */
package com.galnolio.playtq.playanytime.views

import com.galnolio.playtq.views.dialogs.UseExtraLifeDialog

class AttemptToUseExtraLiveDialogCallback : UseExtraLifeDialog.UseExtraLifeDialogCallback {
    override fun onFinish() {
    }
}
