/*
 * Forwards device tracking updates to the Firebase service as a stateless repository layer.
 */
package com.galnolio.playtq.repository

import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.models.DeviceTracking

class DeviceTrackingRepository(private val firebaseService: FirebaseService) {

    fun updateUserDeviceTracking(deviceTracking: DeviceTracking) {
        firebaseService.updateUserDeviceTracking(deviceTracking)
    }
}
