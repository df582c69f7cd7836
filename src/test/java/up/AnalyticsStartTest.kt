package up

import analytics.CompletionPromptRoutes
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.creditreport2.CreditReportLookupFragment
import backend.BackendStandIn
import backend.SignedInUser
import com.appsflyer.AppsFlyerProperties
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

/**
 * The analytics jobs from the program's start (signed in, the start-up checks against the backend
 * stand-in), seen in the engines the program creates: Firebase Analytics' current screen, AppsFlyer's
 * settings, Crashlytics' report files.
 */
@RunWith(StandInRunner::class)
class AnalyticsStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()
    private val account = "/gb/phoenix/v5/account"
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "$account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    private fun <T> idleUntil(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out; requests: " + backend.requests().map { "${it.method} ${it.path}" })
    }

    private fun nextScreen() = idleUntil { shadowOf(app).nextStartedActivity }.let { intent ->
        Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().start().resume().get()
            .supportFragmentManager.findFragmentById(core.R.id.fragment_container)
    }

    /** Signed in, the cookie prompt not answered yet: the start-up checks open the prompt. */
    private fun launchToCookiePrompt(): CookieConsentAlertDialog {
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "ann@example.com")
        app.serviceLocator.webViewService.reset()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val lookup = nextScreen() as CreditReportLookupFragment
        return idleUntil { lookup.childFragmentManager.findFragmentByTag("cookieconsentDialog") as? CookieConsentAlertDialog }
    }

    private fun CookieConsentAlertDialog.accept() {
        requireDialog().findViewById<View>(R.id.cookieConsentPromptPrimary).performClick()
    }

    /** The text of the open Crashlytics session's files whose name starts with [name]. */
    private fun crashReport(name: String) = app.filesDir.resolve(".crashlytics.v3").walkTopDown()
        .filter { it.isFile && it.path.contains("open-sessions") && it.name.startsWith(name) }
        .joinToString("\n") { it.readText() }

    @Test
    fun aScreenThatShowsIsFirebasesCurrentScreen() {
        launchToCookiePrompt()
        assertEquals(CompletionPromptRoutes.privacySettingsPrompt, AppMeasurementSdk.getInstance(app).currentScreenName)
    }

    @Test
    fun acceptingCookiesLiftsAppsFlyersAnonymisingAndCrashReportsTakeTheAccount() {
        val prompt = launchToCookiePrompt()
        val flyer = AppsFlyerProperties.getInstance()
        assertTrue(flyer.getBoolean(AppsFlyerProperties.DEVICE_TRACKING_DISABLED, false))

        prompt.accept()
        assertTrue(nextScreen() is HubFragment)
        assertFalse(flyer.getBoolean(AppsFlyerProperties.DEVICE_TRACKING_DISABLED, true))
        assertEquals("""{"userId":"acc-42"}""", idleUntil { crashReport("user-data").takeIf { "acc-42" in it } })
    }

    @Test
    fun theVersionsGoToTheCrashReportsLogAtStart() {
        val log = idleUntil { crashReport("userlog").takeIf { "OS Version" in it } }
        assertTrue(log, "Current App Version: 3.5.0" in log)
        assertTrue(log, "Current OS Version: 15" in log)
    }

    @Test
    fun aFailedAccountCallAtStartIsANonFatalCrashReport() {
        backend.store.putJson(account, """{"${'$'}status": 500}""")
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "ann@example.com")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        nextScreen()
        val event = idleUntil { crashReport("event").takeIf { it.isNotEmpty() } }
        assertTrue(event.take(300), "AccountIdException" in event)
    }
}
