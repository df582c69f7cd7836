package app.autosignin

/** Auto sign-in gave a signed-in [url] to open. */
data class ServiceSuccessResponse(val url: String) : AutoSignInStatus()

/** Auto sign-in failed. */
object AutoSignInError : AutoSignInStatus()

/** Auto sign-in gave no URL: open the page without signing in. */
object AutoSignInFallback : AutoSignInStatus()
