/*
 * Asks the user to enter the passcode again or to pass a biometric prompt. Depending on the
 * outcome, it finishes with a result, hands off to a reauth flow driven by a view model, or signs
 * out and returns to the splash screen. onCreate wires the dialog callbacks, the back handler and
 * two collectors, one for biometric prompt state and one for biometric errors. onResume builds a
 * PinPresenter from two objects: a pad listener that drives the views, and a verifier that checks
 * the passcode against the settings store. A verified passcode or a biometric success reaches
 * startReauthFlow, whose outcome arrives through the navigation flow collected in
 * collectNavigationEvents. The isRenew flag on the biometrics view model is shared state that
 * decides whether a cancel, an error or a verified passcode renews or drops the biometric key.
 */
package com.dalmefen.phoenix.passcode.reauth

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.OnboardingKeys
import app.flags.BiometricsViewModel
import app.flags.ConfirmationDialog
import app.flags.DismissableDialog
import app.flags.DualButtonDialog
import app.flags.PromptState
import androidx.biometric.BiometricPrompt
import app.flags.createAuthenticationCallback
import app.flags.createPromptInfo
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.biometrics.data.BiometricsRepositoryException
import com.dalmefen.phoenix.biometrics.ui.BiometricsPromptException
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import com.dalmefen.phoenix.passcode.create.PasscodeIndicatorView
import com.dalmefen.phoenix.passcode.create.PasscodePadEntryView
import com.dalmefen.phoenix.passcode.reauth.ReauthViewModel.ReauthNavigation
import app.ui2.hide
import app.ui2.setOneShotClickListener
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pin.PasscodePadListener
import pin.PasscodeVerifier
import pin.PinPresenter
import app.resources2.ResourceIds2
import androidx.core.view.WindowCompat
import app.signin.CorrectPasscodeResult
import app.signin.ErrorPasscodeResult
import app.signin.LockedOutResult
import app.signin.WrongPasscodeResult
import app.ui.binding.CardLayoutBinding

/**
 * Asks the user to enter the passcode again (or to use biometrics) before continuing.
 */
class PasscodeReauthActivity : InjectedPasscodeReauthActivity() {

    /**
     * Invoked as a function in startReauthFlow, so it must be injected before a verified passcode
     * or a biometric success can reach that call.
     */
    @Inject
    lateinit var isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl

    /**
     * True while the three-step shake from onInvalidPasscode runs. Further invalid entries are
     * ignored until the last step's end action clears it, so the offsets never stack.
     */
    private var isShaking = false

    /**
     * Inflated once on first access. NONE skips locking because the binding is only touched from
     * activity callbacks and lifecycleScope coroutines on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CardLayoutBinding.inflate(layoutInflater) }

    /**
     * Both view models are scoped to this activity and outlive a configuration change, so state
     * such as isRenew survives a recreated activity.
     */
    private val reauthViewModel: ReauthViewModel by viewModels()
    private val biometricsViewModel: BiometricsViewModel by viewModels()

    /**
     * The pad and the indicator are the roots of the footer and header bindings. The pad listener
     * writes digit callbacks into the pad, and fill counts and shake animations into the
     * indicator.
     */
    private val passcodePad: PasscodePadEntryView by lazy {
        binding.footerBinding.root
    }

    private val passcodeIndicator: PasscodeIndicatorView by lazy {
        binding.headerBinding.root
    }

    /**
     * Replaced by setOnBiometricsSuccess once the presenter registers. Until then, a successful
     * biometric prompt only clears isRenew.
     */
    private var biometricsSuccessCallback: () -> Unit = { /* Nothing to do. */ }

    /**
     * Dialog asking whether to reset the passcode. onConfirm and onDismiss are plain properties
     * that are not saved with the fragment, so the activity's fragment callbacks set them again on
     * every resume, including after the fragment is recreated with the empty defaults.
     */
    class ConfirmationDialogFragment : DialogFragment() {
        var onConfirm: () -> Unit = {}
        var onDismiss: () -> Unit = {}

        @Suppress("MagicNumber")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The positive button lets AlertDialog close itself before onConfirm runs. The
            // negative button dismisses explicitly and then reports onDismiss.
            return AlertDialog.Builder(requireContext())
                .setTitle(ResourceIds2.resetPasscodeTitle)
                .setMessage(ResourceIds2.resetPasscodeMessage)
                .setPositiveButton(ResourceIds2.resetPasscodePositive) { _, _ -> onConfirm() }
                .setNegativeButton(ResourceIds2.resetPasscodeNegative) { dialog, _ ->
                    dialog.dismiss()
                    onDismiss()
                }
                .create()
        }

