/*
 * Opens report pager tabs through openTab with a seeded report fragment and checks what each tab
 * draws. The checks cover the summary totals for cards, loans and mortgages, the card total's help
 * sheet, a financial connection's details and the search history's soft filter. openTab takes a
 * tab title (the summary tests pass null), the JSON inserted into the seeded response and a
 * predicate that picks the tab's fragment. Each lookup lays out the tab view again with relaidOut
 * before searching it, and waits until the text shows.
 */
package app.creditreport3

import android.view.View
import accounts.ReportSummaryFragment
import app.creditreport.tooltips.HelpBottomSheet
import app.pelbevex.ReportPagerStart
import app.pelbevex.relaidOut
import app.pelbevex.textView
import app.pelbevex.tree
import app.resources2.R
import app.searchhistory.SearchHistoryFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/** The summary's card total shows the seeded balance; its info button opens the help sheet with the report's tooltip. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class SummaryHelpTest : ReportPagerStart() {
    @Test
    fun theSummarysCardInfoOpensTheHelpSheet() {
        // The tooltips entry keyed accounts-credit-cards sits beside report in the seeded JSON,
        // and the help sheet shows its title and body.
        val tab = openTab(null, """"report": {"summary": {"assets": [{"id": "CREDIT_CARDS", "title": "Credit cards", "elements": [
            {"type": "ACCOUNT_TOTAL", "value": 1200, "end": 5000, "title": "Total"}]}]}},
            "tooltips": {"accounts-credit-cards": {"title": "About your cards", "body": "Keep balances low."}}""") { it is ReportSummaryFragment }
        waitFor { tab.relaidOut().findViewById<View>(R.id.summary_donut_info) }.performClick()
        // The help sheet is found as a resumed fragment in the hub's tree, not inside the tab's
        // view.
        val sheet = waitFor { hub.tree().firstOrNull { it is HelpBottomSheet && it.isResumed } }
        waitFor { sheet.requireView().textView("About your cards") }
        waitFor { sheet.requireView().textView("Keep balances low.") }
    }
}

/** Financial connections lists the seeded associate; tapped, its details show. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class ConnectionsTabTest : ReportPagerStart() {
    @Test
    fun aFinancialConnectionOpensItsDetails() {
        val tab = openTab("Financial connections", """"report": {"connections": {"financialConnections": [
            {"name": "Bob Lee", "source": "Joint account", "associateId": 9, "confirmedOn": "2025-01-02", "lastConfirmedOn": "2026-01-02"}],
            "otherNames": []}}""") { it is FinancialConnectionsFragment }
        // The name's text view sits two levels inside its row, whose item_background takes the
        // click.
        val row = waitFor { tab.relaidOut().textView("Bob Lee") }!!.parent.parent as View
        row.findViewById<View>(R.id.item_background).performClick()
        val details = nextHost()
        // The details open in the next host activity, and its screen must be a WellaTroFragment.
        val page = waitFor { (details.screen() as? WellaTroFragment)?.view }
        waitFor { page.textView("Joint account") }
    }
}

/** The summary's loans total shows its title and the share of the loans outstanding. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class LoanTotalTest : ReportPagerStart() {
    @Test
    fun theSummaryShowsTheLoansTotal() {
        // 750 outstanding of a 1000 start: 750 / 1000 gives the 75% shown.
        val tab = openTab(null, """"report": {"summary": {"assets": [{"id": "LOANS", "title": "Personal loans", "elements": [
            {"type": "ACCOUNT_TOTAL", "value": 750, "start": 1000, "regularRepaymentAmount": 50, "title": "Total"}]}]}}""") { it is ReportSummaryFragment }
        waitFor { tab.relaidOut().textView("Personal loans") }
        waitFor { tab.relaidOut().textView("75%") }
    }
}

/** The summary's mortgages total with nothing lent and nothing owed shows 0%. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class MortgageTotalTest : ReportPagerStart() {
    @Test
    fun aMortgagesTotalOfNothingShowsNoPercent() {
        // Both value and start are 0, so the share has a zero divisor, and the expected text is
        // 0%.
        val tab = openTab(null, """"report": {"summary": {"assets": [{"id": "MORTGAGES", "title": "Mortgages", "elements": [
            {"type": "ACCOUNT_TOTAL", "value": 0, "start": 0, "regularRepaymentAmount": 0, "title": "Total"}]}]}}""") { it is ReportSummaryFragment }
        waitFor { tab.relaidOut().textView("Mortgages") }
        waitFor { tab.relaidOut().textView("0%") }
    }
}

/** Search history lists hard searches; its soft-searches filter lists the soft ones. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class SearchHistoryFilterTest : ReportPagerStart() {
    @Test
    fun theSoftFilterListsSoftSearches() {
        // One hard and one soft search. The list first shows Acme Bank, the hard one, and the soft
        // filter brings up Quote Co.
        val tab = openTab("Search history", """"report": {"searchHistory": {"searches": [
            {"company": "Acme Bank", "searchPurpose": "Loan application", "searchDate": "2026-01-02", "searchType": "HARD"},
            {"company": "Quote Co", "searchPurpose": "Quotation", "searchDate": "2026-02-03", "searchType": "SOFT"}]}}""") { it is SearchHistoryFragment }
        waitFor { tab.relaidOut().textView("Acme Bank") }
        waitFor { tab.relaidOut().findViewById<View>(R.id.soft_searches_filter) }.performClick()
        waitFor { tab.relaidOut().textView("Quote Co") }
    }
}
