package com.galnolio.playtq.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.repository.NotificationRepository

class NotificationViewModel(private val notificationRepository: NotificationRepository) :
    ViewModel() {

    /**
     * Get All the Personal notification available in for the user
     * @param userId
     */
    fun retrievePersonalNotifications(userId: String): LiveData<List<Notification>> {
        return notificationRepository.getPersonalNotifications(userId)
    }

    /**
     * Get All the General notification available in for the user
     */
    fun retrieveGeneralNotifications(): LiveData<List<Notification>> {
        return notificationRepository.getGeneralNotifications()
    }

    /**
     * Subscribe for a Channel Notifications
     * @param topic
     */
    fun subscribeToTopic(topic: String): Boolean {
        // Answers synchronously with the repository's Boolean rather than through LiveData.
        return notificationRepository.subscribeForNotification(topic)
    }

    fun getUnreadNotification() : LiveData<List<String>> {
        return notificationRepository.getUnreadNotifications()
    }

    /**
     * Marking as read is done by deleting the notification with this id.
     */
    fun markNotificationAsRead(notificationId: String) {
        notificationRepository.deleteANotification(notificationId)
    }

    fun clearReadNotifications() {
        // Takes no argument, so the repository alone decides which notifications are removed.
        notificationRepository.deleteUnreadNotification()
    }

}
