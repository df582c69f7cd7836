/*
 * Tests two dispute paths from report tabs, each opened by openTab with the tab title, a report
 * seed, extra routes and a test for the tab's fragment. The linked address test opens the link's
 * details in a new host. It picks the previous address in the sheet, then checks the web page's
 * url and that only that address was posted. The public records test makes the dispute post fail
 * with 500. It checks the offline snackbar, that only one post was made, and that "check" opens
 * the existing-dispute dialog.
 */
package dispute

import android.view.View
import app.elranix.ElraNixFragment
import app.pelbevex.ReportPagerStart
import app.pelbevex.clickableView
import app.pelbevex.relaidOut
import app.pelbevex.textView
import app.pelbevex.tree
import addressedit.PersonalInfoFragment
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/** Personal info lists the linked address; its details' dispute offers both ends and posts the one chosen. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class LinkedAddressDisputeTest : ReportPagerStart() {
    @Test
    fun aLinkedAddressDisputeOfThePreviousAddressOpensTheBureausPage() {
        // The third string starts with a comma, so it adds the dispute route to the seed after the
        // report.
        val tab = openTab("Personal info", """"report": {"personal": {"addressLinks": {"details": [
            {"addressLinkId": 5, "addressFrom": "1 Old Road", "addressTo": "2 New Street", "mostRecentSource": "Lender"}]}}}""",
            """, "POST $dispute": {"url": "https://disputes.example/address", "body": "link=5"}""") { it is PersonalInfoFragment }
        // The row is found by the link's from address and clicked through its clickable ancestor.
        waitFor { tab.relaidOut().textView("1 Old Road") }!!.clickableView().performClick()

        val linked = nextHost()
        val page = waitFor { linked.screen()?.view }
        waitFor { page.textView("2 New Street") }
        page.findViewById<View>(R.id.raiseDisputeButton).performClick()
        val sheet = waitFor { linked.supportFragmentManager.fragments.firstOrNull { it is RaiseDisputeFragment && it.isResumed } }
        // Address mode: the two ends of the link, no plain "Raise a dispute".
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.disputeRaiseDispute).visibility)
        // Previous chooses the link's from end, so the post must hold that address and not the to
        // one.
        sheet.requireView().findViewById<View>(R.id.disputePrevious).performClick()

        val web = webPage()
        assertEquals("https://disputes.example/address", web.requireArguments().getString("URL_KEY"))
        val posted = backend.requests().single { it.path == dispute }
        assertTrue(posted.body, "1 Old Road" in posted.body && "2 New Street" !in posted.body)
    }
}

/** Public records without judgments offer "I have no judgments"; a failed post shows the retry snackbar; "check" opens the existing-dispute sheet. */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class PublicRecordsDisputeTest : ReportPagerStart() {
    @Test
    fun aFailedNoJudgmentsDisputeShowsTheSnackbarAndCheckingOpensTheExistingDisputeSheet() {
        val tab = openTab("Public records", """"report": {"elraNix": {"insolvencies": [], "judgments": [],
            "melrodorCases": [{"caseType": "Impersonation", "productCode": "Loan", "supplyDate": "2026-01-02"}]}}""",
            """, "POST $dispute": {"${'$'}status": 500, "${'$'}body": {}}""") { it is ElraNixFragment }
        // The fraud warning and the dispute row are at the list's end: scrolled to, as the user does.
        val list = waitFor { tab.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter != null } }
        // Scrolls to the last item so the rows at the end get bound.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { tab.relaidOut().textView("Impersonation") }
        waitFor { tab.relaidOut().findViewById<View>(R.id.public_record_raise_dispute) }.performClick()
        val sheet = waitFor { hub.tree().firstOrNull { it is RaiseDisputeFragment && it.isResumed } }
        val raise = sheet.requireView().findViewById<android.widget.TextView>(R.id.disputeRaiseDispute)
        assertEquals("I have no judgments", raise.text.toString())
        raise.performClick()
        // The snackbar is attached outside the sheet's view, so the wait searches the sheet's root
        // view.
        waitFor { sheet.requireView().rootView.textView("You're offline. Check your connection.") }
        // One post only: the failure does not resend it.
        assertEquals(1, backend.requests().count { it.path == dispute })

        sheet.requireView().findViewById<View>(R.id.disputeCheckExisting).performClick()
        val existing = waitFor { hub.tree().firstOrNull { it is RaiseDisputeCheckExistingDialog && it.isResumed } }
        waitFor { existing.requireView().textView("Email us about an existing dispute") }
    }
}

/**
 * Shared by both test classes in this file.
 */
private const val dispute = "/gb/phoenix/v5/credit-profile/dispute"

/**
 * Builds the activity from the next started intent and resumes it, then waits until its screen is
 * the dispute web fragment.
 */
private fun webPage(): DisputeWebViewFragment {
    // The bureau's page is a web page: its host is resumed, not shown (see the README).
    val host = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity })
        .create().start().resume().get()
    return waitFor { host.screen() as? DisputeWebViewFragment }
}
