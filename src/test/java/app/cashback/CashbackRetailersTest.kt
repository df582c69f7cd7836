package app.cashback

import app.rewards.seeallmerchants.SeeAllCashbackMerchantsFragment
import app.rewards.ui.RewardsClubTest
import app.webview.WebBrowserFragment
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import testsupport.tagged
import testsupport.screen
import testsupport.type
import app.webview.pageHost
import testsupport.waitFor
import testsupport.withText
import testsupport.tap

/** "See all" of the hub's cashback offers lists the seeded retailers; the search keeps the names that hold it; a retailer opens its page. */
@RunWith(StandInRunner::class)
class BrowseCashbackRetailersTest : RewardsClubTest() {
    @Test
    fun theRetailersListFiltersAndOpensARetailer() {
        val tab = openRewardsTab().requireView()
        clickable(waitFor { tab.tagged("tag_cashback_see_all") }).tap()
        val list = nextScreen<SeeAllCashbackMerchantsFragment>().requireView()
        waitFor { list.withText("Book Nook") }
        waitFor { list.tagged("see_all_merchants_search") }.type("garden")
        waitFor { list.withText("Garden World")?.takeIf { list.withText("Book Nook") == null } }
        clickable(list.withText("Garden World")!!).tap()
        waitFor { list.withText("Get cashback") }
    }
}

/** A retailer's page from the hub: Get cashback shows the rules reminder, Got it the redirect, which opens the retailer's offer. */
@RunWith(StandInRunner::class)
class CashbackRetailerTest : RewardsClubTest() {
    @Test
    fun shopNowGoesThroughTheReminderToTheRetailersSite() {
        val tab = openRewardsTab().requireView()
        clickable(waitFor { tab.tagged("Book Nook") }).tap()
        val page = nextScreen<CashbackRetailerFragment>().requireView()
        clickable(waitFor { page.withText("Get cashback") }).tap()
        clickable(waitFor { page.withText("Got it") }).tap()
        waitFor { page.tagged("Book Nook") }
        // The offer's page opens in the in-app browser (its host not drawn: the page's loader never settles).
        val browser = pageHost()
        waitFor { browser.screen() as? WebBrowserFragment }
    }
}
