/*
 * Dialog button handler that closes the given dialog whichever button was pressed; the which index
 * is ignored.
 */
package com.galnolio.playtq.views.fragments

import android.app.AlertDialog
import android.content.DialogInterface

internal class DialogDismissListener(
    private val alertDialog: AlertDialog
) : DialogInterface.OnClickListener {

    override fun onClick(v: DialogInterface?, which: Int) {
        alertDialog.dismiss()
    }
}
