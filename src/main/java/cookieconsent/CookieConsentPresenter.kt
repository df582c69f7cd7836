/*
 * Holds the consent prompt logic shared by both views: it reports taps and page views to
 * analytics, records acceptance in the state machine, and navigates to close the prompt or open
 * the policy page. Views call onViewShown on each resume and the click methods on taps, and learn
 * of completion through onConsentCompleted.
 */
package cookieconsent

import analytics.AnalyticsService
import analytics.CompletionPromptRoutes
import analytics.CookiePolicyScreen
import analytics.NegativeActionButton
import analytics.PositiveActionButton
import analytics.SimpleInteraction
import analytics.WebLink
import app.platform.NavigationService
import app.platform.UuidGeneratorService
import app.webview.ActiveState
import app.webview.CookiePolicyPage
import app.webview.StateMachine
import navigation.CloseNavigation
import navigation.WebBrowser

internal class CookieConsentPresenter(
    private val analyticsService: AnalyticsService,
    private val cookieConsentAppService: StateMachine,
    private val navigationService: NavigationService,
    private val cookieConsentWebTitle: String,
    private val onConsentCompleted: () -> Unit,
    private val uuidGeneratorService: UuidGeneratorService,
) {

    private fun sendConsentStatus() {
        // Reported as accepted only when the current (analytics) state is ActiveState.
        val isAccepted = cookieConsentAppService.currentState == ActiveState.instance
        analyticsService.setFlag(isAccepted)
    }

    private fun trackPageView() {
        // Counted only when onViewShown finds no pending state.
        analyticsService.onUrl(CompletionPromptRoutes.privacySettingsPrompt)
    }

    /**
     * Decline records no state and never calls onConsentCompleted; it tracks the tap and navigates
     * with a close marked as a consent cancellation.
     */
    fun onDeclineClicked() {
        val interaction = SimpleInteraction(NegativeActionButton)
        analyticsService.onNavigate(interaction)

        val navigation = CloseNavigation(isConsentCancellation = true)
        navigationService.navigate(navigation)
    }

    fun onAcceptClicked() {
        val interaction = SimpleInteraction(PositiveActionButton)
        analyticsService.onNavigate(interaction)

        // Both states are set before sendConsentStatus reads currentState, so the status sent is
        // true.
        cookieConsentAppService.currentState = ActiveState.instance
        cookieConsentAppService.pendingState = ActiveState.instance

        sendConsentStatus()
        onConsentCompleted()
    }

    fun onViewShown() {
        // With a pending state the prompt completes at once, reporting status instead of a page
        // view.
        if (cookieConsentAppService.hasPendingState()) {
            sendConsentStatus()
            onConsentCompleted()
        } else {
            trackPageView()
        }
    }

    fun onPolicyClicked() {
        // Track the policy link click
        val policyLink = SimpleInteraction(WebLink(CookiePolicyScreen))
        analyticsService.onNavigate(policyLink)

        // Each click takes a fresh id from uuidGeneratorService for the policy page.
        val webPage = CookiePolicyPage(cookieConsentWebTitle, uuidGeneratorService.generate())
        val navigation = WebBrowser(webPage)
        navigationService.navigate(navigation)
    }
}
