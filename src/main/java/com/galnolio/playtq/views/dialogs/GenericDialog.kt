/*
 * Wraps a reusable dialog with a title, HTML content, an icon, a Lottie animation view and one
 * action button, and reports events to a GenericDialogCallback. The constructor inflates the
 * layout and wires the listeners but does not show anything. Callers set text and visibility, then
 * call show(). Tapping the button calls onButtonClick and then dismisses; back press triggers
 * onCancelled, and touching outside does nothing.
 */
package com.galnolio.playtq.views.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.galnolio.playtq.R

class GenericDialog(private val context: Context, genericDialogCallback: GenericDialogCallback) {
    val dialog: Dialog
    val titleTextView: TextView
    val button: Button
    val dialogIcon: ImageButton
    private val lottieAnimationView: LottieAnimationView
    internal var icon = R.drawable.ic_bell

    init {
        this.dialog = Dialog(context, R.style.TQDialog)
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog.setCancelable(true)
        this.dialog.setCanceledOnTouchOutside(false)
        this.dialog.setOnCancelListener { genericDialogCallback.onCancelled() }
        this.dialog.setContentView(R.layout.generic_dialog)
        this.titleTextView = this.dialog.findViewById(R.id.dialogTitle)
        this.dialogIcon = this.dialog.findViewById(R.id.dialogIcon)
        this.lottieAnimationView = this.dialog.findViewById(R.id.lottieView)
        this.button = this.dialog.findViewById(R.id.dialogButton)
        // dismiss() does not fire the cancel listener, so a button tap never also reports
        // onCancelled.
        button.setOnClickListener {
            genericDialogCallback.onButtonClick()
            dismiss()
        }
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setLottieViewVisibility(visibility: Int) {
        this.lottieAnimationView.visibility = visibility
    }

    fun setDialogIcon(drawable: Drawable) {
        this.dialogIcon.setImageDrawable(drawable)
    }

    fun setTitle(title: String) {
        // Looks the view up again by the same id, so it writes to the same TextView as
        // titleTextView.
        val titleView = this.dialog.findViewById<TextView>(R.id.dialogTitle)
        titleView.text = title
    }

    fun setButtonText(text: String) {
        button.text = text
    }

    fun setContent(content: String) {
        val contentText = this.dialog.findViewById<TextView>(R.id.dialogText)
        // Tags in content become spans, so markup such as <b>Hi</b> shows as bold text.
        contentText.setText(Html.fromHtml(content), TextView.BufferType.SPANNABLE)
    }

    fun show() {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.dialog.show()
    }

    fun dismiss() {
        this.dialog.dismiss()
    }

    interface GenericDialogCallback {
        fun onButtonClick()

        /**
         * The empty default lets implementers override only onButtonClick.
         */
        fun onCancelled() {}
    }

}
