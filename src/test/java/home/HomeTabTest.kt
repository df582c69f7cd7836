package home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.rewards.ui.ClubHubFragment
import backend.BackendStandIn
import home2.HubFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import testsupport.nextHostResumed
import testsupport.screen
import testsupport.startSignedIn
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/** Signed in, the hub opens on its home tab: the dashboard shows the profile's initials and the seeded wallet. */
@RunWith(StandInRunner::class)
class HomeTabTest : HubHomeTest() {
    @Test
    fun theHomeTabShowsTheProfileInitialsAndTheWallet() {
        val root = openHub().requireView()
        val initials = waitFor { root.tagged("profile_button_initials") }
        assertEquals("AL", initials.config[SemanticsProperties.Text].single().text)
        waitFor { root.withText("£12.50") }
        // Lifetime is redeemable + redeemed + processing, not the lifetime amount sent.
        waitFor { root.withText("Lifetime: £17") }
    }
}

/** On the home tab, the wallet card's Activity opens the hub's rewards tab (the wallet deep link); a run of its own. */
@RunWith(StandInRunner::class)
class HomeCardActionTest : HubHomeTest() {
    @Test
    fun theWalletCardsActivityOpensTheRewardsTab() {
        val hub = openHub()
        val label = waitFor { hub.requireView().withText("Activity") }
        generateSequence(label) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.tap()
        waitFor { hub.childFragmentManager.findFragmentByTag("hubTab3") as? ClubHubFragment }
    }
}

abstract class HubHomeTest {
    protected val backend = BackendStandIn.start(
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

    /** Signed in from the launcher, through the start-up checks: the hub (its home tab's loaders never settle). */
    protected fun openHub(): HubFragment {
        startSignedIn("ann@example.com")
        val host = nextHostResumed()
        return waitFor { host.screen() as? HubFragment }
    }
}
