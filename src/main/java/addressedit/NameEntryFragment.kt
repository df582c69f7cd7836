/*
 * Collects a title plus first and last name, keeps the continue button enabled only while all
 * three are filled, and hands a validated Name to onNameSubmitted. onViewCreated wraps the two
 * name fields in NameInputField objects and wires the title spinner. Every title or name change
 * re-runs updateContinueButton. submitName can be reached from the continue button or from the
 * last-name field's IME action, and it emits only after all three inputs pass validation.
 */
package addressedit

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import analytics.CreditReportRoutes
import app.ui2.ViewBindingDelegates
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.databinding.FragRegistrationNameLightBinding
import com.dalmefen.phoenix.domain.name.Name
import com.dalmefen.phoenix.getInputMethodManager
import registration.NameInputField

class NameEntryFragment : Fragment(R.layout.frag_registration_name_light) {

	/**
	 * Defaults to a no-op, so the host must assign it to receive the entered name.
	 */
	var onNameSubmitted: (Name) -> Unit = {}
	private val binding by ViewBindingDelegates.viewBinding(this, FragRegistrationNameLightBinding::bind)

	private lateinit var nameFirst: NameInputField
	private lateinit var nameLast: NameInputField

	override fun onResume() {
		super.onResume()
		AppComponent.accessors.tracker(this).onUrl(CreditReportRoutes.editName)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)

		binding.registrationContinue.setText(R.string.registration_continue)

		binding.titleSpinner.setEntries(AppComponent.accessors.titleSource(this).titles())
		binding.titleSpinner.setCallbacks(
			validationErrorCallback = {},
			titleSelected = {
				updateContinueButton()

				if (nameFirst.name.isEmpty()) {
					// Once a title is picked with no first name yet, focus moves to the first-name
					// field and the keyboard is requested, so entry continues straight on.
					binding.registrationNameFirstEdittext.requestFocus()
					requireContext().getInputMethodManager().showSoftInput(
						binding.registrationNameFirstEdittext,
						InputMethodManager.SHOW_IMPLICIT
					)
				}
			},
		)

		nameFirst = NameInputField(
			textInputLayout = binding.registrationNameFirstInput,
			editText = binding.registrationNameFirstEdittext,
		)

		nameLast = NameInputField(
			textInputLayout = binding.registrationNameLastInput,
			editText = binding.registrationNameLastEdittext,
		)

		nameFirst.setHint(R.string.registration_name_first_hint)

		nameFirst.bindCallbacks(
			validationErrorCallback = {},
			onImeButtonClick = {},
			nameEntered = { updateContinueButton() },
		)

		nameLast.setHint(R.string.registration_name_last_hint)

		nameLast.bindCallbacks(
			validationErrorCallback = {},
			onImeButtonClick = { submitName() },
			nameEntered = { updateContinueButton() },
		)

		binding.registrationContinue.setOneShotClickListener { submitName() }

		// Sets the initial enabled state from whatever the fields hold when the view is created,
		// rather than waiting for the first change callback.
		updateContinueButton()
	}

	private fun updateContinueButton() {
		// An index of 0 counts as no title chosen, so with index 0 the button stays disabled even
		// when both names are non-empty.
		binding.registrationContinue.isEnabled = binding.titleSpinner.selectedIndex > 0 &&
			nameFirst.name.isNotEmpty() &&
			nameLast.name.isNotEmpty()
	}

	private fun submitName() {
		// Validation stops at the first invalid input.
		if (binding.titleSpinner.validateSelection() &&
			nameFirst.validate() &&
			nameLast.validate()
		) {
			// Reached only when the spinner and both name fields validate, so the Name built here
			// always comes from validated input.
			onNameSubmitted(
				Name(
					title = binding.titleSpinner.selectedTitle,
					firstName = nameFirst.name,
					lastName = nameLast.name,
				)
			)
		}
	}
}
