/*
 * Checks that deep links opened by a signed-in user land on the web page the link names.
 * openLinkSignedIn starts the app on a link query, screen() returns the fragment it shows, and the
 * loaded WebView URL is read from Robolectric's shadow. Each test first serves the remote-config
 * path key its page depends on, and that served path is what the test expects to find in the
 * loaded URL.
 */
package app.deeplink

import android.webkit.WebView
import androidx.core.os.BundleCompat
import app.webview.StandardWebPage
import app.webview.WebBrowserFragment
import app.webview.WebBrowserType
import app.webview.openLinkSignedIn
import app.webview.webSeed
import backend.BackendStandIn
import carinsurance.CarInsuranceEnquiryFragment
import carinsurance.CarInsuranceFlowFragment
import com.dalmefen.phoenix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.screen
import testsupport.waitFor

/** Links opened signed in that open a page of the site over the hub. */
@RunWith(StandInRunner::class)
class LinkedPagesTest {
    /**
     * One backend per test instance, seeded by webSeed with the user's name and made the app's
     * backend before any test body runs; tearDown closes it so it does not outlive the test.
     */
    private val backend = BackendStandIn.start(webSeed("Pat")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPoliciesLinkOpensThePolicyHubSignedInUnderItsTitle() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_policyHub" to "/my-policies"))
        val host = openLinkSignedIn("pat@example.com", "deeplink=policies&groupid=g-1&documenttype=mot&title=Your%20MOT")
        val page = host.screen() as WebBrowserFragment
        // The page's type arrives as a parcelable argument under webBrowserType. The cast fails
        // the test if the link opened another kind of page. The title is the link's URL-decoded
        // title parameter, so Your%20MOT becomes Your MOT.
        val type = BundleCompat.getParcelable(page.requireArguments(), "webBrowserType", WebBrowserType::class.java) as StandardWebPage
        assertEquals("Your MOT", type.title)
        // Polls until the WebView exists and has loaded something, since the load happens after
        // the screen is shown.
        val loaded = waitFor { host.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } }
        // The URL itself is the assertion message, so a failure shows what was loaded. The
        // autoSignInToken query shows the page was opened signed in.
        assertTrue(loaded, loaded.contains("/my-policies?autoSignInToken="))
    }

    @Test
    fun aCarInsuranceLinkOpensANewEnquirySignedIn() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_carInsuranceQuestions" to "/car-insurance/questions"))
        val flow = openLinkSignedIn("pat@example.com", "deeplink=carinsurance&documentid=doc-3").screen() as CarInsuranceFlowFragment
        // The enquiry is a child fragment that the flow adds, so it is polled for rather than read
        // at once.
        val enquiry = waitFor { flow.childFragmentManager.fragments.firstOrNull { it is CarInsuranceEnquiryFragment } }
        val web = enquiry.requireView().findViewById<WebView>(R.id.car_insurance_enquiry_webview)
        val loaded = waitFor { shadowOf(web).lastLoadedUrl }
        assertTrue(loaded, loaded.contains("/car-insurance/questions") && loaded.contains("autoSignInToken="))
    }
}
