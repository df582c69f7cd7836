/*
 * Drives the car insurance quote flow under Robolectric from two entries: a tap on the home tab's
 * Car tile, and a deep link passed through DeepLinkActivity and SplashActivity. Both paths end in
 * openedEnquiry. It takes the PhoenixActivity intent the program started, builds that host and
 * waits for the CarInsuranceFlowFragment and its CarInsuranceEnquiryFragment child. It returns the
 * flow with the enquiry WebView once a URL has loaded. The first test then gives a results URL to
 * that WebView's client and expects a resumed CarInsuranceProviderFragment to load it. Remote
 * Config values come from a system property, which is cleared after each test, or from
 * RemoteConfigStandIn.serve.
 */
package carinsurance

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import home.HubHomeTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.nextHostResumed
import testsupport.screen
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/** The car insurance flow the program opened last, in the host it started: its enquiry page's WebView once it loads. */
private fun openedEnquiry(): Pair<CarInsuranceFlowFragment, WebView> {
    // nextStartedActivity removes one intent per call, so intents for other activities are used up
    // and dropped while waitFor keeps polling for a PhoenixActivity one.
    val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PhoenixActivity::class.java.name } }
    // Stops at resume and never makes the window visible, as setup() would.
    val host = Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().start().resume().get()
    val flow = waitFor { host.screen() as? CarInsuranceFlowFragment }
    // The enquiry page is a child of the flow fragment, so it is found in the flow's
    // childFragmentManager and not in the host's.
    val enquiry = waitFor { flow.childFragmentManager.fragments.firstOrNull { it is CarInsuranceEnquiryFragment } }
    val web = enquiry.requireView().findViewById<WebView>(R.id.car_insurance_enquiry_webview)
    // lastLoadedUrl stays null until the WebView is asked to load, so this waits for that first
    // load.
    waitFor { shadowOf(web).lastLoadedUrl }
    return flow to web
}

/**
 * Provider pages hold their WebView under R.id.web_view, not under the enquiry page's id.
 */
private fun Fragment.webView() = requireView().findViewById<WebView>(R.id.web_view)

/**
 * A new car insurance quote from the home tab's Car tile: the enquiry page opens signed in (auto-sign-in
 * token) with the app's cookies; the page's results call opens the provider page over it.
 */
@RunWith(StandInRunner::class)
class CarInsuranceQuoteTest : HubHomeTest() {
    // Clears the system property so a later test in the same JVM doesn't read this test's Remote
    // Config value.
    @After
    fun settingEnds() { System.clearProperty(RemoteConfigStandIn.SETTING) }

    @Test
    fun theCarTileOpensTheSignedInEnquiryAndItsResultsOpenTheProviderPage() {
        // The questions path reaches the app as JSON in the RemoteConfigStandIn.SETTING system
        // property.
        System.setProperty(RemoteConfigStandIn.SETTING, """{"urlPath_carInsuranceQuestions": "/car-insurance/questions"}""")
        val hub = openHub()
        val tile = waitFor { hub.requireView().withText(app.getString(R.string.channel_title_car_insurance_long)) }
        // Walks from the tile's text node up its parents to the first node whose semantics offer
        // OnClick, and taps that node.
        generateSequence(tile) { it.parent }.first { SemanticsActions.OnClick in it.config }.tap()

        val (flow, web) = openedEnquiry()
        val url = shadowOf(web).lastLoadedUrl
        // The URL is also the failure message, so a mismatch shows what loaded.
        assertTrue(url, url.contains("/car-insurance/questions") && url.contains("autoSignInToken="))
        // The app's cookie must already be set for the enquiry URL when the page opens.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("cookie-policy-accepted=1"))

        val results = "https://www.pricecompare.example/api/car/results?enquiry=enq-1"
        // A true result means the client handles the URL itself and the enquiry WebView does not
        // load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, results))
        // The isResumed check waits for the provider transaction to finish, not only for the
        // fragment to be added.
        val provider = waitFor { flow.childFragmentManager.fragments.firstOrNull { it is CarInsuranceProviderFragment && it.isResumed } }
        // The provider page loads exactly the URL that the enquiry page handed over.
        assertEquals(results, waitFor { shadowOf(provider.webView()).lastLoadedUrl })
    }
}

/** Reopening a quote by link (`carinsurancequote&enquiryid=`): the results page of that enquiry opens signed in. */
@RunWith(StandInRunner::class)
class ReopenCarQuoteTest : HubHomeTest() {
    @Test
    fun theLinkOpensTheEnquirysResults() {
        // The results template holds an [enquiryId] placeholder, which must become the link's
        // enquiry id.
        RemoteConfigStandIn.serve(app, mapOf("urlTemplate_carResults" to "/car-insurance/results/[enquiryId]"))
        // A signed-in user is needed for the results URL to carry an autoSignInToken.
        SignedInUser.enter(app, "ann@example.com")
        // The explicit class name makes Robolectric deliver the link to DeepLinkActivity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=carinsurancequote&enquiryid=enq-9"))
            .setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        // The intent DeepLinkActivity started is the next one recorded, and the splash is built
        // from it.
        Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        nextHost() // the start-up checks
        nextHostResumed() // the hub, which opens the link
        // Only the loaded URL of the WebView returned by openedEnquiry is checked here.
        val url = shadowOf(openedEnquiry().second).lastLoadedUrl
        // Worked case: [enquiryId] in the template is replaced by enq-9 from the link's enquiryid
        // parameter.
        assertTrue(url, url.contains("/car-insurance/results/enq-9") && url.contains("autoSignInToken="))
    }
}
