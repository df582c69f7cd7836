package registration

import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import app.resources2.EmailTextWatcher
import common.R
import registration.NameValidator.NAME_VALIDATION_RESULT

/**
 * A convenience class for name entry.
 */
internal class NameInputField(
    private val textInputLayout: TextInputLayout,
    private val editText: EditText,
) : View(textInputLayout.context) {

    // Callbacks.
    private var onNameEntered: (String) -> Unit = ::ignoreName
    /**
     * Defaults are no-op functions, so callbacks can fire safely before bindCallbacks runs.
     */
    private var onImeButtonClick: () -> Unit = ::noOp
    private var onValidationError: (String) -> Unit = ::ignoreValidationError

    /**
     * Get/set the name entered.
     *
     * Use [bindCallbacks] instead if you want to listen for the user typing.
     */
    var name: String
        get() = editText.text.toString().trim()
        set(value) {
            // Setting the text here triggers the text watcher once callbacks are bound.
            editText.setText(value)
        }

    /**
     * Bind callbacks for notifying UI of name input/imeActions.
     *
     * Binding blank callbacks are acceptable.
     *
     * @param nameEntered the callback listener for when the text changes.
     * @param onImeButtonClick the callback for when the user clicks the IME button.
     * @param validationErrorCallback a callback for the error message displayed.
     */
    fun bindCallbacks(
        nameEntered: (String) -> Unit,
        onImeButtonClick: () -> Unit,
        validationErrorCallback: (String) -> Unit,
    ) {
        onNameEntered = nameEntered
        this.onImeButtonClick = onImeButtonClick
        onValidationError = validationErrorCallback
        // Each call adds another watcher; any watchers added earlier stay attached.
        editText.addTextChangedListener(EmailTextWatcher { onTextChanged(nameEntered, it) })
        editText.setOnEditorActionListener { _, _, _ ->
            onImeButtonClick()
            // Returning false leaves the event unconsumed, so the default IME action still runs.
            false
        }
    }

    private fun onTextChanged(nameEntered: (String) -> Unit, text: String?) {
        // Any shown error is cleared as soon as the user edits, until the next validate call.
        textInputLayout.isErrorEnabled = false
        nameEntered(text.orEmpty())
    }

    /**
     * Set the hint text for the field.
     *
     * @param stringResId the ResId for the text.
     */
    fun setHint(@StringRes stringResId: Int) {
        textInputLayout.hint = textInputLayout.resources.getString(stringResId)
    }

    /**
     * Validate the entered name.
     *
     * When validation fails, the [onValidationError] callback is broadcast.
     *
     * @return true if validation passed.
     */
    fun validate(): Boolean {
        // This checks the raw text, while the name getter returns the trimmed text.
        val result = NameValidator.validate(editText.text.toString())
        if (result != NAME_VALIDATION_RESULT.IS_VALID) {
            val message = messageFor(result)
            // The error is shown on the layout and also sent to the callback.
            textInputLayout.error = message
            onValidationError(message)
            return false
        }
        return true
    }

    private fun messageFor(result: NAME_VALIDATION_RESULT) =
        when (result) {
            NAME_VALIDATION_RESULT.TOO_SHORT -> editText.resources.getString(R.string.pci_register_name_too_short)
            NAME_VALIDATION_RESULT.TOO_LONG -> editText.resources.getString(R.string.pci_register_name_too_long)
            // The when must cover every constant; validate never passes IS_VALID here.
            NAME_VALIDATION_RESULT.IS_VALID -> ""
            NAME_VALIDATION_RESULT.INVALID_START_END -> editText.resources.getString(R.string.pci_register_name_invalid_edge)
            NAME_VALIDATION_RESULT.INVALID_CHARACTERS -> editText.resources.getString(R.string.pci_register_name_invalid_character)
        }
}

private fun ignoreName(@Suppress("UNUSED_PARAMETER") name: String) {}
private fun ignoreValidationError(@Suppress("UNUSED_PARAMETER") name: String) {}
private fun noOp() {}
