/*
 * Follows a deep link that asks for a signed-in web page. The link activity passes it to the
 * splash, the start-up checks hand over to the hub, and the hub opens a web host. The test checks
 * that the backend's auto-sign-in path receives the target's path and query as redirectPath. It
 * also checks that the web view loads the target with an autoSignInToken parameter appended.
 */
package app.autosignin

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import home2.HubFragment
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
import testsupport.screen
import testsupport.waitFor

/** Auto-sign-in to a web journey: a web link that asks for it opens the page signed in. */
@RunWith(StandInRunner::class)
class AutoSignInTest {
    private val autoSignIn = "/gb/acme/mobile-app/my-account/auto-signin-web"
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "Di", "surname": "Roe"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-9"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-9"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Takes the started intents in the order the app started them, so each call must match one
     * start.
     */
    private fun next() = waitFor { shadowOf(app).nextStartedActivity }

    @Test
    fun aWebLinkAskingForSignInOpensTheJourneySignedIn() {
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "di@example.com")
        val target = "https://www.pricecompare.example/energy/quote?fuel=dual"
        // The target is encoded into the url parameter, so its own query stays inside that one
        // parameter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=web&auth=true&url=" + Uri.encode(target)))
            .setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        Robolectric.buildActivity(SplashActivity::class.java, next()).setup()
        // Takes the start-up checks' host, so the next started intent is the hub's.
        nextHost()
        // The start-up checks hand over to the hub, which opens the waiting link.
        val hub = Robolectric.buildActivity(PhoenixActivity::class.java, next()).create().start().resume().get()
        assertTrue(hub.screen() is HubFragment)

        // Resumed, not drawn: the page's loader spins without end.
        val page = Robolectric.buildActivity(PhoenixActivity::class.java, next()).create().start().resume().get()
        val loaded = waitFor { page.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } }
        // single() fails unless exactly one auto-sign-in request was made.
        val asked = backend.requests().single { it.path == autoSignIn }
        // The body carries only the target's path and query, without the scheme and host.
        assertEquals("""{"redirectPath":"/energy/quote?fuel=dual"}""", asked.body)
        // The loaded URL keeps the target's query and adds the token after an ampersand. The URL
        // is also the assertion's message, so a failure shows what was loaded.
        assertTrue(loaded, loaded.startsWith("https://www.pricecompare.example/energy/quote?fuel=dual&autoSignInToken="))
    }
}
