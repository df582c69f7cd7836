package app.pelbevex

import android.view.View
import androidx.fragment.app.Fragment
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/**
 * The report pager (the legacy tabs) from the credit monitor's "View full report", its windows shown as
 * a phone shows them (the pager lays out the page it scrolls to only in a drawn window, see the README).
 */
abstract class ReportPagerStart : CreditMonitorStart() {
    init { System.setProperty("robolectric.areWindowsMarkedVisible", "true") }

    /** Seeds a credit profile whose report holds [report] (and [more] seed entries), then opens the tab titled [title] (null: the summary). */
    protected fun openTab(title: String?, report: String, more: String = "", isTab: (Fragment) -> Boolean): View {
        backend.seed("""{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "scoreDelta": 12, "creditBand": {"value": "HIGH"}, "assets": []},
             $report}$more}""")
        val home = openCreditMonitor()
        waitFor { home.relaidOut().withText("View full report") }!!.clickable().tap()
        if (title != null) waitFor { home.relaidOut().withText(title) }!!.clickable().tap()
        return waitFor { home.relaidOut(); hub.tree().firstOrNull { isTab(it) && it.isResumed }?.view }
    }
}

/** This view or its nearest ancestor with a click listener (a list row). */
internal fun View.clickableView(): View =
    generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }
