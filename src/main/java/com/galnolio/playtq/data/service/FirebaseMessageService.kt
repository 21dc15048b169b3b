package com.galnolio.playtq.data.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.galnolio.playtq.R
import com.galnolio.playtq.data.local.entity.UnreadNotification
import com.galnolio.playtq.feed.view.MainActivity
import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.models.MetaData
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.models.NotificationAnalytics
import com.galnolio.playtq.models.challenge.ChallengeParticipant
import com.galnolio.playtq.models.challenge.ChallengeRequest
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity
import com.galnolio.playtq.repository.DirectMessageRepository
import com.galnolio.playtq.repository.NotificationRepository
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import timber.log.Timber

/**
 * Handles token refreshes and incoming pushes. The notification payload and the data payload are
 * handled independently, so a message carrying both goes through both paths.
 */
class FirebaseMessageService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if(!token.isBlank()){
            try{
                val service = FirebaseService()
                // Only non-blank tokens are uploaded. Any exception from the upload is caught and
                // discarded.
                service.updateUserMetaData(Prefs.with(applicationContext).userId, token, null, null)
            }catch (e: Exception){ }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Timber.e("From: %s", remoteMessage.from)

        //check if the message contains a payload

        if (remoteMessage.notification != null) {
            Timber.e("Message payload: %s", Gson().toJson(remoteMessage.notification))

            remoteMessage.notification?.let {
                this.showHeadsUpNotification(it)
            }
        }

