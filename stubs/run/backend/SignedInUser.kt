// Test/run support (not part of the app): a user as the sign-in and passcode screens leave them, so
// that the launch takes the signed-in road (the start-up checks against the backend stand-in).
package backend

import app.webview.ActiveState
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential
import kotlinx.coroutines.runBlocking
import stubs.auth.CognitoStandIn

object SignedInUser {
    /**
     * Adds [email] to the Cognito stand-in and signs in through the app's own session, then stores
     * what the sign-in screens store (the credential) and the [passcode]; the cookie prompt counts
     * as answered (consent given).
     */
    fun enter(app: PhoenixApplication, email: String, password: String = "Passw0rd!23", passcode: String = "1357") {
        if (CognitoStandIn.find(email) == null) CognitoStandIn.addUser(email, password)
        val services = app.serviceLocator
        val session = services.biometricAuth.phoenixSession
        check(runBlocking { session.signIn(email, password) } == com.dalmefen.phoenix.auth.AccountCreationResult.Success)
        session.storeCredential(ValidPhoenixCredential(null))
        services.settingsStore.setPasscode(passcode)
        services.webViewService.setCurrentState(ActiveState)
    }
}
