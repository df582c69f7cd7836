/*
 * Screen state, where each error field holds a StringResources message value and null means no
 * error.
 */
package app.emailverify

data class VerifyEmailFlowUiState(
  val loading: Boolean,
  val email: String,
  val verificationStage: VerificationStage,
  val verificationError: Int?,
  val confirmationError: Int?,
)
