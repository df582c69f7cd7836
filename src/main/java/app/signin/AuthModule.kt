/*
 * Builds the sign-in object graph once per module instance: a SignInStore backed by two
 * SecureStorage instances, and one authentication delegate that is shared by the authenticator,
 * both mappers and every interceptor made by newSignInFlow. Each accessor returns either that
 * delegate itself or an object built around it, so all callers work against the same delegate
 * instance.
 */
package app.signin

import android.content.Context
import biometrics.DeleteBiometricsKeyUseCase
import app.logging.ErrorLogger
import com.dalmefen.phoenix.auth.AuthRepository
import com.dalmefen.phoenix.auth.AuthResultMapper
import com.dalmefen.phoenix.auth.CognitoAuthenticationDelegate
import com.dalmefen.phoenix.auth.CredentialStateMapper
import com.dalmefen.phoenix.auth.CredentialValidator
import com.dalmefen.phoenix.auth.PhoenixAuthenticator
import com.dalmefen.phoenix.auth.SignInStore
import com.dalmefen.phoenix.auth.UnauthorizedSignOutInterceptor
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor

class AuthModule(
    context: Context,
    errorLoggingProvider: ErrorLogger,
    sessionTimeoutSeconds: Long,
    signInStorage: SecureStorage,
    secureSignInStorage: SecureStorage,
    deleteBiometricsKeyUseCase: DeleteBiometricsKeyUseCase,
    coroutineScope: CoroutineScope
) : SessionComponent {

    // Internal
    private val store: SignInStore = SharedPrefsSignInStore(signInStorage, secureSignInStorage, errorLoggingProvider)
    /**
     * Created once here and passed to each collaborator below; sessionTimeoutSeconds goes to it as
     * is, with no unit conversion in this module.
     */
    private val authenticationDelegate = CognitoAuthenticationDelegate(context, errorLoggingProvider, sessionTimeoutSeconds)
    /**
     * Receives the caller's coroutineScope as applicationScope, so any coroutine it starts there
     * is bounded by that scope and not by this module.
     */
    private val authenticator = PhoenixAuthenticator(
        signInStore = store,
        authenticationDelegate = authenticationDelegate,
        deleteBiometricsKeyUseCase = deleteBiometricsKeyUseCase,
        applicationScope = coroutineScope
    )

    private val sessionTracker =
        AuthResultMapper(authenticationDelegate = authenticationDelegate)

    /**
     * getSessionCleaner exposes this mapper as the password reset AuthRepository.
     */
    private val sessionCleaner =
        CredentialStateMapper(authenticationDelegate = authenticationDelegate)

    // Public
    override fun getPhoenixSession(): PhoenixSession = authenticator
    override fun getAuthService(): AuthRepository = authenticationDelegate
    /**
     * Each call builds a new interceptor, but every one of them shares the module's single
     * delegate; the given signOutService is handed to that interceptor.
     */
    override fun newSignInFlow(signOutService: SessionErrorHandler): Interceptor =
        UnauthorizedSignOutInterceptor(signOutService, authenticationDelegate)

    fun getSessionListener(): CredentialValidator = sessionTracker
    /**
     * The return type is written in full because the imported AuthRepository name refers to the
     * other package's type, which getAuthService returns.
     */
    fun getSessionCleaner(): app.signin.AuthRepository = sessionCleaner
}
