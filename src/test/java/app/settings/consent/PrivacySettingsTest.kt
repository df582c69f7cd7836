/*
 * Follows the start-up cookie prompt into privacy settings and back. The test signs in, builds the
 * splash and then the PhoenixActivity it started, waits for the consent dialog on that activity's
 * screen and clicks its secondary button, which opens privacy settings in a new host. There
 * analytics is switched and saved, and the test checks that the host finishes, the webViewService
 * states and the consent cookie for the website base URL. Settings are then reopened to read the
 * stored switches, and the start activity is paused and resumed so the start goes on to the hub.
 */
package app.settings.consent

import android.view.View
import android.webkit.CookieManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import app.webview.ActiveState
import app.webview.ClosedState
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import cookieconsent.CookieConsentAlertDialog
import home2.HubFragment
import navigation.CloseNavigation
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
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor

/**
 * Privacy settings as the start-up cookie prompt's "Manage my choices" opens them: the
 * choices saved, the prompt answered by them, the checks going on to the hub.
 */
@RunWith(StandInRunner::class)
class PrivacySettingsTest {
    /**
     * Replies keyed by request path. Accepted terms equal the current version and participation is
     * ONBOARDED, so the start-up checks have every answer they ask for.
     */
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "Bea", "surname": "Ray"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-8"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 2, "versionOfTermsAccepted": 2, "consentId": "consent-8"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Waits for a view with this tag anywhere in the activity's window; the switches and the save
     * button are both found this way.
     */
    private fun PhoenixActivity.switch(tag: String) = waitFor { window.decorView.tagged(tag) }

    @Test
    fun analyticsOnlySavedFromTheStartPromptIsStoredShownAgainAndTheStartGoesOn() {
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "bea@example.com")
        app.serviceLocator.webViewService.reset()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The start activity is built from the intent the splash queued.
        val start = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        val lookup = start.get().screen()!!
        val prompt = waitFor { lookup.childFragmentManager.findFragmentByTag("cookieconsentDialog") as? CookieConsentAlertDialog }
        prompt.requireDialog().findViewById<View>(R.id.cookieConsentPromptSecondary).performClick()

        val privacy = nextHost()
        assertTrue(privacy.screen() is PrivacySettingsFragment)
        privacy.switch("analytics_switch").tap()
        privacy.switch("save_button").tap()
        assertTrue(privacy.isFinishing)
        val consent = app.serviceLocator.webViewService
        assertEquals(ActiveState, consent.currentState)
        assertEquals(ClosedState, consent.pendingState)
        var site = ""
        // The website base URL comes through the form repository's config callback, and the cookie
        // is looked up for that URL.
        app.serviceLocator.formRepository.withConfig { site = it.websiteBaseUrl }
        val cookie = waitFor { CookieManager.getInstance().getCookie(site)?.takeIf { "ckmsm" in it } }
        // The check is a plain substring match on the cookie text, so key order and spacing in the
        // fragment must match what is written.
        assertTrue(cookie, """"C0002":1,"C0003":0""" in cookie)

        // Opened again, the screen shows the stored choices.
        app.navProvider.launchScreen(CloseNavigation(isConsentCancellation = true))
        val again = nextHost()
        // Reads each switch's state from its Compose semantics: analytics On, as saved, and
        // performance Off.
        assertEquals(ToggleableState.On, again.switch("analytics_switch").config[SemanticsProperties.ToggleableState])
        assertEquals(ToggleableState.Off, again.switch("performance_switch").config[SemanticsProperties.ToggleableState])

        // Back on the start-up screen the prompt takes the stored choice and the checks go on.
        start.pause().resume()
        val hub = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity })
            .create().start().resume().get()
        assertTrue(hub.screen() is HubFragment)
    }
}
