/*
 * Handles a session error by logging it if one is given, then signing out and clearing navigation
 * to restart at AuthScreen(true).
 */
package app.signin

import app.logging.ErrorLogger
import auth.session.SignInAppService
import navigation.AuthScreen
import navigation.NavProvider

class SignOutHandler(
    private val errorLoggingProvider: ErrorLogger,
    private val navProvider: NavProvider,
    private val getSignInAppService: () -> SignInAppService
) : SessionErrorHandler {

    override suspend fun handleError(error: Exception?) {
        if (error != null) {
            errorLoggingProvider.logError(error)
        }
        // The service comes from the factory on each call rather than being held by this handler.
        getSignInAppService().signOut()
        navProvider.clearAndRestart(AuthScreen(true))
    }
}
