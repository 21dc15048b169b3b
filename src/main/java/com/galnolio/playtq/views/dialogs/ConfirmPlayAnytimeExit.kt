/*
 * Shows a cancelable dialog that asks whether to leave play and reports the choice through one
 * callback. The exit button reports true; keep playing, back press and a touch outside all report
 * false. The dialog is built and shown inside init, which the secondary constructor runs. A caller
 * of the no-argument constructor must call init before anything appears.
 */
package com.galnolio.playtq.views.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.galnolio.playtq.R

class ConfirmPlayAnytimeExit() {

    private var dialog: Dialog? = null

    /**
     * Dismiss errors are swallowed so that a click handler does not crash when the window is
     * already gone.
     */
    private fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (ignored: Exception) {
        }
    }

    constructor(context: Context, existListener:((exit: Boolean) -> Unit)) : this() {
        init(context, existListener)
    }

    fun init(context: Context, existListener:((exit: Boolean) -> Unit)) {
        dialog = Dialog(context, R.style.TQDialog)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setDimAmount(0.50f)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.play_anytime_confirm_exit)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        try {
            dialog?.window?.decorView?.systemUiVisibility = 4
        } catch (e: Exception) {
        }

        dialog?.show()

        // Views are looked up after show(). Each handler dismisses first, then reports one choice.
        val keepPlaying = dialog?.findViewById<TextView>(R.id.keep_playing)
        keepPlaying?.setOnClickListener {
            dismissDialog()
            existListener(false)
        }

        dialog?.setOnCancelListener {
            dismissDialog()
            existListener(false)
        }
        dialog?.findViewById<Button>(R.id.exit)?.setOnClickListener {
            dismissDialog()
            existListener(true)
        }
    }
}
