/*
 * Creates a dimmed, full-width prompt to sync contacts and shows it at once, from the constructor.
 * The sync button only invokes syncListener and does not close the dialog, so the caller must call
 * dismiss(). The close button dismisses it directly.
 */
package com.galnolio.playtq.onboarding.views.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import com.galnolio.playtq.R

class SyncContactDialog(context: Context, syncListener: (() -> Unit)) {
    private var dialog: Dialog? = null

    init {
        dialog = Dialog(context, R.style.SyncDialogStyle)
        // The back key and outside touches are ignored, so only the two buttons act.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Darkens whatever is behind the dialog to 80 percent.
        dialog?.window?.setDimAmount(0.8f)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.onboarding_sync_contact)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.show()

        dialog?.findViewById<ImageButton>(R.id.close)?.setOnClickListener {
            dismiss()
        }
        dialog?.findViewById<Button>(R.id.sync)?.setOnClickListener {
            syncListener.invoke()
        }
    }

    fun dismiss() {
        try {
            // Any exception from dismissing is caught and ignored.
            dialog?.dismiss()
        } catch (e: Exception) {

        }
    }
}
