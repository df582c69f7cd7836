/*
 * Sets the full report's local flag, seeds an electoral roll entry and opens the credit monitor at
 * the full report's personal records. It then checks that the card row holding each date label
 * also holds that date's year. CreditMonitorStart supplies the backend and openCreditMonitor;
 * row() finds a labelled node by its tag prefix and scrolls the list now and then until the node
 * is found.
 */
package creditreport.navigation

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.pelbevex.CreditMonitorStart
import app.pelbevex.clickable
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.app
import testsupport.node
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/** The full report's electoral roll card labels the registration's start and end dates as such. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class ElectoralRollLabelsTest : CreditMonitorStart() {
    init {
        // Set at construction, before any test in the class opens a window.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    /**
     * Gathers a node's own text and then, depth-first, the text of all its descendants.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun theRegistrationDatesShowUnderTheirLabels() {
        // commit writes the flag at once, so it is in place before the credit monitor opens.
        app.getSharedPreferences("feature_flags_store", Context.MODE_PRIVATE).edit()
            .putBoolean("FullCreditReportFutureCxEnabled", true).commit()
        // One electoral roll registration, from a 2020 date to a 2024 date.
        backend.seed("""{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "creditBand": {"value": "HIGH"}, "assets": []},
             "report": {"personal": {"electoralRoll": {"currentStatus": "PRESENT", "name": "Ann Lee", "address": "1 High Street",
               "startDate": "2020-03-01", "endDate": "2024-05-01", "electoralRollId": 3}}}}}""")
        val home = openCreditMonitor()
        waitFor { home.withText("View full report") }!!.clickable().tap()
        waitFor { home.withText("Personal records") }!!.clickable().tap()
        // Scrolled a step now and then, as the user does: a scroll started on every check would
        // restart before it moves.
        var checks = 0
        // Polls for a node whose test tag starts with electoral_roll_ and whose texts include the
        // label. On a miss it scrolls the personal list by 200 and returns null so waitFor tries
        // again, then returns the node found.
        fun row(label: String) = waitFor {
            home.node { n ->
                n.config.getOrNull(SemanticsProperties.TestTag).orEmpty().startsWith("electoral_roll_") && label in n.texts()
            } ?: run {
                // checks++ % 30 == 0 scrolls on the first miss and then on every 30th, at counts
                // 0, 30, 60 and so on.
                if (checks++ % 30 == 0) home.tagged("full_credit_report_personal_lazy_column")?.config?.getOrNull(SemanticsActions.ScrollBy)
                    ?.action?.invoke(0f, 200f)
                null
            }
        }
        // The start date's year must sit in the same row as its label, and likewise the end date's
        // below.
        check(row("Registered from").texts().any { "2020" in it })
        check(row("Registered until").texts().any { "2024" in it })
    }
}
