/*
 * Records one event on a notification: its id, the user, the time and the event type.
 */
package com.galnolio.playtq.models

import com.google.firebase.Timestamp

class NotificationAnalytics {
    var notificationId = ""
    var userId = ""
    lateinit var time: Timestamp
    var type = ""
}
