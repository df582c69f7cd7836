/*
 * Hosts a passcode pad and connects it to PinEntryPresenter through two objects: the nested
 * BiometricsPresenter, which implements PasscodeView, and an anonymous PasscodeListener. Digits
 * typed on the pad go to callbacks that the presenter installs. In return, the presenter drives
 * the indicator dots, the shake animation, the footer text, the consent dialog, cipher creation
 * and the next navigation step. Biometric prompt state, errors and renew requests come from
 * BiometricsViewModel. They are collected only while the view is resumed, and dialog outcomes come
 * back through fragment lifecycle callbacks. onResumeAction is shared between the fragment and the
 * presenter, and FLAG_SECURE is kept on the window only while the fragment is resumed.
 */
package app.passcode

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.flags.BiometricsViewModel
import app.flags.DismissableDialog
import app.flags.PromptAction
import app.flags.PromptState
import app.flags.createAuthenticationCallback
import app.flags.createPromptInfo
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.resources2.booleanArgument
import app.ui2.viewBinding
import analytics.OnboardingKeys
import navigation.ElleZa
import navigation.Registration
import navigation.StartupHolding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.biometrics.ui.BiometricsPromptException
import app.ui.binding.GuidelineIncludeBinding
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import com.dalmefen.phoenix.passcode.create.PasscodeIndicatorView
import com.dalmefen.phoenix.passcode.create.PasscodePadEntryView
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.biometric.BiometricPrompt

/**
 * The PasscodeFragment is responsible for asking the user for a passcode. On finishing, it can
 * request an optional biometrics prompt, and then navigates on to the next step.
 *
 * The fragment is a wrapping container for [PinEntryPresenter], which controls the flow of
 * values.
 */
class PasscodeFragment : LayoutFragment(ResourceIds.layoutPasscode) {
    /**
     * Usable only between view creation and view destruction, so every member that goes through it
     * has that same window.
     */
    private val binding by viewBinding(GuidelineIncludeBinding::bind)
    private val passcodeViewModel by viewModels<MfaViewModel>()
    private val biometricsViewModel by viewModels<BiometricsViewModel>()
    /**
     * Resolved on each use, which must come after the view exists because the binding reads it.
     */
    private val passcodePadEntryView get() = findPadEntryView()
    private val passcodeIndicatorView get() = findIndicatorView()
    /**
     * Delegated through booleanArgument with a default of false; Factory.create sets it before the
     * fragment is shown.
     */
    private var shouldCreateProfile by booleanArgument(false)
    private var isAppUser by booleanArgument(false)
    /**
     * Runs on every onResume; showConfirm and showSetup replace it, so later resumes repeat the
     * report for whichever screen was last set up.
     */
    private var onResumeAction: () -> Unit = { navigateAway() }

    companion object Factory {
        fun create(shouldCreateProfile: Boolean, isAppUser: Boolean) = PasscodeFragment().apply {
            this.shouldCreateProfile = shouldCreateProfile
            this.isAppUser = isAppUser
        }
    }

    /**
     * Must be injected before showNextStep runs, because reading an unset lateinit property
     * throws.
     */
    @Inject
    lateinit var isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl

