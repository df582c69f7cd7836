package pin

/** The passcode pad screen as the presenter drives it. */
interface PasscodePadListener {

    fun setOnDigitEntered(digitEntered: (String) -> Unit)

    fun setOnDigitDeleted(digitDeleted: () -> Unit)

    fun setOnForgottenPasscode(forgottenPasscode: () -> Unit)

    fun setOnBiometricsSuccess(biometricsSuccessCallback: () -> Unit)

    fun onPasscodeVerified()

    fun onInvalidPasscode()

    fun onBiometricsRequested()

    fun updateIndicators(count: Int)
}
