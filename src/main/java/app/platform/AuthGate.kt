package app.platform

/**
 * Runs work only in the matching sign-in state.
 */
interface AuthGate {

    /**
     * Runs the callback at once when the user is authorised, signed in and has a valid passcode;
     * otherwise drops it.
     */
    fun runWhenReady(callback: () -> Unit)

    /**
     * Runs the callback at once when the user is not authorised but has a valid passcode;
     * otherwise drops it.
     */
    fun runWhenNotAuthorised(callback: () -> Unit)

    fun signOut()

    /**
     * Called once the user has passed the passcode (or biometric) re-authentication: the user is
     * authorised again.
     */
    fun onUnlocked()

    /**
     * The same as [runWhenReady].
     */
    fun runWhenAuthorised(callback: () -> Unit) = runWhenReady(callback)
}
