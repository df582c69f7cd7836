package logging

import app.logging.LogFacade

/**
 * Writes a message through the app's [LogFacade] at debug level.
 */
object Logger {
    fun log(message: String) {
        LogFacade.debug(message)
    }
}
