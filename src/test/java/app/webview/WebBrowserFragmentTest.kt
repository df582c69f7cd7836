package app.webview

import android.webkit.WebView
import app.error.ErrorFragment
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.screen
import testsupport.waitFor

/**
 * Job 1: a web page in the app: the van insurance link opens the product page (base URL + product
 * path) signed in; when the sign-in call fails, the page offers a retry, which opens it.
 */
@RunWith(StandInRunner::class)
class WebBrowserFragmentTest {
    private val signIn = "/gb/acme/mobile-app/my-account/auto-signin-web"
    private val backend = BackendStandIn.start(webSeed("Vi")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theVanInsuranceLinkOpensItsProductPageSignedIn() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_vanInsuranceYourVan" to "van-insurance/your-van"))
        val host = openLinkSignedIn("vi@example.com", "deeplink=vaninsurance")
        assertTrue(host.screen() is WebBrowserFragment)
        val loaded = waitFor { host.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } }
        val asked = backend.requests().single { it.path == signIn }
        assertEquals("""{"redirectPath":"/van-insurance/your-van"}""", asked.body)
        assertTrue(loaded, loaded.startsWith("https://www.pricecompare.example/van-insurance/your-van?autoSignInToken="))
    }

    @Test
    fun whenTheSignInServiceFailsThePageOffersARetryThatOpensIt() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_vanInsuranceYourVan" to "van-insurance/your-van"))
        // The sign-in service is down for the first call.
        var down = true
        backend.onWrite("POST", signIn) { _, _ -> if (down) BackendStandIn.Reply(503).also { down = false } else null }
        val host = openLinkSignedIn("vo@example.com", "deeplink=vaninsurance")
        val browser = host.screen() as WebBrowserFragment
        val error = waitFor { browser.childFragmentManager.fragments.filterIsInstance<ErrorFragment>().firstOrNull() }
        assertNull(host.findViewById<WebView>(R.id.webview))
        // The error page's retry (its Compose button draws only in a shown window, which the
        // page's endless loader rules out here).
        error.retryAction()
        val loaded = waitFor { host.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue(loaded, loaded.startsWith("https://www.pricecompare.example/van-insurance/your-van?autoSignInToken="))
    }
}
