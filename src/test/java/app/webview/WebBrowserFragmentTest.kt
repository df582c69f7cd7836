package app.webview

import android.webkit.WebView
import app.error.ErrorFragment
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.screen
import testsupport.tagged
import testsupport.waitFor

/**
 * Job 1: a web page in the app: the van insurance link opens the product page (base URL + product
 * path) signed in; when the sign-in call fails, the page shows the service error instead.
 */
@RunWith(StandInRunner::class)
class WebBrowserFragmentTest {
    private val backend = BackendStandIn.start(webSeed("Vi")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theVanInsuranceLinkOpensItsProductPageSignedIn() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_vanInsuranceYourVan" to "van-insurance/your-van"))
        val host = openLinkSignedIn("vi@example.com", "deeplink=vaninsurance")
        assertTrue(host.screen() is WebBrowserFragment)
        val loaded = waitFor { host.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } }
        val asked = backend.requests().single { it.path == "/gb/acme/mobile-app/my-account/auto-signin-web" }
        assertEquals("""{"redirectPath":"/van-insurance/your-van"}""", asked.body)
        assertTrue(loaded, loaded.startsWith("https://www.pricecompare.example/van-insurance/your-van?autoSignInToken="))
    }

    @Test
    fun whenTheSignInToThePageFailsTheServiceErrorShows() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_vanInsuranceYourVan" to "van-insurance/your-van"))
        // The backend goes away before the page asks for its signed-in address.
        val host = openLinkSignedIn("vo@example.com", "deeplink=vaninsurance") { backend.close() }
        val browser = host.screen() as WebBrowserFragment
        val error = waitFor { browser.childFragmentManager.fragments.filterIsInstance<ErrorFragment>().firstOrNull()?.view }
        assertNotNull(waitFor { error.tagged("error_service") })
        assertNull(host.findViewById<WebView>(R.id.webview))
    }
}
