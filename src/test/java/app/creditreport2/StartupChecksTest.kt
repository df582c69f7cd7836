package app.creditreport2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.error.ErrorFragment
import app.resources2.R
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential
import home2.HubFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import profile.sync.ProfileSuccess
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn

/**
 * Signed in with a passcode, the launch holds on the start-up checks: profile, account, cookie
 * consent and terms from the backend stand-in, then the club status, and goes on to the hub.
 */
@RunWith(StandInRunner::class)
class StartupChecksTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()
    private val terms = "/gb/example/mobile-app/my-account/v1/terms-and-conditions"
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-42"},
           "$terms": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    /** Runs the main looper until [check] answers (the backend answers on OkHttp's threads). */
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
     * The screen of the next host activity the program starts, resumed but not drawn: the hub's
     * home tab, once drawn, shows loaders that never settle.
     */
    private fun nextScreen() = idleUntil { shadowOf(app).nextStartedActivity }.let { intent ->
        Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().start().resume().get()
            .supportFragmentManager.findFragmentById(core.R.id.fragment_container)
    }

    /**
     * Serves the default remote config, stores a signed-in user, then runs the splash. The first
     * host screen is the lookup fragment holding the checks, and the cast fails the test if it is
     * anything else.
     */
    private fun launchSignedIn(): CreditReportLookupFragment {
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "ann@example.com")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return nextScreen() as CreditReportLookupFragment
    }

    @Test
    fun signedInWithPasscodeTheChecksReachTheHub() {
        launchSignedIn()
        val hub = nextScreen() as HubFragment
        // The ONBOARDED club status reaches the hub as its inSuperSaveClub argument.
        assertTrue(hub.requireArguments().getBoolean("inSuperSaveClub"))

        val profile = backend.requests().first { it.path == "/gb/example/mobile-app/my-account/v1/profile" }
        // The profile read carries a bearer token.
        assertTrue(profile.headers.getValue("authorization").startsWith("Bearer "))
        var held: ProfileSuccess? = null
        // held is read straight after this call, so the assertion below expects fetchProfile to
        // have answered by then.
        app.serviceLocator.sessionStore.fetchProfile { held = it as? ProfileSuccess }
        assertEquals("Ann Lee", held!!.profile.accountOwner.run { "$firstName $surname" })
        val session = app.serviceLocator.biometricAuth.phoenixSession
        assertEquals("acc-42", (session.getCredential() as ValidPhoenixCredential).accountId)
        // The terms answer's consentId is what the session keeps as its token.
        assertEquals("consent-7", session.getToken())
    }

    @Test
    fun aFailedTermsCheckShowsTheErrorAndRetryRunsTheChecksAgain() {
        backend.store.putJson(terms, """{"${'$'}status": 500}""")
        val lookup = launchSignedIn()
        // The error fragment appears in the lookup's own child container, not in a new activity.
        val error = idleUntil { lookup.childFragmentManager.findFragmentById(R.id.viewLowerD2) as? ErrorFragment }

        // Reseeding the terms path replaces the 500 so the retried checks pass.
        backend.seed("""{"$terms": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"}}""")
        error.retryAction()
        assertTrue(nextScreen() is HubFragment)
        // Two terms requests: the failed first read and the retry's read.
        assertEquals(2, backend.requests().count { it.path == terms })
    }
}
