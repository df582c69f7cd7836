/*
 * Starts the app signed in against a seeded backend and checks what the analytics engines
 * received. These are Firebase's current screen name, and the user properties, user id and events
 * recorded by ShadowFirebaseAnalytics, AppsFlyer's tracking flag, and Crashlytics files on disk.
 * Most tests go from the splash to CreditReportLookupFragment with its cookie prompt, accept it,
 * and land on HubFragment. idleUntil drives the main looper and polls, and tearDown closes the
 * backend and resets the shadow's records so nothing carries into the next test.
 */
package up

import analytics.CompletionPromptRoutes
import android.os.Looper
import android.os.Bundle
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.creditreport2.CreditReportLookupFragment
import backend.BackendStandIn
import backend.SignedInUser
import com.appsflyer.AppsFlyerProperties
import android.content.Intent
import android.net.Uri
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import com.google.android.gms.measurement.api.AppMeasurementSdk
import cookieconsent.CookieConsentAlertDialog
import home2.HubFragment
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
import stubs.firebase.ShadowFirebaseAnalytics

/**
 * The analytics jobs from the program's start (signed in, the start-up checks against the backend
 * stand-in), seen in the engines the program creates: Firebase Analytics' current screen and what the
 * program sends it (ShadowFirebaseAnalytics), AppsFlyer's settings, Crashlytics' report files.
 */
