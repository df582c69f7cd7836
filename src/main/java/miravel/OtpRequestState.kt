/*
 * Phases of requesting an OTP; only Timeout carries data, a count of seconds.
 */
package miravel

sealed class OtpRequestState {
  object Idle : OtpRequestState()
  object Sending : OtpRequestState()
  object Verifying : OtpRequestState()
  data class Timeout(val timeoutSeconds: Long) : OtpRequestState()
}
