/*
 * Turns the repository's Result from loadWithFlag(enabled) into a StepUpUpdateResult. Any success
 * becomes Success, and any failure is wrapped together with its throwable.
 */
package app.mfa.otp

import app.auth.mfa.QueryHandler
import app.mfa.otp.StepUpUpdater.StepUpUpdateResult

class OtpStepUpUpdater(
    private val mfaOtpStepUpRepository: QueryHandler
) : StepUpUpdater {
    override suspend fun updateStepUp(enabled: Boolean) = mfaOtpStepUpRepository.loadWithFlag(enabled)
        .fold(
            onSuccess = { StepUpUpdateResult.Success },
            onFailure = { StepUpUpdateResult.Failure(it) }
        )
}
