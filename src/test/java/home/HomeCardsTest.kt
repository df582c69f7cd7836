package home

import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.StandInRunner
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

private const val HISTORY = "/gb/msm/mobile-app/quotes/v2/history"
private const val QUOTES = """{"$HISTORY": {"quotes": [{"quoteType": "car", "channelId": 201, "providerName": "Acme Motor",
    "enquiryDateTime": "2026-12-10T09:30:00Z", "expiryDateTime": "2099-01-09T09:30:00Z", "amount": 321.5,
    "webResultsUrl": "https://www.pricecompare.example/car/results/enq-1", "enquiryId": "enq-1"}]}}"""

/** The node itself or the nearest one around it that takes a tap. */
private fun SemanticsNode.clickable(): SemanticsNode =
    generateSequence(this) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }

/** Recent quotes, the mistake: a failed history read shows the card's error; tapping it reads again and shows the quote. */
@RunWith(StandInRunner::class)
class RecentQuotesRetryTest : HubHomeTest() {
    @Test
    fun aFailedHistoryShowsTheErrorCardWhoseTapShowsTheQuote() {
        val root = openHub().requireView()
        val error = waitFor { root.tagged("fcx_recent_quotes_error") }
        backend.seed(QUOTES)
        error.clickable().tap()
        waitFor { root.tagged("Acme Motor") }
    }
}

/** Removing a recent quote from its menu, confirmed: the enquiry is deleted and the card shows no quotes. */
@RunWith(StandInRunner::class)
class DeleteQuoteTest : HubHomeTest() {
    @Test
    fun aRemovedQuoteIsDeletedAndLeavesTheCard() {
        backend.seed(QUOTES)
        val root = openHub().requireView()
        val menu = waitFor { root.tagged("test_tag_overflow_Acme Motor") }
        menu.children.first { it.config.contains(SemanticsActions.OnClick) }.tap()
        waitFor { WindowManagerGlobal.getInstance().windowViews.firstNotNullOfOrNull { it.withText("Remove quote") } }.clickable().tap()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.tagged("FutureCxAlertDialog_ConfirmButton") }.tap()
        waitFor { root.tagged("fcx_recent_quotes_empty") }
        assertEquals("/gb/msm/mobile-app/quotes/v1/quote-type/car/enquiry/enq-1", backend.requests().single { it.method == "DELETE" }.path)
    }
}
