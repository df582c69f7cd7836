package app.mfa.otp

import analytics.AnalyticsService
import app.platform.AppRestartService
import auth.session.SignInAppService
import iw.a1_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SignInAndRestartUseCase(
    private val analyticsService: AnalyticsService,
    private val signInAppService: SignInAppService,
    private val restartAppService: AppRestartService,
    private val dispatcher: CoroutineDispatcher = a1_2.b()
) : RefreshCredentialsUseCase {
    override suspend fun execute(): StepUpResult {
        return try {
            // Only the analytics flush runs on the dispatcher, and it completes before sign-in and
            // restart begin.
            withContext(dispatcher) {
                analyticsService.flush()
            }
            signInAppService.signIn()
            restartAppService.restart()
            StepUpResult.Idle
        } catch (error: Exception) {
            StepUpResult.Failure(error)
        }
    }
}
