/*
 * Verification outcomes; only Success carries data, an attempts-remaining count that may be null.
 */
package miravel

sealed class OtpVerifyState {
  data class Success(val attemptsRemaining: Int?) : OtpVerifyState()
  object Failure : OtpVerifyState()
  object Locked : OtpVerifyState()
}
