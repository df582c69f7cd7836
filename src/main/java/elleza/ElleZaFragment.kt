/*
 * Hosts the authentication flow in a ComposeView and passes the phone number from the fragment
 * arguments into ElleZaNavHost. The nav host's close callback is wired to finishAuthFlow and its
 * completion callback to navigateAfterAuth. Every argument read falls back to an empty string or
 * false when the value is missing.
 */
package elleza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.settings.ElleZaNavHost
import app.theme2.MsmAppTheme
import com.dalmefen.phoenix.AppComponent
import navigation.Registration
import navigation.StartupHolding

/**
 * Hosts the multi-factor authentication flow in Compose.
 *
 * When launched from the re-authentication activity, completing or leaving the flow
 * only finishes the hosting activities; otherwise it navigates on to registration
 * or the startup screen.
 */
class ElleZaFragment : Fragment() {

    companion object {
        private const val EXTRA_BYPASS_PHONE_ENTRY = "bypassPhoneEntry"
        private const val EXTRA_SHOULD_CREATE_PROFILE = "shouldCreateProfile"
        private const val EXTRA_IS_APP_USER = "isAppUser"
        private const val EXTRA_FROM_REAUTH_ACTIVITY = "fromReauthActivity"


        /**
         * Stores all four values in the arguments bundle so they survive fragment recreation. The
         * phone number goes under the bypass key and pre-fills the flow.
         */
        fun newInstance(
            phoneNumber: String,
            shouldCreateProfile: Boolean,
            isAppUser: Boolean,
            fromReauthActivity: Boolean
        ) = ElleZaFragment().apply {
            arguments = bundleOf(
                EXTRA_BYPASS_PHONE_ENTRY to phoneNumber,
                EXTRA_SHOULD_CREATE_PROFILE to shouldCreateProfile,
                EXTRA_IS_APP_USER to isAppUser,
                EXTRA_FROM_REAUTH_ACTIVITY to fromReauthActivity
            )
        }
    }



    /**
     * Runs when the nav host is closed without finishing verification.
     */
    fun finishAuthFlow(fromReAuthActivity: Boolean) {
        if (fromReAuthActivity) {
            requireActivity().finishAffinity() // Finish this activity and the ones below it in the task
        } else {
            requireActivity().finish() // Finish only the hosting activity
        }
    }

    /**
     * Runs when verification completes. From re-authentication it finishes only the hosting
     * activity, whereas finishAuthFlow finishes the whole affinity.
     */
    fun navigateAfterAuth(fromReAuthActivity: Boolean) {
        if (fromReAuthActivity) {
            requireActivity().finish()
            return
        }
        // Missing arguments read as false, so a fragment without them goes to StartupHolding as a
        // non-app user.
        val isNewUser = arguments?.getBoolean(EXTRA_SHOULD_CREATE_PROFILE, false) ?: false
        val isAppUser = arguments?.getBoolean(EXTRA_IS_APP_USER, false) ?: false

        if (isNewUser) {
            AppComponent.networkClient(this)
                .navigate(Registration(null, null, null, true))
        } else {
            AppComponent.networkClient(this)
                .navigate(StartupHolding(fromEmailPassScreens = true,
                    isAppUser = isAppUser))
        }
    }
    /**
     * The content reads the fragment arguments during composition, so it reflects the bundle set
     * by newInstance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                FragmentContent(fragment = this@ElleZaFragment)
            }
        }
    }

    @Composable
    private fun FragmentContent(fragment: ElleZaFragment) {
        //Pre-fill phone number from arguments
        val bypassPhoneEntry = fragment.arguments?.getString(EXTRA_BYPASS_PHONE_ENTRY, "") ?: ""
        // Defaults to false, so closing or completing without this argument follows the normal
        // paths rather than the re-authentication ones.
        val fromReAuthActivity = fragment.arguments?.getBoolean(EXTRA_FROM_REAUTH_ACTIVITY, false) ?: false
        MsmAppTheme {
            AuthFlowContent(
                fragment = fragment,
                fromReAuthActivity = fromReAuthActivity,
                bypassPhoneEntry = bypassPhoneEntry
            )
        }
    }
    @Composable
    private fun AuthFlowContent(
        fragment: ElleZaFragment,
        fromReAuthActivity: Boolean,
        bypassPhoneEntry: String
    ) {
        ElleZaNavHost(
            closeNavHost =  { fragment.finishAuthFlow(fromReAuthActivity) },
            onCompleteVerify = { fragment.navigateAfterAuth(fromReAuthActivity) },
            phoneNumber = bypassPhoneEntry
        )
    }
}
