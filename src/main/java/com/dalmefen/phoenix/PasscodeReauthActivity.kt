/*
 * Runs a passcode re-entry screen. On success it unlocks the app; on some failure paths it resets
 * the passcode and restarts the task at SplashActivity. Each onResume builds a
 * PasscodeReauthPresenter that talks to two parts: a ReauthViewController, which drives the digit
 * pad, the indicator and a biometric prompt, and an inline interactor that checks the passcode
 * through Services. The intent extra EXTRA_ALLOW_BACK_NAVIGATION decides four things: whether back
 * works, whether the reset button shows, whether success sets RESULT_OK, and whether a lockout
 * finishes the screen or resets the passcode. The reset confirmation dialog gets its handlers from
 * a fragment lifecycle callback registered in onCreate.
 */
package com.dalmefen.phoenix

import I1.q0_2

import analytics.AnalyticsScreens

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import databinding.ActivityPasscodeReauthBinding

import extensions.setOnSingleClickListener
import extensions.show

import java.util.concurrent.Executor

import q.f_2

import reauth.PasscodeReauthInteractor
import reauth.PasscodeReauthPresenter
import reauth.PasscodeReauthView

import resources.Strings

import verification.PasscodeInvalid
import verification.PasscodeLockedOut
import verification.PasscodeVerified
import verification.VerificationError

class PasscodeReauthActivity : AppCompatActivity() {

