package app.signin

import android.content.Context
import app.biometrics.DeleteBiometricsKeyUseCase
import app.logging.ErrorLogger
import bx.b0_2
import com.dalmefen.phoenix.auth.AuthRepository
import com.dalmefen.phoenix.auth.AuthResultMapper
import com.dalmefen.phoenix.auth.CognitoAuthenticationDelegate
import com.dalmefen.phoenix.auth.CredentialStateMapper
import com.dalmefen.phoenix.auth.CredentialValidator
import com.dalmefen.phoenix.auth.PhoenixAuthenticator
import com.dalmefen.phoenix.auth.SignInStore
import com.dalmefen.phoenix.auth.UnauthorizedSignOutInterceptor
import kotlinx.coroutines.CoroutineScope

class AuthModule(
    context: Context,
    errorLoggingProvider: ErrorLogger,
    requestTimeout: Long,
    storage: SecureStorage,
    secureStorage: SecureStorage,
    deleteBiometricsKeyUseCase: DeleteBiometricsKeyUseCase,
    applicationScope: CoroutineScope
) : SessionComponent {

    // Internal
    private val store: SignInStore = SharedPrefsSignInStore(storage, secureStorage, errorLoggingProvider)
    /**
     * One delegate instance is shared by the authenticator, both mappers, getAuthService and every
     * sign-in flow interceptor.
     */
    private val authenticationDelegate = CognitoAuthenticationDelegate(context, errorLoggingProvider, requestTimeout)
    /**
     * getPhoenixSession returns this same object on every call.
     */
    private val authenticator = PhoenixAuthenticator(
        signInStore = store,
        authRepository = authenticationDelegate,
        biometricPasscodeHandler = deleteBiometricsKeyUseCase,
        coroutineScope = applicationScope
    )

    private val sessionTracker =
        AuthResultMapper(authRepository = authenticationDelegate)

    /**
     * getSessionCleaner exposes this mapper as the PhoenixSessionCleaner.
     */
    private val sessionCleaner =
        CredentialStateMapper(authRepository = authenticationDelegate)

    // Public
    override fun getPhoenixSession(): PhoenixSession = authenticator
    override fun getAuthService(): AuthRepository = authenticationDelegate
    /**
     * Each call builds a new interceptor around the given handler and the shared delegate.
     */
    override fun newSignInFlow(signOutService: SessionErrorHandler): b0_2 =
        UnauthorizedSignOutInterceptor(signOutService, authenticationDelegate)

    fun getSessionListener(): CredentialValidator = sessionTracker
    fun getSessionCleaner(): PhoenixSessionCleaner = sessionCleaner
}