@RunWith(StandInRunner::class)
class AnalyticsStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()
    private val account = "/gb/phoenix/v5/account"
    /**
     * The dashboard's band HIGH is the value later expected as the creditscoreband user property.
     */
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "$account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"},
           "/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 812, "creditBand": {"value": "HIGH"}}}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() {
        backend.close()
        ShadowFirebaseAnalytics.reset()
    }

    /**
     * Unlike the shared waitFor, this runs the main looper to idle each round and polls every 50
     * ms for up to 20 s; the timeout message lists the requests the backend got, showing how far
     * start-up went.
     */
    private fun <T> idleUntil(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out; requests: " + backend.requests().map { "${it.method} ${it.path}" })
    }

    /**
     * Built with create, start and resume only; returns the fragment in the host's container, or
     * null if there is none.
     */
    private fun nextScreen() = idleUntil { shadowOf(app).nextStartedActivity }.let { intent ->
        Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().start().resume().get()
            .supportFragmentManager.findFragmentById(core.R.id.fragment_container)
    }

    /** Signed in, the cookie prompt not answered yet: the start-up checks open the prompt. */
    private fun launchToCookiePrompt(flags: Map<String, Any?>? = null): CookieConsentAlertDialog {
        RemoteConfigStandIn.serve(app, flags)
        SignedInUser.enter(app, "ann@example.com")
        app.serviceLocator.webViewService.reset()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The cast throws if start-up opens any other screen than the lookup.
        val lookup = nextScreen() as CreditReportLookupFragment
        // The prompt is a child of the lookup fragment under the "cookieconsentDialog" tag.
        return idleUntil { lookup.childFragmentManager.findFragmentByTag("cookieconsentDialog") as? CookieConsentAlertDialog }
    }

    private fun CookieConsentAlertDialog.accept() {
        // The primary button is the accept action.
        requireDialog().findViewById<View>(R.id.cookieConsentPromptPrimary).performClick()
    }

    /**
     * The text of the open Crashlytics sessions' files whose name starts with [name], and of the reports
     * Crashlytics finalized: under the JVM, AppsFlyer's packed code (it needs Android's DEX loader) can fail
     * on the SDK's own thread, and Crashlytics then closes the session as crashed, into a report.
     */
    private fun crashReport(name: String) = app.filesDir.resolve(".crashlytics.v3").walkTopDown()
        .filter { it.isFile && (it.path.contains("open-sessions") && it.name.startsWith(name) || it.path.contains("reports")) }
        .joinToString("\n") { it.readText() }

    @Test
    fun aScreenThatShowsIsFirebasesCurrentScreen() {
        launchToCookiePrompt()
        // The prompt's route is what Firebase holds as the current screen.
        assertEquals(CompletionPromptRoutes.privacySettingsPrompt, AppMeasurementSdk.getInstance(app).currentScreenName)
    }

    @Test
    fun acceptingCookiesLiftsAppsFlyersAnonymisingAndCrashReportsTakeTheAccount() {
        val prompt = launchToCookiePrompt()
        val flyer = AppsFlyerProperties.getInstance()
        // The default passed is false, so a true result means the flag was set before consent.
        assertTrue(flyer.getBoolean(AppsFlyerProperties.DEVICE_TRACKING_DISABLED, false))

        prompt.accept()
        assertTrue(nextScreen() is HubFragment)
        // The default is now true, so false means accepting explicitly cleared the flag.
        assertFalse(flyer.getBoolean(AppsFlyerProperties.DEVICE_TRACKING_DISABLED, true))
        // Accepts either key name followed by the account id the backend returns.
        val userId = Regex(""""(userId|identifier)":"acc-42"""")
        // Waits until a Crashlytics user-data file or report holds the account id.
        idleUntil { crashReport("user-data").takeIf { userId in it } }
    }

    @Test
    fun theVersionsGoToTheCrashReportsLogAtStart() {
        // Nothing is launched here: creating the application alone is expected to write the
        // versions into the session log.
        val log = idleUntil { crashReport("userlog").takeIf { "OS Version" in it } }
        // Substring checks with the log as the message, so a failure prints the whole log.
        assertTrue(log, "Current App Version: 3.5.0" in log)
        assertTrue(log, "Current OS Version: 15" in log)
    }

    /** The link a user taps in a campaign, opened as Android opens it: through the deep-link activity. */
    private fun openLink(link: String) {
        // Marked browsable and aimed at DeepLinkActivity, as a link tapped in a browser arrives.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            .setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup()
    }

    /**
     * A null bundle gives a null map, so a missing event fails the equality rather than throwing.
     */
    private fun Bundle?.asMap() = this?.keySet()?.associateWith { get(it) }

    @Test
    fun theStartSetsTheUserPropertiesAndTheAcceptTapIsAnInteraction() {
        // The flag turns on the credit score, which the creditscoreband property needs.
        launchToCookiePrompt(mapOf("ff_creditScoreEnabled" to true)).accept()
        assertTrue(nextScreen() is HubFragment)
        // Waits until both properties are set; the equality then also proves no other property was
        // set.
        val properties = idleUntil { ShadowFirebaseAnalytics.getUserProperties().takeIf { "creditscoreband" in it && "sscmember" in it } }
        assertEquals(mapOf("creditscoreband" to "HIGH", "sscmember" to "true"), properties)
        assertEquals("acc-42", idleUntil { ShadowFirebaseAnalytics.getUserId() })
        // The accept tap is recorded as a simple_interaction on the positive button.
        assertEquals(mapOf("elementName" to "positiveActionButton", "elementType" to "tap"),
            ShadowFirebaseAnalytics.lastEvent("simple_interaction").asMap())
    }

    @Test
    fun aCampaignLinkSendsItsDetailsAndAKeyWithADashIsMendedAndReported() {
        // "utm_source" becomes "source", and "utm_ad-group" has its dash replaced to give
        // "ad_group".
        openLink("msmmoremoney://open?deeplink=pelbevex&utm_source=news&utm_ad-group=spring")
        assertEquals(mapOf("source" to "news", "ad_group" to "spring"), ShadowFirebaseAnalytics.lastEvent("campaign_details").asMap())
        assertEquals("pelbevex", ShadowFirebaseAnalytics.lastEvent("simple_interaction")!!.getString("destination"))
        // The mended key is reported as a non-fatal exception that keeps the original "ad-group"
        // text.
        val event = idleUntil { crashReport("event").takeIf { "UnsupportedFirebaseAnalyticsException" in it } }
        // Only the first 500 characters serve as the failure message, keeping it short.
        assertTrue(event.take(500), "ad-group" in event)
    }

    @Test
    fun aFailedAccountCallAtStartIsANonFatalCrashReport() {
        // The raw string's escaped dollar sign gives the literal "$status" key, which makes the
        // backend answer the account call with a 500.
        backend.store.putJson(account, """{"${'$'}status": 500}""")
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "ann@example.com")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The screen itself is not checked; this only lets the start-up checks run.
        nextScreen()
        // Waits for a Crashlytics event file naming AccountIdException, the non-fatal report of
        // the failed call.
        idleUntil { crashReport("event").takeIf { "AccountIdException" in it } }
    }
}
