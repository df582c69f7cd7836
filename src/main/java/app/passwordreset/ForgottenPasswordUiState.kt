/*
 * Screen state: current change progress, whether each field is valid, and its error text.
 */
package app.passwordreset

data class ForgottenPasswordUiState(
    val passwordChangeState: PasswordChangeState,
    val confirmationCodeValid: Boolean,
    val newPasswordValid: Boolean,
    val confirmationErrorMessage: String,
    val newPasswordErrorMessage: String,
)
