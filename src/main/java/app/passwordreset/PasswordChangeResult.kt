/*
 * Outcome of a password change. An error keeps the entered code and password for display.
 */
package app.passwordreset

sealed class PasswordChangeResult {
    data class PasswordChangeError(
        val message: String,
        val confirmationCode: String,
        val newPassword: String,
    ) : PasswordChangeResult()

    object Cancelled : PasswordChangeResult()
}
