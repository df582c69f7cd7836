package app.pelbevex

import android.view.View
import android.view.ViewGroup
import app.creditscore.history.CreditScoreHistoryFragment
import app.error.ErrorFragment
import app.myreport.accounts.AccountsFragment
import accounts.ReportSummaryFragment
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.hilt.CloseButtonFragment
import com.dalmefen.phoenix.PhoenixActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testsupport.app
import testsupport.screen
import org.junit.Test
import org.junit.runner.RunWith
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/** Score history: a failed read shows the service error; its retry shows the latest change and its reasons. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h1000dp", shadows = [ShadowOpaqueBitmap::class])
class ScoreHistoryTest : CreditMonitorStart() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun aFailedReadShowsTheErrorAndRetryShowsTheLatestChange() {
        val home = openCreditMonitor()
        waitFor { home.withText("View score history") }!!.clickable().tap()
        // Nothing seeded for the history yet: the backend answers 404.
        val error = waitFor { hub.tree().firstOrNull { it is ErrorFragment && it.isResumed }?.view }
        backend.seed("""{"$history": {"history": [
            {"score": 612, "scoreDelta": 22, "reportDateTime": "2026-11-01T09:00:00Z", "changeEffectTitle": "Your score went up",
             "changeReasons": [{"assetTitle": "Card balance down", "assetBody": "You paid down a card."}]},
            {"score": 590, "scoreDelta": 0, "reportDateTime": "2026-10-01T09:00:00Z", "changeEffectTitle": "No change"}]}}""")
        waitFor { error.tagged("error_button") }!!.tap()
        val chart = waitFor { hub.tree().firstOrNull { it is CreditScoreHistoryFragment && it.isResumed }?.view }
        // The latest report (by date, not by the order sent) is shown first.
        waitFor { chart.textView("Your score went up") }
        waitFor { chart.textView("Card balance down") }
        assertEquals(true, backend.requests().count { it.path == history } >= 2)
    }

    private val history = "/gb/phoenix/v6/credit-profile/score-history"
}

/** The overview's popular cards come from the top products of the user's band; a tapped card opens the credit cards page. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class PopularCardsTest : CreditMonitorStart() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun theBandsTopCardShowsAndOpensTheCardsPage() {
        val home = openCreditMonitor()
        waitFor { home.withText("Platinum Rewards") }!!.clickable().tap()
        // The cards page is a web page: its host is resumed, not shown (see the README).
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().start().resume().get()
        waitFor { host.screen() as? CloseButtonFragment }
    }
}

/** The Alerts chip carries the recent alerts count; tapped, it lists the alerts. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h1000dp", shadows = [ShadowOpaqueBitmap::class])
class CreditMonitorAlertsTest : CreditMonitorStart() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun theAlertsChipCountsRecentAlertsAndListsThem() {
        backend.seed("""{"/gb/msm/mobile-app/credit-alert/v1/alerts": {"recentAlertsCount": 2, "creditAlerts": [
            {"alertId": 1, "imageUrl": "", "alertCategory": "New account", "alertDescription": "Check it was you.",
             "reportedOn": "${java.time.LocalDate.now().minusDays(1)}", "details": []},
            {"alertId": 2, "imageUrl": "", "alertCategory": "Search made", "alertDescription": "Check it was you.",
             "reportedOn": "${java.time.LocalDate.now().minusDays(3)}", "details": []}]}}""")
        val home = openCreditMonitor()
        val chip = waitFor { home.withText("Alerts")?.clickable()?.takeIf { "2" in it.texts() } }
        chip.tap()
        waitFor { home.withText("New account") }
        waitFor { home.withText("Search made") }
    }
}

/** "View full report" opens the report pager (the legacy tabs) on its summary. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class ViewReportTest : CreditMonitorStart() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun viewFullReportOpensTheReportPagerOnItsSummary() {
        val home = openCreditMonitor()
        waitFor { home.withText("View full report") }!!.clickable().tap()
        waitFor { home.withText("Credit Monitor") }
        waitFor { hub.tree().firstOrNull { it is ReportSummaryFragment && it.isResumed } }
    }
}

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

/**
 * Asks each view of this window for a layout pass, as a drawn frame would: Robolectric's window
 * is not app-visible, so its draws are cancelled, and Compose measures changed content (a NavHost's new
 * destination, lazy rows' items, a Scaffold's slots) only in a draw or a layout pass.
 */
internal fun View.relaidOut(): View = apply {
    fun ask(v: View) {
        if (v is ViewGroup) for (i in 0 until v.childCount) ask(v.getChildAt(i))
        // Every view: a view held in Compose (AndroidView, AndroidFragment) waits for its holder's pass.
        v.requestLayout()
    }
    ask(rootView)
}

/** The first visible view under this one whose text contains [text]. */
internal fun View.textView(text: String): View? =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
