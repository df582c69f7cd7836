/*
 * Whether a password change is idle or in progress.
 */
package app.passwordreset

sealed class PasswordChangeState {
    object Idle : PasswordChangeState()
    object Loading : PasswordChangeState()
}
