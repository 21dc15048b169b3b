/*
 * Generic dialog callback whose cancel defers to the interface's default and whose button click
 * does nothing.
 */
package com.galnolio.playtq.playanytime.views

import com.galnolio.playtq.views.dialogs.GenericDialog

class MaximumExtraLifeGenericDialogCallback : GenericDialog.GenericDialogCallback {
    override fun onCancelled() {
        super.onCancelled()
    }

    override fun onButtonClick() {
    }
}
