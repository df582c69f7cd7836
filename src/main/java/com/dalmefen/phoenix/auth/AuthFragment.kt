/*
 * Hosts the sign-in child screens in R.id.container and wires their callbacks each time a child's
 * view is created, so the children hold no links to the view model themselves. The email child's
 * lookup picks the next child: the password screen or the create-account screen. Password and
 * Google sign-in results come back through two view-model flows that two collector classes handle.
 * The code-request flow is handled by UiEventEmitter. enteredEmail is the shared state: the email
 * lookup writes it, and password submission and code requests read it. Every path that shows the
 * loading overlay relies on a later result handler to hide it.
 */
package com.dalmefen.phoenix.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.R
import app.resources2.booleanArgument
import app.resources2.stringArgument
import app.error.showDismissableError
import app.error.showRetryableError
import app.error.showRetryableOffline
import app.error.showRetryableTimeout
import app.platform.UuidGeneratorService
import app.signin.AccountNotFoundResult
import app.signin.AppUserLookupResult
import app.signin.ConfirmDialogFragment
import app.signin.LookupErrorResult
import app.signin.NonAppUserLookupResult
import app.signin.SignInEmailFragment
import app.signin.SignInSocialSignOnFragment
import app.signin.SigninPasswordFragment
import app.webview.PrivacyPolicyRoute
import app.webview.TermsPage
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.applyFragmentFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import com.dalmefen.phoenix.postWhenReady
import cookieconsent.CookieConsentBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import navigation.ForgottenPasswordFlow
import navigation.SetPasscode
import navigation.WebBrowser
import signin.SignInEventHandler
import signin.SignInFlowImpl

class AuthFragment : InjectedAuthFragment() {

