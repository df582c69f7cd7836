/*
 * Bridges Android location framework callbacks to two function-typed properties: each location fix
 * goes straight to onNewLocation, while each NMEA sentence only triggers onNmeaReceived, without
 * passing its text or timestamp.
 */
package app.location

import android.location.Location
import android.location.LocationListener
import android.location.OnNmeaMessageListener
import android.os.Bundle

/**
 * Forwards location updates and NMEA messages to the given callbacks.
 */
class LocationUpdateListener(
    val onNewLocation: LocationCallback,
    val onNmeaReceived: NmeaCallback
) : LocationListener, OnNmeaMessageListener {
    override fun onLocationChanged(loc: Location) {
        onNewLocation(loc)
    }

    /**
     * Provider enable, disable and status changes are accepted but ignored.
     */
    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onStatusChanged(
        provider: String?,
        status: Int,
        extras: Bundle?
    ) {
    }

    override fun onNmeaMessage(
        message: String,
        timestamp: Long
    ) {
        onNmeaReceived()
    }
}
