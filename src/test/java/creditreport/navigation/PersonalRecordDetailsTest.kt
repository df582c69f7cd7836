/*
 * With the full report's flag set, the test seeds one address link, one other name and one
 * financial connection, then opens the full report's personal records. Each record's details open
 * in turn, and the back button returns to the list between them. The list is scrolled by 5000
 * before the lower records are looked for.
 */
package creditreport.navigation

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import app.pelbevex.CreditMonitorStart
import app.pelbevex.clickable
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
 * The full report's personal records open the details of a linked address, of an other name (split
 * into its parts) and of a financial connection, each from the seeded report.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class PersonalRecordDetailsTest : CreditMonitorStart() {
    init {
        // Set at construction, before any window opens.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun aLinkedAddressAnOtherNameAndAConnectionOpenTheirDetails() {
        // Committed before the credit monitor opens, so the full report is reached.
        app.getSharedPreferences("feature_flags_store", Context.MODE_PRIVATE).edit()
            .putBoolean("FullCreditReportFutureCxEnabled", true).commit()
        // The other name's alias holds four parts; its details must show the middle one alone.
        backend.seed("""{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "creditBand": {"value": "HIGH"}, "assets": []},
             "report": {"personal": {"addressLinks": {"details": [{"addressFrom": "1 High Street", "addressLinkId": 4,
               "addressTo": "9 Low Road", "mostRecentSource": "Lender link"}]}},
             "connections": {"otherNames": [{"alias": "Mrs Annie Beth Lee", "linkName": "Annie Lee", "aliasId": 9}],
               "financialConnections": [{"name": "Bob Lee", "source": "Joint mortgage", "associateId": 5}]}}}}""")
        val home = openCreditMonitor()
        waitFor { home.withText("View full report") }!!.clickable().tap()
        waitFor { home.withText("Personal records") }!!.clickable().tap()
        // The address link is found by its destination address and opens a screen with its most
        // recent source.
        waitFor { home.withText("9 Low Road") }!!.clickable().tap()
        waitFor { home.withText("Lender link") }
        home.tagged("back_button")!!.clickable().tap()
        // Back returns to the list, shown again before scrolling.
        waitFor { home.withText("9 Low Road") }
        // A large scroll moves the list to where the other name is reached.
        home.tagged("full_credit_report_personal_lazy_column")!!.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        waitFor { home.withText("Annie Lee") }!!.clickable().tap()
        // "Beth" shown on its own means the alias was split into its parts.
        waitFor { home.withText("Beth") }
        home.tagged("back_button")!!.clickable().tap()
        // Scrolled again after going back, before the connection is looked for.
        home.tagged("full_credit_report_personal_lazy_column")!!.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        waitFor { home.withText("Bob Lee") }!!.clickable().tap()
        // The connection's details show its source.
        waitFor { home.withText("Joint mortgage") }
    }
}
