/*
 * Immutable snapshot the OTP screen renders; the defaults give an empty code, a disabled button, a
 * Sending resend state and Resending status.
 */
package miravel

import androidx.compose.ui.text.input.TextFieldValue

internal data class EnterOtpCodeState(
    val code: TextFieldValue = TextFieldValue(""),
    val buttonEnabled: Boolean = false,
    val resendOtpUiState: OtpRequestState = OtpRequestState.Sending,
    val uiState: VerificationState = VerificationState.Resending,
    val sendLimitExceeded: Boolean = false
)
