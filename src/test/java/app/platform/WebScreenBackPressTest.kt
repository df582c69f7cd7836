package app.platform

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.auth.dialogs.TwoActionDialogFragment
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.SplashActivity
import energy.webflow.EnergyWebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Back presses in a web flow screen go first to the screen's listener in the host's registry
 * ([ObserverRegistry]): the energy enquiry page, opened signed in from its deep link.
 */
@RunWith(StandInRunner::class)
class WebScreenBackPressTest {
    private val signIn = "/gb/acme/mobile-app/my-account/auto-signin-web"
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Cy", "surname": "Hale"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-5"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-5"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun backGoesBackInThePageThenAsksBeforeLeavingAndConfirmingLeaves() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_energy" to "/energy/enquiry"))
        SignedInUser.enter(app, "cy@example.com")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=energy")).setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        nextHost() // the start-up checks
        nextHost() // the hub, which takes the link
        // Resumed, not drawn: the screen's loader spins for as long as it shows.
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).create().start().resume().get()
        val flow = host.screen()!!
        val page = waitFor { flow.childFragmentManager.fragments.filterIsInstance<EnergyWebFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertTrue(backend.requests().single { it.path == signIn }.body.contains("/energy/enquiry"))
        val web = page.requireView().findViewById<WebView>(com.dalmefen.phoenix.R.id.web_view)
        // The page opened is the signed-in address that the backend answered.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://www.pricecompare.example/energy/enquiry?autoSignInToken="))

        // The user followed a link in the page: back returns to the page before it.
        shadowOf(web).pushEntryToHistory(shadowOf(web).lastLoadedUrl)
        shadowOf(web).pushEntryToHistory("https://www.pricecompare.example/energy/tariffs")
        host.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertTrue(page.isResumed)

        // No page history left: back asks before leaving, and the screen stays.
        host.onBackPressedDispatcher.onBackPressed()
        val dialog = waitFor { page.parentFragmentManager.fragments.filterIsInstance<TwoActionDialogFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertFalse(host.isFinishing)

        // Confirming hands the press on past the registry to the host.
        dialog.onPositiveClick()
        waitFor { host.isFinishing.takeIf { it } }
    }
}
