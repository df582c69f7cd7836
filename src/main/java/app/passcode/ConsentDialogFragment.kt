/*
 * Shows a non-cancelable two-button alert asking the user to opt in or decline, and each button
 * runs a callback the host sets through the setters. When no callback is set, the defaults do
 * nothing. On resume it reports the onboarding route for enabling biometrics through the app
 * component's accessors. The callbacks live only in instance fields, so a recreated fragment
 * starts again with the no-op defaults.
 */
package app.passcode

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import analytics.OnboardingKeys
import app.resources2.R
import com.dalmefen.phoenix.AppComponent

internal class ConsentDialogFragment : DialogFragment() {

    /**
     * Starts as a no-op so the button handlers can invoke it without a null check.
     */
    private var declineCallback: () -> Unit = ::onDeclineDefault
    private var optInCallback: () -> Unit = ::onOptInDefault

    fun setDeclineCallback(declineCallback: () -> Unit) {
        this.declineCallback = declineCallback
    }

    fun setOptInCallback(optInCallback: () -> Unit) {
        this.optInCallback = optInCallback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Blocks back-press and outside-touch dismissal, so the dialog closes only through one of
        // the two buttons.
        isCancelable = false
        return AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.consentTitle)
            .setMessage(R.string.consentMessage)
            .setPositiveButton(R.string.consentOptIn) { _, _ ->
                optInCallback.invoke()
            }
            .setNegativeButton(R.string.consentDecline) { _, _ ->
                declineCallback.invoke()
            }
            .create()
    }

    override fun onResume() {
        super.onResume()
        AppComponent.accessors.from(this).onUrl(OnboardingKeys.instance.enableBiometrics)
    }

    private fun onDeclineDefault() {
        // Intentionally blank.
    }

    private fun onOptInDefault() {
        // Intentionally blank.
    }
}
