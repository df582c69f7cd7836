/*
 * Opens the openchannel deep link for channel 112 as a signed-in user and checks that it shows
 * CloseButtonFragment hosting a WebBrowserFragment, whose WebView loads the credit cards path
 * served by remote config. The first test follows the auto sign-in request and the URL it leads
 * to. The second checks that the page shows its standalone close button.
 */
package app.hilt

import android.view.View
import android.webkit.WebView
import app.webview.WebBrowserFragment
import app.webview.openLinkSignedIn
import app.webview.webSeed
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
import testsupport.screen
import testsupport.waitFor

/** Job 7: the credit cards channel opens the promo page: the credit cards journey in a browser without its own toolbar, signed in. */
@RunWith(StandInRunner::class)
class CloseButtonFragmentTest {
    private val backend = BackendStandIn.start(webSeed("Pr")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCreditCardsChannelOpensItsJourneySignedIn() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_creditCardsQuestionSet" to "/credit-cards/questions"))
        val host = openLinkSignedIn("pr@example.com", "deeplink=openchannel&channelid=112")
        val promo = host.screen() as CloseButtonFragment
        // singleOrNull keeps the wait going until there is exactly one child fragment.
        assertTrue(waitFor { promo.childFragmentManager.fragments.singleOrNull() } is WebBrowserFragment)
        val loaded = waitFor { host.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } }
        // single fails unless the auto sign-in endpoint was called exactly once.
        val asked = backend.requests().single { it.path == "/gb/acme/mobile-app/my-account/auto-signin-web" }
        // The request carries the path served from remote config as redirectPath, and the loaded
        // URL below starts with that path.
        assertEquals("""{"redirectPath":"/credit-cards/questions"}""", asked.body)
        // The loaded URL is the site's base followed by the redirect path and the token query. The
        // URL itself is the assertion message.
        assertTrue(loaded, loaded.startsWith("https://www.pricecompare.example/credit-cards/questions?autoSignInToken="))
    }
}

/** The promo page asks for its own close button: with the toolbar hidden it shows the standalone one. */
@RunWith(StandInRunner::class)
class CloseButtonFragmentCloseButtonTest {
    private val backend = BackendStandIn.start(webSeed("Pc")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun thePromoPageShowsItsCloseButton() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_creditCardsQuestionSet" to "/credit-cards/questions"))
        val host = openLinkSignedIn("pc@example.com", "deeplink=openchannel&channelid=112")
        assertTrue(host.screen() is CloseButtonFragment)
        // Waits for a load first, so the button is read after the page is up.
        waitFor { host.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } }
        val close = host.findViewById<View>(R.id.webview_standalone_close_btn)
        // The button must be VISIBLE, not just present in the layout.
        assertEquals(View.VISIBLE, close.visibility)
    }
}
