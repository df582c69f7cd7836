/*
 * Collects a title, first name and last name, and returns them as a RegistrationNameModel through
 * the callback passed to setup. Until setup runs, submissions are discarded. Each onResume fills
 * the title spinner from the product catalog, wraps the two input pairs in new NameInputField
 * objects, restores values from nameModel and binds callbacks. Any edit or title pick recomputes
 * whether Continue is enabled. Submitting, either with Continue or Done on the last name,
 * validates all three fields, stores the new model and passes it on. createInstance produces the
 * edit-mode variant, which differs only in showing the back button.
 */
package registration

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import analytics.NextButton
import analytics.OnboardingKeys
import analytics.SimpleInteraction
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.resources2.booleanArgument
import app.resources2.parcelableArgument
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent.Companion as Accessors
import com.dalmefen.phoenix.databinding.FragRegistrationNameDarkBinding
import com.dalmefen.phoenix.domain.registration.RegistrationNameModel
import com.dalmefen.phoenix.getInputMethodManager

// Registration screen where the user picks a title and enters a first and last name.
internal class RegistrationNameFragment : Fragment(ResourceIds.frag_registration_name_dark) {

    private val binding: FragRegistrationNameDarkBinding by viewBinding(FragRegistrationNameDarkBinding::bind)
    private var progressUpdater: ProgressReporter? = null
    /**
     * Only affects whether setProgress shows the back button.
     */
    private var editMode by booleanArgument(false)

    private var nameModel by parcelableArgument(RegistrationNameModel())
    private var onNameChanged: (RegistrationNameModel) -> Unit = { ignoreModel(it) }

    private fun showTitleError() {
        // Title index 0 is treated as no title chosen, which is the same rule updateContinueState
        // uses with its > 0 check.
        if (nameModel.titleIndex == 0) {
            binding.titleSpinner.showErrors()
        }
    }

    private val isNameComplete: Boolean
        get() = nameModel.firstname.isNotEmpty() && nameModel.lastname.isNotEmpty()

    private fun ignoreModel(model: RegistrationNameModel) {
    }

    private fun defaultTitleAction() {
    }

    /**
     * Assigned in onResume, so the edit and title callbacks depend on onResume having run.
     */
    private lateinit var firstName: NameInputField
    private lateinit var lastName: NameInputField

    private fun onTitleSelected(title: String) {
        updateContinueState()
        // Focus and the soft keyboard move to the first name only while it is empty. Picking a
        // title after typing "Ana" leaves focus where it is.
        if (firstName.name.isEmpty()) {
            binding.registrationNameFirstEdittext.requestFocus()
            requireContext().getInputMethodManager()
                .showSoftInput(binding.registrationNameFirstEdittext, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun onFirstNameEdited(firstName: String) {
        updateContinueState()
    }

    private fun defaultFirstNameDone() {
    }

    private fun ignoreFirstName(firstName: String) {
    }

    private fun onLastNameEdited(lastName: String) {
        updateContinueState()
    }

    private fun onLastNameDone() {
        submitName()
    }

    private fun ignoreLastName(lastName: String) {
    }

    private fun handleContinue(v: View) {
        Accessors.customerSupport(this).onNavigate(SimpleInteraction(NextButton))
        submitName()
    }

    private fun updateContinueState() {
        binding.run {
            // For example, title index 2 with "Ana" and an empty last name gives a disabled
            // button. Adding "Ruiz" enables it.
            registrationContinue.isEnabled = titleSpinner.getSelectedIndex() > 0 &&
                firstName.name.isNotEmpty() &&
                lastName.name.isNotEmpty()
        }
    }

    private fun submitName() {
        // Checks short-circuit in order: if the title check fails, neither name is validated on
        // that attempt.
        if (binding.titleSpinner.validateSelection() && firstName.validate() && lastName.validate()) {
            // The stored model is replaced before the callback runs, so a later resume restores
            // what was submitted.
            nameModel = RegistrationNameModel(
                titleIndex = binding.titleSpinner.getSelectedIndex(),
                firstname = firstName.name,
                lastname = lastName.name
            )
            onNameChanged(nameModel)
        }
    }

    fun setup(
        nameModel: RegistrationNameModel,
        progressUpdater: ProgressReporter,
        callback: (RegistrationNameModel) -> Unit
    ) {
        this.nameModel = nameModel
        this.onNameChanged = callback
        this.progressUpdater = progressUpdater
    }

    override fun onResume() {
        super.onResume()
        // 25% progress.
        progressUpdater?.setProgress(25, showBackButton = editMode)
        val accessors = Accessors
        accessors.customerSupport(this).onUrl(OnboardingKeys.IdentityKeys.instance.name)
        updateContinueState()
        binding.titleSpinner.apply {
            setEntries(accessors.productCatalog(this@RegistrationNameFragment).getTitles())
            // Only a real title, index above 0, is restored, which leaves the spinner's own
            // initial selection otherwise.
            if (nameModel.titleIndex > 0) {
                setTitle(nameModel.titleIndex)
            }
            setCallbacks(
                ::defaultTitleAction,
                ::onTitleSelected
            )
        }
        // New wrappers are created on every resume, so the callbacks below are bound again to the
        // current views.
        firstName = NameInputField(binding.registrationNameFirstInput, binding.registrationNameFirstEdittext)
        lastName = NameInputField(binding.registrationNameLastInput, binding.registrationNameLastEdittext)

        firstName.apply {
            setHint(ResourceIds2.registration_first_name_hint)
            bindCallbacks(
                ::onFirstNameEdited,
                ::defaultFirstNameDone,
                ::ignoreFirstName
            )
            // A stored empty name leaves the field unchanged instead of clearing it.
            if (nameModel.firstname.isNotEmpty()) {
                name = nameModel.firstname
            }
        }
        lastName.apply {
            setHint(ResourceIds2.registration_last_name_hint)
            bindCallbacks(
                ::onLastNameEdited,
                ::onLastNameDone,
                ::ignoreLastName
            )
            if (nameModel.lastname.isNotEmpty()) {
                name = nameModel.lastname
            }
        }

        // When both names come back filled but no title is stored, the spinner error shows right
        // away, before the user interacts.
        if (isNameComplete) {
            showTitleError()
        }

        binding.registrationContinue.setOneShotClickListener(::handleContinue)
    }

    companion object {

        /**
         * The plain constructor leaves editMode false, so only instances from this method show the
         * back button.
         */
        fun createInstance(): RegistrationNameFragment {
            return RegistrationNameFragment().apply {
                editMode = true
            }
        }
    }
}