    /**
     * Navigates to the multi-factor authentication screen for each action the view model emits
     */
    private fun observeNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is cancelled when the view drops below RESUMED and relaunched on each
            // resume, so navigation only happens while the screen is in front.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                passcodeViewModel.events.collect { action ->
                    when (action) {
                        is MfaViewModel.MfaAction.NavigateToOtp -> {
                            // Passes the phone number from the action along with both argument
                            // flags.
                            AppComponent.networkClient(this@PasscodeFragment).navigate(
                                ElleZa(
                                    action.phoneNumber,
                                    shouldCreateProfile,
                                    isAppUser
                                )
                            )
                        }
                        is MfaViewModel.MfaAction.NavigateToPhoneEntry -> {
                            // Uses the same destination type as NavigateToOtp and the same two
                            // flags, but the phone number does not come from the action.
                            AppComponent.networkClient(this@PasscodeFragment).navigate(
                                ElleZa(
                                    "",
                                    shouldCreateProfile,
                                    isAppUser
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Presents related methods for the [PinEntryPresenter] to coordinate the flow
     */
    class BiometricsPresenter(
        private val shouldCreateProfile: Boolean,
        private val biometricsPromptViewModel: BiometricsViewModel,
        private val fragment: PasscodeFragment,
    ) : PasscodeView {

        /**
         * No-op until setBiometricsChoiceCallback is called, so a choice made before then is
         * dropped.
         */
        private var onChoiceCallback: (Boolean) -> Unit = { _ -> }
        private var onSuccessCallback: () -> Unit = {}

        init {
            // Captured once so that registration and the later unregistration go to the same
            // manager.
            val fragmentManager = fragment.parentFragmentManager
            val lifecycleCallbacks =
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(
                        fm: FragmentManager,
                        fragment: Fragment
                    ) {
                        super.onFragmentResumed(fm, fragment)
                        // Runs for every fragment that resumes in the parent manager, so each
                        // dialog gets its handlers only once it is on screen.
                        when (fragment) {
                            is ConsentDialogFragment -> {
                                // Declining reports false and turns biometric sign-in off, but
                                // does not delete the key.
                                fragment.setDeclineCallback { dismissPrompt(false) }
                                // Inside this callback the name fragment means the dialog being
                                // handled, not the PasscodeFragment, so the biometric setting here
                                // is resolved from the consent dialog.
                                fragment.setOptInCallback {
                                    AppComponent.resourceProvider(fragment)
                                        .enableBiometric()
                                    // Biometrics are enabled before the choice is reported, so the
                                    // callback sees the setting already on.
                                    onChoiceCallback.invoke(true)
                                }
                            }
                            is DismissableDialog -> {
                                // DismissableDialog is the one shown for unrecognised prompt
                                // errors; closing it deletes the key, requests again and reports
                                // false.
                                fragment.onDismiss = { dismissPrompt(true) }
                            }
                        }
                    }
                }
            // With false, only fragments directly held by the parent manager are reported, not
            // their children.
            fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
            // A new presenter is built on every view creation, so without this unregistration each
            // recreated view would add another set of callbacks tied to a stale presenter.
            fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    fragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
                }
            })
            // These collectors follow the view's lifecycle, like observeNavigation.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // collectLatest cancels handling of an older state when a newer one arrives.
                    // For DisplayPrompt, the prompt runs its callbacks inline on the calling
                    // thread and is bound to the state's cipher through CryptoObject. It passes
                    // sendError, the stored success callback and an empty handler.
                    biometricsPromptViewModel.state.collectLatest { promptState ->
                        when (promptState) {
                            is PromptState.DisplayPrompt -> BiometricPrompt(
                                fragment,
                                { command -> command.run() },
                                createAuthenticationCallback(
                                    ::sendError,
                                    { onSuccessCallback() },
                                    {}
                                )
                            ).authenticate(
                                createPromptInfo(
                                    fragment.getString(ResourceIds2.promptTitle),
                                    fragment.getString(ResourceIds2.promptSubtitle)
                                ),
                                BiometricPrompt.CryptoObject(promptState.cipher)
                            )
                            // Hidden opens nothing here and does not close a prompt that is
                            // already showing.
                            PromptState.Hidden -> {
                                // Do nothing
                            }
                        }
                    }
                }
            }
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // receiveAsFlow takes each error once, so a relaunched collector does not
                    // handle an already consumed error again.
                    biometricsPromptViewModel.errorChannel.receiveAsFlow().collect {
                        // UserCanceled and KeyAlreadyExists both delete the key and request again,
                        // but with different flags. Cancelling also disables biometrics and
                        // reports false, while an existing key only retries.
                        when (it) {
                            is BiometricsPromptException.UserCanceled ->
                                dismissPrompt(true)
                            is BiometricsPromptException.KeyAlreadyExists ->
                                biometricsPromptViewModel.deleteKeyAndRequest(true)
                            else -> DismissableDialog().show(
                                fragment.parentFragmentManager,
                                ""
                            )
                        }
                    }
                }
            }
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    biometricsPromptViewModel.renewChannel.receiveAsFlow().collect {
                        when (it) {
                            PromptAction.Reset -> {
                                // Do nothing
                            }
                            // A renew request builds a fresh cipher, whose prompt state then
                            // reaches the collector above; Reset is ignored.
                            PromptAction.Renew -> biometricsPromptViewModel.createCipher()
                        }
                    }
                }
            }
        }

        private fun forwardDigit(
            function: (String) -> Unit,
            digit: String
        ) {
            function(digit)
        }

        override fun setDigitEnteredCallback(digitEnteredCallback: (String) -> Unit) {
            // Replaces any earlier pad callback and reads the pad view at call time, so it must be
            // called after the view exists.
            fragment.passcodePadEntryView.onDigitEntered = { digit ->
                forwardDigit(digitEnteredCallback, digit)
            }
        }

        override fun showNextStep() {
            // With the flag on, the view model decides the route and its events arrive through
            // observeNavigation. With it off, shouldCreateProfile from the constructor picks
            // between Registration and StartupHolding.
            if (fragment.isFeatureEnabledUseCase(FeatureFlag.MultiFactorAuthenticationEnabled)) {
                fragment.passcodeViewModel.checkMfaAndNavigate(shouldCreateProfile, fragment.isAppUser)
            } else {
                when {
                    shouldCreateProfile -> AppComponent.networkClient(fragment).navigate(
                        Registration(null, null, null, true)
                    )
                    else -> AppComponent.networkClient(fragment).navigate(
                        StartupHolding(
                            true,
                            fragment.isAppUser
                        )
                    )
                }
            }
        }

        /**
         * Moves by -20, +40 and -20 over three 200 ms steps. That is 600 ms in total with a net
         * offset of zero, so the indicator ends where it started.
         */
        override fun shakeIn() =
            fragment.passcodeIndicatorView.animate()
                .translationXBy(-20f)
                .setDuration(200L)
                .withEndAction(::animateShakeIn)
                .start()

        private fun animateShakeIn() {
            fragment.passcodeIndicatorView.animate()
                .translationXBy(40f)
                .setDuration(200L)
                .withEndAction(::animateShakeOut)
                .start()
        }

        private fun animateShakeOut() =
            fragment.passcodeIndicatorView.animate()
                .translationXBy(-20f)
                .setDuration(200L)
                .start()

        override fun fillIndicators(count: Int) {
            fragment.passcodeIndicatorView.fillIndicators(count)
        }

        /**
         * The resulting prompt or renew signals are handled by the collectors set up in init.
         */
        override fun createCipher() = biometricsPromptViewModel.createCipher()

        override fun setDigitDeletedCallback(onDelete: () -> Unit) {
            fragment.passcodePadEntryView.onDigitDeleted = onDelete
        }

        /**
         * The dialog gets its decline and opt-in handlers from the lifecycle callback once it
         * resumes.
         */
        override fun showConsentDialog() {
            ConsentDialogFragment().show(fragment.parentFragmentManager, "")
        }

        /**
         * Always reports a declined choice; renew additionally deletes the key and requests again
         * before biometric sign-in is switched off.
         */
        private fun dismissPrompt(renew: Boolean) {
            // Runs before biometrics are disabled, so the key is deleted and re-requested first.
            if (renew) {
                biometricsPromptViewModel.deleteKeyAndRequest(false)
            }
            AppComponent.resourceProvider(fragment).disableBiometric()
            onChoiceCallback.invoke(false)
        }

        override fun setBiometricsChoiceCallback(onBiometricsChoiceMadeCallback: (Boolean) -> Unit) {
            this.onChoiceCallback = onBiometricsChoiceMadeCallback
        }

        /**
         * The footer text is set through the binding, so this must run while the view exists.
         */
        override fun showConfirm() {
            fragment.binding.footerText.text = fragment.requireContext().getString(
                ResourceIds2.biometricsTitleEnter
            )
            AppComponent.customerSupport(fragment).onUrl(OnboardingKeys.instance.passcodeConfirm)
            // From now on, every resume repeats the passcodeConfirm report.
            fragment.onResumeAction = { navigateOnSuccess() }
        }

        /**
         * Makes the same passcodeConfirm report that showConfirm makes.
         */
        private fun navigateOnSuccess() {
            AppComponent.customerSupport(fragment).onUrl(OnboardingKeys.instance.passcodeConfirm)
        }

        override fun showSetup() {
            fragment.binding.footerText.text = fragment.requireContext().getString(
                ResourceIds2.biometricsTitleSetup
            )
            AppComponent.customerSupport(fragment).onUrl(OnboardingKeys.instance.passcodeSetup)
            // From now on, every resume repeats the passcodeSetup report.
            fragment.onResumeAction = { navigateOnCancel() }
        }

        /**
         * Makes the same passcodeSetup report that showSetup makes.
         */
        private fun navigateOnCancel() {
            AppComponent.customerSupport(fragment).onUrl(OnboardingKeys.instance.passcodeSetup)
        }

        override fun setBiometricsSucceededCallback(onBiometricsSucceededCallback: () -> Unit) {
            this.onSuccessCallback = onBiometricsSucceededCallback
        }

        /**
         * Hands the prompt error to the view model; errors are acted on in the errorChannel
         * collector in init.
         */
        private fun sendError(error: Exception) {
            biometricsPromptViewModel.sendError(error)
        }
    }

    /**
     * The indicator is the root of the included section.
     */
    private fun findIndicatorView(): PasscodeIndicatorView {
        return binding.includedSection.root
    }

    /**
     * The pad is the root of the included panel.
     */
    private fun findPadEntryView(): PasscodePadEntryView {
        return binding.includedPanel.root
    }

    /**
     * Default resume action, used until showConfirm or showSetup replaces it.
     */
    private fun navigateAway() {
        AppComponent.customerSupport(this).onUrl(OnboardingKeys.instance.passcodeSetup)
    }

    override fun onPause() {
        activity?.apply {
            // Cleared before super.onPause so the secure flag only covers the time this fragment
            // is resumed; nothing happens if the fragment has no activity.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so the lifecycle is already RESUMED when the current action
        // reports its screen.
        onResumeAction.invoke()
        activity?.apply {
            // FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
            // displays while the passcode is shown.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started before the presenter is built, so the navigation collector is in place before
        // anything can trigger a step.
        observeNavigation()
        // Built here because BiometricsPresenter reads viewLifecycleOwner and the binding, which
        // are only ready once the view exists.
        PinEntryPresenter(
            BiometricsPresenter(
                shouldCreateProfile,
                biometricsViewModel,
                this
            ),
            object : PasscodeListener {
                // Entry is allowed only while the HTTP client reports that it is available.
                override fun isEnabled(): Boolean = AppComponent.httpClient(this@PasscodeFragment).isAvailable()

                override fun onPasscodeEntered(passcode: String) {
                    // The passcode is stored first, then signOut is called.
                    AppComponent.settingsStore(this@PasscodeFragment).setPasscode(passcode)
                    AppComponent.themeProvider(this@PasscodeFragment).signOut()
                }
            }
        )
    }
}
