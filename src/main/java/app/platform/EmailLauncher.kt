package app.platform

/**
 * Opens the user's email app.
 */
interface EmailLauncher {

    fun launchEmailApp()

    /**
     * False when no email app is installed; launching then would throw.
     */
    fun isEmailAppAvailable(): Boolean

    /**
     * The same as [launchEmailApp].
     */
    fun openInbox() = launchEmailApp()

    /**
     * The same as [isEmailAppAvailable].
     */
    fun canOpenInbox(): Boolean = isEmailAppAvailable()
}
