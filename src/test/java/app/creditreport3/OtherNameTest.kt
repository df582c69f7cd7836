/*
 * Opens the report pager's Financial connections tab with no connections and one other name. The
 * test scrolls the list to its last item and taps that name's row. It then checks that the details
 * screen in the next host shows the name and its source.
 */
package app.creditreport3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.pelbevex.ReportPagerStart
import app.pelbevex.relaidOut
import app.pelbevex.textView
import app.resources2.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/** Financial connections (none seeded) lists the seeded other name; tapped, its details show its source. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class OtherNameTest : ReportPagerStart() {
    @Test
    fun anOtherNameOpensItsDetails() {
        val tab = openTab("Financial connections", """"report": {"connections": {"financialConnections": [],
            "otherNames": [{"linkName": "Rob Lee", "source": "Electoral roll", "aliasId": 4,
                            "confirmedOn": "2025-01-02", "lastConfirmedOn": "2026-01-02"}]}}""") { it is FinancialConnectionsFragment }
        // The other names follow the connections' section: scrolled to, as the user does.
        val list = waitFor { tab.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter != null } }
        // Scrolling to the last adapter position brings the other names section into view. The
        // adapter is known to be set from the wait just above.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The name's text view sits two levels inside its row, and it is the row's item_background
        // that takes the click.
        val row = waitFor { tab.relaidOut().textView("Rob Lee") }!!.parent.parent as View
        row.findViewById<View>(R.id.item_background).performClick()
        val details = nextHost()
        val page = waitFor { (details.screen() as? OtherNameFragment)?.view }
        waitFor { page.textView("Rob Lee") }
        waitFor { page.textView("Electoral roll") }
    }
}
