/*
 * Seeds a credit profile with one hard search and a dispute endpoint reply, then opens the
 * report's search history tab through a deep link. Tapping the search opens its details in a new
 * host, where "Raise a dispute" shows a sheet whose button posts the dispute. The reply's url and
 * body are passed to the web page fragment in the next started activity. The test then checks that
 * exactly one post reached the endpoint and that it carried the search reference.
 */
package dispute

import android.view.View
import app.pelbevex.CreditMonitorStart
import app.pelbevex.relaidOut
import app.pelbevex.textView
import app.pelbevex.tree
import app.searchhistory.SearchHistoryFragment
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor
import ui.searchhistory.SearchHistoryDetailsFragment

/**
 * The report's search history tab lists the seeded searches; a tapped search opens its details, whose
 * "Raise a dispute" posts the search to the dispute endpoint and opens the bureau's page it answers.
 */
@RunWith(StandInRunner::class)
class RaiseDisputeTest : CreditMonitorStart() {
    @Test
    fun aSearchsDetailsRaiseADisputeOnTheBureausPage() {
        // The dispute route's reply supplies the url and body that the web page must receive.
        backend.seed("""{"/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "scoreDelta": 12, "creditBand": {"value": "HIGH"}, "assets": []},
             "report": {"searchHistory": {"searches": [
             {"company": "Acme Bank", "searchReference": "RF-77", "searchPurpose": "Credit card application",
              "searchDate": "2026-11-02", "searchType": "HARD", "applicationType": "SINGLE", "name": "Ann Lee",
              "address": "1 High Street", "dateOfBirth": "1990-01-01"}]}}},
           "POST $dispute": {"url": "https://disputes.example/raise", "body": "case=RF-77"}}""")
        openWithLink("msmmoremoney://open?deeplink=pelbevex&creditreporttab=searchhistory")
        val tab = waitFor { hub.tree().firstOrNull { it is SearchHistoryFragment && it.isResumed }?.view }
        // The list row's text view may not be clickable itself, so the click goes to its nearest
        // clickable ancestor.
        waitFor { tab.relaidOut().textView("Acme Bank") }!!.clickableView().performClick()

        // The details open in another activity, taken from the next started intent.
        val details = nextHost()
        assertTrue(details.screen() is SearchHistoryDetailsFragment)
        val page = details.screen()!!.requireView()
        waitFor { page.textView("RF-77") }
        page.findViewById<View>(R.id.raise_dispute).performClick()
        // The sheet lives in the details host's fragment manager, and the wait lasts until it is
        // resumed.
        val sheet = waitFor { details.supportFragmentManager.fragments.firstOrNull { it is RaiseDisputeFragment && it.isResumed } }
        sheet.requireView().findViewById<View>(R.id.disputeRaiseDispute).performClick()

        // The bureau's page is a web page: its host is resumed, not shown (see the README).
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity })
            .create().start().resume().get()
        val web = waitFor { host.screen() as? DisputeWebViewFragment }
        // URL_KEY and BODY_KEY carry the url and body from the dispute reply unchanged.
        assertEquals("https://disputes.example/raise", web.requireArguments().getString("URL_KEY"))
        assertEquals("case=RF-77", web.requireArguments().getString("BODY_KEY"))
        // single fails unless exactly one post reached the endpoint.
        val posted = backend.requests().single { it.path == dispute }
        assertTrue(posted.body, "RF-77" in posted.body)
    }

    private val dispute = "/gb/phoenix/v5/credit-profile/dispute"

    /**
     * Walks from this view up through its parents and returns the first that has a click listener.
     * first throws if none has one.
     */
    private fun View.clickableView(): View =
        generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }
}
