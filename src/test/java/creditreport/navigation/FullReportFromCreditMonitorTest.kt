/*
 * Sets the full report's local flag through shared preferences before the credit monitor opens.
 * The test then seeds a single hard search, opens the full report from "View full report", goes to
 * its search history and opens the search's details. Each lookup waits on a relaid-out root, so
 * each tap's new screen is found only once it has appeared.
 */
package creditreport.navigation

import android.content.Context
import app.pelbevex.CreditMonitorStart
import app.pelbevex.clickable
import app.pelbevex.relaidOut
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import testsupport.app
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/**
 * With the full report's local flag on, the credit monitor's "View full report" opens the full report;
 * its search history lists the seeded search, and a tapped search opens its details.
 */
@RunWith(StandInRunner::class)
class FullReportFromCreditMonitorTest : CreditMonitorStart() {
    @Test
    fun viewFullReportOpensTheReportAndASearchsDetails() {
        // Written with commit so the flag is stored before openCreditMonitor.
        app.getSharedPreferences("feature_flags_store", Context.MODE_PRIVATE).edit()
            .putBoolean("FullCreditReportFutureCxEnabled", true).commit()
        // The search has type HARD; the list shows it under "Hard search", and the details must
        // show its reference.
        backend.seed("""{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "scoreDelta": 12, "creditBand": {"value": "HIGH"}, "assets": []},
             "report": {"searchHistory": {"searches": [
             {"company": "Acme Bank", "searchReference": "RF-77", "searchPurpose": "Credit card application",
              "searchDate": "2026-11-02", "searchType": "HARD", "applicationType": "SINGLE", "name": "Ann Lee",
              "address": "1 High Street", "dateOfBirth": "1990-01-01"}]}}}}""")
        val home = openCreditMonitor()
        waitFor { home.relaidOut().withText("View full report") }!!.clickable().tap()
        waitFor { home.relaidOut().withText("Full credit report") }
        waitFor { home.relaidOut().withText("Search history") }!!.clickable().tap()
        // The hard search's entry opens the list that names the company.
        waitFor { home.relaidOut().withText("Hard search") }!!.clickable().tap()
        waitFor { home.relaidOut().withText("Acme Bank") }!!.clickable().tap()
        // The details screen shows the search reference.
        waitFor { home.relaidOut().withText("RF-77") }
    }
}
