/*
 * Drives a four-digit passcode pad. The constructor wires the view's digit, delete, biometric and
 * forgotten-passcode callbacks to this presenter. Typed digits build up in one string, and after
 * each change its length is pushed to the view's indicators. The verifier is called once the
 * string reaches four characters.
 */
package pin

class PinPresenter(
        view: PasscodePadListener,
        model: PasscodeVerifier) {
    private var digits = ""

    init {
        view.setOnDigitEntered { onDigitEntered(view, model, it) }
        view.setOnDigitDeleted { onBackspace(view) }
        view.setOnBiometricsSuccess { view.onPasscodeVerified() }
        view.setOnForgottenPasscode(model::onForgottenPasscode)
        // The biometric prompt is only requested here, after every callback above is registered.
        if (model.isBiometricsEnabled())
            view.onBiometricsRequested()
    }

    private fun onRetry(view: PasscodePadListener) {
        updateCursor(view)
        view.onPasscodeVerified()
    }

    private fun onReset(view: PasscodePadListener) {
        view.onInvalidPasscode()
        digits = ""
        updateCursor(view)
    }


    /**
     * Verification starts only when the fourth digit arrives; the first callback reports the
     * passcode verified, the second shows the error and clears the digits.
     */
    private fun onDigitEntered(view: PasscodePadListener, model: PasscodeVerifier, it: String) {
        digits += it
        updateCursor(view)
        if (digits.length == 4) {
            model.verify(digits,
                    { onRetry(view) },
                    { onReset(view) }
            )
        }
    }

    private fun onBackspace(view: PasscodePadListener) {
        // dropLast(1) on an empty string returns an empty string, so backspace with nothing
        // entered just redraws zero indicators.
        digits = digits.dropLast(1)
        updateCursor(view)
    }

    private fun onCancel(model: PasscodeVerifier, view: PasscodePadListener) {
        model.onCancelled()
        updateCursor(view)
    }

    private fun updateCursor(view: PasscodePadListener) {
        view.updateIndicators(digits.length)
    }
}
