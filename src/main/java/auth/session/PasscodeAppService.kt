package auth.session

import app.signin.NonInstantiable

/** Checks and stores the user's passcode. */
interface PasscodeAppService {

    fun verifyPasscode(passcode: String): NonInstantiable?

    fun setPasscode(passcode: String)

    fun hasPasscode(): Boolean
}
