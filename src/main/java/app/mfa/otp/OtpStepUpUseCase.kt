/*
 * Resolves step-up state by calling load() on the repository. The loaded value is passed to the
 * callback's Success, and a failure's throwable is passed to its Failure.
 */
package app.mfa.otp

import app.auth.mfa.QueryHandler
import app.callback.StepUpHandler
import app.callback.StepUpHandler.StepUpResult.Failure as StepUpFailure
import app.callback.StepUpHandler.StepUpResult.Success as StepUpSuccess

class OtpStepUpUseCase(
    private val mfaOtpStepUpRepository: QueryHandler
) : StepUpHandler {
    override suspend fun resolve() = mfaOtpStepUpRepository.load().fold(
        onSuccess = { StepUpSuccess(it) },
        onFailure = { StepUpFailure(it) }
    )
}
