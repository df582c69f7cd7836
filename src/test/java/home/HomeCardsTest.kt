package home

import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.BundleCompat
import app.webview.MoreFromItem
import app.webview.StandardWebPage
import app.webview.WebBrowserType
import app.webview.WebBrowserFragment
import com.dalmefen.phoenix.PhoenixActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.node
import testsupport.screen
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import org.robolectric.shadows.ShadowDialog
import stubs.StandInRunner
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

private const val HISTORY = "/gb/msm/mobile-app/quotes/v2/history"
private const val QUOTES = """{"$HISTORY": {"quotes": [{"quoteType": "car", "channelId": 201, "providerName": "Acme Motor",
    "enquiryDateTime": "2026-12-10T09:30:00Z", "expiryDateTime": "2099-01-09T09:30:00Z", "amount": 321.5,
    "webResultsUrl": "https://www.pricecompare.example/car/results/enq-1", "enquiryId": "enq-1"}]}}"""

/** The node itself or the nearest one around it that takes a tap. */
private fun SemanticsNode.clickable(): SemanticsNode =
    generateSequence(this) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }

/** Recent quotes, the mistake: a failed history read shows the card's error; tapping it reads again and shows the quote. */
@RunWith(StandInRunner::class)
class RecentQuotesRetryTest : HubHomeTest() {
    @Test
    fun aFailedHistoryShowsTheErrorCardWhoseTapShowsTheQuote() {
        val root = openHub().requireView()
        val error = waitFor { root.tagged("fcx_recent_quotes_error") }
        backend.seed(QUOTES)
        error.clickable().tap()
        waitFor { root.tagged("Acme Motor") }
    }
}

/** Removing a recent quote from its menu, confirmed: the enquiry is deleted and the card shows no quotes. */
@RunWith(StandInRunner::class)
class DeleteQuoteTest : HubHomeTest() {
    @Test
    fun aRemovedQuoteIsDeletedAndLeavesTheCard() {
        backend.seed(QUOTES)
        val root = openHub().requireView()
        val menu = waitFor { root.tagged("test_tag_overflow_Acme Motor") }
        menu.children.first { it.config.contains(SemanticsActions.OnClick) }.tap()
        waitFor { WindowManagerGlobal.getInstance().windowViews.firstNotNullOfOrNull { it.withText("Remove quote") } }.clickable().tap()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.tagged("FutureCxAlertDialog_ConfirmButton") }.tap()
        waitFor { root.tagged("fcx_recent_quotes_empty") }
        assertEquals("/gb/msm/mobile-app/quotes/v1/quote-type/car/enquiry/enq-1", backend.requests().single { it.method == "DELETE" }.path)
    }
}

/** The user scrolls the home tab's column down by [px]. */
private fun View.scrollHome(px: Float) = tagged("fcx_home_column")!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, px)

/** The user swipes the horizontal list around [node] to its item [index]. */
private fun SemanticsNode.scrollList(index: Int) = generateSequence(this) { it.parent }
    .first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)

/** The page the program opened last (its title and address), in the host activity it started for it. */
private fun openedPage(): Pair<String, String> {
    val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PhoenixActivity::class.java.name } }
    val page = waitFor { Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().get().screen() as? WebBrowserFragment }
    return when (val type = BundleCompat.getParcelable(page.requireArguments(), "webBrowserType", WebBrowserType::class.java)) {
        is MoreFromItem -> type.title to type.url
        is StandardWebPage -> type.title to type.url
        else -> throw AssertionError("$type")
    }
}

private const val POLICIES = "/gb/msm/mobile-app/user-product/v1/policies"
private const val CAR_POLICY = """{"$POLICIES": {"expiredPolicies": [], "activePolicies": [{"channelId": 201, "itemId": "item-7",
    "productType": "CAR_INSURANCE", "providerName": "Acme Insure", "identifier": "AB12 CDE", "annualPremium": 321.5,
    "subtitle": "Ford Fiesta", "startDate": "2026-01-01", "endDate": "2099-01-01", "policyIdentifier": "P-1",
    "expiry": {"status": "GREEN"}, "imageUrl": null}]}}"""

