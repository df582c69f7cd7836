/*
 * Outcome of a credentials refresh: Idle when finished, or Failure carrying the caught exception.
 */
package app.mfa.otp

sealed class StepUpResult {
    object Idle : StepUpResult()

    data class Failure(val error: Exception) : StepUpResult()
}
