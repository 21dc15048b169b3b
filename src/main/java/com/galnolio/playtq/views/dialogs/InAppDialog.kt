/*
 * Shows a notification as a banner at the top of the screen, with no dimming, that closes itself
 * five seconds after show. Each constructor writes its notification, icon and click handler into
 * the top-level variables from InAppDialogKt and then calls init, which reads them back to fill
 * the title, body and image. Because those variables are shared, a later dialog overwrites them.
 * show only works after a constructor that runs init.
 */
package com.galnolio.playtq.views.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.utils.constants.FirebaseConstants
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

class InAppDialog {

    /**
     * Set only by init, so an instance made with the empty constructor has no dialog to show.
     */
    private lateinit var dialog: Dialog

    fun init(context: Context) {

        dialog = Dialog(context, R.style.InAppDialogStyle)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.in_app_dialog)
        dialog.window!!.attributes.gravity = Gravity.TOP
        dialog.window!!.attributes.dimAmount = 0.0f
        // Full width with content height, together with TOP gravity, makes the dialog a banner
        // rather than a centred box.
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        if (inAppClickListener != null) {
            // Captured at init time, so the click reports this dialog's notification even if a
            // newer dialog has since replaced the shared mNotification.
            val clickedNotification = mNotification!!
            dialog.findViewById<LinearLayout>(R.id.main_view)!!.setOnClickListener {
                dismissDialog()
                Timber.e("Clicked")
                inAppClickListener?.let { inAppClick -> inAppClick(clickedNotification) }
            }
        }

        // For non-local types, the text is copied as given and nulls are not handled. A
        // CHALLENGE_TYPE shows the sender image, falling back to the logo. Other types load an
        // image only when its URL is not blank.
        if (mNotification!!.type != FirebaseConstants.NOTIFICATION.LOCAL) {
            dialog.findViewById<TextView>(R.id.title_of_notification)?.text = mNotification!!.title
            dialog.findViewById<TextView>(R.id.body_of_notification)?.text = mNotification!!.body
            if (mNotification!!.metaData != null) {
                if (mNotification!!.type == FirebaseConstants.NOTIFICATION.CHALLENGE_TYPE) {
                    Picasso.get().load(mNotification!!.metaData?.senderImageUrl).error(R.drawable.ic_logo).into(dialog.findViewById<CircleImageView>(R.id.i_logo))
                } else {
                    if (!mNotification!!.metaData?.notificationImageUrl.isNullOrBlank())
                        Picasso.get().load(mNotification!!.metaData?.notificationImageUrl).error(R.drawable.test).into(dialog.findViewById<CircleImageView>(R.id.i_logo))
                }
            }
        } else {
            // If only one of title and body is present, the title view is hidden and that text
            // goes into the body view. For example, title "Hi" with body null shows "Hi" as the
            // body.
            if (mNotification!!.title == null || mNotification!!.body == null) {
                dialog.findViewById<TextView>(R.id.title_of_notification)!!.visibility = View.GONE
                if (mNotification!!.title != null) {
                    dialog.findViewById<TextView>(R.id.body_of_notification)!!.text = mNotification!!.title
                } else if (mNotification!!.body != null) {
                    dialog.findViewById<TextView>(R.id.body_of_notification)!!.text = mNotification!!.body
                }
            } else {
                dialog.findViewById<TextView>(R.id.title_of_notification)?.text = mNotification!!.title
                dialog.findViewById<TextView>(R.id.body_of_notification)?.text = mNotification!!.body
            }
            // A null localIcon, set by the constructor without an icon, selects the default
            // drawable.
            if (localIcon == null) {
                dialog.findViewById<CircleImageView>(R.id.i_logo)!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.test))
            } else {
                dialog.findViewById<CircleImageView>(R.id.i_logo)!!.setImageDrawable(ContextCompat.getDrawable(context, localIcon!!))
            }
        }
    }


    /**
     * With no click handler, init never attaches a listener, so tapping the banner does nothing.
     */
    constructor(context: Context, notification: Notification, icon: Int) {
        localIcon = icon
        mNotification = notification
        inAppClickListener = null
        init(context)
    }

    constructor(context: Context, inAppClick: (Notification) -> Int, notification: Notification, icon: Int) {
        localIcon = icon
        mNotification = notification
        inAppClickListener = inAppClick
        init(context)
    }

    /**
     * localIcon is cleared here, so the default icon applies.
     */
    constructor(context: Context, inAppClick: (Notification) -> Int, notification: Notification) {
        localIcon = null
        mNotification = notification
        inAppClickListener = inAppClick
        init(context)
    }

    /**
     * Runs no init, so calling show on this instance throws because dialog was never set.
     */
    constructor()


    /**
     * Can run twice, once from a click and once from the timer. The isInitialized guard and the
     * catch keep a repeat call from crashing.
     */
    private fun dismissDialog() {
        try {
            if (::dialog.isInitialized) {
                dialog.cancel()
                dialog.dismiss()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun show() {
        dialog.show()
        MyApplication.instance.playInApp()
        // Handler() posts to the calling thread's looper, so the five-second auto-dismiss runs on
        // that thread.
        Handler().postDelayed({
            dismissDialog()
        }, 5000)
    }
}
