/*
 * Publishes the user's online presence to Firebase Realtime Database and holds a non-cancelable
 * connectivity dialog with a ten-second retry loop. Construction starts the loop at once: a
 * Runnable runs InternetCheck, hides the dialog when a connection is found, and otherwise reposts
 * itself. initiate() then listens on .info/connected, writing presence when connected and posting
 * the same Runnable when not. dismiss() stops the loop and closes the dialog, and a cancelled
 * listener also ends up there.
 */
package com.galnolio.playtq.views.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.Window
import com.galnolio.playtq.R
import com.galnolio.playtq.utils.InternetCheck
import com.galnolio.playtq.utils.Prefs
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import java.util.Locale

class ConnectivityDialog(private val context: Context) {
    private val TAG = "ConnectivityDialog"

    private val myDialog: Dialog = Dialog(context, R.style.TQDialog)
    /**
     * Handler() binds to the looper of the thread that constructs it, so this class must be
     * created on a thread with a looper, such as the main thread.
     */
    internal val handler = Handler()
    internal lateinit var runnable: Runnable

    init {
        this.myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.myDialog.setCancelable(false)
        myDialog.setCanceledOnTouchOutside(false)
        myDialog.setContentView(R.layout.connectivity_dialog)

        // Each run rechecks connectivity and, on failure, schedules the next run 10 000 ms later.
        // The loop ends only through hide() on success or through removeCallbacks in dismiss().
        runnable = Runnable {
            InternetCheck {
                if (it) {
                    hide()
                } else {
                    handler.postDelayed(runnable, 10 * 1000.toLong())
                }
            }
        }
        handler.postDelayed(runnable, 10 * 1000.toLong())
    }

    private fun show() {
        this.myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (context !is Activity) {
            this.myDialog.show()

        } else if (!context.isFinishing) {
            this.myDialog.show()
        }
    }

    internal fun hide() {
        this.myDialog.hide()
    }

    fun dismiss() {
        handler.removeCallbacks(runnable)
        myDialog.dismiss()
    }

    fun initiate() {
        // mark the user online while connected; on disconnect the server sets "offline" and the last-online time
        val myUserIdRef = String.format(Locale.ENGLISH, "/userPresence/%s/", Prefs.with(context).userId)
        val database = FirebaseDatabase.getInstance()
        val lastOnlineRef = database.getReference(myUserIdRef + "lastOnline")
        val onlineStatusRef = database.getReference(myUserIdRef + "status")
        val connectedRef = database.getReference(".info/connected")
        connectedRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                try {
                    // A null value makes !! throw, and the catch below only logs it.
                    val connected = snapshot.getValue(Boolean::class.java)!!

                    if (connected) {
                        onlineStatusRef.onDisconnect().setValue("offline")
                        onlineStatusRef.setValue("online")
                        lastOnlineRef.onDisconnect().setValue(ServerValue.TIMESTAMP)
                    } else {
                        handler.postDelayed(runnable, 10 * 1000.toLong())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onCancelled(error: DatabaseError) {
                Log.w(TAG, "Listener was cancelled at .info/connected")
                dismiss()
            }
        })
    }
}
