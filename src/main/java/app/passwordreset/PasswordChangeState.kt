package app.passwordreset

/**
 * Both states are singletons, so check them with is or ==.
 */
internal sealed class PasswordChangeState {
    object Idle : PasswordChangeState()
    object Loading : PasswordChangeState()
}
