/*
 * Holds the common start for the credit monitor tests and checks the overview, the score factors
 * and a deep link into the report pager. CreditMonitorStart seeds a fresh backend for each test
 * instance with a profile and a credit file. It then offers two ways in: openCreditMonitor sets
 * remote config through a system property, signs in and selects the hub's credit tab. openWithLink
 * instead serves remote config directly and goes through DeepLinkActivity and the splash. Both
 * store the hub fragment in hub, and tests then search it with tree for the fragment they expect.
 */
package app.pelbevex

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.searchhistory.SearchHistoryFragment
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import home2.HubFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.nextHostResumed
import testsupport.node
import testsupport.screen
import testsupport.startSignedIn
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/** The credit monitor tab (hub tab 1) with a credit file: the overview draws the seeded score, its band and the factors to work on. */
@RunWith(StandInRunner::class)
class CreditMonitorTabTest : CreditMonitorStart() {
    @Test
    fun theOverviewShowsTheSeededScoreBandAndFactors() {
        val home = openCreditMonitor()
        // 612 is the seeded score, read here from the score's content description.
        waitFor { home.node { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Your credit score is 612") == true } }
        // The seeded HIGH band is expected as High.
        waitFor { home.withText("High") }
        // The seeded ACTIONS asset holds one element, hence (1).
        waitFor { home.withText("Things to work on (1)") }
    }
}

/** From the overview, the factors' "See all" opens the score factors; a tapped factor opens its details. */
@RunWith(StandInRunner::class)
class ScoreFactorsTest : CreditMonitorStart() {
    @Test
    fun seeAllListsTheFactorsAndATappedOneShowsItsDetails() {
        val home = openCreditMonitor()
        waitFor { home.withText("See all") }!!.clickable().tap()
        waitFor { home.tagged("scoreFactorsScreenRoot") }
        // The reinforcement card comes from POSITIVE_REINFORCEMENTS and the action card from
        // ACTIONS.
        waitFor { home.tagged("reinforcementFactorCard") }
        waitFor { home.tagged("actionFactorCard") }!!.clickable().tap()
        // The details text is searched from the root view rather than from the tab's own view.
        waitFor { home.rootView.let { root -> root.withText("Keep your balance under a third of your limit") } }
    }
}

/** The link to the credit monitor's search history (`creditreporttab=searchhistory`) opens the report pager on that tab. */
@RunWith(StandInRunner::class)
class ReportPagerTest : CreditMonitorStart() {
    @Test
    fun theSearchHistoryLinkOpensTheReportOnItsTab() {
        openWithLink("msmmoremoney://open?deeplink=pelbevex&creditreporttab=searchhistory")
        val home = waitFor { hub.tree().firstOrNull { it is PelbeVexHomeFragment2 && it.isResumed }?.view }
        waitFor { home.withText("Credit Monitor") }
        waitFor { home.withText("Search history") }
        // This check needs the tab fragment only to be present in the hub's tree, not resumed.
        waitFor { hub.tree().firstOrNull { it is SearchHistoryFragment } }
    }
}

abstract class CreditMonitorStart {
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend with these
     * answers, closed in tearDown.
     */
    protected val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"},
           "/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "scoreDelta": 12, "creditBand": {"value": "HIGH"}, "assets": [
             {"id": "ACTIONS", "elements": [{"title": "Pay down your card", "text": "Keep your balance under a third of your limit",
               "link": {"embeddedContent": {"maximiser": {"impact": "HIGH"}}}}]},
             {"id": "POSITIVE_REINFORCEMENTS", "elements": [{"title": "On the electoral roll", "text": "Lenders can confirm your address"}]}]}},
           "/gb/example/mobile-app/credit/top-products/creditCards/4": {"topProducts": [
             {"order": 1, "title": "Platinum Rewards", "subtitle": "0% for 20 months", "imageUrl": "https://cards.example/p.png"}]}}"""
    ).useAsAppBackend()

    /**
     * Set by openCreditMonitor or openWithLink; reading it before either has run throws.
     */
    protected lateinit var hub: HubFragment


    @After
    fun tearDown() {
        backend.close()
        // System properties outlive the test, so the remote config setting is cleared before the
        // next one.
        System.clearProperty(RemoteConfigStandIn.SETTING)
    }

    /** Signed in with the credit monitor on (and remote config [settings]), through the start-up checks to the hub; then its credit monitor tab. */
    protected fun openCreditMonitor(settings: String = ""): View {
        // With settings empty this gives {"ff_creditScoreEnabled": true}; otherwise settings
        // follows a comma inside the same object.
        System.setProperty(RemoteConfigStandIn.SETTING, """{"ff_creditScoreEnabled": true${if (settings.isEmpty()) "" else ", $settings"}}""")
        startSignedIn("ann@example.com")
        val host = nextHostResumed()
        hub = waitFor { host.screen() as? HubFragment }
        val tabs = hub.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Setting selectedItemId acts like tapping the item at index CREDIT_REPORT_TAB.
        tabs.selectedItemId = tabs.menu.getItem(HubFragment.CREDIT_REPORT_TAB).itemId
        // Returns the credit monitor's view once its fragment is resumed somewhere in the hub's
        // tree.
        return waitFor { hub.tree().firstOrNull { it is PelbeVexHomeFragment2 && it.isResumed }?.view }
    }

    /** Signed in with the credit monitor on, the app opened by [link]: through the start-up checks to the hub. */
    protected fun openWithLink(link: String) {
        RemoteConfigStandIn.serve(app, mapOf("ff_creditScoreEnabled" to true))
        SignedInUser.enter(app, "ann@example.com")
        // setClassName aims the VIEW intent at DeepLinkActivity, so it arrives the way a deep link
        // does.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup()
        // DeepLinkActivity starts the splash, whose host is built from that started intent.
        Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        nextHost() // the start-up checks
        val host = nextHostResumed()
        hub = waitFor { host.screen() as? HubFragment }
    }
}

/**
 * Pre-order: the fragment first, then each child's subtree, in the order the child manager lists
 * them.
 */
internal fun Fragment.tree(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.tree() }

/** The node itself or its nearest ancestor that a tap reaches. */
internal fun SemanticsNode.clickable(): SemanticsNode =
    generateSequence(this) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick)?.action != null }