    /**
     * Builds SignInViewModel by taking each dependency from AppComponent.accessors, scoped to this
     * fragment. The unchecked cast holds only because the viewModels delegate below asks for
     * nothing but SignInViewModel.
     */
    inner class AuthViewModelFactory : ViewModelProvider.Factory {

        /**
         * Reads the lateinit isFeatureEnabledUseCase. Accessing it before injection throws
         * UninitializedPropertyAccessException, so viewModel must not be touched before the fields
         * are injected.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val a = AppComponent.accessors
            @Suppress("UNCHECKED_CAST")
            return SignInViewModel(
                a.getBannerProvider(this@AuthFragment),
                SignInEventHandler(a.getVersionInfo(this@AuthFragment)),
                SignInFlowImpl(
                    a.getBiometricAuth(this@AuthFragment).phoenixSession,
                    a.getAccountService(this@AuthFragment), a.getCompareTool(this@AuthFragment),
                    a.getErrorReporter(this@AuthFragment), AppComponent.quoteService(this@AuthFragment),
                    a.getImageLoader(this@AuthFragment), a.getCustomerSupport(this@AuthFragment)
                ),
                isFeatureEnabledUseCase, a.getRouteGuard(this@AuthFragment)
            ) as T
        }
    }

    /**
     * Handles results of password sign-in. It looks up the newest SigninPasswordFragment at each
     * emission, so when no such child is attached the child calls are skipped but the overlay is
     * still hidden.
     */
    inner class LoginStateEmitter : FlowCollector<SignInResult> {

        override suspend fun emit(value: SignInResult) = handleState(value)

        private suspend fun handleState(signInResult: SignInResult) {
            val childFragment = childFragmentManager.fragments
                .filterIsInstance<SigninPasswordFragment>().lastOrNull()
            when (signInResult) {
                is SignInResult.Complete -> sendAppUserEvent(signInResult.isAppUser)
                is SignInResult.NetworkError -> {
                    showLoadingOverlay(false)
                    childFragment?.bindRetryOnTextChange()
                }
                is SignInResult.ServiceError -> {
                    showLoadingOverlay(false)
                    childFragment?.bindRetryOnEditorAction()
                }
                is SignInResult.CredentialMismatch -> {
                    showLoadingOverlay(false)
                    childFragment?.showGenericError()
                }
                is SignInResult.CompromisedPassword -> observeLoginState(true)
            }
        }
    }

    /**
     * Same pattern as LoginStateEmitter, but for Google sign-in results, reporting errors on the
     * newest SignInEmailFragment.
     */
    inner class EmailStateEmitter : FlowCollector<SignInResult> {

        override suspend fun emit(value: SignInResult) = handleState(value)

        private suspend fun handleState(signInResult: SignInResult) {
            val childFragment = childFragmentManager.fragments
                .filterIsInstance<SignInEmailFragment>().lastOrNull()
            when (signInResult) {
                is SignInResult.Complete -> sendAppUserEvent(signInResult.isAppUser)
                is SignInResult.NetworkError -> {
                    showLoadingOverlay(false)
                    childFragment?.showSocialOfflineError()
                }
                is SignInResult.ServiceError -> {
                    showLoadingOverlay(false)
                    childFragment?.showSocialRetryableError()
                }
                is SignInResult.CredentialMismatch -> showLoadingOverlay(false)
                is SignInResult.CompromisedPassword -> observeLoginState(true)
            }
        }
    }

    /**
     * newProblem is passed into ForgottenPasswordFlow and into every retry, so a retried request
     * keeps the flag of the first one.
     */
    inner class UiEventEmitter(private val newProblem: Boolean) : FlowCollector<PasscodeCheckOutcome> {

        override suspend fun emit(value: PasscodeCheckOutcome) = handleUiEvent(value)

        private suspend fun handleUiEvent(outcome: PasscodeCheckOutcome) {
            when (outcome) {
                // Expired leaves this screen for the forgotten-password flow with the last
                // looked-up email.
                PasscodeCheckOutcome.Expired -> {
                    AppComponent.accessors.getNetworkClient(this@AuthFragment).navigate(
                        ForgottenPasswordFlow(enteredEmail, newProblem)
                    )
                }
                // Each retry action calls observeLoginState again, which starts a new sendCode
                // collection rather than resuming the old one.
                PasscodeCheckOutcome.Accepted -> {
                    showRetryableOffline(requireView()) { observeLoginState(newProblem) }
                }
                PasscodeCheckOutcome.Rejected -> {
                    showRetryableTimeout(requireView()) { observeLoginState(newProblem) }
                }
                PasscodeCheckOutcome.Initial -> {
                    showRetryableError(requireView()) { observeLoginState(newProblem) }
                }
                // Pending shows an error with no retry action.
                PasscodeCheckOutcome.Pending -> {
                    showDismissableError(requireView())
                }
            }
            // Runs after every outcome, including the Expired navigation, so the overlay shown by
            // observeLoginState is always hidden here.
            showLoadingOverlay(false)
        }
    }

    @Inject
    lateinit var isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl

    @Inject
    lateinit var uuidGeneratorService: UuidGeneratorService

    /**
     * Argument-backed and defaulting to an empty string until the email lookup callback sets it. A
     * password submit made before any lookup therefore signs in with that default.
     */
    private var enteredEmail by stringArgument("")

    /**
     * Set only through newInstance and cleared once the dialog has been shown.
     */
    private var showLoggedOutDialog by booleanArgument(false)

    /**
     * Collects in the fragment's lifecycleScope rather than the view's, so collection is tied to
     * the fragment's lifetime, not the view's.
     */
    private fun observeLoginState(newProblem: Boolean) {
        // With newProblem true the overlay is left as the caller set it; the CompromisedPassword
        // path already has it showing.
        if (!newProblem) showLoadingOverlay(true)
        lifecycleScope.launch {
            // The code request runs on the service locator's background dispatcher.
            AppComponent.accessors.getPreferences(this@AuthFragment).sendCode(enteredEmail)
                .flowOn(AppComponent.accessors.getRouteGuard(this@AuthFragment))
            .collect(UiEventEmitter(newProblem))
        }
    }

    /**
     * Called from the email child's resume callback. The sheet is skipped when it has already been
     * shown, or when the web view accessor reports pending state.
     */
    private fun showCookieConsent() {
        if (CookieConsentBottomSheet.isDialogNotShown(this) &&
            !AppComponent.accessors.getWebView(this).hasPendingState()
        ) {
            CookieConsentBottomSheet()
                .show(childFragmentManager, "cookieconsentBottomDialog")
        }
    }

    private fun sendAppUserEvent(isAppUser: Boolean) {
        showLoadingOverlay(show = false)
        AppComponent.accessors.getNetworkClient(this)
            .navigate(SetPasscode(isAppUser = isAppUser))
    }

    /**
     * Showing applies applyFragmentFlag to the container; hiding goes through postWhenReady.
     */
    private fun showLoadingOverlay(show: Boolean) {
        if (show) applyFragmentFlag(R.id.container)
        else postWhenReady()
    }

    /**
     * Adds each swap to the back stack, so Back returns to the previous child, for example from
     * the password screen to the email screen.
     */
    private fun showChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * onSubmit shows the overlay and signs in with the stored email plus the typed password; the
     * result reaches LoginStateEmitter. onForgotten requests a code with newProblem false, so the
     * overlay is shown.
     */
    private fun bindPasswordFragment(childFragment: SigninPasswordFragment) {
        childFragment.apply {
            onSubmit = {
                showLoadingOverlay(true)
                viewModel.signIn(enteredEmail, it)
            }
            onForgotten = { observeLoginState(false) }
        }
    }

    private fun bindEmailFragment(childFragment: SignInEmailFragment) {
        childFragment.apply {
            // Both visibility flags are read from the view model each time the email child's view
            // is created.
            showSections = viewModel.isSignInWithGoogleEnabled()
            showFirstLabel = viewModel.isSignInHelpEnabled()
            // Stores the email first so later steps use it. The LiveData is observed with the
            // fragment as owner, and each lookup adds a new observer. Example: an app-user result
            // replaces the email child with SigninPasswordFragment, while a non-app-user result
            // opens create-account with the same email.
            emailLookupCallback = {
                enteredEmail = it
                showLoadingOverlay(true)
                viewModel.lookupAccount(it).observe(this@AuthFragment) { lookupResult ->
                    showLoadingOverlay(false)
                    when(lookupResult){
                        is AppUserLookupResult -> showChildFragment(SigninPasswordFragment())
                        is NonAppUserLookupResult -> showChildFragment(SignInCreateAccountFragment.newInstance(it))
                        is LookupErrorResult -> childFragment.showEmailRetryableError()
                        is AccountNotFoundResult -> childFragment.showEmailOfflineError()
                    }
                }
            }
            // The privacy and terms pages each get a fresh session id from uuidGeneratorService
            // every time they open.
            showPrivacyPolicy = {
                AppComponent.accessors.getNetworkClient(this@AuthFragment)
                    .navigate(WebBrowser(PrivacyPolicyRoute(
                        title = this@AuthFragment.getString(R.string.privacyPolicyTitle),
                        urlSessionId = uuidGeneratorService.generate()
                    )))
            }
            showTermsAndConditions = {
                AppComponent.accessors.getNetworkClient(this@AuthFragment)
                    .navigate(WebBrowser(TermsPage(
                        title = this@AuthFragment.getString(R.string.termsTitle),
                        urlSessionId = uuidGeneratorService.generate()
                    )))
            }
            onFragmentResumed = { showCookieConsent() }
            onSocialSignUpLinkPressed = { showChildFragment(SignInSocialSignOnFragment()) }
            // Google sign-in needs the hosting activity. Its result returns through
            // googleSignInResults to EmailStateEmitter, which hides the overlay.
            onSocialSignInRequested = {
                showLoadingOverlay(true)
                viewModel.signInWithGoogle(this@AuthFragment.requireActivity())
            }
        }
    }

    private fun bindVerificationFragment(childFragment: SignInCreateAccountFragment) {
        childFragment.apply {
            // Navigates straight to SetPasscode as an app user without changing the overlay.
            onSuccess = {
                AppComponent.accessors.getNetworkClient(this@AuthFragment)
                    .navigate(SetPasscode(isAppUser = true))
            }
        }
    }

    /**
     * Lazy: the factory, and with it every accessor call, runs on the first use of viewModel.
     */
    private val viewModel by viewModels<SignInViewModel> { AuthViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any child view exists, so children added later or
        // restored after recreation are bound too. Passing false limits binding to direct
        // children.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, childFragment: Fragment, v: View, savedInstanceState: Bundle?) {
                    super.onFragmentViewCreated(fm, childFragment, v, savedInstanceState)
                    when (childFragment) {
                        is SignInEmailFragment -> bindEmailFragment(childFragment)
                        is SigninPasswordFragment -> bindPasswordFragment(childFragment)
                        is SignInCreateAccountFragment -> bindVerificationFragment(childFragment)
                    }
                }
            }, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.signin_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the email screen only when the container is empty, so a child restored after
        // recreation is kept. It is not added to the back stack.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, SignInEmailFragment()).commit()
        }
        if (showLoggedOutDialog) {
            ConfirmDialogFragment().show(childFragmentManager, null)
            // Clearing the argument stops the dialog from appearing again when the view is
            // recreated.
            showLoggedOutDialog = false
        }
        // Each collector runs only while RESUMED; it is cancelled on pause and restarted with a
        // new emitter on resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.signInResults.collect(LoginStateEmitter())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.googleSignInResults.collect(EmailStateEmitter())
            }
        }
    }

    companion object {
        /**
         * Stores the flag as a fragment argument through the delegate before the fragment is
         * attached.
         */
        fun newInstance(showLoggedOutDialog: Boolean): AuthFragment {
            return AuthFragment().apply {
                this.showLoggedOutDialog = showLoggedOutDialog
            }
        }
    }
}
