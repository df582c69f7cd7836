/*
 * Lists the OTP flow's events as a sealed hierarchy, so a when over them can be exhaustive.
 */
package miravel

import androidx.compose.ui.text.input.TextFieldValue

internal sealed class OtpEvent {

    /**
     * Carries the whole TextFieldValue, so selection and composition travel with the text.
     */
    data class CodeUpdated(val code: TextFieldValue) : OtpEvent()
    object Submitted : OtpEvent()
    object ResendRequested : OtpEvent()
    object Dismissed : OtpEvent()

    object Loading : OtpEvent()
    object Completed : OtpEvent()
    object Closed : OtpEvent()
    object Failed : OtpEvent()
    object TimedOut : OtpEvent()
    object Cancelled : OtpEvent()
}
