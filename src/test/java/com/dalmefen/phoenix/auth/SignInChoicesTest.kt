/*
 * Tests the sign-in screen's other routes, reached from the splash as a launcher start would reach
 * them. Before each test the user pool is emptied and given one user. BackendStandIn is started
 * once per class with canned JSON for three paths and closed after all tests. openSignIn serves
 * Remote Config, builds the splash and returns the next host, which shows sign-in. The tests cover
 * Google's hosted sign-in leading to passcode set-up, the terms and privacy links each opening a
 * WebView page, and a compromised password sending the user to the password reset with a code
 * sent.
 */
package com.dalmefen.phoenix.auth

import android.text.Spanned
import android.text.style.URLSpan
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.passcode.PasscodeFragment
import app.passwordreset.ForgottenPasswordFlowFragment
import app.resources.R as ResetR
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.auth.CognitoStandIn
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor
import testsupport.withText

/**
 * The sign-in screen's other ways on, from the launcher: Google's hosted sign-in, the terms,
 * privacy and cookie links, and a compromised password sent to a reset.
 */
@RunWith(StandInRunner::class)
class SignInChoicesTest {

    /**
     * Each test starts with a fresh pool holding exactly one user.
     */
    @Before
    fun pool() {
        CognitoStandIn.clear()
        CognitoStandIn.addUser("ann@example.com", "Passw0rd!23")
    }

    companion object {
        /**
         * Set in start and shared by every test in the class.
         */
        private lateinit var backend: BackendStandIn

        @JvmStatic @BeforeClass
        fun start() {
            // Responses are keyed by request path; the account response is the one that supplies
            // the account id.
            backend = BackendStandIn.start(
                """{"/gb/phoenix/v5/account/settings": {"emailAddress": "ann@example.com"},
                    "/gb/phoenix/v5/account": {"accountId": "acc-1"},
                    "/gb/msm/mobile-app/my-account/v1/features": {"isAppOnboarded": true}}"""
            ).useAsAppBackend()
        }

        @JvmStatic @AfterClass
        fun stop() = backend.close()
    }

    /** Signed out, the splash hands over to the sign-in screen. */
    private fun openSignIn(remoteConfig: Map<String, Any?>? = null): PhoenixActivity {
        // The config is served before the splash is built, because the splash waits on Remote
        // Config before it hands over.
        RemoteConfigStandIn.serve(app, remoteConfig)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return nextHost()
    }

    @Test
    fun googleSignInGoesToPasscodeSetUp() {
        // Hosted sign-in through the "google" provider signs in as the pool's user.
        CognitoStandIn.webUiAccounts["google"] = "ann@example.com"
        // The flag puts the social sign-in button on the screen.
        val host = openSignIn(mapOf("ff_signInWithGoogle" to true))
        waitFor { host.findViewById<Button>(R.id.signin_email_social_signin) }.performClick()
        assertTrue(nextHost().screen() is PasscodeFragment)
        // Exactly one hosted sign-in launch is recorded, for the "google" provider and for the
        // PhoenixActivity class.
        assertEquals("google" to PhoenixActivity::class.java.name, CognitoStandIn.webUiLaunches.single())
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheirPagesAndTheCookiePromptShows() {
        val host = openSignIn(mapOf("urlPath_terms" to "/terms", "urlPath_privacy" to "/privacy"))
        // No cookie choice made yet on this install: the sign-in screen asks for it.
        waitFor { host.screen()!!.childFragmentManager.findFragmentByTag("cookieconsentBottomDialog") }
        val links = waitFor { host.findViewById<TextView>(R.id.signin_email_tandcs_privacy) }
        // Each pair is a link label and the path its page must end with.
        for ((label, path) in listOf("terms and conditions" to "/terms", "privacy policy" to "/privacy")) {
            val text = links.text as Spanned
            // Picks the URLSpan whose covered text is exactly the label; single() fails if no
            // span, or more than one, matches.
            text.getSpans(0, text.length, URLSpan::class.java)
                .single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == label }
                .onClick(links)
            // The span opens its address in a browser, then the app opens its own page.
            val page = waitFor {
                shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PhoenixActivity::class.java.name }
            }
            // Resumed, not drawn: the page's loader spins without end.
            val web = Robolectric.buildActivity(PhoenixActivity::class.java, page).create().start().resume().get()
            // The ?.let yields null until the WebView exists and has loaded a URL, so waitFor
            // keeps polling.
            val loaded = waitFor { web.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } }
            // The loaded URL is also the failure message.
            assertTrue(loaded, loaded.endsWith(path))
        }
    }

    @Test
    fun aCompromisedPasswordOpensThePasswordReset() {
        // Marks the user's correct password as compromised, so signing in with it leads to the
        // reset.
        CognitoStandIn.compromisedPasswords += "Passw0rd!23"
        val host = openSignIn()
        waitFor { host.findViewById<EditText>(R.id.signin_email_edittext_email) }.setText("ann@example.com")
        host.findViewById<Button>(R.id.signin_email_continue_button).performClick()
        waitFor { host.findViewById<EditText>(R.id.signin_password_edittext_password) }.setText("Passw0rd!23")
        host.findViewById<Button>(R.id.signin_password_continue_button).performClick()

        // The reset opens in a new host, not in the sign-in host.
        val reset = nextHost()
        assertTrue(reset.screen() is ForgottenPasswordFlowFragment)
        // The pool e-mailed a code, and the screen says so.
        assertNotNull(CognitoStandIn.lastCode("ann@example.com", CognitoStandIn.RESET_PASSWORD))
        // The screen must show the code-sent title somewhere in its window.
        waitFor { reset.window.decorView.withText(app.getString(ResetR.string.forgotten_password_code_sent_title)) }
    }
}