/** Policies on: the card shows the seeded car policy; with one policy its "Add new" opens the policy hub page. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class PoliciesCardTest : HubHomeTest() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @After
    fun settingEnds() { System.clearProperty(RemoteConfigStandIn.SETTING) }

    @Test
    fun theCardShowsThePolicyAndAddNewOpensThePolicyHub() {
        System.setProperty(RemoteConfigStandIn.SETTING, """{"ff_policies": true, "urlPath_policyHub": "/my-policies"}""")
        backend.seed(CAR_POLICY)
        val root = openHub().requireView()
        waitFor { root.tagged("fcx_policies_list") }
        for (text in listOf("Your policies", "(1)", "AB12 CDE", "Ford Fiesta", "£321.50", "Acme Insure")) waitFor { root.withText(text) }
        root.tagged("fcx_policies_add_new")!!.tap()
        val (title, url) = openedPage()
        assertEquals("Your policies", title)
        assertTrue(url, url.contains("/my-policies"))
    }
}

/** A policy's menu Delete, confirmed: the product is deleted and the card shows the empty card. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class DeletePolicyTest : HubHomeTest() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @After
    fun settingEnds() { System.clearProperty(RemoteConfigStandIn.SETTING) }

    @Test
    fun aDeletedPolicyLeavesTheCardEmpty() {
        System.setProperty(RemoteConfigStandIn.SETTING, """{"ff_policies": true}""")
        backend.seed(CAR_POLICY)
        val root = openHub().requireView()
        waitFor { root.tagged("policies_overflow_menu") }.tap()
        waitFor { WindowManagerGlobal.getInstance().windowViews.firstNotNullOfOrNull { it.withText("Delete") } }.clickable().tap()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.tagged("FutureCxAlertDialog_ConfirmButton") }.tap()
        waitFor { root.tagged("fcx_policies_empty") }
        assertEquals("/gb/msm/mobile-app/user-product/v1/product/item-7/201/CAR_INSURANCE",
            backend.requests().single { it.method == "DELETE" }.path)
    }
}

/** A recent quote's card opens its results page, signed in. */
@RunWith(StandInRunner::class)
class RecentQuoteOpenTest : HubHomeTest() {
    @Test
    fun aQuoteCardOpensItsResults() {
        backend.seed(QUOTES)
        val root = openHub().requireView()
        waitFor { root.tagged("test_tag_recent_quotes_carousel") }
        root.scrollHome(300f)
        waitFor { root.tagged("Acme Motor") }.clickable().tap()
        assertTrue(openedPage().second.contains("/car/results/enq-1"))
    }
}

/** A full credit profile: the credit score card shows the score, alert count and factors; its tap opens the credit monitor tab. */
@RunWith(StandInRunner::class)
class CreditScoreCardTest : HubHomeTest() {
    @After
    fun settingEnds() { System.clearProperty(RemoteConfigStandIn.SETTING) }

    @Test
    fun theCardShowsTheScoreAndOpensTheCreditMonitor() {
        System.setProperty(RemoteConfigStandIn.SETTING, """{"ff_creditScoreEnabled": true}""")
        backend.seed("""{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "scoreDelta": 12, "creditBand": {"value": "HIGH"},
              "assets": [{"id": "ACTIONS", "elements": [{"title": "Pay down your card", "text": "Keep it under a third",
                "link": {"embeddedContent": {"maximiser": {"impact": "HIGH"}}}}]}]}},
            "/gb/msm/mobile-app/credit-alert/v1/alerts": {"recentAlertsCount": 3, "creditAlerts": []}}""")
        val hub = openHub()
        // The user swipes the header carousel to its second card.
        val wallet = waitFor { hub.requireView().tagged("fcx_wallet_loaded") }
        wallet.scrollList(1)
        val score = waitFor { hub.requireView().node { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Your credit score is 612") == true } }
        waitFor { hub.requireView().tagged("fcx_cm_loaded") }
        waitFor { hub.requireView().withText("3") }
        score.clickable().tap()
        waitFor { hub.childFragmentManager.findFragmentByTag("hubTab1")?.takeIf { it.isResumed } }
    }
}
