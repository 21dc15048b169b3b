/*
 * Asks the user to confirm deleting a comment and returns the answer together with the list
 * position the dialog was opened for, so the caller can act on the right item. init builds, shows
 * and wires the dialog. The keep button and a cancel by back press or outside touch report false,
 * and only the delete button reports true.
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

class DeleteCommentDialog() {

    private var dialog: Dialog? = null

    private fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (ignored: Exception) {
        }
    }

    /**
     * position is passed through unchanged; the dialog never reads it.
     */
    constructor(context: Context, position: Int, deleteListener:((delete: Boolean, position: Int) -> Unit)) : this() {
        init(context, position, deleteListener)
    }

    fun init(context: Context, position: Int, deleteListener:((delete: Boolean, position: Int) -> Unit)) {
        dialog = Dialog(context, R.style.TQDialog)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setDimAmount(0.50f)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.confirm_comment_delete)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog?.show()

        val dontDelete = dialog?.findViewById<TextView>(R.id.dont_delete)
        dontDelete?.setOnClickListener {
            dismissDialog()
            deleteListener(false, position)
        }

        dialog?.setOnCancelListener {
            dismissDialog()
            deleteListener(false, position)
        }
        dialog?.findViewById<Button>(R.id.delete)?.setOnClickListener {
            dismissDialog()
            deleteListener(true, position)
        }
    }
}
