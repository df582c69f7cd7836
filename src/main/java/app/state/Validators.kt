package app.state

import android.util.Patterns

/**
 * [check] is the sign-in check: any non-blank password may be sent, a blank one is [ClosedState].
 */
object PasswordValidator {
    fun check(password: String?): ActionResult =
        if (password.isNullOrBlank()) ClosedState else LoadingState

    /** The new-password check of a reset, by length as [StateResolver.resolve]. */
    fun validate(password: String): ActionResult = StateResolver.resolve(password)
}

/**
 * The new-account check: a password of [MIN_LENGTH] to [MAX_LENGTH] characters may be sent; a
 * shorter one is [ClosedState], a longer one [OpenState].
 */
object StateResolver {
    const val MIN_LENGTH = 8
    const val MAX_LENGTH = 256

    fun resolve(password: String): ActionResult = when {
        password.length < MIN_LENGTH -> ClosedState
        password.length > MAX_LENGTH -> OpenState
        else -> LoadingState
    }
}

/**
 * An address is valid when it matches the platform's e-mail address pattern.
 */
object EmailValidator {
    fun isValid(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
