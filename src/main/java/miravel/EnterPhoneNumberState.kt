/*
 * Immutable snapshot of the phone-number form: text, Next enablement and error flag.
 */
package miravel

import androidx.compose.ui.text.input.TextFieldValue

data class EnterPhoneNumberState(
    val phoneNumber: TextFieldValue,
    val nextButtonEnabled: Boolean,
    val showingError: Boolean
)
