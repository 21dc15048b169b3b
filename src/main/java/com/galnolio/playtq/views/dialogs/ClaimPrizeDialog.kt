/*
 * Presents a prize claim. show() fills the dialog for one claim, and tapping Claim Prize writes a
 * CLAIM_PRIZE request through FirebaseService, plays confetti and closes the dialog three seconds
 * later. The outcome arrives asynchronously: a snapshot listener on the written request document
 * waits until a result is set. A COMPLETED status turns the result message into an in-app
 * notification, and any other status shows an error toast. The dialog is built once in init, and
 * each show() call re-fills it and re-attaches the click listeners.
 */
package com.galnolio.playtq.views.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.models.CFxRequest
import com.galnolio.playtq.models.ClaimablePrize
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.constants.FirebaseConstants
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.ListenerRegistration

import org.json.JSONObject

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class ClaimPrizeDialog
/**
 * Constructor
 *
 * @param context context of activity
 */
(internal val context: Context) {
    // Built in init and not cancelable, so only the close button or the delayed dismiss closes it.
    internal val myDialog: Dialog

    internal var TAG = "ClaimPrizeDialog"

    init {
        this.myDialog = Dialog(context, R.style.TQDialog)

        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setCancelable(false)
        // disable dismiss by tapping outside of the dialog
        myDialog.setCanceledOnTouchOutside(false)
        myDialog.setContentView(R.layout.claim_prize_dialog)
    }

    /**
     * Show an in-app notification
     */
    internal fun showInAppNotification(notification: Notification) {
        // Marks the notification as LOCAL and shows it through InAppDialog with the heart icon.
        // Any exception is logged and swallowed, so a failure here cannot escape the snapshot
        // callback.
        try {
            notification.type = FirebaseConstants.NOTIFICATION.LOCAL
            val dialog = InAppDialog(context, notification, R.mipmap.heart_icon)
            dialog.show()
        } catch (ex: Exception) {
            Log.e("Not open", "Not currently open ::: " + ex.message)
        }
    }

    fun show(claimId: String, claimablePrize: ClaimablePrize?) {
        // Returns without showing anything when the claim is missing, has no prize, or the prize
        // is already claimed.
        if (claimablePrize == null) {
            return
        }

        val prize = claimablePrize.prize
        if (prize == null || prize.isClaimed) {
            return
        }

        val dialogTitle = myDialog.findViewById<TextView>(R.id.dialogTitle)
        val dialogContent = myDialog.findViewById<TextView>(R.id.dialogContent)

        dialogTitle.text = "You just got a free reward"
        dialogContent.text = claimablePrize.description

        val positiveButton = myDialog.findViewById<Button>(R.id.dialogButton)
        positiveButton.text = "Claim Prize"
        val negativeButton = myDialog.findViewById<ImageButton>(R.id.cancelButton)

        negativeButton.setOnClickListener { myDialog.dismiss() }

        // Disabling the button immediately blocks a second tap from writing another request.
        // Hiding dialogLayout clears the content while the confetti plays.
        positiveButton.setOnClickListener { v ->
            v.isEnabled = false
            val dialogLayout = myDialog.findViewById<View>(R.id.dialogLayout)
            dialogLayout.visibility = View.GONE

            //event tracking
            try {
                // Any analytics failure is caught here, including a null tracker tripping the !!,
                // so the claim request is still sent.
                val payload = JSONObject()
                payload.put("screen", "Claim Prize")
                // purpose is only added when the category is neither null nor empty.
                if (claimablePrize.category != null && claimablePrize.category != "") {
                    payload.put("purpose", claimablePrize.category)
                }
                MyApplication.instance.analyticsTracker!!.logEvent("ClaimPrizeTapped", payload)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val parameters = HashMap<String, Any>()
            parameters["userId"] = Prefs.with(context).userId
            parameters["claimId"] = claimId

            // The request is written as a new document tagged CLAIM_PRIZE, and its payload carries
            // the current user id and this claimId.
            val functionRequest = CFxRequest()
            functionRequest.category = "CLAIM_PRIZE"
            functionRequest.payload = parameters

            val createRequest = FirebaseService().createNewFxRequest(functionRequest)

            // Runs once the write succeeds and supplies the new document's reference to listen on.
            createRequest.addOnSuccessListener(OnSuccessListener { documentReference ->
                Log.e(
                    TAG,
                    "DocumentSnapshot written with ID: " + documentReference.id
                )
                // This runs for the current snapshot and for every later change to the document
                // until a result arrives. It keeps running after the dialog is dismissed.
                var registration: ListenerRegistration? = null
                registration = documentReference.addSnapshotListener(EventListener<DocumentSnapshot> { snapshot, e ->
                    if (e != null) {
                        Log.w(TAG, "Listen failed.", e)
                        Toast.makeText(
                            context,
                            "Internet connection error, please try again",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    // Snapshots without a result are ignored, and the listener keeps waiting for a
                    // later update.
                    if (snapshot != null && snapshot.exists()) {
                        Log.d(
                            TAG, "Current data: " + snapshot
                                .data!!
                        )
                        Log.e(
                            TAG, "DocumentSnapshot data: " + snapshot
                                .data!!
                        )
                        val entityResponse = snapshot.toObject(CFxRequest::class.java)
                        if (entityResponse?.result != null) {
                            // Removing the registration as soon as a result exists stops further
                            // callbacks, so each claim reports its outcome once.
                            registration?.remove()
                            val response = entityResponse.result
                            // With status COMPLETED, a non-empty message becomes the notification
                            // title, while a null or empty message shows nothing. Any other status
                            // shows the error toast.
                            if (entityResponse.status == "COMPLETED") {
                                val notification = Notification()
                                notification.title = response?.message
                                if (notification.title != null && notification.title != "") {
                                    showInAppNotification(notification)
                                }
                            } else {
                                Toast.makeText(context, "Error claiming prize", Toast.LENGTH_LONG)
                                    .show()
                            }
                        }

                    }
                })
            })

            val viewKonfetti = myDialog.findViewById<KonfettiView>(R.id.viewKonfetti)

            val konfettiBuilder = viewKonfetti.build()
            val params = konfettiBuilder
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(2f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(5000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(Size(12, 5f))
            params.setPosition(
                -50f,
                viewKonfetti.width + 50f, -50f, -50f
            )
                .streamFor(300, 5000L)

            // Closes the dialog 3 seconds after the tap, while confetti would still stream for 2
            // more seconds. The no-argument Handler uses the calling thread's Looper, and here
            // that is the main thread running the click listener.
            Handler().postDelayed({ myDialog.dismiss() }, 3000)
        }

        // Cleared on every show call so the theme's window background does not draw behind the
        // layout.
        if (myDialog.window != null) {
            val window = myDialog.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        myDialog.show()
    }
}
