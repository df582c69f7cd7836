package miravel

/**
 * Asks the backend to send a one-time passcode, and validates the passcode the user entered.
 */
interface OtpVerifier {
    fun requestOtp(callback: (OtpVerifyState) -> Unit)

    fun validateOtp(passcode: String, callback: (CreditProfileState) -> Unit)
}
