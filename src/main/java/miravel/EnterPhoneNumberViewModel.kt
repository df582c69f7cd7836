/*
 * Keeps the phone-number form in Compose state, so readers of state recompose on each change;
 * every edit cleans the input and recomputes validity.
 */
package miravel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel

internal class EnterPhoneNumberViewModel : ViewModel() {

    private val stateHolder = mutableStateOf(EnterPhoneNumberState(TextFieldValue(), false, false))
    val state by stateHolder

    private fun updateState(newState: EnterPhoneNumberState) {
        stateHolder.value = newState
    }

    fun onPhoneNumberChanged(newPhoneNumberValue: TextFieldValue) {
        // Keeps digits only and at most 11 of them; the edit's selection is carried over by copy.
        val filtered = newPhoneNumberValue.text
            .filter { it.isDigit() }
            .take(11)
        val newTextFieldValue = newPhoneNumberValue.copy(
            text = filtered
        )
        // Empty and "0" count as valid, so no error shows while the prefix is typed. For example,
        // "0712" is valid but Next stays off until 11 digits, while "08" shows the error.
        val isValid = newTextFieldValue.text.isEmpty() ||
                newTextFieldValue.text == "0" ||
                newTextFieldValue.text.startsWith("07")
        updateState(
            state.copy(
                phoneNumber = newTextFieldValue,
                nextButtonEnabled = newTextFieldValue.text.length == 11 && isValid,
                showingError = !isValid,
            )
        )
    }
}
