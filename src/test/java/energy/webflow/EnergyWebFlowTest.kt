/*
 * Tests the energy comparison page opened by the energy deep link for a signed-in user. The page
 * is an EnergyWebFragment nested in the host's screen, and it loads a URL carrying a token from
 * the auto sign-in post, whose body holds the path served by remote config. Closing asks for
 * confirmation, and confirming finishes the host. A failed sign-in shows a retry snackbar, and
 * retrying posts again and loads the page. An HTTP error on the main frame shows an ErrorFragment,
 * whose retry reloads the same URL.
 */
package energy.webflow

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import app.auth.dialogs.TwoActionDialogFragment
import app.error.ErrorFragment
import app.ui2.WidgetIds
import app.webview.openLinkSignedIn
import app.webview.webSeed
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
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
import com.google.android.material.R as MaterialR

/** Comparing energy on the web (deep link `energy`): the enquiry page opens signed in. */
@RunWith(StandInRunner::class)
class EnergyWebFlowTest {
    private val signIn = "/gb/acme/mobile-app/my-account/auto-signin-web"
    private val backend = BackendStandIn.start(webSeed("Eve")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    private fun open(): PhoenixActivity {
        // The sign-in post must carry this path, as the first test checks.
        RemoteConfigStandIn.serve(app, mapOf("urlPath_energy" to "/energy/compare"))
        return openLinkSignedIn("eve@example.com", "deeplink=energy")
    }

    /**
     * Waits for the web fragment among the screen's child fragments, and only once it is resumed.
     */
    private fun PhoenixActivity.page() = waitFor {
        screen()?.childFragmentManager?.fragments?.filterIsInstance<EnergyWebFragment>()?.firstOrNull()?.takeIf { it.isResumed }
    }

    private fun EnergyWebFragment.web() = requireView().findViewById<WebView>(R.id.web_view)

    @Test
    fun theEnquiryOpensSignedInAndClosingAsksFirst() {
        val host = open()
        val page = host.page()
        assertTrue(backend.requests().single { it.path == signIn }.body.contains("/energy/compare"))
        // The loaded URL starts with the configured path and carries the token as a query
        // parameter.
        assertTrue(shadowOf(page.web()).lastLoadedUrl.startsWith("https://www.pricecompare.example/energy/compare?autoSignInToken="))

        page.requireView().findViewById<View>(WidgetIds.rightCloseButton).performClick()
        // The close button opens a two-action dialog, and its positive action finishes the host.
        val dialog = waitFor { page.parentFragmentManager.fragments.filterIsInstance<TwoActionDialogFragment>().firstOrNull()?.takeIf { it.isResumed } }
        dialog.onPositiveClick()
        waitFor { host.isFinishing.takeIf { it } }
    }

    @Test
    fun aFailedSignInShowsTheRetrySnackbarWhoseRetryOpensThePage() {
        var down = true
        // While down is true, each sign-in post gets 500. After that the handler returns null and
        // the post is no longer failed.
        backend.onWrite("POST", signIn) { _, _ -> if (down) BackendStandIn.Reply(500) else null }
        val host = open()
        val message = waitFor { host.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text) }
        assertEquals(app.getString(R.string.offline_message), message.text.toString())

        down = false
        host.window.decorView.findViewById<Button>(MaterialR.id.snackbar_action).performClick()
        assertTrue(shadowOf(host.page().web()).lastLoadedUrl.contains("autoSignInToken="))
        // Two posts: the failed one and the retry.
        assertEquals(2, backend.requests().count { it.path == signIn })
    }

    @Test
    fun aPageTheSiteFailsShowsTheErrorWhoseRetryLoadsItAgain() {
        val page = open().page()
        val web = page.web()
        val url = shadowOf(web).lastLoadedUrl
        // A minimal main-frame GET request for the loaded URL, needed to pass to the client's
        // error callback.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The site answered the page with a server error.
        shadowOf(web).webViewClient.onReceivedHttpError(web, request, WebResourceResponse("text/html", "utf-8", 503, "Unavailable", emptyMap(), null))
        val error = waitFor { page.childFragmentManager.fragments.filterIsInstance<ErrorFragment>().firstOrNull() }
        // Loading a blank page first means the next assertion can pass only if the retry loaded
        // the URL again.
        web.loadUrl("about:blank")
        error.retryAction()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The error fragment is removed after a successful retry.
        waitFor { page.childFragmentManager.fragments.none { it is ErrorFragment }.takeIf { it } }
    }
}
