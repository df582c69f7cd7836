/*
 * With the full report's flag set, the test seeds one insolvency, one judgment and one case under
 * elraNix, then opens the full report's public records. Each record's details open in turn: the
 * insolvency by its order type name, the judgment by its court type and the case by its case type.
 * Each one is checked by a field that appears only in its details, with back and a 5000 scroll
 * between them.
 */
package creditreport.navigation

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import app.pelbevex.CreditMonitorStart
import app.pelbevex.clickable
import app.pelbevex.relaidOut
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.app
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/**
 * The full report's public records list the seeded insolvency, judgment and fraud-warning case; the
 * insolvency, the judgment and the case open their details.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class PublicRecordDetailsTest : CreditMonitorStart() {
    init {
        // Set at construction, before any window opens.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun anInsolvencyAJudgmentAndAFraudCaseOpenTheirDetails() {
        // Committed before the credit monitor opens, so "View full report" leads to the full
        // report.
        app.getSharedPreferences("feature_flags_store", Context.MODE_PRIVATE).edit()
            .putBoolean("FullCreditReportFutureCxEnabled", true).commit()
        // The three kinds of record, each carrying a field the details must show: a court name,
        // another court name and an owning member.
        backend.seed("""{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "creditBand": {"value": "HIGH"}, "assets": []},
             "report": {"elraNix": {
               "insolvencies": [{"insolvencyOrderId": 3, "orderTypeCode": "BO", "orderTypeName": "Bankruptcy order", "status": "Discharged",
                 "courtName": "Leeds Court", "caseReference": "BO-77", "orderDate": "2020-02-01", "dischargeDate": "2021-02-01"}],
               "judgments": [{"casePerId": 6, "courtType": "County court judgment", "status": "Satisfied", "courtName": "Hull Court",
                 "caseNumber": "CC-12", "judgmentDate": "2022-05-04", "amount": 900, "currencyCode": "GBP"}],
               "melrodorCases": [{"caseId": "8", "caseType": "Protective registration", "productCode": "Current account",
                 "owningMember": "Fraud desk", "supplyDate": "2023-07-09"}]}}}}""")
        val home = openCreditMonitor()
        // Each lookup waits on a relaid-out root, so text on a newly shown screen is found.
        waitFor { home.relaidOut().withText("View full report") }!!.clickable().tap()
        waitFor { home.relaidOut().withText("Public records") }!!.clickable().tap()
        // The insolvency is listed by its order type name and opens details showing its court.
        waitFor { home.relaidOut().withText("Bankruptcy order") }!!.clickable().tap()
        waitFor { home.relaidOut().withText("Leeds Court") }
        home.tagged("back_button")!!.clickable().tap()
        // Back returns to the list before it is scrolled.
        waitFor { home.relaidOut().withText("Public records") }
        // Scrolling by 5000 brings the judgment into reach.
        home.tagged("full_credit_report_public_records_lazy_column")!!.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        // The judgment is listed by its court type and opens details showing its court.
        waitFor { home.relaidOut().withText("County court judgment") }!!.clickable().tap()
        waitFor { home.relaidOut().withText("Hull Court") }
        home.tagged("back_button")!!.clickable().tap()
        waitFor { home.relaidOut().withText("Public records") }
        // Scrolled again after going back, before the case is looked for.
        home.tagged("full_credit_report_public_records_lazy_column")!!.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        waitFor { home.relaidOut().withText("Protective registration") }!!.clickable().tap()
        // The case's details show its owning member.
        waitFor { home.relaidOut().withText("Fraud desk") }
    }
}
