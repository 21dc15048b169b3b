/*
 * Pairs a user, schedule and device with optional device details and location.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.GeoPoint

data class DeviceTracking(
    var userId: String,
    var scheduleId: String,
    var deviceId: String,
    var deviceInfo: HashMap<String, Any>?,
    var geoPoint: GeoPoint?
)
