/*
 * Checks that links inside the credit monitor open the right pages: a score factor's help sheet,
 * the top bar's assistant and search buttons, a score-history reason shown as an article, and a
 * report section's help link. Each test seeds the backend that CreditMonitorStart starts and opens
 * the credit monitor. It then taps through Compose semantics nodes or views and builds the
 * activity the app started, taken from Robolectric's record of started intents. openedPage is the
 * shared last step for the in-app web browser: callers read the page's URL from the browser
 * fragment's arguments.
 */
package app.pelbevex

import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.BundleCompat
import app.creditscore.history.CreditScoreHistoryFragment
import app.searchhistory.SearchHistoryFragment
import app.webview.ExternalBrowserType
import app.webview.StandardWebPage
import app.webview.WebBrowserFragment
import article.ArticleFragment
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.app
import testsupport.node
import testsupport.screen
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/** The page the program opened last: its host, built, shows a web browser screen. */
private fun openedPage(): WebBrowserFragment {
    // Intents for other activities are taken off the queue and passed over until one for
    // PhoenixActivity arrives.
    val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PhoenixActivity::class.java.name } }
    // The host is only created, not started, because callers read only the browser fragment's
    // arguments, not its view.
    val host = Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().get()
    return waitFor { host.screen() as? WebBrowserFragment }
}

/** A tapped factor opens its help sheet; the sheet's link opens its web page. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class ScoreFactorHelpTest : CreditMonitorStart() {
    /**
     * Runs for each test instance before its test: Robolectric then treats windows as visible, so
     * dialogs and Compose content get drawn and laid out.
     */
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun theFactorsSheetLinkOpensItsPage() {
        // The single factor's embedded body holds one anchor, and its href is the URL the sheet's
        // link must open.
        backend.seed("""{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "scoreDelta": 12, "creditBand": {"value": "HIGH"}, "assets": [
             {"id": "ACTIONS", "elements": [{"title": "Pay down your card", "text": "Keep your balance low",
               "link": {"embeddedContent": {"maximiser": {"impact": "HIGH"},
                 "body": "<p>Lenders look at how much you use. <a href=\"https://help.example/utilisation\">How it works</a></p>"}}}]}]}}}""")
        val home = openCreditMonitor()
        waitFor { home.withText("Pay down your card") }!!.clickable().tap()
        // The help sheet is a dialog, so it is looked up in the latest dialog's window rather than
        // in the credit monitor's view.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.tagged("scoreFactorDetailsTestTag") }
        // The body's link is the clickable node inside the details.
        fun clickableIn(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: n.children.firstNotNullOfOrNull(::clickableIn)
        // The search is depth first and checks the sheet node itself first; the first node with an
        // OnClick action is the body's link.
        clickableIn(sheet)!!.tap()
        val page = openedPage()
        // The !! fails the test if no ExternalBrowserType is stored under webBrowserType.
        val url = BundleCompat.getParcelable(page.requireArguments(), "webBrowserType", ExternalBrowserType::class.java)!!.url
        assertEquals("https://help.example/utilisation", url)
    }
}

