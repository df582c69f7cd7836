package app.passcode

/** Stores the new passcode and tells whether biometric sign-in can be offered. */
interface PasscodeListener {

    fun isEnabled(): Boolean

    fun onPasscodeEntered(passcode: String)
}
