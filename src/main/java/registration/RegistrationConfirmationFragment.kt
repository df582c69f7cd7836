/*
 * Shows a read-only summary of a pending registration, with the titled full name, short date of
 * birth and address, and hands taps on each section, Continue and the two text links to callbacks
 * that the host assigns. The summary views are filled only when updatePendingSubmission runs, so
 * the host calls it after the view exists. onResume reports full progress and analytics,
 * re-attaches every listener and registers a lifecycle watcher on the parent FragmentManager.
 * onPause removes that watcher. Back is caught by a key listener on the focused root view, which
 * opens a confirmation dialog; confirming it replays Back on the activity.
 */
package registration

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import analytics.NextButton
import analytics.OnboardingKeys
import analytics.SimpleInteraction
import app.auth.dialogs.ConfirmDeleteDialogFragment
import app.resources2.ResourceIds
import app.resources2.parcelableArgument
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent.Companion as Accessors
import com.dalmefen.phoenix.databinding.FragRegistrationConfirmationBinding
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission
import com.dalmefen.phoenix.hideKeyboard
import com.dalmefen.phoenix.setLinkClickHandler

// Shows the review state, where the user can see all their information before continuing.
internal class RegistrationConfirmationFragment : Fragment(ResourceIds.frag_registration_confirmation) {

    private val binding: FragRegistrationConfirmationBinding by viewBinding(FragRegistrationConfirmationBinding::bind)
    private var progressUpdater: ProgressReporter? = null
    private var dialogCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null
    /**
     * Declared with an empty RegistrationPendingSubmission as its default, so the summary getters
     * have a model to read before updatePendingSubmission replaces it.
     */
    private var pendingSubmission by parcelableArgument(RegistrationPendingSubmission())

    /**
     * Each tap handler starts as an empty function, so taps do nothing until the host calls the
     * matching setter.
     */
    private var onNameClick: () -> Unit = ::defaultNameClick
    private var onDobClick: () -> Unit = ::defaultDobClick
    private var onAddressClick: () -> Unit = ::defaultAddressClick
    private var onContinueClick: () -> Unit = ::defaultContinueClick

    private fun populateSummary() {
        binding.apply {
            fieldThreeHint.setText(fullName)
            fieldThreeLabel.setText(PhoenixDateFormat.formatShortDate(pendingSubmission.dobModel.dob, true))
            titleView.setText(pendingSubmission.addressModel.displayString)
        }
    }

    /**
     * Rebuilt on every read. The title list comes from the product catalog, and
     * ReferenceTitleParser turns the stored titleIndex into text. For example, title "Dr", first
     * name "Ana" and last name "Ruiz" give "Dr Ana Ruiz", and empty name parts leave their
     * separating spaces in place.
     */
    private val fullName: String
        get() {
            val titles = Accessors.productCatalog(this@RegistrationConfirmationFragment).getTitles()
            val title = ReferenceTitleParser(titles).valueOf(pendingSubmission.nameModel.titleIndex)
            return "$title ${pendingSubmission.nameModel.firstname} ${pendingSubmission.nameModel.lastname}"
        }

    fun setOnNameClick(callback: () -> Unit) {
        this.onNameClick = callback
    }

    private fun defaultNameClick() {
    }

    fun setOnDobClick(callback: () -> Unit) {
        this.onDobClick = callback
    }

    private fun defaultDobClick() {
    }

    fun setOnAddressClick(callback: () -> Unit) {
        this.onAddressClick = callback
    }

    private fun defaultAddressClick() {
    }

    /**
     * Both must be assigned before the user taps a link in the confirmation text, because reading
     * an unassigned lateinit throws.
     */
    lateinit var showPrivacyPolicy: () -> Unit
    lateinit var showTermsAndConditions: () -> Unit

    fun setOnContinueClick(callback: () -> Unit) {
        this.onContinueClick = callback
    }

    private fun defaultContinueClick() {
    }

    private fun onConfirmationLinkClicked(text: String, linkText: String) {
        // Exact, case-sensitive match on the trimmed link text: only "privacy policy" opens the
        // policy, and any other text, including "Privacy Policy", opens the terms.
        if (text.trim().toString() == "privacy policy") {
            showPrivacyPolicy()
        } else {
            showTermsAndConditions()
        }
    }

    private fun handleNameClick(view: View) {
        onNameClick()
    }

    private fun handleDobClick(view: View) {
        onDobClick()
    }

    private fun handleAddressClick(view: View) {
        onAddressClick()
    }

    private fun handleContinueClick(view: View) {
        // The analytics event is sent before the callback runs, so it is recorded even if the
        // callback navigates away.
        Accessors.customerSupport(this).onNavigate(SimpleInteraction(NextButton))
        onContinueClick()
    }

    // Back asks for confirmation through a dialog instead of leaving directly.
    private fun handleBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of Back is consumed, so one press opens one dialog. Key-down and every
        // other key return false and pass through. The listener receives keys only while the root
        // view has focus, which onViewCreated requests.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            val dialog = ConfirmDeleteDialogFragment()
            dialog.show(parentFragmentManager, "")
            return true
        }
        return false
    }

    /**
     * Takes a string resource id, not text.
     */
    fun setPelbeVexDescription(pelbeVexDescriptionText: Int) {
        binding.registrationConfirmationText.setText(pelbeVexDescriptionText)
    }

    /**
     * populateSummary reads the binding, so this must run only while the view exists.
     */
    fun updatePendingSubmission(pendingSubmission: RegistrationPendingSubmission) {
        this.pendingSubmission = pendingSubmission
        populateSummary()
    }

    fun setProgressUpdater(progressUpdater: ProgressReporter) {
        this.progressUpdater = progressUpdater
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard(binding.registrationScrollview)
        // Back is hidden at 100% because this screen handles Back through the dialog instead.
        progressUpdater?.setProgress(100, showBackButton = false)
        Accessors.customerSupport(this).onUrl(OnboardingKeys.IdentityKeys.instance.review)
        // All listeners are set again on every resume, together with the lifecycle watcher below.
        binding.registrationConfirmationText.setLinkClickHandler(::onConfirmationLinkClicked)
        binding.registrationConfirmationNameContainer.setOneShotClickListener(::handleNameClick)
        binding.registrationConfirmationDobContainer.setOneShotClickListener(::handleDobClick)
        binding.registrationConfirmationAddressContainer.setOneShotClickListener(::handleAddressClick)
        binding.registrationContinue.setOneShotClickListener(::handleContinueClick)
        // Registered on the parent manager without recursion, so it sees the dialog that
        // handleBackKey shows; confirming that dialog replays Back on the activity. It is
        // registered on each resume and unregistered on pause.
        dialogCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                if (f is ConfirmDeleteDialogFragment) {
                    f.onPositiveClick = {
                        // Does nothing if the fragment is no longer attached when the user confirms.
                        activity?.onBackPressed()
                    }
                }
            }
        }.also { parentFragmentManager.registerFragmentLifecycleCallbacks(it, false) }
    }

    override fun onPause() {
        // Matches the registration in onResume. Clearing the field afterwards keeps a second pause
        // from unregistering the same object again.
        dialogCallbacks?.let { parentFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        dialogCallbacks = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            // Focus is required for setOnKeyListener to receive the Back key.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(::handleBackKey)
        }
    }
}
