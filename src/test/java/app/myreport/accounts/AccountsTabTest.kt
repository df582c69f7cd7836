/*
 * Seeds the report with one open credit card, opens it from the Accounts tab and follows its
 * payment history. The first read of the history hits an unseeded path and fails. The snackbar's
 * Retry reads again after the path is seeded, and the history pages open on the latest entry. Each
 * screen comes up in a new host activity, taken with nextHost in the order the screens open.
 */
package app.myreport.accounts

import android.view.View
import app.accountdetail.AccountDetailFragment
import app.credit.accounts.AccountPaymentHistoryFragment
import app.pelbevex.ReportPagerStart
import app.pelbevex.clickableView
import app.pelbevex.relaidOut
import app.pelbevex.textView
import app.resources2.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/**
 * The report's Accounts tab lists the seeded open card; its details read the account's payment
 * history: a failed read shows the retry snackbar, whose Retry opens the history's pages.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class AccountsTabTest : ReportPagerStart() {
    @Test
    fun anOpenCardsDetailsOpenItsPaymentHistory() {
        val tab = openTab("Accounts", """"report": {"accounts": {"groups": [{"id": "CREDIT_CARDS", "name": "Credit cards", "accounts": [
               {"accountId": 7, "memberPortId": 3, "lenderName": "Acme Card", "type": {"classification": "CREDIT_CARD"}, "open": true,
                "balance": 1200, "currencyCode": "GBP", "limit": 5000, "status": "UP_TO_DATE", "accountNumber": "****1234"}]}]}}""") { it is AccountsFragment }
        // Switches the list to open accounts; the seeded card has open set to true, so it is
        // listed there.
        waitFor { tab.relaidOut().findViewById<View>(R.id.radio_open_accounts) }.performClick()
        // The card's row is found by its lender name and tapped through its clickable view.
        waitFor { tab.relaidOut().textView("Acme Card") }!!.clickableView().performClick()

        val details = nextHost()
        val detail = waitFor { details.screen() as? AccountDetailFragment }.requireView()
        // Nothing seeded for the account's history yet: the backend answers 404.
        detail.findViewById<View>(R.id.accountsDetailPaymentHistory).performClick()
        // The snackbar sits outside the fragment's own layout, so its text is searched from the
        // root view.
        val snackbar = waitFor { detail.rootView.textView("Something went wrong. Please try again.") }
        // Seeded only after the failure, so only the retry can succeed. The second history entry
        // has the later date, which makes Paid on time the latest record.
        backend.seed("""{"/gb/phoenix/v5/credit-profile/detail/financial-account/7": {"lenderName": "Acme Card", "currencyCode": "GBP",
             "history": [{"date": "2026-10-01", "value": {"balance": 1100, "limit": 5000, "accountDescription": "Up to date"}},
                         {"date": "2026-11-01", "value": {"balance": 1200, "limit": 5000, "accountDescription": "Paid on time"}}]}}""")
        // Retry is the snackbar's action, so it is also searched from the root view.
        waitFor { snackbar.rootView.textView("Retry") }!!.performClick()

        val history = nextHost()
        val pages = waitFor { history.screen() as? AccountPaymentHistoryFragment }.requireView()
        // It opens on the latest record.
        waitFor { pages.textView("Paid on time") }
        // At least two reads, not exactly two, so further reads of the same account do not fail
        // the test.
        assertTrue(backend.requests().count { it.path.endsWith("/financial-account/7") } >= 2)
    }
}