/** With the assistant and AI search on, the credit monitor's top bar buttons open their pages. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class CreditMonitorAiButtonsTest : CreditMonitorStart() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun chatAndSearchOpenTheAssistantAndTheSiteSearch() {
        // openCreditMonitor splices these entries after ff_creditScoreEnabled, giving one object
        // with that flag, both feature flags set to true and the two URL paths.
        val home = openCreditMonitor(""""ff_globalChatAgent": true, "ff_aiSearch": true,
            "urlPath_globalChatAgent": "/assistant/chat", "urlPath_siteSearch": "/search"""")
        // Buttons are matched by their content description; orEmpty covers nodes that have none.
        fun button(label: String) = waitFor { home.node { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        button(app.getString(R.string.globalChatAgentContentDescription)).clickable().tap()
        // These pages arrive as StandardWebPage, unlike the ExternalBrowserType of the factor help
        // link.
        val chat = BundleCompat.getParcelable(openedPage().requireArguments(), "webBrowserType", StandardWebPage::class.java)!!.url
        // The URL doubles as the failure message, and only its end is checked, against the path
        // served in remote config.
        assertTrue(chat, chat.endsWith("/assistant/chat"))
        button(app.getString(R.string.searchContentDescription)).clickable().tap()
        val search = BundleCompat.getParcelable(openedPage().requireArguments(), "webBrowserType", StandardWebPage::class.java)!!.url
        assertTrue(search, search.endsWith("/search"))
    }
}

/** In the score history, a reason for the change opens as an article. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h1000dp", shadows = [ShadowOpaqueBitmap::class])
class ScoreReasonArticleTest : CreditMonitorStart() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun aTappedReasonOpensItsArticle() {
        // Two reports are seeded; the reason's body is HTML, which the article must show as plain
        // text.
        backend.seed("""{"/gb/phoenix/v6/credit-profile/score-history": {"history": [
            {"score": 612, "scoreDelta": 22, "reportDateTime": "2026-11-01T09:00:00Z", "changeEffectTitle": "Your score went up",
             "changeReasons": [{"assetTitle": "Card balance down", "assetBody": "<p>You paid down a card.</p>"}]},
            {"score": 590, "scoreDelta": 0, "reportDateTime": "2026-10-01T09:00:00Z", "changeEffectTitle": "No change"}]}}""")
        val home = openCreditMonitor()
        waitFor { home.withText("View score history") }!!.clickable().tap()
        val chart = waitFor { hub.tree().firstOrNull { it is CreditScoreHistoryFragment && it.isResumed }?.view }
        val row = waitFor { chart.textView("Card balance down") }
        // The text view has no click listener itself; the row is the nearest ancestor that has
        // one, and first throws if there is none.
        generateSequence(row) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, intent).setup().get()
        val article = waitFor { host.screen() as? ArticleFragment }.requireView()
        // trim drops whitespace that rendering the paragraph can leave around the text.
        assertEquals("You paid down a card.", waitFor { article.textView("You paid down a card.") as? TextView }.text.toString().trim())
        waitFor { article.textView("Card balance down") }
    }
}

/** In the credit monitor's report, a section's info button opens the credit monitor help sheet; its link opens in the browser. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class CreditMonitorHelpTest : CreditMonitorStart() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun theHardSearchesHelpLinkOpensItsPage() {
        // Seeds one hard search and the tooltip keyed search-history-hard-searches, whose title
        // and linked body the help sheet shows.
        backend.seed("""{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "scoreDelta": 12, "creditBand": {"value": "HIGH"}, "assets": []},
             "report": {"searchHistory": {"searches": [{"company": "Acme Bank", "searchReference": "RF-77", "searchPurpose": "Credit card application",
              "searchDate": "2026-11-02", "searchType": "HARD", "applicationType": "SINGLE", "name": "Ann Lee"}]}},
             "tooltips": {"search-history-hard-searches": {"title": "About hard searches",
               "body": "<p>Lenders see these. <a href=\"https://help.example/hard-searches\">Read more</a></p>"}}}}""")
        openWithLink("msmmoremoney://open?deeplink=pelbevex&creditreporttab=searchhistory")
        val tab = waitFor { hub.tree().firstOrNull { it is SearchHistoryFragment && it.isResumed }?.view }
        waitFor { tab.findViewById<android.view.View>(R.id.search_history_info) }.performClick()
        // The wait lasts until the body text is set, not just until the sheet's view exists.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<TextView>(R.id.helpBody)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("About hard searches", sheet.rootView.findViewById<TextView>(R.id.footerView).text.toString())
        (sheet.text as Spanned).getSpans(0, sheet.text.length, URLSpan::class.java).single().onClick(sheet)
        // The app's link opener (a new task) sends the link to the phone's browser.
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull {
            // Every started intent is drained, and the test keeps the last one that matches the
            // URL and carries FLAG_ACTIVITY_NEW_TASK. The infix and binds tighter than !=, so the
            // flag check reads (flags and NEW_TASK) != 0.
            it.dataString == "https://help.example/hard-searches" && it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 } }
    }
}
