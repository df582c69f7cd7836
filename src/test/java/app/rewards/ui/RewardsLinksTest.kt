/*
 * Opens a rewards deep link as a signed-in user and checks where it lands. openLink serves remote
 * config, signs a user in and builds DeepLinkActivity with a VIEW intent that carries the link as
 * its deeplink query parameter. It then builds the splash from the intent that activity started,
 * passes the start-up checks host and returns the hub shown in the next resumed host. Each test
 * opens the link, then waits for the screen the link leads to.
 */
package app.rewards.ui

import android.content.Intent
import android.net.Uri
import app.channel.StringResources
import app.rewards.wallet2.WalletFragment
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.SplashActivity
import home2.HubFragment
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
import testsupport.tagged
import testsupport.waitFor
import testsupport.withText

/** Rewards links opened signed in: `rewardsredeem` opens the wallet on what can be redeemed; `rewardsclub&autoonboard=true` joins the club. */
@RunWith(StandInRunner::class)
class RewardsLinksTest : RewardsClubTest() {
    @Test
    fun aRedeemLinkOpensTheRedeemableWallet() {
        openLink("rewardsredeem")
        val wallet = nextScreen<WalletFragment>().requireView()
        waitFor { wallet.withText(app.getString(StringResources.redeemHeaderTitle)) }
    }

    @Test
    fun aClubLinkThatAutoOnboardsJoinsTheClub() {
        // Participation and wallet status are set to UNKNOWN instead of ONBOARDED, so the link's
        // autoonboard has work to do; the POST asserted at the end depends on this.
        backend.store.putJson(PARTICIPATION, """{"sscStatus": "UNKNOWN"}""")
        backend.store.putJson(WALLET, WALLET_JSON.replace("\"ONBOARDED\"", "\"UNKNOWN\""))
        val hub = openLink("rewardsclub&autoonboard=true")
        val club = waitFor { hub.childFragmentManager.findFragmentByTag("hubTab3") as? ClubHubFragment }
        waitFor { club.view?.tagged("redeem_test_tag") }
        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("/rewards/v1/auto-onboard") })
    }

    private fun openLink(link: String): HubFragment {
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "ann@example.com")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=$link")).setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup()
        // waitFor retries until the deep-link activity has queued its start, then the splash is
        // built from that intent.
        Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        nextHost() // the start-up checks
        host = nextHostResumed()
        return waitFor { host.screen() as? HubFragment }
    }
}
