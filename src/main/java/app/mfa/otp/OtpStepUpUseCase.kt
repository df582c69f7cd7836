package app.mfa.otp

import app.auth.mfa.QueryHandler
import app.callback.StepUpHandler
import app.callback.StepUpHandler.StepUpResolution.StepUpFailure
import app.callback.StepUpHandler.StepUpResolution.StepUpSuccess

class OtpStepUpUseCase(
    private val mfaOtpStepUpRepository: QueryHandler
) : StepUpHandler {
    /**
     * The repository's Result becomes a StepUpResolution, carrying the loaded value or the error
     * unchanged.
     */
    override suspend fun resolve() = mfaOtpStepUpRepository.load().fold(
        onSuccess = { StepUpSuccess(it) },
        onFailure = { StepUpFailure(it) }
    )
}
