package app.signin

/** The passcode matched. */
object CorrectPasscodeResult : NonInstantiable()

/** The passcode did not match; [retriesRemaining] attempts are left. */
data class WrongPasscodeResult(val retriesRemaining: Int) : NonInstantiable()

/** Too many wrong attempts: no more are allowed. */
object LockedOutResult : NonInstantiable()

/** The passcode could not be checked. */
data class ErrorPasscodeResult(val reason: Exception) : NonInstantiable()
