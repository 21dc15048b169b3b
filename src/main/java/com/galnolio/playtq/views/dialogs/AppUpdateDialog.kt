/*
 * Shows an app update prompt. The constructor builds the whole dialog up front: it inflates the
 * layout, fills in a message containing the formatted current user name, and wires both buttons.
 * show() then only has to clear the window background and display the dialog. When the schedule
 * marks the update as forced, the close button is hidden and cancelation is switched off.
 */
package com.galnolio.playtq.views.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.galnolio.playtq.R
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs

class AppUpdateDialog
/**
 * Constructor
 *
 * @param context context of activity
 */
(private val context: Context, gameSchedule: GameSchedule) {
    // This is declared above the init block so it already exists when init runs, because Kotlin
    // runs property initializers and init blocks in source order.
    private val myDialog: Dialog = Dialog(context, R.style.TQDialog)

    /**
     * Show the Dialog
     */
    fun show() {
        // The transparent window background stops the theme's window drawable from painting behind
        // the layout's content.
        if (myDialog.window != null) {
            val window = myDialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        myDialog.show()
    }

    init {
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setCancelable(true)
        // disable dismiss by tapping outside of the dialog
        myDialog.setCanceledOnTouchOutside(false)
        myDialog.setContentView(R.layout.app_update_dialog)
        val dialogTitle = myDialog.findViewById<TextView>(R.id.dialogTitle)
        val positiveButton = myDialog.findViewById<Button>(R.id.dialogButton)
        val dialogContent = myDialog.findViewById<TextView>(R.id.dialogContent)

        dialogTitle.setText(R.string.app_update_available)

        // The description resource is used as a format pattern, and its placeholder receives the
        // stored user name after Common.getNameFormat.
        val formattedString =
            String.format(context.getString(R.string.app_update_description), Common.getNameFormat(
                Prefs.with(context).currentUserName
            )
        )
        dialogContent.text = formattedString
        // Opens the URL from the string resource with ACTION_VIEW and does not dismiss the dialog,
        // so the prompt is still there when the user comes back.
        positiveButton.setOnClickListener {
            val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse(context.getString(R.string.app_update_download))
            context.startActivity(myIntent)
        }

        val negativeButton = myDialog.findViewById<ImageButton>(R.id.cancelButton)
        negativeButton.setOnClickListener { myDialog.dismiss() }


        // Only an explicit true forces the upgrade. Any other value keeps the close button and the
        // cancelable state set earlier in init.
        if (gameSchedule.isUpdateForceUpgrade == true) {
            // Force upgrade: hide the close button and make the dialog non-cancelable
            negativeButton.visibility= View.GONE
            myDialog.setCancelable(false)
        }


    }
}
