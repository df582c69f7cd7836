package app.location

import android.location.Location

/**
 * Receives each new location.
 */
typealias LocationCallback = (Location) -> Unit

/**
 * Told that an NMEA sentence arrived.
 */
typealias NmeaCallback = () -> Unit
