package home

import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import app.rewards.ui.ClubHubFragment
import androidx.compose.ui.semantics.SemanticsActions
import home2.HubFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import testsupport.app
import testsupport.screen
import testsupport.startSignedIn
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/** On the home tab, the wallet card's Activity opens the hub's rewards tab (the wallet deep link). */
@RunWith(StandInRunner::class)
class HomeCardActionTest {
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"},
           "/gb/exampleco/mobile-app/rewards/v1/wallet": {"status": "ONBOARDED", "firstAccess": false, "availableRewards": [], "rafRewards": [],
             "wallet": {"redeemable": 12.5, "pending": 3, "lifetime": 20, "processing": 0, "total": 15.5, "redeemed": 4.5}}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theWalletCardsActivityOpensTheRewardsTab() {
        startSignedIn("ann@example.com")
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val activity = Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().start().resume().visible().get()
        val hub = waitFor { activity.screen() as? HubFragment }
        val label = waitFor { hub.requireView().withText("Activity") }
        generateSequence(label) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.tap()
        waitFor { hub.childFragmentManager.findFragmentByTag("hubTab3") as? ClubHubFragment }
    }
}
