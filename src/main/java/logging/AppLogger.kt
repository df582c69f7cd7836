package logging

import app.logging.LogFacade

/**
 * The app-wide logger; [instance] returns the one shared instance, which writes through the app's
 * [LogFacade] at debug level.
 */
class AppLogger private constructor() {

    fun log(message: String) {
        LogFacade.debug(message)
    }

    companion object {
        private val shared = AppLogger()

        fun instance(): AppLogger = shared
    }
}
