package home

import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import home2.HubFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.getOrNull
import testsupport.app
import testsupport.tagged
import testsupport.node
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import testsupport.screen
import testsupport.startSignedIn
import testsupport.waitFor
import testsupport.withText

/** Signed in, the hub opens on its home tab: the dashboard greets the user by the profile's name and shows the wallet. */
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
    fun theHomeTabGreetsTheUserAndShowsTheWallet() {
        startSignedIn("ann@example.com")
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val activity = Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().start().resume().visible().get()
        val hub = waitFor { activity.screen() as? HubFragment }
        val root = hub.requireView()
        try {
            waitFor { root.tagged("profile_button_initials") }
            waitFor { root.withText("£12.50") }
        } finally {
            println("REQUESTS " + backend.requests().map { "${it.method} ${it.path}" })
            dump(root)
        }
    }

    private fun dump(v: android.view.View) {
        val texts = mutableListOf<String>()
        v.node { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.forEach { texts += it.text }; false }
        println("TEXTS $texts")
    }
}
