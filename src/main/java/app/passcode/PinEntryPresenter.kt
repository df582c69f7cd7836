package app.passcode

internal class PinEntryPresenter(private val view: PasscodeView, model: PasscodeListener) {

    /**
     * Holds the first PIN followed by its confirmation, up to 8 digits. For example, "12341234"
     * has prefix "1234" and suffix "1234".
     */
    private var entered: String = ""

    init {
        view.showSetup()
        view.setDigitEnteredCallback { digit ->
            entered += digit
            showProgress()

            // If this is the first pin entered, ask for confirmation
            if (isFirstPinComplete()) {
                view.showConfirm()
            }
            // Else if this is a full (provided, confirmation) entry, check for a match
            else if (isFullEntry()) {
                submitPin(model)
            }
        }

        view.setDigitDeletedCallback {
            // Deleting is ignored at exactly 4 digits, so a completed first PIN cannot be edited.
            // Past 4, only confirmation digits are removed.
            if (entered.length != 4) {
                entered = entered.dropLast(1)
                showProgress()
            }
        }

        view.setBiometricsChoiceCallback { checked ->
            model.onPasscodeEntered(getSuffix())
            if (checked) view.createCipher()
            else view.showNextStep()
        }

        view.setBiometricsSucceededCallback {
            view.showNextStep()
        }
    }

    private fun getPrefix(): String = entered.dropLast(4)
    private fun getSuffix(): String = entered.takeLast(4)

    private fun resetPin() {
        view.shakeIn()
        view.fillIndicators(0)
        view.showSetup()
        entered = ""
    }

    private fun isConfirmationMatch():Boolean =
        getSuffix() == getPrefix() && getSuffix().length == 4

    private fun isFullEntry():Boolean = entered.length == 8
    private fun isFirstPinComplete():Boolean = entered.length == 4
    /**
     * Shows progress within the current 4-digit PIN: 6 digits entered gives 2, and 4 or 8 gives 0.
     */
    private fun showProgress() = view.fillIndicators(entered.length.rem(4))

    private fun submitPin(model: PasscodeListener) {
        if (isConfirmationMatch()) {
            // Where biometrics can be offered, the PIN is stored once the user has chosen in the
            // consent dialog; otherwise it is stored now.
            if (model.isEnabled()) {
                view.showConsentDialog()
            } else {
                model.onPasscodeEntered(getSuffix())
                view.showNextStep()
            }
        } else {
            // A mismatch clears both the PIN and the confirmation, so entry starts again from the
            // first PIN.
            resetPin()
        }
    }
}
