/*
 * Drives the upgrade page that the splash start opens when remote config serves a minimum version
 * and a prompt address. The test takes that page's WebView client and calls its callbacks directly
 * with a hand-built main-frame request. The address-override call must return true and start a
 * view intent for the same address. The error call must put an ErrorFragment into the error
 * container, and tapping its button must clear the container and load the served address again.
 * Both checks reuse the same page and client, so they run in this order.
 */
package evderio

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.error.ErrorFragment
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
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
import testsupport.screen
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor

/**
 * Job 5: the upgrade page the start opens: its links open outside the app, and a page that fails
 * to load shows the network error, whose retry loads the page again.
 */
@RunWith(StandInRunner::class)
class EvdeRioFragmentTest {
    /**
     * Builds a bare top-level GET request, with no gesture, redirect or headers, to feed to the
     * client's callbacks.
     */
    private fun mainFrame(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun linksOpenOutsideAndAFailedLoadOffersARetry() {
        val upgrade = "https://upgrade.example/phoenix"
        // Served before the splash activity is set up, because setup() runs its whole
        // create-to-resume lifecycle at once.
        RemoteConfigStandIn.serve(app, mapOf("ff_forceUpgrade_minVersion" to 1330145, "ff_forceUpgradePromptUrl" to upgrade))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val page = nextHost().screen() as EvdeRioFragment
        val web = page.requireView().findViewById<WebView>(R.id.web_view)
        // Read from the shadow so the callbacks can be invoked without a real page load.
        val client = shadowOf(web).webViewClient

        val store = "https://play.google.com/store/apps/details?id=com.dalmefen.phoenix"
        assertTrue(client.shouldOverrideUrlLoading(web, mainFrame(store)))
        // The started intent is taken from the application shadow, so this intent comes from the
        // override call above.
        val opened = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(store, opened.dataString)

        // The failing request is the upgrade address itself, and the error argument is null.
        client.onReceivedError(web, mainFrame(upgrade), null)
        val error = waitFor { page.childFragmentManager.findFragmentById(R.id.error_container) as? ErrorFragment }
        waitFor { error.view?.tagged("error_button") }.tap()
        // waitFor needs a non-null result, so the check maps false to null until the error
        // fragment is gone.
        waitFor { (page.childFragmentManager.findFragmentById(R.id.error_container) == null).takeIf { it } }
        // A last loaded address equal to the served one shows that the retry loaded the page
        // again.
        assertEquals(upgrade, shadowOf(web).lastLoadedUrl)
    }
}
