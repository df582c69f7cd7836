/*
 * Keeps an email form's values in Compose snapshot state, so composables that read email,
 * isEmailValid or isVisible recompose when they change; email starts empty and both flags start
 * true.
 */
package app.passwordreset

import androidx.compose.runtime.mutableStateOf

class EmailFormState {
    private val emailState = mutableStateOf("")
    private val emailValidState = mutableStateOf(true)
    private val passwordValidState = mutableStateOf(true)
    /**
     * A plain field, not snapshot state, so setting it alone triggers no recomposition.
     */
    var emailError = ""
        set(value) {
            field = value
        }
    var email: String
        get() = emailState.value
        set(value) {
            emailState.value = value
        }
    var isEmailValid: Boolean
        get() = emailValidState.value
        set(value) {
            emailValidState.value = value
        }
    var isVisible: Boolean
        get() = passwordValidState.value
        set(value) {
            passwordValidState.value = value
        }
}
