/*
 * Drives sign-in through the real sign-in screen, with CognitoStandIn as the pool and
 * BackendStandIn for account calls. A local waitFor idles the main looper and polls until its
 * block yields a value. The helpers build on one another: openSignIn launches AuthScreen through
 * navProvider and builds the started host, enterEmail continues with an address, and signIn adds a
 * password. The tests check that a known user reaches passcode set-up with the backend's account
 * id, and that an unknown address creates an account. They also check that a too-short new
 * password never reaches the pool, that the logged-out notice and the social sign-up page appear,
 * and that a wrong password shows the generic error.
 */
package com.dalmefen.phoenix.auth

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.passcode.PasscodeFragment
import app.signin.ConfirmDialogFragment
import app.signin.SignInSocialSignOnFragment
import app.signin.SigninPasswordFragment
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential
import com.google.android.material.textfield.TextInputLayout
import navigation.AuthScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.auth.CognitoStandIn

/** Sign-in from the sign-in screen: email, Continue, password, Continue, through Amplify to the pool. */
@RunWith(StandInRunner::class)
class SignInScreenTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    @Before
    fun pool() {
        // A fresh pool for each test, holding one known user; any other address has no account.
        CognitoStandIn.clear()
        CognitoStandIn.addUser("ann@example.com", "Passw0rd!23")
    }

    companion object {
        // Started before the application builds its web services (they keep the base URL's port).
        private lateinit var backend: BackendStandIn

        @JvmStatic @BeforeClass
        fun start() {
            // The settings, account and features responses that every sign-in in this class reads;
            // the account id acc-1 is asserted later.
            backend = BackendStandIn.start(
                """{"/gb/phoenix/v5/account/settings": {"emailAddress": "ann@example.com"},
                    "/gb/phoenix/v5/account": {"accountId": "acc-1"},
                    "/gb/msm/mobile-app/my-account/v1/features": {"isAppOnboarded": true}}"""
            ).useAsAppBackend()
        }

        @JvmStatic @AfterClass
        fun stop() = backend.close()
    }

    /** Runs the main looper (and lets other threads work) until [done] holds. */
    private fun <T> waitFor(done: () -> T?): T {
        // At most 200 rounds of idle and a 50 ms sleep, so about ten seconds plus idle time before
        // it gives up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return leaves waitFor itself from inside repeat's inline lambda with the first
            // non-null value.
            done()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** Opens the sign-in screen as the program does. */
    private fun openSignIn(showLoggedOutDialog: Boolean = false): PhoenixActivity {
        // AuthScreen's flag decides whether the logged-out notice is shown.
        app.navProvider.launchScreen(AuthScreen(showLoggedOutDialog))
        // The idle lets the start be recorded, so nextStartedActivity holds the host's intent.
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Opens the sign-in screen and continues with [email]. */
    private fun enterEmail(email: String): PhoenixActivity {
        val host = openSignIn()
        // The email field may appear only after the screen's fragments commit, so it is awaited.
        waitFor { host.findViewById<EditText>(R.id.signin_email_edittext_email) }.setText(email)
        host.findViewById<Button>(R.id.signin_email_continue_button).performClick()
        return host
    }

    /** Opens the sign-in screen as the program does and signs in with [password]. */
    private fun signIn(password: String): PhoenixActivity {
        val host = enterEmail("ann@example.com")
        waitFor { host.findViewById<EditText>(R.id.signin_password_edittext_password) }.setText(password)
        host.findViewById<Button>(R.id.signin_password_continue_button).performClick()
        return host
    }

    @Test
    fun signingInGoesToPasscodeSetUp() {
        signIn("Passw0rd!23")
        // Sign-in finishes off the main thread, so the next start is polled for.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        val setUp = Robolectric.buildActivity(PhoenixActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(setUp.supportFragmentManager.findFragmentById(core.R.id.fragment_container) is PasscodeFragment)
        // The session's credential takes its account id from the backend's account response.
        assertEquals("acc-1", (app.serviceLocator.biometricAuth.phoenixSession.getCredential() as ValidPhoenixCredential).accountId)
    }

    @Test
    fun anAddressWithoutAnAccountCreatesOne() {
        val host = enterEmail("new@example.com")
        waitFor { host.findViewById<EditText>(R.id.signin_create_account_password) }.setText("N3w-passw0rd")
        // The continue control is a compound view whose clickable Button has the id R.id.button.
        host.findViewById<View>(R.id.signin_create_account_continue_button).findViewById<Button>(R.id.button).performClick()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        val setUp = Robolectric.buildActivity(PhoenixActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(setUp.supportFragmentManager.findFragmentById(core.R.id.fragment_container) is PasscodeFragment)
        // The pool holds the new user with the password exactly as typed.
        assertEquals("N3w-passw0rd", CognitoStandIn.find("new@example.com")!!.password)
        assertEquals("acc-1", (app.serviceLocator.biometricAuth.phoenixSession.getCredential() as ValidPhoenixCredential).accountId)
        // The app checked with the backend whether the address exists, sending the address in the
        // request body.
        assertTrue(backend.requests().any { it.path.endsWith("/v1/exists") && "new@example.com" in it.body })
    }

    @Test
    fun aTooShortNewPasswordIsRefusedBeforeThePool() {
        val host = enterEmail("new@example.com")
        // Seven characters, which the screen must refuse before anything reaches the pool.
        waitFor { host.findViewById<EditText>(R.id.signin_create_account_password) }.setText("Short1!")
        host.findViewById<View>(R.id.signin_create_account_continue_button).findViewById<Button>(R.id.button).performClick()
        // A single idle is enough because the check runs on the main thread without calling the
        // pool.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.password_map_too_short),
            host.findViewById<TextInputLayout>(R.id.signin_create_account_text_layout).error.toString())
        // The refused password left the pool without a user for that address.
        assertEquals(null, CognitoStandIn.find("new@example.com"))
    }

    @Test
    fun signedOutByTheAppShowsTheNotice() {
        val host = openSignIn(showLoggedOutDialog = true)
        // The notice is a ConfirmDialogFragment among the auth screen's child fragments, awaited
        // until its dialog exists.
        val notice = waitFor {
            host.supportFragmentManager.findFragmentById(core.R.id.fragment_container)
                ?.childFragmentManager?.fragments?.filterIsInstance<ConfirmDialogFragment>()?.firstOrNull()?.dialog
        }
        assertEquals(app.getString(R.string.confirmDialogTitle),
            notice.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
    }

    @Test
    fun theSocialSignUpLinkExplainsIt() {
        val host = openSignIn()
        waitFor { host.findViewById<View>(R.id.signin_email_social_link) }.performClick()
        // Passes once the auth screen's last child fragment is SignInSocialSignOnFragment; it
        // fails only by timing out.
        waitFor {
            host.supportFragmentManager.findFragmentById(core.R.id.fragment_container)
                ?.childFragmentManager?.fragments?.lastOrNull() as? SignInSocialSignOnFragment
        }
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        val host = signIn("wrong")
        val layout = host.findViewById<TextInputLayout>(R.id.signin_password_text_layout)
        // The error arrives after the pool answers, so it is awaited until it is non-null.
        assertEquals(app.getString(R.string.genericError), waitFor { layout.error }.toString())
        // After the failure the password step stays on top.
        assertTrue(host.supportFragmentManager.findFragmentById(core.R.id.fragment_container)!!
            .childFragmentManager.fragments.last() is SigninPasswordFragment)
    }
}
