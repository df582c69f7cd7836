package app.resources2

import app.logging.ErrorLogger
import app.logging.LogFacade
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app-wide error logger handed to Braze, sign-out and the start-up routing: each message or
 * exception goes to the app's log and to Crashlytics (a message as a log line of the next report,
 * an exception as a non-fatal).
 */
object BrazeEventsSink : ErrorLogger {
    override fun logMessage(message: String) {
        LogFacade.error(message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun logError(e: Exception) {
        LogFacade.error(e.stackTraceToString())
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
