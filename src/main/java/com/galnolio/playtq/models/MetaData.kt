/*
 * Carries the optional context attached to a Notification: user, schedule, reference and sender
 * ids, image URLs, a timestamp and an app version code that defaults to 0 rather than null.
 */
package com.galnolio.playtq.models

class MetaData {
    var timestamp: Long? = null
    var userId: String? = null
    var scheduleId: String? = null
    var referenceId: String? = null
    var appVersionCode: Long = 0
    var senderImageUrl: String? = null
    var senderId: String? = null
    var senderUserId: String? = null
    var notificationImageUrl: String? = null
}
