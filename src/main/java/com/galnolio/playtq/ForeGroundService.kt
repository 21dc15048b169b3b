/*
 * Runs a start-only service that promotes itself to the foreground with a minimal ongoing
 * notification and then listens to a Firestore query for challenge requests for the user id stored
 * in Prefs. Each start command rebuilds the notification and re-registers the listener, removing
 * any earlier registration first. onDestroy removes the last registration. When a snapshot holds
 * at least one request, the first one is sent to PlayAnytimeActivity as an incoming-call screen,
 * unless Prefs reports that request as processed or the user as in a game.
 */
package com.galnolio.playtq

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.models.challenge.ChallengeRequest
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity
import com.galnolio.playtq.utils.Prefs
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson

import timber.log.Timber

class ForeGroundService : Service() {
    /**
     * The active snapshot listener, kept so that a restart or onDestroy can detach it; null when
     * none is registered.
     */
    private var playAnytimeRegistration: ListenerRegistration? = null
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // startForeground again and re-registers the listener.
        return Service.START_STICKY
    }

    private fun startForeground() {
        var channelId = ""
        // Notification channels exist only from API 26; below that the empty channel id goes to
        // NotificationCompat, which ignores it on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel("my_service", "My Background Service")
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()

        // The notification is posted under id 101 on every start, so a repeated start replaces it
        // rather than adding a second one.
        startForeground(101, notification)

        checkForPlayAnytime()
    }

    private fun checkForPlayAnytime() {
        // Removing the old registration first stops repeated start commands from stacking
        // listeners that would each launch the activity.
        playAnytimeRegistration?.remove()
        playAnytimeRegistration = FirebaseService().
            checkForPlayAnytimeRequest(Prefs.with(this).userId).addSnapshotListener(EventListener { snapshot, e ->
                if (e != null)
                    Timber.e(e)

                val list = if (snapshot != null && snapshot.documents != null) {
                    snapshot.documents.map { snapshot ->
                        val challengeRequest = snapshot.toObject(ChallengeRequest::class.java)
                        // The document id is copied into challengeId so that the Prefs checks and
                        // the stored id below key on it.
                        challengeRequest?.challengeId = snapshot.id
                        challengeRequest!!
                    }
                } else {
                    emptyList()
                }

                if (list.isNotEmpty()) {
                    // Only the first request in the snapshot is considered; any others in the same
                    // snapshot are ignored here.
                    val request = list[0]
                    Timber.e("Challenge Request re %s ", Gson().toJson(request))
                    Timber.e("Here man Foregorund")

                    if (!Prefs.with(this).isChallengeRequestProcessed(request.challengeId)) {
                        if (!Prefs.with(this).isUserInAGame) {
                            val intent = Intent(this, PlayAnytimeActivity::class.java)
                            intent.putExtra(PlayAnytime.CHALLENGE_REQUEST, Gson().toJson(request))
                            intent.putExtra(
                                PlayAnytime.SCREEN_TO_SHOW,
                                PlayAnytime.INCOMING_CALL_SCREEN
                            )
                            // A Service context is not an activity, so NEW_TASK is needed for
                            // startActivity to succeed.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)

                            // The id is stored only when the activity was started, so a request
                            // that arrived while the user was in a game can still be shown from a
                            // later snapshot.
                            Prefs.with(this).setChallengeId(request.challengeId)
                        }
                    }
                }
            })
    }

    /**
     * Returning null makes the service start-only, so binding to it is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Detaching stops snapshot callbacks from starting activities after the service is
        // destroyed.
        playAnytimeRegistration?.remove()
        playAnytimeRegistration = null
        super.onDestroy()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // Creating a channel whose id already exists does not add a duplicate, so calling this on
        // every start is fine.
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }
}
