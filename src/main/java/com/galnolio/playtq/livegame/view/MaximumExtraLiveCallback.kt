/*
 * Callback for the maximum-extra-lives dialog: cancelling keeps the default behavior and the
 * button does nothing.
 */
package com.galnolio.playtq.livegame.view

import com.galnolio.playtq.views.dialogs.GenericDialog

class MaximumExtraLiveCallback : GenericDialog.GenericDialogCallback {

    override fun onCancelled() {
        super.onCancelled()
    }

    override fun onButtonClick() {

    }
}
