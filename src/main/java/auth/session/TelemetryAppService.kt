package auth.session

/** Counts app sessions and expires the session when its stored time has passed. */
interface TelemetryAppService {

    fun checkExpiry()

    fun getSessionCount(): Int
}
