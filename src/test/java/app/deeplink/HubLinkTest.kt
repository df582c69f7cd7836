package app.deeplink

import android.content.Intent
import android.net.Uri
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.SplashActivity
import home2.HubFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.nextHostResumed
import testsupport.screen
import testsupport.waitFor

/** A link opened signed in (A04 job 1): the hub opens on the tab the link names. */
@RunWith(StandInRunner::class)
class HubLinkTest {
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "Lu", "surname": "Po"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-4"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-4"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aRewardsWalletLinkOpensTheHubOnTheRewardsTab() {
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "lu@example.com")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=rewardswallet")).setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        nextHost() // the start-up checks
        val hub = nextHostResumed().screen() as HubFragment
        val rewards = waitFor { hub.childFragmentManager.findFragmentByTag("hubTab3") }
        assertTrue(rewards.isVisible)
        assertTrue(hub.childFragmentManager.findFragmentByTag("hubTab0")?.isVisible != true)
    }
}
