/*
 * Opens the report's Public records tab with seeded JSON and checks what each kind of record
 * shows. Insolvencies, judgments and fraud warnings each open a details screen in a new host
 * activity, and a judgment row shows its formatted date. PublicRecordStart holds the shared path:
 * openTab from ReportPagerStart opens the tab, the list is scrolled until the row's text appears,
 * and that row is tapped. Each test then waits for its details fragment and the texts it expects.
 * Every seed lists all three arrays, empty where unused.
 */
package app.elranix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.credit.judgment.JudgmentDetailsFragment
import app.pelbevex.ReportPagerStart
import app.pelbevex.clickableView
import app.pelbevex.relaidOut
import app.pelbevex.textView
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import dispute.RaiseDisputeFragment
import insolvency.BravoToFragment
import melrodor.warning.MelrodorWarningFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/** Public records with the seeded [records]: the row showing [row] (scrolled to, as the user does) opens the details' host. */
abstract class PublicRecordStart : ReportPagerStart() {
    /**
     * Returns the activity that the tapped row starts. records is the JSON object nested under
     * report.elraNix, and row is the exact text to find in the list.
     */
    protected fun openRecord(records: String, row: String): PhoenixActivity {
        // The predicate picks out the ElraNixFragment as the tab's screen.
        val tab = openTab("Public records", """"report": {"elraNix": $records}""") { it is ElraNixFragment }
        // Polled until an adapter is attached, so the scrolling below acts on a list that has
        // rows.
        val list = waitFor { tab.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter != null } }
        // Each try lays the tab out again and looks for the row. When the row is absent, the list
        // scrolls by 300 pixels and the expression yields null, so waitFor tries again. Once the
        // text is found, the view that clickableView gives for it is tapped.
        waitFor { tab.relaidOut().textView(row) ?: null.also { list.scrollBy(0, 300) } }!!.clickableView().performClick()
        // The details open in a new host activity, which nextHost returns.
        return nextHost()
    }
}

/** An insolvency's details show its court and case reference. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class InsolvencyDetailsTest : PublicRecordStart() {
    @Test
    fun anInsolvencyOpensItsDetails() {
        // orderTypeName is the text the row shows, so it is also the row argument; courtName and
        // caseReference are the texts looked for on the details.
        val host = openRecord("""{"insolvencies": [{"orderTypeCode": "BO", "orderTypeName": "Bankruptcy order", "status": "Discharged",
            "orderDate": "2020-02-03", "dischargeDate": "2021-02-03", "courtName": "Leeds County Court", "caseReference": "BR-123",
            "name": "Ann Lee", "address": "1 Old Road", "insolvencyOrderId": 8}], "judgments": [], "melrodorCases": []}""", "Bankruptcy order")
        // The safe cast keeps the wait going until a BravoToFragment is the shown screen and has a
        // view.
        val page = waitFor { (host.screen() as? BravoToFragment)?.view }
        // The waits are the checks: no separate assertion follows.
        waitFor { page.textView("Leeds County Court") }
        waitFor { page.textView("BR-123") }
    }
}

/** A debt arrangement scheme's details: its dispute button opens the dispute sheet for that insolvency. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class DebtArrangementDisputeTest : PublicRecordStart() {
    @Test
    fun aDebtArrangementSchemesDisputeButtonOpensTheDisputeSheet() {
        // A debt arrangement scheme, order type DA, opens the same BravoToFragment details as the
        // bankruptcy order above.
        val host = openRecord("""{"insolvencies": [{"orderTypeCode": "DA", "orderTypeName": "Debt arrangement scheme", "status": "Active",
            "orderDate": "2022-05-06", "courtName": "Edinburgh Sheriff Court", "caseReference": "DAS-9",
            "name": "Ann Lee", "address": "1 Old Road", "insolvencyOrderId": 11}], "judgments": [], "melrodorCases": []}""", "Debt arrangement scheme")
        val page = waitFor { (host.screen() as? BravoToFragment)?.view }
        waitFor { page.textView("DAS-9") }
        // The button is looked up only after DAS-9 appears, so the details are filled in before it
        // is tapped.
        page.findViewById<View>(R.id.disputeButton).performClick()
        // Waits for a RaiseDisputeFragment that is resumed, not just added, so the arguments come
        // from the sheet actually shown.
        val sheet = waitFor { host.supportFragmentManager.fragments.firstOrNull { it is RaiseDisputeFragment && it.isResumed } }
        // The dispute item carries the insolvencyOrderId as a string: 11 in the seed becomes
        // BankruptcyOrSequestration("11"), even for a debt arrangement scheme.
        assertEquals(DisputeItem.BankruptcyOrSequestration("11"), sheet.requireArguments().getSerializable("DISPUTE_ITEM"))
    }
}

/** A judgment's details show its case number and court. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class JudgmentDetailsTest : PublicRecordStart() {
    @Test
    fun aJudgmentOpensItsDetails() {
        // Judgment rows are found by their courtType text.
        val host = openRecord("""{"insolvencies": [], "judgments": [{"courtType": "County court judgment", "status": "Satisfied",
            "judgmentDate": "2024-03-04", "caseNumber": "JD42", "courtName": "Manchester Court", "amount": 250, "currencyCode": "GBP",
            "casePerId": 6, "name": "Ann Lee", "address": "1 Old Road"}], "melrodorCases": []}""", "County court judgment")
        val page = waitFor { (host.screen() as? JudgmentDetailsFragment)?.view }
        waitFor { page.textView("JD42") }
        waitFor { page.textView("Manchester Court") }
    }
}

/** A fraud warning's details show its case id and the member that filed it. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class MelrodorWarningTest : PublicRecordStart() {
    @Test
    fun aFraudWarningOpensItsDetails() {
        val host = openRecord("""{"insolvencies": [], "judgments": [], "melrodorCases": [{"caseId": "M-77", "caseType": "Impersonation",
            "owningMember": "Acme Bank", "productCode": "Loan", "supplyDate": "2026-01-02"}]}""", "Impersonation")
        // Fraud warnings come from melrodorCases, and their rows are found by caseType.
        val page = waitFor { (host.screen() as? MelrodorWarningFragment)?.view }
        waitFor { page.textView("M-77") }
        waitFor { page.textView("Acme Bank") }
    }
}

/** A judgment's row shows its date. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class JudgmentRowTest : ReportPagerStart() {
    @Test
    fun aJudgmentRowShowsItsDate() {
        // Extends ReportPagerStart directly, because this test only checks a row and opens
        // nothing.
        val tab = openTab("Public records", """"report": {"elraNix": {"insolvencies": [], "judgments": [{"courtType": "County court judgment",
            "status": "Satisfied", "judgmentDate": "2024-03-04", "caseNumber": "JD42", "amount": 250, "currencyCode": "GBP", "casePerId": 6}],
            "melrodorCases": []}}""") { it is ElraNixFragment }
        val list = waitFor { tab.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter != null } }
        // The expected text is built with the app's own formatter, with true as its second
        // argument, so it follows that formatter's output rather than a fixed string.
        val date = "Judgment date: " + PhoenixDateFormat.formatShortDate("2024-03-04", true)
        // Uses the same scroll-and-retry search as openRecord, but the row is only found, not
        // tapped.
        waitFor { tab.relaidOut().textView(date) ?: null.also { list.scrollBy(0, 300) } }
    }
}
