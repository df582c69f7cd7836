package app.creditreport2

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.auth.CognitoStandIn
import stubs.firebase.RemoteConfigStandIn

/** Signed in with a passcode, the launch runs the start-up checks against the backend and goes on to the hub (job 3). */
@RunWith(StandInRunner::class)
class StartupChecksTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee",
             "dateOfBirth": "1990-04-01"}, "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    private fun launchSignedIn(): PhoenixActivity {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> java.io.File("/tmp/h1-uncaught.txt").appendText(t.name + ": " + e.stackTraceToString() + "\n") }
        CognitoStandIn.clear()
        CognitoStandIn.addUser("ann@example.com", "Passw0rd!23")
        RemoteConfigStandIn.serve(app)
        val session = app.serviceLocator.biometricAuth.phoenixSession
        runBlocking { session.signIn("ann@example.com", "Passw0rd!23") }
        session.storeCredential(ValidPhoenixCredential(null))
        app.serviceLocator.settingsStore.setPasscode("1357")
        app.serviceLocator.webViewService.setCurrentState(app.webview.ActiveState) // cookie consent given earlier

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = idleUntil { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(PhoenixActivity::class.java, next).setup().get()
    }

    private fun <T> idleUntil(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    private fun PhoenixActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(core.R.id.fragment_container)

    @Test
    fun signedInWithPasscodeTheChecksReachTheHub() {
        val host = launchSignedIn()
        val hub = idleUntil { host.screen()?.takeIf { it.javaClass.simpleName == "HubFragment" } }
        assertTrue(hub.requireArguments().getBoolean("inSuperSaveClub"))
        assertTrue(backend.requests().any { it.path == "/gb/example/mobile-app/my-account/v1/profile" && it.headers["authorization"]!!.startsWith("Bearer ") })
        assertEquals("Ann", app.serviceLocator.sessionStore.let { store -> var first: String? = null
            store.fetchProfile { event -> first = (event as? profile.sync.ProfileSuccess)?.profile?.accountOwner?.firstName }; first })
        assertEquals("acc-42", (app.serviceLocator.biometricAuth.phoenixSession.getCredential() as ValidPhoenixCredential).accountId)
    }
}
