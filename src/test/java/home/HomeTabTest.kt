package home

import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import home2.HubFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import testsupport.app
import testsupport.screen
import testsupport.startSignedIn
import testsupport.tagged
import testsupport.waitFor
import testsupport.withText
import androidx.compose.ui.semantics.SemanticsProperties

/** Signed in, the hub opens on its home tab: the dashboard shows the profile's initials and the seeded wallet. */
@RunWith(StandInRunner::class)
class HomeTabTest {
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
    fun theHomeTabShowsTheProfileInitialsAndTheWallet() {
        startSignedIn("ann@example.com")
        // The home tab's loaders never settle (the recent quotes are not seeded): resumed, not set up.
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val activity = Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().start().resume().visible().get()
        val root = waitFor { activity.screen() as? HubFragment }.requireView()

        val initials = waitFor { root.tagged("profile_button_initials") }
        assertEquals("AL", initials.config[SemanticsProperties.Text].single().text)
        waitFor { root.withText("£12.50") }
        // Lifetime is redeemable + redeemed + processing, not the lifetime amount sent.
        waitFor { root.withText("Lifetime: £17") }
    }
}
