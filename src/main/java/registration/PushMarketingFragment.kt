/*
 * Shows the push marketing opt-in step and turns the user's choice into a call to
 * setPersonalisedOptIn on the router service. The positive button logs the tap. It then either
 * asks for notification permission and uses the grant result, or sends true straight away. The
 * negative button logs the tap and sends false. When the service answers, callback runs whatever
 * the response was, so the host must assign callback before either button is tapped. The push
 * screen key is reported each time the screen resumes.
 */
package registration

import analytics.NegativeActionButton
import analytics.OnboardingKeys
import analytics.PositiveActionButton
import analytics.SimpleInteraction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.comms.SetPushResponse
import com.dalmefen.phoenix.AppComponent
import databinding.FragOptinPushMarketingPreferencesBinding
import app.morefrom.PermissionRequester
import app.resources2.ResourceIds
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding

/**
 * Onboarding screen asking the user to opt in to push marketing.
 */
internal class PushMarketingFragment :
    Fragment(ResourceIds.frag_optin_push_marketing_preferences) {

    private val binding: FragOptinPushMarketingPreferencesBinding by viewBinding(FragOptinPushMarketingPreferencesBinding::bind)

    /**
     * Invoked when the onboarding step is completed.
     */
    var callback: () -> Unit = { }

    /**
     * Opting in may first need the notification permission, so the screen tracker decides whether
     * to ask for it before the preference is sent.
     */
    private fun onPositiveClick(view: View) {
        AppComponent.customerSupport(this).onNavigate(SimpleInteraction(PositiveActionButton))
        val router = AppComponent.screenTracker(requireActivity())

        if (router.shouldRequestNotificationPermission(requireActivity())) {
            // The permission answer arrives later in onPermissionResult, and a denial is sent as
            // an opt-out.
            router.requestPermission(PermissionRequester.Permission.NotificationPermission, requireActivity(), ::onPermissionResult)
        } else {
            // No permission request is needed, so the opt-in is sent as true at once.
            setPushMarketingEnabled(true)
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        setPushMarketingEnabled(granted)
    }

    private fun onNegativeClick(view: View) {
        AppComponent.customerSupport(this).onNavigate(SimpleInteraction(NegativeActionButton))
        setPushMarketingEnabled(false)
    }

    /**
     * The service answers through the lambda, which is why completion is handled in
     * onUpdateCompleted and not right after this call.
     */
    private fun setPushMarketingEnabled(enablePushMarketing: Boolean) {
        AppComponent.routerService(this).setPersonalisedOptIn(enablePushMarketing) {
            onUpdateCompleted(it)
        }
    }

    /**
     * status is not read, so the onboarding step finishes whether or not the update succeeded.
     */
    private fun onUpdateCompleted(status: SetPushResponse) {
        callback()
    }

    override fun onResume() {
        super.onResume()
        AppComponent.customerSupport(this).onUrl(OnboardingKeys.instance.push)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pushMarketingPositive.setOneShotClickListener(::onPositiveClick)
        binding.pushMarketingNegative.setOneShotClickListener(::onNegativeClick)
    }
}
