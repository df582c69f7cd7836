package app.platform

/**
 * Restarts the app from its launch activity in a fresh process.
 */
interface AppRestartService {

    fun restartApp()

    /**
     * The same as [restartApp].
     */
    fun restart() = restartApp()
}
