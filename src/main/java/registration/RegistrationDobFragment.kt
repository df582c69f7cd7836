/*
 * Collects a date of birth through a child DateLabelFragment and hands it to the host. The host
 * calls setDobCallbacks to seed the stored model and to supply the progress reporter and the
 * Continue callback. When the child attaches, its click, select and dismiss events are routed
 * here, and any stored date is pushed into it. Picking a date stores it as a dashed string,
 * enables Continue and logs analytics. Continue passes the current model to the callback, which
 * does nothing until the host replaces it.
 */
package registration

import analytics.DateFieldButton
import analytics.NegativeActionButton
import analytics.NextButton
import analytics.OnboardingKeys
import analytics.PositiveActionButton
import analytics.SimpleInteraction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.commoncomponents.DateLabelFragment
import com.dalmefen.phoenix.domain.registration.RegistrationDateModel
import com.dalmefen.phoenix.hideKeyboard
import databinding.FragRegistrationDobBinding
import java.util.Locale
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.resources2.parcelableArgument
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding

/**
 * The year is not padded, while month and day are padded to two digits. For example, 1990, 3, 7
 * gives "1990-03-07". parseDobString depends on this dash-separated year-month-day order.
 */
private const val DOB_FORMAT = "%d-%02d-%02d"

/**
 * Registration DOB entry screen.
 */
class RegistrationDobFragment : Fragment(ResourceIds.frag_registration_dob) {

    private val binding: FragRegistrationDobBinding by viewBinding(FragRegistrationDobBinding::bind)

    /**
     * Stays null until setDobCallbacks runs; until then onResume skips the progress update.
     */
    private var progressUpdater: ProgressReporter? = null
    /**
     * Held through the parcelableArgument delegate and starts as a default
     * RegistrationDateModel(); the isNotEmpty checks decide whether a date exists.
     */
    private var dobModel: RegistrationDateModel by parcelableArgument(RegistrationDateModel())
    /**
     * Starts as ignoreDobModel, so tapping Continue before setDobCallbacks has no effect.
     */
    private var callback: (RegistrationDateModel) -> Unit = ::ignoreDobModel

    /**
     * Hooked to the date label's click in onAttachFragment, so it fires when the user opens the
     * chooser. It logs the tap and reports the chooser screen key.
     */
    private fun onBackClicked() {
        AppComponent.customerSupport(this).onNavigate(SimpleInteraction(DateFieldButton))
        AppComponent.customerSupport(this).onUrl(OnboardingKeys.IdentityKeys.instance.dateOfBirthChooser)
    }

    private fun onDateSelected(year: Int, month: Int, day: Int) {
        // The values are formatted exactly as the child delivers them, with no adjustment here.
        saveDobModel(RegistrationDateModel(dob = String.format(Locale.getDefault(), DOB_FORMAT, year, month, day)))
        binding.registrationContinue.isEnabled = true
        // Reports the date of birth screen key again once the picker returns a date.
        trackScreen()
        AppComponent.customerSupport(this).onNavigate(SimpleInteraction(PositiveActionButton))
    }

    private fun onDateLabelCancelled() {
        AppComponent.customerSupport(this).onNavigate(SimpleInteraction(NegativeActionButton))
    }

    private fun onContinueClicked(view: View) {
        AppComponent.customerSupport(this).onNavigate(SimpleInteraction(NextButton))
        // Sends whichever model was stored last, either the one seeded by the host or the one the
        // user picked.
        callback(dobModel)
    }

    private fun ignoreDobModel(registrationDateModel: RegistrationDateModel) {
        // Do nothing by default
    }

    private fun saveDobModel(dobModel: RegistrationDateModel) {
        this.dobModel = dobModel
    }

    /**
     * @param dobModel model used when creating the account.
     * @param progressUpdater interface for updating the progress of onboarding.
     */
    fun setDobCallbacks(
        dobModel: RegistrationDateModel,
        progressUpdater: ProgressReporter,
        callback: (RegistrationDateModel) -> Unit
    ) {
        // Replaces any stored date, so the next onResume shows the host's date and enables
        // Continue if that date is non-empty.
        saveDobModel(dobModel)
        this.callback = callback
        this.progressUpdater = progressUpdater
    }

    /************************************************************************************************************
     **
     ** Overrides
     **
     ************************************************************************************************************/

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Only a DateLabelFragment child is wired up; any other child is ignored.
        if (childFragment is DateLabelFragment) {
            childFragment.apply {
                setOnDateClick(this@RegistrationDobFragment::onBackClicked)
                setOnDateSelected(this@RegistrationDobFragment::onDateSelected)
                setOnPickerDismiss(this@RegistrationDobFragment::onDateLabelCancelled)
                // Pre-fill only happens when a date exists, because an empty string fails the
                // toInt calls in parseDobString.
                if (dobModel.dob.isNotEmpty()) {
                    setDate(parseDobString(dobModel.dob))
                }
            }
        }
    }

    private fun trackScreen() {
        AppComponent.customerSupport(this).onUrl(OnboardingKeys.IdentityKeys.instance.dateOfBirth)
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard(binding.registrationDobContainer)
        // The second argument is left at its default
        progressUpdater?.setProgress(50, showBackButton = true)
        trackScreen()
        // Restores an enabled Continue button and the shown date, for example when the screen is
        // revisited.
        if (dobModel.dob.isNotEmpty()) {
            binding.registrationContinue.isEnabled = true
            // The cast throws if no DateLabelFragment is registered under registration_dob_date.
            val dobDateLabel = childFragmentManager.findFragmentById(ViewResourceIds.registration_dob_date) as DateLabelFragment
            dobDateLabel.setDate(parseDobString(dobModel.dob))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.registrationContinue.setOneShotClickListener(::onContinueClicked)
    }

    /**
     * Splits "1990-03-07" into 1990, 3 and 7, then builds SimpleDate(7, 3, 1990), passing day
     * first. A non-numeric part throws NumberFormatException, and fewer than three parts throw an
     * index error.
     */
    private fun parseDobString(dob: String): SimpleDate {
        val dobElements = dob.split("-").map { it.toInt() }
        return SimpleDate(dobElements[2], dobElements[1], dobElements[0])
    }
}
