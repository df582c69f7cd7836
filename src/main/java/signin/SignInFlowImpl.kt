/*
 * Runs the steps after sign-in in a fixed order: fetch the account, pass its token to analytics
 * and store it as the credential, apply the accepted terms' username, mark onboarding when needed,
 * then report navigation milestones. The result tells whether the user was onboarded before this
 * call, because isOnboarded is read before markOnboarded runs.
 */
package signin

import app.signin.PhoenixSession
import app.terms.Accepted
import app.terms.TermsRepository
import app.activity.ActivityListener
import analytics.AnalyticsService
import analytics.EmptyRouteB
import analytics.EmptyRouteC
import analytics.NavigationCallbacks
import com.dalmefen.phoenix.account.AccountAppService
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential
import features.FeaturesAppService

class SignInFlowImpl(
        private val signInService: PhoenixSession,
        private val accountAppService: AccountAppService,
        private val termsAndConditionsAppService: TermsRepository,
        private val inAppMessageAppService: ActivityListener,
        private val featuresAppService: FeaturesAppService,
        private val milestoneUserEventAppService: NavigationCallbacks,
        private val analyticsService: AnalyticsService
) : PostSignInActionsUseCase {

    override suspend fun signIn(): Boolean {
        val token = accountAppService.fetchAccount()
        // A null token skips analytics but is still wrapped and stored on the next line.
        token?.let { analyticsService.onId(it) }
        signInService.storeCredential(ValidPhoenixCredential(token))
        acceptTermsAndConditions()
        val hasAccessToFeatures = featuresAppService.isOnboarded()
        // On a first sign-in isOnboarded is false, so onboarding is marked, yet false is still
        // recorded and returned.
        if (hasAccessToFeatures.not()) featuresAppService.markOnboarded()
        recordMilestones(hasAccessToFeatures)
        return hasAccessToFeatures
    }

    private suspend fun acceptTermsAndConditions() {
        // Only the Accepted outcome has an effect; any other response is ignored without error.
        when (val response = termsAndConditionsAppService.fetch()) {
            is Accepted -> {
                inAppMessageAppService.setScreenName(response.username)
                signInService.saveUsername(response.username)
            }
        }
    }

    private fun recordMilestones(hasAccessToFeatures: Boolean) {
        // onBack is reported on every sign-in, always before the route.
        milestoneUserEventAppService.onBack()
        // Users already onboarded get EmptyRouteC, all others EmptyRouteB.
        if (hasAccessToFeatures) {
            milestoneUserEventAppService.onRoute(EmptyRouteC)
        } else {
            milestoneUserEventAppService.onRoute(EmptyRouteB)
        }
    }

}