        if (remoteMessage.data.isNotEmpty()) {
            Timber.e("Message data payload: %s", remoteMessage.data)

            val rawData = remoteMessage.data
            val notification = this.grabNotification(rawData)

            // Delivery is recorded before the upgrade check, so upgrade notices that are later
            // dropped still count as delivered.
            submitAnalytics(notification.id, "DELIVERED")
            trackNotification(notification, "DELIVERED")

            // skip upgrade notices that are not newer than the installed version
            if(notification.type == Notification.UPGRADE_TYPE && notification.metaData != null){
                // A missing version code becomes 0, which never exceeds the installed version, so
                // such a notice is dropped. For example, notice 43 with 42 installed is shown, but
                // 42 with 42 installed is skipped. Upgrade notices with no metaData are not
                // filtered.
                val currentVersionCode = notification.metaData?.appVersionCode ?: 0L
                if(currentVersionCode <= MiscUtils.appVersionCode){
                    return
                }
            }

            // Saving happens before the foreground check, so the notification is stored whether it
            // ends up as a broadcast or a system notification.
            saveUnreadNotification(notification)

            // In the foreground no system notification is posted. The app receives the JSON
            // through a broadcast instead, and the event is recorded as opened in app.
            if(Utils.foregrounded()){
                val broadCastIntent = Intent()
                broadCastIntent.action = "com.galnolio.playtq.IN_APP_NOTIFICATION"
                broadCastIntent.putExtra("data", Gson().toJson(notification))
                sendBroadcast(broadCastIntent)
                submitAnalytics(notification.id, "OPEN_IN_APP")
            }else{
                showHeadsUpNotification(notification)
            }
        }
    }

    private fun trackNotification(notification: Notification, status: String){
        val map = mapOf(
                Pair<String, Any?>("Notification ID", notification.id.toString()),
                Pair<String, Any?>("Title", notification.title.toString()),
                Pair<String, Any?>("Body", notification.body.toString()),
                Pair<String, Any?>("Platform", "Android"),
                Pair<String, Any?>("Type", notification.type),
                Pair<String, Any?>("Status", status)
        )
        TQAnalytics.with(applicationContext).logEvent(TQAnalytics.PUSH_NOTIFICATION, map.mapValues { it.value ?: "" })
    }

    private fun grabNotification(rawData: Map<String, String>): Notification{

        val notification = Notification()
        notification.id = rawData["id"]
        notification.title = rawData[Notification.TITLE]
        notification.body = rawData[Notification.BODY]
        // A missing type becomes the string "null" here rather than a null value.
        notification.type = rawData[Notification.TYPE].toString()
        // Only "true", in any letter case, gives true. A missing value gives false.
        notification.personal = (rawData[Notification.IS_PERSONAL] ?: "false").toBoolean()
        notification.saveNotification = rawData["saveNotification"]
        notification.metaData = grabMetaData(rawData[Notification.META_DATA])
        return notification
    }

    private fun submitAnalytics(notificationId: String?, type: String?){
        // Nothing is sent when either the id or the type is null.
        if(notificationId != null && type != null){
            val payload = NotificationAnalytics()
            payload.userId = Prefs.with(applicationContext).userId
            payload.type = type
            payload.notificationId = notificationId
            val firebaseService = FirebaseService()
            val notificationRepository = NotificationRepository(firebaseService, applicationContext)
            notificationRepository.submitNotificationAnalytics(payload)
        }
    }

    private fun saveUnreadNotification(notification: Notification){
        //save direct message conversation
        if(notification.type == "DIRECT_MESSAGE"){
            // An empty reference splits into a single part, so saveUnreadDM then does nothing.
            val referenceId = notification.metaData?.referenceId ?: ""
            this.saveUnreadDM(referenceId)
        }
        //check if flag was set to false
        if (notification.saveNotification != null && notification.saveNotification == "false")
            return
        //save to db
        if (notification.id != null){
            val unreadNotification = UnreadNotification()
            unreadNotification.notificationId = notification.id!!
            val firebaseService = FirebaseService()
            val notificationRepository = NotificationRepository(firebaseService, applicationContext)
            notificationRepository.saveUnreadNotification(unreadNotification)
        }
    }

    private fun grabMetaData(metaDataString: String?): MetaData? = try{
        // A null string gives null, and malformed JSON is caught, so metaData is either parsed or
        // null.
        Gson().fromJson(metaDataString, MetaData::class.java)
    }catch (ex: Exception){
        null
    }


    //Save DM to get new messages
    private fun saveUnreadDM(notificationId: String) {
        val firebaseService = FirebaseService()
        val directMessageRepository = DirectMessageRepository(applicationContext, firebaseService)

        //grab the conversation id from the reference string
        val notificationData = notificationId.split("#")

        // The reference must hold a '#'. Part 1 is the conversation id, and anything after a
        // second '#' is ignored. For example, "dm#abc123" gives "abc123".
        if (notificationData.size > 1) {
            val conversationId = notificationData[1]
            //grab conversation instance and save to db
            FirebaseService().getActiveConversation(conversationId).addOnCompleteListener { task ->
                if(task.exception != null){
                    Timber.e(task.exception)
                }else{
                    if(task.isSuccessful && task.result != null){

                        val conversation = task.result!!.toObject(DMActiveConversation::class.java)
                        if(conversation != null){
                            // The document id is not part of the stored fields, so it is copied
                            // from the snapshot before saving.
                            conversation.id = task.result!!.id
                            directMessageRepository.saveNotification(conversation)
                        }
                    }
                }
            }
        }
    }

    private fun showHeadsUpNotification(notification: Notification) {
        // Nothing is shown until the live-game lookup finishes. If it succeeds with no data, no
        // notification is shown at all. If it fails, the notification is shown as not live.
        FirebaseService().queryLiveGame()
                .get().addOnSuccessListener { liveScheduleSnapshot ->
                    if(liveScheduleSnapshot.data != null){
                        val schedule = GameSchedule(liveScheduleSnapshot.data!!)
                        // A game counts as live only when both the game and its chat are live.
                        val gameIsLive = schedule.isGameLive && schedule.isGameChatLive
                        showNotification(notification, gameIsLive)
                    }
                }.addOnFailureListener {
                    showNotification(notification, false)
                }
    }

    private fun showNotification(notification: Notification, gameIsLive: Boolean) {

        // Anytime challenges never post a system notification. They open the incoming-call screen,
        // and only when incoming calls are allowed.
        if(notification.type == "ANYTIME_CHALLENGE"){
            if (Prefs.with(applicationContext).allowIncomingCall)
                startPlayAnytime(notification)
        }else{
            // Missed-challenge notices are recognised by their body text and are hidden while
            // incoming calls are disabled.
            if(notification.body?.contains("You missed a challenge request") == true &&
                    !Prefs.with(applicationContext).allowIncomingCall){
                return
            }
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("data", Gson().toJson(notification))
                putExtra("game_is_lve", gameIsLive)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

            val channelId = getString(R.string.default_notification_channel_id)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_logo)
                    .setContentTitle(notification.title)
                    .setContentText(notification.body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setStyle(NotificationCompat.BigTextStyle()
                            .bigText(notification.body))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // An existing channel keeps the importance it was created with. Both display paths
                // use this channel id with different importance, so whichever runs first fixes it.
                val channel = NotificationChannel(channelId,
                        "TQ Heads Up",
                        NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channel)
            }

            // A fixed id means each new data notification replaces the previous one. It does not
            // replace payload notifications, which use id 0.
            notificationManager.notify(1, notificationBuilder.build())
        }
    }

    private fun startPlayAnytime(notification: Notification){

        val challengeRequest = ChallengeRequest()
        val from = ChallengeParticipant()

        Timber.e("Notification %s ", Gson().toJson(notification))

        from.uid = notification.metaData?.senderId
        // The reference is expected as "<challengeId>#<senderName>", for example "c42#player".
        val data = notification.metaData?.referenceId?.split("#")
        if((data?.size ?: 0) > 1){
            from.name =  data?.get(1)
            challengeRequest.challengeId = data?.get(0)
            challengeRequest.from = from

            val intent = Intent(this@FirebaseMessageService, PlayAnytimeActivity::class.java).apply {
                putExtra(PlayAnytime.CHALLENGE_REQUEST, Gson().toJson(challengeRequest))
                putExtra(PlayAnytime.SCREEN_TO_SHOW, PlayAnytime.INCOMING_CALL_SCREEN)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Calls are skipped for challenges already processed and while the user is in a game.
            if(challengeRequest.challengeId != null && !Prefs.with(this).isChallengeRequestProcessed(challengeRequest.challengeId!!)
                    && !Prefs.with(this).isUserInAGame) {
                FirebaseService().checkPlayAnyTimeRequestStatus(challengeRequest.challengeId!!)
                        .get().addOnCompleteListener {
                            if (it.isSuccessful && it.result != null) {
                                val response = it.result!!.toObject(ChallengeRequest::class.java)
                                Timber.e("Response is %s", Gson().toJson(response))
                                // The incoming-call screen opens only if the request still exists
                                // and has not expired.
                                if (response != null && !response.isExpired) {
                                    Timber.e("From Notification...")
                                    startActivity(intent)
                                }
                            }
                        }
                // The id is stored right away, without waiting for the status lookup above.
                Prefs.with(this).setChallengeId(challengeRequest.challengeId)
            }

        }else{
            Timber.e("E go be %s ", Gson().toJson(notification))
        }
    }

    /**
     * Used for the notification payload. The intent carries no extras, so MainActivity opens
     * without notification data.
     */
    private fun showHeadsUpNotification(notification: RemoteMessage.Notification) {
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = getString(R.string.default_notification_channel_id)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle( if(notification.title != "") notification.title else "")
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(notification.body))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    "TQ Heads Up",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(0, notificationBuilder.build())
    }
}
