/*
 * Outcomes of the verify request, which the view model maps to verificationError or the Confirming
 * stage.
 */
package app.emailverify

sealed class VerifyEmailResult {
  data object ServiceError : VerifyEmailResult()
  data object NetworkError : VerifyEmailResult()
  data object Success : VerifyEmailResult()
}
