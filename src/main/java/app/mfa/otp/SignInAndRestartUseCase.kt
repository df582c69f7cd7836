/*
 * Closes analytics, signs the user out and restarts the app. It returns Idle when all three steps
 * complete, or Failure with the exception if any step throws.
 */
package app.mfa.otp

import analytics.AnalyticsService
import app.platform.AppRestartService
import auth.session.SignInAppService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SignInAndRestartUseCase(
    private val analyticsService: AnalyticsService,
    private val signInAppService: SignInAppService,
    private val restartAppService: AppRestartService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : RefreshCredentialsUseCase {
    override suspend fun execute(): StepUpResult {
        return try {
            // Only the analytics close runs on the injected dispatcher, which is IO by default.
            // Sign-out and restart run on the caller's context.
            withContext(dispatcher) {
                analyticsService.onClose()
            }
            // The steps run in order, so if sign-out throws, the restart is skipped.
            signInAppService.signOut()
            restartAppService.restart()
            StepUpResult.Idle
        } catch (error: Exception) {
            StepUpResult.Failure(error)
        }
    }
}
