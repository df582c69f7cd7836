/*
 * Events for a password change carrying the new value, or a reset.
 */
package app.platform

sealed class PasswordEvent {
    data class PasswordChanged(val newPassword: String) : PasswordEvent()

    object PasswordReset : PasswordEvent()
}
