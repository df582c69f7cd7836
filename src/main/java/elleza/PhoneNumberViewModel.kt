/*
 * Holds the entered phone number and a submitted flag in Compose state, so composables that read
 * them recompose whenever they change.
 */
package elleza

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class PhoneNumberViewModel : ViewModel() {
    private val phoneNumberState = mutableStateOf("")
    private val isSubmittedState = mutableStateOf(false)

    var phoneNumber: String
        get() = phoneNumberState.value
        private set(value) {
            phoneNumberState.value = value
        }

    var isSubmitted: Boolean
        get() = isSubmittedState.value
        private set(value) {
            isSubmittedState.value = value
        }

    /**
     * This is the only way to change either value. The number is set before the flag.
     */
    fun submitPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        isSubmitted = true
    }
}
