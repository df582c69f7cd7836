/*
 * Signs in, opens the hub and taps the tab labelled "Activity" to reach the rewards tab. It checks
 * that the referral message with the wallet's link is shown. Share must then start a chooser that
 * wraps a plain send of the same link.
 */
package referafriend

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.rewards.ui.ClubHubFragment
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import home2.HubFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHostResumed
import testsupport.screen
import testsupport.startSignedIn
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/** Sharing my referral link: the rewards tab offers the wallet's referral link, and Share opens the share sheet with it. */
@RunWith(StandInRunner::class)
class ReferAFriendTest {
    /**
     * The same link is seeded as the wallet's referralLink and expected both in the message and in
     * the shared text.
     */
    private val link = "https://www.pricecompare.example/raf/ZED-42"
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Zed", "surname": "Ray"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-22"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-22"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"},
           "/gb/exampleco/mobile-app/rewards/v1/wallet": {"status": "ONBOARDED", "firstAccess": false, "availableRewards": [], "rafRewards": [],
             "referralLink": "$link", "wallet": {"redeemable": 5, "pending": 0, "lifetime": 5, "processing": 0, "total": 5, "redeemed": 0}}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun shareOpensTheShareSheetWithTheReferralLink() {
        startSignedIn("zed@example.com")
        // The resumed host's screen must be the hub before its tabs can be used.
        val hub = waitFor { nextHostResumed().screen() as? HubFragment }
        val activity = waitFor { hub.requireView().withText("Activity") }
        // The "Activity" text node has no click action of its own, so the walk goes up its parents
        // to the first one that has one. first throws if none does.
        generateSequence(activity) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.tap()
        // The tab opened by that tap is the child fragment tagged hubTab3.
        val club = waitFor { hub.childFragmentManager.findFragmentByTag("hubTab3") as? ClubHubFragment }
        waitFor { club.view?.withText(app.getString(R.string.referralMessageWithUrl, link)) }

        // Clears earlier starts, such as the hub's, so the next started activity can only come
        // from Share.
        shadowOf(app).clearNextStartedActivities()
        waitFor { club.requireView().tagged("refer_a_friend_share_referral_link_button") }.tap()
        val chooser = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra with no class argument is deprecated on newer Android, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The link is sent on its own as EXTRA_TEXT, not inside the formatted message.
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
