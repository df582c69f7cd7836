/*
 * Adapts the sign-in service to SignInAppService. Both sign-in paths map the service's five
 * account-creation results one-to-one onto AuthUtils outcomes. Sign-out runs the credential
 * refresh, then the session cleanup, then every registered callback in registration order.
 * Callbacks collect in an in-memory list for the life of this instance.
 */
package auth.session

import android.app.Activity
import app.signin.PhoenixSession
import com.dalmefen.phoenix.auth.AccountCreationResult.CompromisedPassword
import com.dalmefen.phoenix.auth.AccountCreationResult.CredentialsMismatch
import com.dalmefen.phoenix.auth.AccountCreationResult.NetworkError
import com.dalmefen.phoenix.auth.AccountCreationResult.ServiceError
import com.dalmefen.phoenix.auth.AccountCreationResult.Success
import session.SessionCleanup

/** Implementation of [SignInAppService] that delegates to the sign-in service and maps its results. */
internal class SessionController(
    private val phoenixSession: PhoenixSession,
    private val utility: SessionCleanup,
) : SignInAppService {

    /**
     * Never cleared or deduplicated, so registering the same lambda twice makes it run twice on
     * each sign-out.
     */
    private val signOutActions: MutableList<() -> Unit> = ArrayList()

    /**
     * The when expression has no else branch, so it must cover every result kind; a new kind needs
     * a mapping here and in signInWithActivity.
     */
    override suspend fun signIn(identifier: String, secret: String): AuthUtils =
        when (phoenixSession.signIn(identifier, secret)) {
            CredentialsMismatch -> CredentialMismatchOutcome
            NetworkError -> NetworkFailureOutcome
            ServiceError -> ServiceFailureOutcome
            CompromisedPassword -> CompromisedPasswordOutcome
            Success -> SignInSuccess
        }

    override suspend fun signInWithActivity(activity: Activity): AuthUtils =
        when (phoenixSession.launchSignIn(activity)) {
            CredentialsMismatch -> CredentialMismatchOutcome
            NetworkError -> NetworkFailureOutcome
            ServiceError -> ServiceFailureOutcome
            CompromisedPassword -> CompromisedPasswordOutcome
            Success -> SignInSuccess
        }

    /**
     * Callbacks run only after both steps above; if either throws, no callback runs.
     */
    override suspend fun signOut() {
        phoenixSession.refreshCredential()
        utility.clearSession()
        signOutActions.forEach {
            it.invoke()
        }
    }

    /**
     * Touches only the service session, skipping the cleanup utility and the sign-out callbacks
     * that signOut runs.
     */
    override fun clearSession() {
        phoenixSession.clearSession()
    }

    override fun addSignOutAction(signOutAction: () -> Unit) {
        signOutActions.add(signOutAction)
    }

    override fun isSignedIn(): Boolean = phoenixSession.isSignedIn()
}
