/*
 * Builds the sign-in component with a fixed session timeout and the session controller that uses
 * it. The controller gets the component's session and the cleanup service, so ending a session can
 * reset the state gathered in `SessionClearer`.
 */
package app.di3

import app.signin.SessionComponent
import app.signin.AuthModule
import auth.session.SessionController
import auth.session.SignInAppService
import biometrics.DeleteBiometricsKeyUseCase
import app.logging.ErrorLogger
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import session.SessionCleanup
import app.signin.SecureStorage

class SessionModule {

    /**
     * Passed to `AuthModule` as its session timeout, in seconds.
     */
    private val sessionTimeoutSeconds = 60L

    fun provideSessionTearDownService(
        signInModule: SessionComponent, sessionTearDownService: SessionCleanup
    ): SignInAppService {
        return SessionController(
            phoenixSession = signInModule.phoenixSession,
            utility = sessionTearDownService
        )
    }


    /**
     * Both storages share one type, so `signInStorage` and `secureSignInStorage` must be supplied
     * in the right order.
     */
    fun provideSignInModule(
        context: Context,
        errorLoggingProvider: ErrorLogger,
        deleteBiometricsKeyUseCase: DeleteBiometricsKeyUseCase,
        scope: CoroutineScope,
        signInStorage: SecureStorage,
        secureSignInStorage: SecureStorage
    ): SessionComponent {
        return AuthModule(
            context = context,
            errorLoggingProvider = errorLoggingProvider,
            sessionTimeoutSeconds = sessionTimeoutSeconds,
            signInStorage = signInStorage,
            secureSignInStorage = secureSignInStorage,
            deleteBiometricsKeyUseCase = deleteBiometricsKeyUseCase,
            coroutineScope = scope
        )
    }


}
