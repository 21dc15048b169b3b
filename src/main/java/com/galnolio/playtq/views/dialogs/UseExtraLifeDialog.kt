/*
 * Wraps a cancelable dialog that holds a beating heart view. show starts the beat, and stopBeating
 * stops it, plays a sound effect and, 500 ms later, dismisses the dialog and calls onFinish.
 */
package com.galnolio.playtq.views.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Window
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.views.customviews.HeartButtonView

class UseExtraLifeDialog(private val context: Context, private val useExtraLifeDialogCallback: UseExtraLifeDialogCallback) {
    private val myDialog: Dialog = Dialog(context, R.style.TQUseExtraLifeDialog)
    private var heartButtonView: HeartButtonView? = null

    init {
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setCancelable(true)
        myDialog.setCanceledOnTouchOutside(false)
        myDialog.setContentView(R.layout.use_extra_life_dialog)
    }
    /**
     * Does nothing unless the dialog is showing, so a call before show or after dismiss never
     * fires onFinish; the no-argument Handler binds to the calling thread's looper.
     */
    fun stopBeating() {
        if (myDialog.isShowing()) {
            heartButtonView?.stopBeating()
            MyApplication.instance.playUseExtraLifeSoundFx()
            val handler = Handler()
            handler.postDelayed({
            myDialog.dismiss()
            useExtraLifeDialogCallback.onFinish()
            }, 500)
        }
    }

    fun show() {
        myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.show()
        // The heart view is looked up only here, so heartButtonView stays null until show runs.
        heartButtonView = myDialog.findViewById<HeartButtonView>(R.id.heart_button_view)
        heartButtonView?.startBeating()
    }

    /**
     * Closes without calling onFinish.
     */
    fun dismiss() {
        myDialog.dismiss()
    }

    interface UseExtraLifeDialogCallback {
        fun onFinish()
    }
}
