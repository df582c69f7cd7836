/*
 * Turns on the broadband agent through the remote-config property and opens the hub. A tap on the
 * Broadband tile then opens a dialog sheet rather than a page. The test checks the sheet's heading
 * and taps the option tagged with the agent title string. It then follows the started
 * PhoenixActivity to a WebBrowserFragment whose MoreFromItem URL ends in the configured path.
 */
package app.ui.composables

import androidx.core.os.BundleCompat
import app.webview.MoreFromItem
import app.webview.WebBrowserFragment
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import home.HubHomeTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import androidx.compose.ui.semantics.SemanticsActions
import testsupport.app
import testsupport.screen
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/**
 * With the broadband agent switched on, the home tab's Broadband tile opens the agent sheet instead
 * of the page; its compare-deals option opens the broadband page. A run of its own.
 */
@RunWith(StandInRunner::class)
class BroadbandAgentSheetTest : HubHomeTest() {
    /**
     * Clears the setting so that it cannot leak into later tests in the same JVM.
     */
    @After
    fun settingEnds() {
        System.clearProperty(RemoteConfigStandIn.SETTING)
    }

    @Test
    fun theBroadbandTileOpensTheAgentSheetWhoseCompareOptionOpensTheBroadbandPage() {
        // Both the flag and the path are needed: the flag routes the tile to the sheet, and the
        // path forms the page URL.
        System.setProperty(RemoteConfigStandIn.SETTING, """{"ff_broadbandAgent": true, "urlPath_broadband": "/broadband/compare"}""")
        val hub = openHub()
        val tile = waitFor { hub.requireView().withText(app.getString(R.string.channel_title_broadband_short)) }
        // The text node itself may not take clicks, so this climbs its parents to the first one
        // with OnClick. first throws if no parent has one.
        generateSequence(tile) { it.parent }.first { SemanticsActions.OnClick in it.config }.tap()

        // The sheet is a dialog, so it is searched through the decor view of the latest dialog,
        // not the hub's view.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView }
        waitFor { sheet.withText(app.getString(R.string.broadband_agent_heading)) }
        waitFor { sheet.tagged(app.getString(R.string.broadband_agent_title)) }.tap()

        val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PhoenixActivity::class.java.name } }
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().get()
        val page = waitFor { host.screen() as? WebBrowserFragment }
        // This page's argument is a MoreFromItem, unlike the StandardWebPage that the chat button
        // passes.
        val url = BundleCompat.getParcelable(page.requireArguments(), "webBrowserType", MoreFromItem::class.java)!!.url
        assertTrue(url, url.endsWith("/broadband/compare"))
    }
}
