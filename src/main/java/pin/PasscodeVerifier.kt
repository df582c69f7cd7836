package pin

/** Checks an entered passcode and handles the pad's other actions. */
interface PasscodeVerifier {

    fun verify(passcode: String, verifiedPinCallback: () -> Unit, invalidPinCallback: () -> Unit)

    fun onForgottenPasscode()

    fun onCancelled()

    fun isBiometricsEnabled(): Boolean
}
