/*
 * Opens the chat-bot page from a deep link with a browser installed, then passes two URLs to its
 * WebView client. A URL from another site must start the browser's activity with that URL. A URL
 * from the app's own site, including another subdomain, must open a new in-app host that loads it.
 */
package app.webview

import android.net.Uri
import android.webkit.WebView
import backend.BackendStandIn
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
import testsupport.waitFor

/** Job 4: leaving the chat-bot page, another site's page opens in a Custom Tab, the app's own site's in a new in-app browser. */
@RunWith(StandInRunner::class)
class OutsideLinksTest {
    private val backend = BackendStandIn.start(webSeed("Lo")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun anotherSiteOpensInACustomTabAndTheAppsOwnSiteInTheApp() {
        RemoteConfigStandIn.serve(app)
        // Without an installed browser offering Custom Tabs, there would be nothing for the
        // outside link to open in.
        installBrowser()
        val chat = "https://www.pricecompare.example/help/chat-bot"
        val host = openLinkSignedIn("lo@example.com", "deeplink=web&url=" + Uri.encode(chat))
        // Waits until the chat page itself has loaded, not just any URL.
        val web = waitFor { host.findViewById<WebView>(R.id.webview)?.takeIf { shadowOf(it).lastLoadedUrl == chat } }
        val client = shadowOf(web).webViewClient

        // true means the client kept the WebView from navigating there.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.bank.example/apply"))
        val tab = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals("com.android.chrome", tab.`package`)
        assertEquals("https://www.bank.example/apply", tab.dataString)

        assertTrue(client.shouldOverrideUrlLoading(web, "https://help.pricecompare.example/faq"))
        // The help subdomain still counts as the app's own site, so it opens in a new in-app page
        // host.
        val page = pageHost()
        assertEquals("https://help.pricecompare.example/faq",
            waitFor { page.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } })
    }
}
