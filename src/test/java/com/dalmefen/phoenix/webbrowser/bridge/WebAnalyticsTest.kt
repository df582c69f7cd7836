/*
 * Opens a web deep link while signed in and takes the AnalyticsWebInterface the web view
 * registered. It calls that interface as the page's scripts would, then reads the shadow Firebase
 * Analytics to check that the event's parameters and the user property arrived. The backend is
 * closed and the analytics shadow reset after each test, so events never leak between tests.
 */
package com.dalmefen.phoenix.webbrowser.bridge

import android.net.Uri
import android.webkit.WebView
import app.webview.openLinkSignedIn
import app.webview.webSeed
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import stubs.firebase.ShadowFirebaseAnalytics
import testsupport.app
import testsupport.waitFor

/** Job 3: the page's scripts report events and user properties to the app's analytics. */
@RunWith(StandInRunner::class)
class WebAnalyticsTest {
    /**
     * Started once per test instance from the web seed and installed as the app's backend;
     * tearDown closes it.
     */
    private val backend = BackendStandIn.start(webSeed("An")).useAsAppBackend()

    @After
    fun tearDown() {
        backend.close()
        ShadowFirebaseAnalytics.reset()
    }

    @Test
    fun thePagesEventsAndPropertiesReachAnalytics() {
        RemoteConfigStandIn.serve(app)
        // The target URL is encoded so it travels whole as the url parameter of the deep link.
        val host = openLinkSignedIn("an@example.com", "deeplink=web&url=" + Uri.encode("https://www.pricecompare.example/van/quote"))
        val web = waitFor { host.findViewById<WebView>(R.id.webview) }
        // Looks the bridge up by the name under which the app added it to the web view.
        val bridge = shadowOf(web).getJavascriptInterface("AnalyticsWebInterface") as AnalyticsWebInterface

        // Parameters arrive as a JSON string; the nested array is checked below as the event holds
        // it.
        bridge.logEvent("quote_started", """{"product":"van","steps":[1,2]}""")
        bridge.setUserProperty("journey", "van")
        val event = waitFor { ShadowFirebaseAnalytics.lastEvent("quote_started") }
        assertEquals("van", event.getString("product"))
        // The array comes back as the text "[1, 2]", not as a list.
        assertEquals("[1, 2]", event.getString("steps"))
        assertEquals("van", ShadowFirebaseAnalytics.getUserProperties()["journey"])
    }
}
