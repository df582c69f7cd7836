/*
 * Compares the current time, from an injectable clock, with an expiry timestamp stored in the
 * sign-in service. When the check passes, it stores the current time as the new value and expires
 * the session.
 */
package auth.session

import app.signin.PhoenixSession
import datetime.isBeforeDate
import java.util.Calendar

/** Implementation of [TelemetryAppService] backed by the sign-in service. */
internal class SessionTimeout(
    private val signInService: PhoenixSession,
    private val timeProvider: () -> Long = System::currentTimeMillis,
) : TelemetryAppService {

    override fun checkExpiry() {
        val current = Calendar.getInstance()
        val now = timeProvider()
        current.timeInMillis = now
        // A missing stored value is treated as 0, the epoch.
        val expiryTime = getStoredTime() ?: 0L
        if (current.isBeforeDate(expiryTime)) {
            setStoredTime(now)
            signInService.expireSession()
        }
    }

    override fun getSessionCount(): Int = signInService.getRetryCount()

    private fun getStoredTime(): Long? = signInService.getExpiry()

    private fun setStoredTime(value: Long) {
        signInService.setExpiry(value)
    }
}
