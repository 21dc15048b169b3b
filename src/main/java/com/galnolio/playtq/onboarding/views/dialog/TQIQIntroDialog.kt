/*
 * Shows, on construction, a full-width intro dialog that cannot be cancelled. Its got_it button is
 * the only way to close it. dismiss() swallows any exception the underlying dialog throws.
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
import com.galnolio.playtq.R

class TQIQIntroDialog(context: Context) {
    private var dialog: Dialog? = null

    init {
        dialog = Dialog(context, R.style.TQDialog)
        // The back key and outside touches do nothing, so got_it must be pressed.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.home_tq_iq_dialog)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        // Called after setContentView, so the window spans the screen width and wraps its content
        // height.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.show()

        dialog?.findViewById<Button>(R.id.got_it)?.setOnClickListener {
            dismiss()
        }
    }

    fun dismiss() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {

        }
    }
}
