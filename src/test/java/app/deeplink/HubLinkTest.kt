package app.deeplink

import android.content.Intent
import android.net.Uri
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.SplashActivity
import androidx.lifecycle.ViewModelProvider
import app.rewards.ui.RewardsClubViewModel
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.domain.deeplink.DeepLink
import com.google.android.material.bottomnavigation.BottomNavigationView
import home2.HubFragment
import rewards.RewardsClubComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** A link opened signed in: the hub opens on the tab the link names, savings only when it is on. */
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

    /** Signed in with the remote config [flags], the link [query] opened: the hub the program ends at. */
    private fun openHub(query: String, flags: Map<String, Any> = emptyMap()): HubFragment {
        // Served before the link opens, so the hub built at the end sees these flags.
        RemoteConfigStandIn.serve(app, flags)
        SignedInUser.enter(app, "lu@example.com")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?$query")).setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        // DeepLinkActivity starts the splash, and the wait picks up that intent and runs it.
        Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        // The first host holds the start-up checks, and only the one after it is the hub.
        nextHost() // the start-up checks
        return nextHostResumed().screen() as HubFragment
    }

    /**
     * Waits until the fragment tagged hubTab plus the index exists and is visible.
     */
    private fun HubFragment.tab(index: Int) = waitFor { childFragmentManager.findFragmentByTag("hubTab$index")?.takeIf { it.isVisible } }

    @Test
    fun aRewardsWalletLinkOpensTheHubOnTheRewardsTab() {
        val hub = openHub("deeplink=rewardswallet")
        hub.tab(3)
        // Home's fragment may not have been added at all, so anything but visible passes.
        assertTrue(hub.childFragmentManager.findFragmentByTag("hubTab0")?.isVisible != true)
    }

    @Test
    fun aCashbackMerchantLinkOpensTheRewardsTabOnTheCashbackOffers() {
        val hub = openHub("deeplink=cashbackmerchant&id=m-12")
        hub.tab(3)
        // Read from the activity's view model store, where the link's component shows in its
        // uiState.
        val club = ViewModelProvider(hub.requireActivity())[RewardsClubViewModel::class.java]
        assertEquals(RewardsClubComponent.CashbackOffers, waitFor { club.uiState.value.rewardsClubDeeplinkComponent })
    }

    @Test
    fun aSavingsLinkSelectsTheSavingsTabWhenSavingsIsOn() {
        // Index 2 is the savings tab's fragment, which is shown only with ff_savings on.
        openHub("deeplink=savings", mapOf("ff_savings" to true)).tab(2)
    }

    @Test
    fun withSavingsOffASavingsLinkLeavesTheHubOnHome() {
        val hub = openHub("deeplink=savings", mapOf("ff_savings" to false))
        hub.tab(0)
        // With savings off, the savings tab fragment is never added, and the assertion below
        // checks that its menu item is hidden.
        assertNull(hub.childFragmentManager.findFragmentByTag("hubTab2"))
        assertFalse(hub.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.getItem(HubFragment.SAVINGS_TAB).isVisible)
    }

    @Test
    fun aDashboardLinkOpensTheHubOnHome() {
        val hub = openHub("deeplink=dashboard&name=creditScore")
        hub.tab(0)
        // The link was taken: the next one (a home card's) opens at once.
        app.serviceLocator.deepLinkAppService.submit(DeepLink.RewardsWallet)
        hub.tab(3)
    }
}
