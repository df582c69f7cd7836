package app.model

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn

/**
 * The headers of every backend call (HeaderInterceptor with the common-header and visitor-id
 * providers) and the host name lookup (DnsWithTimeout), on the calls of a signed-in launch.
 */
@RunWith(StandInRunner::class)
class HeaderInterceptorTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()
    private val terms = "/gb/example/mobile-app/my-account/v1/terms-and-conditions"
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "Bo", "surname": "Nash"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-77"},
           "$terms": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-1"}}"""
    ).useAsAppBackend("key-9").also {
        // Reached by name, so the client's DNS resolves the host.
        System.setProperty("phoenix.baseUrl", "http://localhost:${it.port}/")
        System.setProperty("phoenix.secureBaseUrl", "http://localhost:${it.port}/")
    }

    @After
    fun tearDown() = backend.close()

    private fun <T> waitFor(check: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out; requests: " + backend.requests().map { it.path })
    }

    @Test
    fun eachBackendCallCarriesTheAppsHeadersAndTheAccountAsVisitor() {
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "bo@example.com")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val headers = waitFor { shadowOf(app).nextStartedActivity }.let { lookup ->
            // The start-up checks' screen reads the profile, the account, then the terms.
            Robolectric.buildActivity(PhoenixActivity::class.java, lookup).setup()
            waitFor { backend.requests().firstOrNull { it.path == terms } }.headers
        }
        assertEquals("localhost:${backend.port}", headers["host"])
        assertEquals("phoenix/3.5.0 (1330144)", headers["user-agent"])
        assertEquals(listOf("key-9", "key-9", "en"), listOf(headers["apikey"], headers["client_id"], headers["accept-language"]))
        // The account read before it put its id in the stored credential.
        assertEquals("acc-77", headers["visitor-id"])
    }
}
