package com.galnolio.playtq.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * The device's last known location from the GPS or network provider. Each getLocation() call
 * also asks the enabled providers for one fresh fix, which a later call reads.
 */
class GPSTracker(private val context: Context) : LocationListener {

    private var location: Location? = null
    private var canGetLocation = false

    val latitude: Double
        get() = location?.latitude ?: 0.0

    val longitude: Double
        get() = location?.longitude ?: 0.0

    init {
        getLocation()
    }

    /**
     * False when location permission is not granted or no provider is enabled.
     */
    fun canGetLocation(): Boolean = canGetLocation

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun getLocation(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { manager.isProviderEnabled(it) }
        canGetLocation = permitted && providers.isNotEmpty()
        if (!canGetLocation) return location
        providers.forEach { provider ->
            manager.getLastKnownLocation(provider)?.let { if (location == null || it.time > location!!.time) location = it }
            manager.requestSingleUpdate(provider, this, Looper.getMainLooper())
        }
        return location
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
    }
}
