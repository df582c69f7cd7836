/*
 * Runs the startup checks of a view model and turns each state it emits into a visible change on
 * this screen. onResume, the cookie-consent callback and the error retry all call runStartupChecks
 * with the three boolean arguments. The collector started in onCreate then maps each emitted state
 * to one of four outcomes: showing content, opening a dialog, showing an error in place of the
 * content, or navigating away. The three arguments are set through newInstance and fall back to
 * false when absent.
 */
package app.creditreport2

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.channel.ServiceLocator
import app.error.ErrorFragment
import app.error.ErrorType
import app.error.NetworkError
import app.error.ServiceError
import app.resources2.R
import app.resources2.booleanArgument
import app.ui.TermsConsentDialogFragment
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragCreditReportLookupBinding
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission
import cookieconsent.CookieConsentAlertDialog
import kotlinx.coroutines.launch
import navigation.NoneScreen
import navigation.RegistrationOptIn

class CreditReportLookupFragment : InjectableFragment(R.layout.frag_credit_report_lookup) {
    private val binding: FragCreditReportLookupBinding by viewBinding(FragCreditReportLookupBinding::bind)
    private var fromEmailPassScreens by booleanArgument(false)
    private var shouldShowUpdateProfile by booleanArgument(false)
    private var isAppUser by booleanArgument(false)
    /**
     * Built lazily on first access and scoped to this fragment, so the same instance survives
     * configuration changes and keeps its uiState flow.
     */
    private val viewModel: StartupViewModel by viewModels {
        StartupViewModel.factory(
            startupAppService = AppComponent.startupService(this),
            inAppMessageAppService = AppComponent.errorReporter(this),
            consentIdAppService = AppComponent.userProfile(this),
            userAuthorisationService = AppComponent.themeProvider(this),
            deepLinkAppService = AppComponent.deepLinkAppService(this),
            navigationService = AppComponent.networkClient(this),
            clubAppService = ServiceLocator.clubAppService
        )
    }


    private fun hideError() {
        // Hides the overlay that holds the error child fragment.
        binding.overlayFrame.isGone = true
    }

    private fun hideContent() {
        binding.frameLayout.isGone = true
    }

    private fun exitScreen() {
        // Asks the view model to check club status, then sets a fade transition; if the fragment
        // is detached, activity is null and the transition call is skipped.
        viewModel.checkClubStatus()
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun openPendingSubmission(pendingSubmission: RegistrationPendingSubmission) {
        // Always marks the opt-in screen as reached from credit lookup and passes on the stored
        // isAppUser flag.
        AppComponent.networkClient(this).navigate(RegistrationOptIn(pendingSubmission = pendingSubmission, fromCreditLookup = true, isAppUser = isAppUser))
    }

    private fun navigateNext() {
        AppComponent.networkClient(this).navigate(NoneScreen)
    }

    // Shows the terms dialog, or removes it if it is already attached
    private fun showTermsDialog(uiState: RegistrationNavigationState.ShowTermsAndConditionsState) {
        // The tag lookup keeps at most one terms dialog attached; a second terms state arriving
        // while it is attached removes the dialog instead of stacking another.
        val existingDialog = childFragmentManager.findFragmentByTag("termsandconditionsDialog")
        if (existingDialog == null) {
            TermsConsentDialogFragment.newInstance(uiState.currentVersion, uiState.storedUserConsentId).apply {
                // Acceptance and stored consent report different callbacks to the view model, each
                // with the consent user id the dialog supplies.
                setOnAcceptedListener { consentUserId -> viewModel.withdrawConsent(consentUserId) }
                setOnConsentStoredListener { consentUserId -> viewModel.confirmConsent(consentUserId) }
            }.show(childFragmentManager, "termsandconditionsDialog")
        } else {
            childFragmentManager.beginTransaction().remove(existingDialog).commit()
        }
    }


    // Shows the cookie consent dialog, or removes it if it is already attached
    private fun showCookieDialog() {
        val existingDialog = childFragmentManager.findFragmentByTag("cookieconsentDialog")
        if (existingDialog == null) {
            CookieConsentAlertDialog().apply {
                this.setConsentCallback {
                    // Once the user answers the cookie prompt, the same startup checks run again
                    // so the flow can move past the consent state.
                    viewModel.runStartupChecks(fromEmailPassScreens, shouldShowUpdateProfile)
                }
            }.show(childFragmentManager, "cookieconsentDialog")
        } else {
            childFragmentManager.beginTransaction().remove(existingDialog).commit()
        }
    }

    private fun showError(errorType: ErrorType) {
        hideContent()
        // Replacing the container keeps only one error fragment in it, even when errors repeat.
        val fragment = ErrorFragment.newInstance(errorType).apply {
            // Retry undoes the error layout in reverse: content back, overlay hidden, then checks
            // run again.
            retryAction = {
                showContent()
                hideError()
                viewModel.runStartupChecks(fromEmailPassScreens, shouldShowUpdateProfile)
            }
        }
        childFragmentManager.beginTransaction().replace(R.id.viewLowerD2, fragment).commit()
        binding.overlayFrame.isVisible = true
    }

    private fun showContent() {
        binding.frameLayout.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collecting inside repeatOnLifecycle(STARTED) pauses collection while the fragment is
        // below STARTED and restarts it on each start. Views are therefore only touched while the
        // fragment is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    when (uiState) {
                        RegistrationNavigationState.LoadingState -> showContent()
                        RegistrationNavigationState.ShowCookieConsentState -> showCookieDialog()
                        RegistrationNavigationState.NavigateToHubState -> exitScreen()
                        RegistrationNavigationState.NetworkErrorState -> showError(NetworkError)
                        RegistrationNavigationState.ServiceErrorState -> showError(ServiceError)
                        is RegistrationNavigationState.ShowTermsAndConditionsState -> showTermsDialog(uiState)
                        is RegistrationNavigationState.NavigateToOptInState -> openPendingSubmission(uiState.pendingSubmission)
                        RegistrationNavigationState.NavigateToUpdateProfileState -> navigateNext()
                    }
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a dialog's host activity or another
        // screen, so the checks are repeated each time.
        viewModel.runStartupChecks(fromEmailPassScreens, shouldShowUpdateProfile)
    }

    companion object {
        /**
         * Sets the flags on a fresh instance before it is attached, so the fragment can read them
         * back later through its argument delegates.
         */
        fun newInstance(fromEmailPassScreens: Boolean, isAppUser: Boolean, shouldShowUpdateProfile: Boolean): CreditReportLookupFragment {
            return CreditReportLookupFragment().apply {
                this.fromEmailPassScreens = fromEmailPassScreens
                this.isAppUser = isAppUser
                this.shouldShowUpdateProfile = shouldShowUpdateProfile
            }
        }
    }
}
