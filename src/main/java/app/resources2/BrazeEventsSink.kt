package app.resources2

import app.logging.ErrorLogger
import app.logging.LogFacade

/**
 * The app-wide error logger handed to Braze, sign-out and the start-up routing: each message or
 * exception goes to the app's log.
 */
object BrazeEventsSink : ErrorLogger {
    override fun logMessage(message: String) {
        LogFacade.error(message)
    }

    override fun logError(e: Exception) {
        LogFacade.error(e.stackTraceToString())
    }
}
