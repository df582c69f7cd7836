package features

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.passcode.PasscodeFragment
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import navigation.AuthScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.auth.CognitoStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/** The "app onboarded" record: read after sign-in, written when the user was not onboarded. */
@RunWith(StandInRunner::class)
class FeaturesOnboardingTest {
    /**
     * The one path used both to seed the record and to match the read and write requests.
     */
    private val features = "/gb/msm/mobile-app/my-account/v1/features"

    companion object {
        // Started before the application builds its web services (they keep the base URL's port).
        private lateinit var backend: BackendStandIn

        @JvmStatic @BeforeClass
        fun start() {
            // Seeds the account settings and account responses that both tests sign in with.
            backend = BackendStandIn.start("""{"/gb/phoenix/v5/account/settings": {"emailAddress": "bo@example.com"},
                "/gb/phoenix/v5/account": {"accountId": "acc-3"}}""").useAsAppBackend()
        }

        /**
         * Closed once after all tests, matching the single start.
         */
        @JvmStatic @AfterClass
        fun stop() = backend.close()
    }

    /** Signs in from the sign-in screen and returns the passcode set-up that follows. */
    private fun signIn(): PasscodeFragment {
        // Cleared so that each test's request checks see only its own sign-in traffic.
        backend.clearRequests()
        CognitoStandIn.clear()
        CognitoStandIn.addUser("bo@example.com", "Passw0rd!23")
        app.navProvider.launchScreen(AuthScreen(false))
        // Idles the main looper so the launch's started intent exists before nextStartedActivity
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // The host is built from the launched intent, so it carries the auth screen it was started
        // for.
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { host.findViewById<EditText>(R.id.signin_email_edittext_email) }.setText("bo@example.com")
        host.findViewById<Button>(R.id.signin_email_continue_button).performClick()
        waitFor { host.findViewById<EditText>(R.id.signin_password_edittext_password) }.setText("Passw0rd!23")
        host.findViewById<Button>(R.id.signin_password_continue_button).performClick()
        // The passcode set-up's arguments carry the isAppUser flag that the tests assert on.
        return waitFor { nextHost().screen() as? PasscodeFragment }
    }

    @Test
    fun aUserNotYetOnboardedIsMarkedOnboardedOnTheBackend() {
        // Seeded before sign-in, because the record is read after sign-in.
        backend.seed("""{"$features": {"isAppOnboarded": false}}""")
        val setUp = signIn()
        assertFalse(setUp.requireArguments().getBoolean("isAppUser"))
        // The PUT can arrive after the passcode screen is shown, so the test waits for it.
        waitFor { backend.requests().firstOrNull { it.method == "PUT" && it.path == features } }
        // The store holds the written body, which must be exactly true in compact JSON.
        assertEquals("""{"isAppOnboarded":true}""", backend.store.getJson(features))
    }

    @Test
    fun aFailedReadCountsAsOnboardedAndWritesNothing() {
        backend.seed("""{"$features": {"${'$'}status": 500}}""")
        assertTrue(signIn().requireArguments().getBoolean("isAppUser"))
        // Checked straight after sign-in, with no wait for a later write.
        assertTrue(backend.requests().none { it.method == "PUT" })
    }
}
