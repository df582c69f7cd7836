/*
 * Suspending step-up check that reports either a success flag or the failing Throwable.
 */
package app.callback

interface StepUpHandler {
    sealed class StepUpResult {
        data class Success(val isSteppedUp: Boolean) : StepUpResult()

        data class Failure(val error: Throwable) : StepUpResult()
    }

    suspend fun resolve(): StepUpResult
}
