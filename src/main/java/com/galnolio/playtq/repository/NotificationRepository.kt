package com.galnolio.playtq.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.local.TQDatabase
import com.galnolio.playtq.data.local.dao.UnreadNotificationDao
import com.galnolio.playtq.data.local.entity.UnreadNotification
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.models.NotificationAnalytics
import com.galnolio.playtq.utils.Prefs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.ListenerRegistration
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class NotificationRepository constructor(
        private val firebaseService: FirebaseService,
        val context: Context
) {
    val TAG = "NotificationRepository"

    val tqDatabase = TQDatabase.getDatabase(context)
    private val unreadNotificationDao: UnreadNotificationDao = tqDatabase.unreadNotificationDao()
    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun getGeneralNotifications(): LiveData<List<Notification>> {
        val allNotifications = firebaseService.queryNotifications()
        val notifications = object : MutableLiveData<List<Notification>>() {
            private var registration: ListenerRegistration? = null

            override fun onActive() {
                registration = allNotifications.addSnapshotListener { documentSnapshot, e ->
                    documentSnapshot?.let {
                        val generalNotifications = arrayListOf<Notification>()
                        for (snapshot in documentSnapshot.documents) {
                            generalNotifications.add(snapshot.toObject(Notification::class.java)!!)
                        }
                        postValue(generalNotifications)
                    }
                }
            }

            override fun onInactive() {
                registration?.remove()
                registration = null
            }
        }
        return notifications
    }

    fun getPersonalNotifications(userId: String): LiveData<List<Notification>> {
        val allNotifications = firebaseService.queryNotificationsByUserId(userId)
        val notifications = object : MutableLiveData<List<Notification>>() {
            private var registration: ListenerRegistration? = null

            override fun onActive() {
                registration = allNotifications.addSnapshotListener { documentSnapshot, e ->
                    documentSnapshot?.let {
                        val personalNotifications = arrayListOf<Notification>()
                        for (snapshot in documentSnapshot.documents) {
                            personalNotifications.add(snapshot.toObject(Notification::class.java)!!.apply {
                                this.personal = true
                            })
                        }
                        postValue(personalNotifications)
                    }
                }
            }

            override fun onInactive() {
                registration?.remove()
                registration = null
            }
        }
        return notifications
    }

    fun subscribeForNotification(topic: String): Boolean {
        var status = false
        firebaseService.subscribeToTopic(topic)
                .addOnCompleteListener { task -> status = task.isSuccessful }
                .addOnFailureListener { exception -> Log.e("Exception", "Exception occur due to " + exception.message) }
        return status
    }

    fun submitNotificationAnalytics(notificationAnalytics: NotificationAnalytics) {
        firebaseService.submitNotificationAnalytics(notificationAnalytics)
                .addOnCompleteListener(object : OnCompleteListener<Void?> {
                    override fun onComplete(task: Task<Void?>) {
                        if (task.isSuccessful) {
                            Log.d(TAG, "Submission of Notification Analytics successful.")
                        } else {
                            Log.d(TAG, "Submission of Notification Analytics not successful.")
                        }
                    }
                })
                .addOnFailureListener { exception -> Log.e("Exception", "Exception occur due to " + exception.message) }
    }

    fun getUnreadNotifications() = unreadNotificationDao.getAllUnreadNotifications()

    fun getUnreadNotification(notificationId: String) = unreadNotificationDao.getUnreadNotification(notificationId)

    fun saveUnreadNotification(unreadNotification: UnreadNotification) {
        executor.execute {
            unreadNotificationDao.insertUnreadNotification(unreadNotification)
        }
    }

    fun deleteUnreadNotification() {
        executor.execute {
            unreadNotificationDao.deleteAll()
        }
    }

    fun deleteANotification(notificationId: String) {
        executor.execute {
            unreadNotificationDao.deleteANotification(notificationId)
        }
    }

    fun deleteAllUserData() {
        Prefs.with(context).resetUser()
        executor.execute {
            unreadNotificationDao.deleteAll()
            tqDatabase.feedReactionsDao().deleteAllReactions()
            tqDatabase.unreadDMDao().deleteAll()
        }
    }
}
