/*
 * Submits a pending registration once, when its screen first resumes, then reports completion to
 * the host. newInstance sets the submission. On the first resume it is turned into
 * CreateRegistrationDetails and passed to the offer service. The service's completion callback
 * routes the image loader, then switches to the UI thread to observe the view model's live data.
 * Each response calls userProfileCreatedCallback; a TermsAccepted response first stores its
 * consent id. The host must assign the lateinit callback before any response arrives, or the call
 * throws.
 */
package registration

import analytics.EmptyRouteA
import androidx.fragment.app.viewModels
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.applyFragmentStyle
import com.dalmefen.phoenix.domain.registration.CreateRegistrationDetails
import com.dalmefen.phoenix.domain.registration.PersonalDetails
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.resources2.parcelableArgument
import app.signin.SourceViewModel
import app.terms.ConsentAcceptedResponse as TermsAccepted

class ProfileCreationFragment : ComponentFragment(ResourceIds.profileCreationLayout) {

    /**
     * Falls back to an empty RegistrationPendingSubmission when newInstance did not set it.
     */
    private var pendingConfirmation: RegistrationPendingSubmission by parcelableArgument(RegistrationPendingSubmission())

    private val viewModel by viewModels<SourceViewModel>()

    lateinit var userProfileCreatedCallback: () -> Unit

    /**
     * Kept as a plain field, so a recreated fragment starts at false again.
     */
    private var registrationSubmitted = false

    override fun onResume() {
        super.onResume()
        // Submits only on the first resume, so returning to this screen does not send it again.
        if (!registrationSubmitted) {
            registrationSubmitted = true
            submitRegistration(pendingConfirmation)
        }
    }

    private fun observeOnUiThread() {
        // The completion callback may run off the main thread. The view check matters because
        // viewLifecycleOwner throws once the view is gone.
        activity?.runOnUiThread { if (view != null) observeResponses() }
    }

    private fun observeResponses() {
        viewModel.loadLiveData().observe(viewLifecycleOwner, { response ->
            when (response) {
                is TermsAccepted -> {
                    AppComponent.getErrorReporter(this).setScreenName(response.consentId)
                    AppComponent.getUserProfile(this).setConsentId(response.consentId)
                }
            }
            // Runs for every emitted response, of any type, not only after TermsAccepted.
            userProfileCreatedCallback()
        })
    }

    private fun submitRegistration(registrationPendingSubmission: RegistrationPendingSubmission) {
        this.applyFragmentStyle(ViewResourceIds.profileCreation)
        AppComponent.offerService(this)
            .submitRegistration(createRegistrationDetails(registrationPendingSubmission)) {
                AppComponent.getImageLoader(this).onRoute(EmptyRouteA)
                observeOnUiThread()
            }
    }

    private fun createRegistrationDetails(registrationPendingSubmission: RegistrationPendingSubmission): CreateRegistrationDetails {
        // Only the name, date of birth and address are sent; the address display string and
        // shouldCreateUserProfile are left out.
        return CreateRegistrationDetails(
            PersonalDetails(
                registrationPendingSubmission.dobModel.dob,
                registrationPendingSubmission.nameModel.firstname,
                registrationPendingSubmission.nameModel.lastname,
                registrationPendingSubmission.nameModel.titleIndex
            ),
            registrationPendingSubmission.addressModel.address
        )
    }

    companion object {

        fun newInstance(registrationPendingSubmission: RegistrationPendingSubmission): ProfileCreationFragment {
            val frag = ProfileCreationFragment()
            frag.pendingConfirmation = registrationPendingSubmission
            return frag
        }
    }
}