        /**
         * A back press or an outside tap cancels instead of clicking a button, so onDismiss is
         * also called here, the same as for the negative button.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            onDismiss()
        }

        override fun onResume() {
            super.onResume()
            // Each time the dialog resumes, it reports the resetPasscode key to the fragment's
            // customer support accessor. The activity's onDismiss reports passcodeEnter again when
            // the dialog is dismissed.
            AppComponent.accessors.getFragmentCustomerSupport(this).onUrl(OnboardingKeys.instance.resetPasscode)
        }
    }

    /**
     * Clears the biometric key only when asked, switches biometric sign-in off, then continues the
     * reauth flow.
     */
    private fun deleteKeyAndContinue(deleteKey: Boolean) {
        // The renewal paths pass true. The DualButtonDialog negative button passes false, which
        // leaves the key alone while still switching biometrics off.
        if (deleteKey) {
            biometricsViewModel.deleteKeyAndRequest(false)
        }
        AppComponent.accessors.getResourceProvider(this).disableBiometric()
        startReauthFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind the system bars, leaving insets to the views.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)
        // When the caller allows back navigation, the action button is hidden, and that button is
        // where setOnForgottenPasscode attaches the forgotten-passcode action.
        if (isBackNavigationAllowed()) {
            binding.actionButton.hide()
        }
        // Reattaches dialog callbacks whenever a dialog fragment resumes, since the lambdas are
        // lost when a fragment is recreated. Passing false limits the listener to this fragment
        // manager and not its child managers.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                when (f) {
                    is ConfirmationDialogFragment -> {
                        f.onConfirm = { lifecycleScope.launch { exitToSplash() } }
                        f.onDismiss = {
                            AppComponent.accessors
                                .getCustomerSupport(this@PasscodeReauthActivity)
                                .onUrl(OnboardingKeys.instance.passcodeEnter)
                        }
                    }
                    is ConfirmationDialog -> f.onConfirm = { lifecycleScope.launch { exitToSplash() } }
                    is DismissableDialog -> {
                        // During renewal, dismissing the error dialog drops the key and continues
                        // without biometrics. Otherwise it only reports passcodeEnter again, and
                        // the passcode screen stays open.
                        f.onDismiss = {
                            if (biometricsViewModel.isRenew) {
                                deleteKeyAndContinue(true)
                            } else {
                                AppComponent.accessors
                                    .getCustomerSupport(this@PasscodeReauthActivity)
                                    .onUrl(OnboardingKeys.instance.passcodeEnter)
                            }
                        }
                    }
                    is DualButtonDialog -> {
                        // The negative button keeps the key but disables biometrics before
                        // continuing. The positive button asks the biometrics view model to create
                        // a cipher.
                        f.onNegative = { deleteKeyAndContinue(false) }
                        f.onPositive = { biometricsViewModel.createCipher() }
                    }
                }
            }
        }, false)
        // Registered with this activity as owner, so the dispatcher removes it when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and restarts on each resume.
            // collectLatest drops the handling of a state once a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                biometricsViewModel.state.collectLatest {
                    when (it) {
                        is PromptState.DisplayPrompt -> {
                            // The executor runs each callback directly on the thread that delivers
                            // it. Errors go to the view model's error channel, which the second
                            // collector handles. Success clears isRenew before running the
                            // presenter's callback, and a plain failed attempt does nothing here.
                            val prompt = BiometricPrompt(
                                this@PasscodeReauthActivity,
                                { it.run() },
                                createAuthenticationCallback(
                                    onAuthenticationError = { e ->
                                        biometricsViewModel.sendError(e)
                                    },
                                    onAuthenticationSucceeded = {
                                        biometricsViewModel.isRenew = false
                                        biometricsSuccessCallback()
                                    },
                                    onAuthenticationFailed = {}
                                )
                            )
                            // The cipher from the state is wrapped in a CryptoObject, so a
                            // successful prompt is tied to that cipher. The negative button text
                            // follows isRenew through titleFor.
                            prompt.authenticate(
                                createPromptInfo(
                                    titleText = getString(ResourceIds2.biometricsPromptTitle),
                                    negativeButtonText = titleFor(biometricsViewModel.isRenew),
                                ),
                                BiometricPrompt.CryptoObject(it.cipher)
                            )
                        }
                        PromptState.Hidden -> { /* Nothing to do. */ }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // receiveAsFlow hands each error to a single collector, so each error received is
                // acted on once, even though collection restarts on every resume.
                biometricsViewModel.errorChannel.receiveAsFlow().collect { error ->
                    when (error) {
                        is BiometricsPromptException.UserCanceled -> {
                            // Cancelling during renewal drops the key and continues on the
                            // passcode alone. Outside renewal, the user stays on the passcode
                            // screen.
                            if (biometricsViewModel.isRenew) {
                                deleteKeyAndContinue(true)
                            } else {
                                AppComponent.accessors
                                    .getCustomerSupport(this@PasscodeReauthActivity)
                                    .onUrl(OnboardingKeys.instance.passcodeEnter)
                            }
                        }
                        is BiometricsRepositoryException.KeyAlreadyExists,
                        is BiometricsPromptException.InvalidKey -> {
                            // The ConfirmationDialog's confirm action is set on resume to sign out
                            // and return to the splash screen.
                            ConfirmationDialog().show(supportFragmentManager, "")
                        }
                        is BiometricsPromptException.KeyNotFound -> {
                            // Marks the flow as a renewal, so the next verified passcode shows
                            // DualButtonDialog instead of continuing, and the prompt's negative
                            // button uses the renewal text.
                            biometricsViewModel.isRenew = true
                            AppComponent.accessors
                                .getCustomerSupport(this@PasscodeReauthActivity)
                                .onUrl(OnboardingKeys.instance.passcodeEnter)
                        }
                        else -> {
                            // Any other error shows DismissableDialog, whose dismiss action
                            // depends on isRenew as wired in onCreate.
                            DismissableDialog().show(supportFragmentManager, "")
                        }
                    }
                }
            }
        }
        collectNavigationEvents()
    }

    private fun collectNavigationEvents() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Every navigation target ends this activity. OTP and phone entry finish with a
                // phone-number result, CloseReauthFlow finishes through finishReauth, and Logout
                // signs out to the splash screen.
                reauthViewModel.navigationFlow.collect { navigationTarget ->
                    when (navigationTarget) {
                        is ReauthNavigation.NavigateToOtp -> {
                            finishWithPhoneNumber(navigationTarget.phoneNumber)
                        }
                        ReauthNavigation.NavigateToPhoneEntry -> {
                            // Uses the same result as the OTP target but carries an empty string
                            // in place of a phone number.
                            finishWithPhoneNumber("")
                        }
                        ReauthNavigation.CloseReauthFlow -> {
                            finishReauth()
                        }
                        ReauthNavigation.Logout -> exitToSplash()
                    }
                }
            }
        }
    }

    @Suppress("LongMethod")
    override fun onResume() {
        super.onResume()
        // FLAG_SECURE is set on every resume, which keeps the passcode screen out of screenshots
        // and the recent-apps preview.
        window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        AppComponent.accessors
            .getCustomerSupport(this)
            .onUrl(OnboardingKeys.instance.passcodeEnter)
        // A new listener, verifier and PinPresenter are made on every resume, and this activity
        // keeps no reference to the presenter.
        val padListener: PasscodePadListener = object : PasscodePadListener {
            override fun setOnDigitEntered(digitEntered: (String) -> Unit) {
                passcodePad.onDigitEntered = digitEntered
            }

            // During renewal, a verified passcode first shows DualButtonDialog to decide whether
            // to set biometrics up again. Otherwise reauth continues at once.
            override fun onPasscodeVerified() {
                if (biometricsViewModel.isRenew) {
                    DualButtonDialog().show(supportFragmentManager, "")
                } else {
                    startReauthFlow()
                }
            }

            override fun onBiometricsRequested() {
                biometricsViewModel.retrieveCipher()
            }

            override fun setOnDigitDeleted(digitDeleted: () -> Unit) {
                passcodePad.onDigitDeleted = digitDeleted
            }

            override fun onInvalidPasscode() {
                // Moves the indicator left 20, right 40 and left 20 again, 200 ms each, so after
                // 600 ms it is back at its starting offset. Starting a second shake midway would
                // leave it shifted.
                if (!isShaking) {
                    passcodeIndicator
                        .animate()
                        .translationXBy(-20f)
                        .setDuration(200)
                        .withEndAction {
                            passcodeIndicator
                                .animate()
                                .translationXBy(40f)
                                .setDuration(200)
                                .withEndAction {
                                    passcodeIndicator
                                        .animate()
                                        .translationXBy(-20f)
                                        .setDuration(200)
                                        .withEndAction {
                                            isShaking = false
                                        }
                                        .start()
                                }.start()
                        }
                        .start()
                    // Set right after start() because the end actions run later, once the
                    // animations finish, so the flag cannot be cleared before it is set.
                    isShaking = true
                }
            }

            override fun setOnForgottenPasscode(forgottenPasscode: () -> Unit) {
                binding.actionButton.setOneShotClickListener { forgottenPasscode() }
            }

            override fun updateIndicators(count: Int) {
                passcodeIndicator.fillIndicators(count)
            }

            override fun setOnBiometricsSuccess(biometricsSuccessCallback: () -> Unit) {
                this@PasscodeReauthActivity.biometricsSuccessCallback = biometricsSuccessCallback
            }
        }
        val verifier: PasscodeVerifier = object : PasscodeVerifier {
            override fun verify(passcode: String, verifiedPinCallback: () -> Unit, invalidPinCallback: () -> Unit) {
                // The settings store decides the outcome. A null result runs neither callback and
                // leaves the screen as it is.
                when (val result = AppComponent.accessors.getSettingsStore(this@PasscodeReauthActivity).verifyPasscode(passcode)) {
                    CorrectPasscodeResult -> verifiedPinCallback()
                    is WrongPasscodeResult -> invalidPinCallback()
                    // When locked out, a caller that allows back just has this activity finished.
                    // Otherwise the user is signed out and sent to the splash screen.
                    LockedOutResult -> {
                        if (isBackNavigationAllowed()) {
                            finish()
                        } else {
                            lifecycleScope.launch {
                                exitToSplash()
                            }
                        }
                    }
                    is ErrorPasscodeResult -> {
                        // The error reason is recorded as a RuntimeException through the clock
                        // accessor before signing out.
                        AppComponent.accessors.getClock(this@PasscodeReauthActivity)
                            .recordException(RuntimeException(result.reason))
                        lifecycleScope.launch { exitToSplash() }
                    }
                    null -> {}
                }
            }

            override fun onForgottenPasscode() {
                // Its confirm and dismiss actions are attached by the fragment lifecycle callback
                // from onCreate once the dialog resumes.
                ConfirmationDialogFragment().show(supportFragmentManager, "")
            }

            override fun onCancelled() {
                // no op
            }

            override fun isBiometricsEnabled(): Boolean {
                return AppComponent.accessors.getResourceProvider(this@PasscodeReauthActivity).isBiometricEnabled()
            }
        }
        PinPresenter(padListener, verifier)
    }

    /**
     * Picks the negative-button text for the biometric prompt by whether a key renewal is in
     * progress.
     */
    private fun titleFor(isRenewal: Boolean): String {
        return if (isRenewal) {
            getString(ResourceIds2.biometricsRenewNegativeButton)
        } else {
            getString(ResourceIds2.biometricsNegativeButton)
        }
    }

    /**
     * When back is allowed, the callback disables itself for one dispatch so the next handler or
     * the activity's default behaviour runs instead of looping back here, then enables itself
     * again. When back is not allowed, the press is swallowed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isBackNavigationAllowed()) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * Signs out through the version info accessor, finishes, and starts the splash screen with
     * NEW_TASK and CLEAR_TASK so it replaces the whole task. It is a suspend function, so callers
     * launch it in lifecycleScope.
     */
    private suspend fun exitToSplash() {
        AppComponent.accessors.getVersionInfo(this).signOut()
        finish()
        startActivity(
            Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    private fun startReauthFlow() {
        // With the MFA flag on, the view model decides the next step and answers through
        // navigationFlow. With it off, reauth ends here. EXTRA_FROM_MFA reads as false when the
        // caller did not set it.
        if (isFeatureEnabledUseCase(FeatureFlag.MultiFactorAuthenticationEnabled)) {
            val isFromMfa = intent.getBooleanExtra(EXTRA_FROM_MFA, false)
            reauthViewModel.launchReauth(isFromMfa)
        } else {
            finishReauth()
        }
    }

    private fun finishWithPhoneNumber(phoneNumberString: String) {
        val resultIntent = Intent().apply {
            putExtra("ARG_MFA_PHONE_NUMBER", phoneNumberString)
        }
        // The caller receives result code 9876 with ARG_MFA_PHONE_NUMBER for both the OTP and
        // phone-entry targets.
        setResult(9876, resultIntent)
        AppComponent.accessors.getThemeProvider(this).signOut()
        finish()
    }

    private fun finishReauth() {
        // Only callers that allow back get RESULT_OK. Otherwise the activity's default result,
        // RESULT_CANCELED, stays in place.
        setResultIfBackAllowed()

        AppComponent.accessors.getThemeProvider(this).signOut()
        finish()
    }

    private fun setResultIfBackAllowed() {
        if (isBackNavigationAllowed()) {
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Read from the launching intent each time it is called, and false when the extra is missing.
     */
    private fun isBackNavigationAllowed(): Boolean =
        intent.getBooleanExtra(EXTRA_ALLOW_BACK_NAVIGATION, false)

    companion object {
        private const val EXTRA_ALLOW_BACK_NAVIGATION = "EXTRA_ALLOW_BACK_NAVIGATION"

        private const val EXTRA_FROM_MFA = "EXTRA_FROM_MFA"

        // Puts both extras that this activity reads: whether back navigation is allowed and
        // whether reauth comes from MFA.
        fun createIntent(
            context: Context,
            allowBackNavigation: Boolean,
            isFromMfa: Boolean
        ): Intent =
            Intent(context, PasscodeReauthActivity::class.java)
                .putExtra(EXTRA_ALLOW_BACK_NAVIGATION, allowBackNavigation)
                .putExtra(EXTRA_FROM_MFA, isFromMfa)
    }
}
