/*
 * Runs a registration onboarding screen in which each uiState event from RegistrationViewModel
 * picks the child step shown (name, date of birth or address) or leaves the screen. Each step
 * child gets callbacks that store its result in the view model. The date-of-birth and address
 * steps also call submitRegistration. Events are collected from onCreate, but only while the
 * fragment is at least STARTED. From onResume to onPause, both the on-screen back button and
 * system back call advanceState. goBack turns backCallback off before forwarding a back press, so
 * the press reaches the next handler.
 */
package registration

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources2.ResourceIds
import app.resources2.ResourceIds2 as StringResourceIds
import app.resources2.ViewResourceIds
import app.resources2.serviceLocatorOf
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.applyFragmentFlag
import com.dalmefen.phoenix.postWhenReady
import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.registration.RegistrationDateModel
import com.dalmefen.phoenix.domain.registration.RegistrationNameModel
import databinding.FragRegistrationOnboardingFlowBinding
import kotlinx.coroutines.launch
import navigation.Hub
import app.profile.ProfileFullNameRepository
import app.ui2.installTopMargin
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding

internal class RegistrationOnboardingFragment : Fragment(ResourceIds.fragRegistrationOnboardingFlow),
    ProgressReporter {
    /**
     * The factory runs only on first access, which happens in the onCreate collector. It reads
     * services through this fragment.
     */
    val viewModel: RegistrationViewModel by viewModels { createViewModelFactory() }
    /**
     * Enabled from construction, so while it is registered every system back press advances the
     * view model state instead of popping.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.advanceState()
        }
    }
    private val binding by viewBinding(FragRegistrationOnboardingFlowBinding::bind)

    /**
     * Reached on RegistrationEvent.Failed.
     */
    private fun navigateToStart() {
        AppComponent.networkClient(this).navigate(
            Hub()
        )
    }

    private fun onBackButtonClicked(view: View) {
        viewModel.advanceState()
    }

    private fun goBack() {
        // Without this line, onBackPressed would dispatch to this same callback, which calls
        // advanceState again instead of leaving.
        backCallback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun openSupport() {
        applyFragmentFlag(ViewResourceIds.registrationExitDestination)
    }

    private fun showDateOfBirth(dobModel: RegistrationDateModel) {
        // The date-of-birth and address steps show the back button. The name step hides it.
        binding.registrationBack.visibility = View.VISIBLE
        binding.registrationTitle.text = getString(StringResourceIds.personalDetailsTitle)
        val dob = RegistrationDobFragment()
        dob.setDobCallbacks(dobModel, this, ::onDateOfBirthUpdated)
        childFragmentManager.beginTransaction()
            .replace(ViewResourceIds.onboardingContainer, dob)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    private fun onDateOfBirthUpdated(updatedDobModel: RegistrationDateModel) {
        viewModel.setDobModel(updatedDobModel)
        // The date is stored before submitting, so the submission includes it.
        viewModel.submitRegistration()
    }

    private fun showName(nameModel: RegistrationNameModel) {
        binding.registrationBack.visibility = View.GONE
        binding.registrationTitle.text = getString(StringResourceIds.personalDetailsTitle)
        val nameFragment = RegistrationNameFragment()
        nameFragment.setup(nameModel, this, ::onNameUpdated)
        childFragmentManager.beginTransaction()
            .replace(ViewResourceIds.onboardingContainer, nameFragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    private fun onNameUpdated(updatedNameModel: RegistrationNameModel) {
        // The name is only stored. Unlike the date of birth and the address, it triggers no
        // submission.
        viewModel.setNameModel(updatedNameModel)
    }

    private fun showAddress() {
        binding.registrationBack.visibility = View.VISIBLE
        binding.registrationTitle.text = getString(StringResourceIds.registrationAddressTitle)
        val addressFragment = AddressSelectionFragment.newInstance(
            fromOnboarding = true,
        )
        // showFullScreenLoading opens support and hideFullScreenLoading calls postWhenReady,
        // through onAddressHelp and onAddressClose.
        addressFragment.onAddressSelected = { onAddressUpdated(it) }
        addressFragment.setOnCancel { onAddressSkipped() }
        addressFragment.showFullScreenLoading = { onAddressHelp() }
        addressFragment.hideFullScreenLoading = { onAddressClose() }
        // Lets the address child call setProgress, which uses only showBackButton.
        addressFragment.progressUpdater = this
        childFragmentManager.beginTransaction()
            .replace(ViewResourceIds.onboardingContainer, addressFragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    private fun onAddressUpdated(updatedAddress: Address) {
        viewModel.setAddress(updatedAddress)
        // The address is stored before submitting. A skipped address submits without calling
        // setAddress.
        viewModel.submitRegistration()
    }

    private fun onAddressSkipped() {
        viewModel.submitRegistration()
    }

    private fun onAddressHelp() {
        openSupport()
    }

    private fun onAddressClose() {
        postWhenReady()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Builds a new ProfileFullNameRepository on the same sessionStore that is passed to the
        // view model.
        return RegistrationViewModel.create(
            AppComponent.offerService(this),
            serviceLocatorOf(this).sessionStore,
            ProfileFullNameRepository(serviceLocatorOf(this).sessionStore),
            AppComponent.routeGuard(this)
        )
    }

    override fun setProgress(progress: Int, title: Int?, showBackButton: Boolean) {
        // progress and title are ignored. Only the visibility of the back button changes.
        binding.registrationBack.visibility = if (showBackButton) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts when it
            // returns, so child transactions are committed only while started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event selects the step shown in the child container.
                viewModel.uiState.collect { event ->
                    when (event) {
                        RegistrationEvent.Failed -> navigateToStart()
                        is RegistrationEvent.EnterName -> showName(event.nameModel)
                        is RegistrationEvent.EnterDob -> showDateOfBirth(event.dobModel)
                        RegistrationEvent.Start -> showAddress()
                        RegistrationEvent.Submitted -> openSupport()
                        // Finished leaves through goBack, and Submitted opens support through the
                        // same flag as the address help path.
                        RegistrationEvent.Finished -> goBack()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.registrationBack.setOneShotClickListener(::onBackButtonClicked)
        // Registered without a lifecycle owner, so it is removed again in onPause.
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
    }

    override fun onPause() {
        // This balances the addCallback in onResume, so each resume registers the callback only
        // once.
        backCallback.remove()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top margins are installed on the title and back button once the view exists. Binding
        // access needs the view.
        binding.registrationTitle.installTopMargin()
        binding.registrationBack.installTopMargin()
    }
}
