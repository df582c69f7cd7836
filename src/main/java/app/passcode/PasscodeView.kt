/*
 * The presenter first registers its input callbacks, then pushes display changes back to the
 * screen.
 */
package app.passcode

/** The passcode creation screen as [PinEntryPresenter] drives it. */
interface PasscodeView {

    /**
     * Each entered digit arrives as a String.
     */
    fun setDigitEnteredCallback(digitEnteredCallback: (String) -> Unit)

    fun setDigitDeletedCallback(onDelete: () -> Unit)

    /**
     * The Boolean carries the user's biometrics choice.
     */
    fun setBiometricsChoiceCallback(onBiometricsChoiceMadeCallback: (Boolean) -> Unit)

    fun setBiometricsSucceededCallback(onBiometricsSucceededCallback: () -> Unit)

    /**
     * count is how many indicators to show filled.
     */
    fun fillIndicators(count: Int)

    fun showSetup()

    fun showConfirm()

    fun shakeIn()

    fun showConsentDialog()

    fun createCipher()

    fun showNextStep()
}
