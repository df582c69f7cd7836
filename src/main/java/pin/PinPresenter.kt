package pin

class PinPresenter(
        view: PasscodePadListener,
        model: PasscodeVerifier) {
    private var digits = ""

    /**
     * The listeners capture view and model, which are not stored as fields.
     */
    init {
        view.setDigitListener { onDigitEntered(view, model, it) }
        view.setBackspaceListener { onBackspace(view) }
        view.setCancelListener { onCancel(model, view) }
        view.setForgottenPasswordListener(model::forgottenPassword)
        if (model.shouldShowForgotten())
            view.showForgottenPasswordLink()
    }

    private fun onRetry(view: PasscodePadListener) {
        updateCursor(view)
        view.dismiss()
    }

    private fun onReset(view: PasscodePadListener) {
        view.clearError()
        digits = ""
        updateCursor(view)
    }


    /**
     * Verification starts only when the fourth digit arrives; the first callback dismisses the
     * pad, the second clears error and digits.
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
        // With nothing entered, dropLast leaves digits empty and the cursor at 0.
        digits = digits.dropLast(1)
        updateCursor(view)
    }

    private fun onCancel(model: PasscodeVerifier, view: PasscodePadListener) {
        model.cancel()
        view.dismiss()
    }

    private fun updateCursor(view: PasscodePadListener) {
        view.setCursorPosition(digits.length)
    }
}
