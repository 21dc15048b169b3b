/*
 * Handles the extra-life dialog's finish by doing nothing.
 */
package com.galnolio.playtq.onboarding.views

import com.galnolio.playtq.views.dialogs.UseExtraLifeDialog

class UseExtraLifeCallback: UseExtraLifeDialog.UseExtraLifeDialogCallback {
    override fun onFinish() {}
}
