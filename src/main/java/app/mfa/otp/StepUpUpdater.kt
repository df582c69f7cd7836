/*
 * Contract for turning step-up on or off. It reports a plain Success, or a Failure holding the
 * throwable that caused it.
 */
package app.mfa.otp

interface StepUpUpdater {
    sealed class StepUpUpdateResult {
        data object Success : StepUpUpdateResult()
        data class Failure(val error: Throwable) : StepUpUpdateResult()
    }

    suspend fun updateStepUp(enabled: Boolean): StepUpUpdateResult
}