    /**
     * Built on first access, which happens in the setContentView call in onCreate.
     * LazyThreadSafetyMode.NONE skips locking, so only main-thread reads are expected.
     */
    private val binding: ActivityPasscodeReauthBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPasscodeReauthBinding.inflate(layoutInflater)
    }
    private val padView by lazy {
        binding.passcodeReauthPadEntry.root
    }
    private val indicatorView by lazy {
        binding.passcodeReauthIndicator.root
    }

    /**
     * True while the three-step shake from showInvalidPasscode runs; finishShake clears it once
     * the last step ends.
     */
    private var shaking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        q0_2.b(window, false)

        setContentView(binding.root)

        // The reset button appears only when back navigation is allowed; otherwise it keeps
        // whatever visibility the layout gives it.
        if (isBackNavigationAllowed()) {
            binding.passcodeReauthResetPasscode.show()
        }

        // onForgottenPasscode shows the dialog with no-op handlers, so this callback is the only
        // place that connects its confirm and dismiss actions to this activity. Passing false
        // limits it to fragments of this manager, not of child managers.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun i(fm: FragmentManager, fragment: Fragment) {
                super.i(fm, fragment)
                if (fragment !is ResetPasscodeDialogFragment) return
                fragment.onConfirm = ::confirmReset
                fragment.onDismiss = ::dismissReset
            }

            private fun confirmReset() {
                resetPasscode()
            }

            private fun dismissReset() {
                Services.activityAnalytics(this@PasscodeReauthActivity).trackScreen(AnalyticsScreens.passcodeReauth())
            }
        }, false)

        // backPressedCallback is a property initialiser, so it already exists when onCreate
        // registers it here.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume so that screenshots and the recent-apps preview cannot show this
        // screen.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        Services.activityAnalytics(this).trackScreen(AnalyticsScreens.passcodeReauth())

        // A new presenter and view controller are built on every resume, and the listeners on the
        // pad and reset button are bound again each time.
        PasscodeReauthPresenter(ReauthViewController(this), object : PasscodeReauthInteractor {
            override fun verifyPasscode(
                passcode: String,
                verifiedPinCallback: () -> Unit,
                invalidPinCallback: () -> Unit
            ) {
                // Four outcomes are handled: verified, invalid, locked out, and error. Only the
                // first two hand control back to the presenter through its callbacks.
                when (val state = Services.passcodeVerifier(this@PasscodeReauthActivity).verify(passcode)) {
                    PasscodeVerified -> verifiedPinCallback()
                    is PasscodeInvalid -> invalidPinCallback()
                    // With back allowed, a lockout just closes this screen; without it, the
                    // passcode is reset and the app restarts at the splash screen.
                    PasscodeLockedOut -> if (isBackNavigationAllowed()) {
                        finish()
                    } else {
                        resetPasscode()
                    }
                    is VerificationError -> {
                        // The failure reason is wrapped in a RuntimeException for the reporter,
                        // and then the passcode is reset just as for a lockout with no back
                        // navigation.
                        Services.errorReporter(this@PasscodeReauthActivity).report(
                            exception = RuntimeException(
                                state.reason
                            )
                        )
                        resetPasscode()
                    }
                }
            }

            override fun onForgottenPasscode() {
                // The empty tag means this dialog is not looked up by tag anywhere in this
                // activity.
                ResetPasscodeDialogFragment().Q(supportFragmentManager, "")
            }

            override fun onReauthCancelled() {
            }

            override fun isBiometricsEnabled() =
                Services.biometricsSettings(this@PasscodeReauthActivity).isEnabled()
        })
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When back is not allowed the press is swallowed here and the activity stays open.
            if (isBackNavigationAllowed()) {
                // Step aside so the dispatcher falls back to the default back behaviour
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                // Re-enabled right away so the next press reaches this callback again.
                isEnabled = true
            }
        }
    }

    /**
     * Only a screen that allows back navigation reports RESULT_OK; otherwise no result is set
     * here.
     */
    private fun setResultIfBackAllowed() {
        if (isBackNavigationAllowed()) {
            setResult(Activity.RESULT_OK)
        }
    }

    private fun isBackNavigationAllowed(): Boolean {
        return intent.getBooleanExtra("EXTRA_ALLOW_BACK_NAVIGATION", false)
    }

    private fun resetPasscode() {
        // The callback passed to reset runs returnToSplash, which finishes this activity and
        // starts a fresh task.
        Services.passcodeReset(this).reset { returnToSplash() }
    }

    private fun returnToSplash() {
        finish()
        // NEW_TASK together with CLEAR_TASK removes the existing task, so SplashActivity becomes
        // its only activity.
        startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    class ReauthViewController(private val activity: PasscodeReauthActivity) : PasscodeReauthView {

        /**
         * Stays a no-op until the presenter calls setBiometricsSuccessCallback, so an earlier
         * biometric success does nothing.
         */
        private var biometricSuccessCallback: () -> Unit =
            ::noOpAction

        /**
         * Of the three overrides, only c does anything: it calls the stored success callback, and
         * the other two ignore their arguments.
         */
        private inner class BiometricCallback : f_2.a_2() {
            override fun a(i: Int, errString: CharSequence) {
                // no-op
            }

            override fun b() {
                // no-op
            }

            override fun c(result: f_2.b_2) {
                biometricSuccessCallback()
            }
        }

        override fun setDigitEnteredListener(digitEntered: (Int) -> Unit) {
            activity.padView.setOnDigitEntered(digitEntered)
        }

        override fun onPasscodeVerified() {
            activity.setResultIfBackAllowed()
            Services.appLock(activity).unlock()
            activity.finish()
        }

        override fun showBiometricPrompt() {
            // runImmediately runs each callback on whatever thread delivers it, with no hand-off
            // to another thread.
            val biometricPrompt = f_2(
                activity,
                Executor(::runImmediately),
                BiometricCallback()
            )
            biometricPrompt.a(
                f_2.d_2.a_2()
                    .d(activity.getString(Strings.biometricPromptTitle))
                    .c(activity.getString(Strings.biometricPromptText))
                    .b(false)
                    .a()
            )
        }

        override fun setDigitDeletedListener(digitDeleted: () -> Unit) {
            activity.padView.setOnDigitDeleted(digitDeleted)
        }

        override fun showInvalidPasscode() {
            // The guard stops repeated invalid attempts from starting overlapping shakes. The
            // moves are -20, +40 and -20 pixels, 200 ms each, so one shake takes 600 ms and ends
            // at a net offset of 0. Overlapping shakes could leave the indicator shifted.
            if (!activity.shaking) {
                // Shake the indicator: left, right, then back to the start
                activity.indicatorView
                    .animate()
                    .translationXBy(-20f)
                    .setDuration(200L)
                    .withEndAction { shakeRight(activity) }
                    .start()

                // The flag is set after start() because the end action only runs later, after the
                // first 200 ms step.
                activity.shaking = true
            }
        }

        override fun setForgottenPasscodeListener(forgottenPasscode: () -> Unit) {
            with(activity) {
                // onForgottenClick ignores the clicked view and just calls the presenter's
                // callback.
                binding.passcodeReauthResetPasscode.setOnSingleClickListener { view -> onForgottenClick(forgottenPasscode, view) }
            }
        }

        override fun setEnteredDigitCount(i: Int) {
            activity.indicatorView.setFilledDigits(i)
        }

        override fun setBiometricsSuccessCallback(biometricsSuccessCallback: () -> Unit) {
            this.biometricSuccessCallback = biometricsSuccessCallback
        }

        private companion object {
            fun onForgottenClick(forgottenPasscode: () -> Unit, view: View) {
                forgottenPasscode()
            }

            fun runImmediately(runnable: Runnable) {
                runnable.run()
            }

            /**
             * Called at the end of the last step, which allows the next invalid attempt to shake
             * again.
             */
            fun finishShake(activity: PasscodeReauthActivity) {
                activity.shaking = false
            }

            /**
             * Final step: returns the indicator 20 pixels left to where it began.
             */
            fun shakeLeft(activity: PasscodeReauthActivity) {
                activity.indicatorView
                    .animate()
                    .translationXBy(-20f)
                    .setDuration(200L)
                    .withEndAction { finishShake(activity) }
                    .start()
            }

            /**
             * Second step: moves 40 pixels right, going from -20 past the start to +20.
             */
            fun shakeRight(activity: PasscodeReauthActivity) {
                activity.indicatorView
                    .animate()
                    .translationXBy(40f)
                    .setDuration(200L)
                    .withEndAction { shakeLeft(activity) }
                    .start()
            }

            fun noOpAction() {
            }
        }
    }

    class ResetPasscodeDialogFragment : DialogFragment() {

        /**
         * Both handlers stay no-ops unless the activity's fragment lifecycle callback replaces
         * them, so an unwired dialog only closes.
         */
        var onConfirm: () -> Unit =
            ::noOpConfirm
        var onDismiss: () -> Unit =
            ::noOpDismiss

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireContext())
                .n(Strings.resetPasscodeDialogTitle)
                .f(Strings.resetPasscodeDialogMessage)
                .k(Strings.resetPasscodeDialogConfirm, ::onPositiveClick)
                .h(Strings.resetPasscodeDialogCancel, ::onNegativeClick)
                .create()
        }

        /**
         * Cancelling, for example with back or a tap outside, goes through the same onDismiss path
         * as the cancel button, which makes the activity track its screen view again.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            onDismiss()
        }

        override fun onResume() {
            super.onResume()
            Services.fragmentAnalytics(this).trackScreen(AnalyticsScreens.resetPasscodeDialog())
        }

        /**
         * Dismisses the dialog before calling onDismiss.
         */
        private fun onNegativeClick(di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            di.dismiss()
            onDismiss()
        }

        /**
         * Does not dismiss here; the wired handler resets the passcode, and its completion
         * finishes the activity.
         */
        private fun onPositiveClick(di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            onConfirm()
        }

        private fun noOpConfirm() {
        }

        private fun noOpDismiss() {
        }
    }

    companion object
}
