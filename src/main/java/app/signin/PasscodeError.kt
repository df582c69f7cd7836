/*
 * Wraps a passcode failure as an AuthAction, defaulting to a generic RuntimeException.
 */
package app.signin

internal data class PasscodeError(
    val exception: Exception = RuntimeException("passcode error")
) : AuthAction()
