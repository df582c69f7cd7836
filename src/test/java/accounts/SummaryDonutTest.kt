/*
 * Checks that a credit cards total whose value and end are both 0 still renders a percentage,
 * namely 0%.
 */
package accounts

import app.pelbevex.ReportPagerStart
import app.pelbevex.relaidOut
import app.pelbevex.textView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.waitFor

/** The summary's credit cards total with no limit and nothing owed shows 0%. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class SummaryDonutTest : ReportPagerStart() {
    @Test
    fun aCardsTotalOfNothingShowsNoPercent() {
        // The JSON seeds the report summary with one asset holding a single ACCOUNT_TOTAL element.
        // The predicate picks the ReportSummaryFragment as the returned tab.
        val tab = openTab(null, """"report": {"summary": {"assets": [{"id": "CREDIT_CARDS", "title": "Credit cards", "elements": [
            {"type": "ACCOUNT_TOTAL", "value": 0, "end": 0, "title": "Total"}]}]}}""") { it is ReportSummaryFragment }
        waitFor { tab.relaidOut().textView("Credit cards") }
        // With value and end both 0, the expected text is exactly "0%".
        waitFor { tab.relaidOut().textView("0%") }
    }
}
