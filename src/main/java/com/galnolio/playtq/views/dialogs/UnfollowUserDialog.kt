/*
 * Builds and immediately shows a cancelable confirmation that asks whether to unfollow a user,
 * with the user's avatar and name. The secondary constructor runs init directly, while the
 * no-argument constructor leaves dialog null until init is called. Only the unfollow button
 * invokes unfollowListener; the other exits just dismiss.
 */
package com.galnolio.playtq.views.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class UnfollowUserDialog() {
    private var dialog: Dialog? = null

    constructor(context: Context, user: User, unfollowListener: () -> Unit) : this() {
        init(context, user, unfollowListener)
    }

    fun init(context: Context, user: User, unfollowListener: () -> Unit) {
        dialog = Dialog(context, R.style.TQDialog)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setDimAmount(0.5f)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog?.setContentView(R.layout.confirm_unfollow)
        // The avatar is requested only when uid is non-null and non-blank; Picasso shows the
        // default profile image while loading and on failure.
        user.uid?.let {
            if (!it.isBlank()) {
                Picasso.get().load(Utils.getImageUrlOf(it))
                        .placeholder(R.drawable.ic_default_profile)
                        .error(R.drawable.ic_default_profile).into(dialog?.findViewById<CircleImageView>(R.id.user_image))
            }
        }
        // Renders "Unfollow" in light grey, the formatted name in bold darker grey, then " ?";
        // Locale.ENGLISH keeps the formatting the same whatever the device locale.
        val unfollowText = String.format(Locale.ENGLISH,
                "<font color='#787878'>%s </font>" + "<font color='#626262'><strong>%s</strong></font> %s",
                "Unfollow", Common.getNameFormat(user.name), " ?")

        (dialog?.findViewById(R.id.unfollow_confirmation) as TextView?)?.setText(Html.fromHtml(unfollowText), TextView.BufferType.SPANNABLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()

        dialog?.findViewById<TextView?>(R.id.dont_unfollow)?.setOnClickListener { _ ->
            dismissDialog()
        }

        dialog?.setOnCancelListener {
            dismissDialog()
        }

        // The dialog is dismissed before unfollowListener is called, so the callback runs while
        // the dialog is already closing.
        dialog?.findViewById<Button?>(R.id.unfollow)?.setOnClickListener { _ ->
            dismissDialog()
            unfollowListener()
        }
    }

    /**
     * Any exception from dismiss is swallowed, so closing never passes an error on to the click or
     * cancel handler.
     */
    private fun dismissDialog() {
        try{
            dialog?.dismiss()
        } catch (ex: Exception) {}
    }
}
