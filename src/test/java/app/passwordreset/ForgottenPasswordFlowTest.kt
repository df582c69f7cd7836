/*
 * Drives the forgotten-password screens through PhoenixActivity hosts, against a backend seeded
 * once for the class and the CognitoStandIn user pool. One test opens the reset flow directly and
 * checks the message for a short password. The other starts signed out at the splash and goes from
 * the sign-in screen's forgotten link to the reset screen. There it tries a wrong code, then the
 * e-mailed one, and checks that signing in reaches the passcode screen. Activities are paused,
 * resumed and destroyed by hand, in the order a phone would show them.
 */
package app.passwordreset

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import app.passcode.PasscodeFragment
import app.resources2.ResourceIds2
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import navigation.ForgottenPasswordFlow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testsupport.tagged
import testsupport.tap
import testsupport.type
import testsupport.waitFor

/**
 * Forgotten password from the sign-in screen: the code the pool e-mails, a new password, and the
 * sign-in screen signs in with it.
 */
@RunWith(StandInRunner::class)
class ForgottenPasswordFlowTest {
    /**
     * JUnit 4 runs BeforeClass and AfterClass methods only when they are static, hence the
     * companion object and JvmStatic; both tests share this one backend.
     */
    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic @BeforeClass
        fun start() {
            // Seeds answers for the account settings, the account id and the onboarding feature,
            // then routes the app's requests to this backend.
            backend = BackendStandIn.start(
                """{"/gb/phoenix/v5/account/settings": {"emailAddress": "bea@example.com"},
                    "/gb/phoenix/v5/account": {"accountId": "acc-7"},
                    "/gb/msm/mobile-app/my-account/v1/features": {"isAppOnboarded": true}}"""
            ).useAsAppBackend()
        }

        @JvmStatic @AfterClass
        fun stop() = backend.close()
    }

    /**
     * These two shadow the imported type and tap: they wait until a node with the given tag exists
     * under this activity's window, then act on it.
     */
    private fun PhoenixActivity.type(tag: String, text: String) = waitFor { window.decorView.tagged(tag) }.type(text)

    private fun PhoenixActivity.tap(tag: String) = waitFor { window.decorView.tagged(tag) }.tap()

    @Test
    fun aTooShortNewPasswordIsAskedToBeLonger() {
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        app.navProvider.launchScreen(ForgottenPasswordFlow("bea@example.com", false))
        val reset = nextHost()
        reset.type("passwordResetCode", "123456")
        // Seven characters, one below the eight the expected message asks for.
        reset.type("passwordResetNewPassword", "Passw0r")
        reset.tap("passwordResetSubmitNewPassword")
        val error = waitFor { reset.window.decorView.tagged("passwordResetNewPasswordError") }
        assertEquals("Please enter a new password of at least 8 characters", error.config[SemanticsProperties.Text].single().text)
    }

    @Test
    fun aNewPasswordSetWithTheEmailedCodeSignsIn() {
        // Empties the pool before the user is added, so users from other tests do not carry over.
        CognitoStandIn.clear()
        val user = CognitoStandIn.addUser("bea@example.com", "OldPassw0rd!")
        // Signed out, the splash hands over to the sign-in screen.
        RemoteConfigStandIn.serve(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // takeIf turns false into null, so the block yields a value only once the splash is
        // finishing.
        waitFor { splash.isFinishing.takeIf { it } }
        // The sign-in host is built from the intent that the splash started.
        val signIn = Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val host = signIn.get()
        waitFor { host.findViewById<EditText>(R.id.signin_email_edittext_email) }.setText("bea@example.com")
        host.findViewById<Button>(R.id.signin_email_continue_button).performClick()
        waitFor { host.findViewById<View>(R.id.signin_password_forgotten) }.performClick()

        // The pool e-mailed a code and the reset screen opened.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        val code = CognitoStandIn.lastCode("bea@example.com", CognitoStandIn.RESET_PASSWORD)!!
        // Paused as a covered activity would be before the reset host comes up; it is resumed only
        // after the reset host is destroyed.
        signIn.pause()
        val resetting = Robolectric.buildActivity(PhoenixActivity::class.java, next).setup()
        val reset = resetting.get()

        // A wrong code gets the screen's own message.
        reset.type("passwordResetCode", if (code == "000000") "111111" else "000000")
        reset.type("passwordResetNewPassword", "NewPassw0rd!")
        reset.tap("passwordResetSubmitNewPassword")
        val error = waitFor { reset.window.decorView.tagged("passwordResetConfirmationCodeError") }
        assertEquals(app.getString(ResourceIds2.passcodeLockedError), error.config[SemanticsProperties.Text].single().text)

        reset.type("passwordResetCode", code)
        reset.tap("passwordResetSubmitNewPassword")
        // The reset screen finishes itself once the code and password are accepted, and the pool's
        // user then holds the new password.
        waitFor { reset.isFinishing.takeIf { it } }
        resetting.pause().stop().destroy()
        assertEquals("NewPassw0rd!", user.password)

        // Back on the sign-in screen, it signs in with the new password and goes on to the passcode.
        signIn.resume()
        // Once resumed, the sign-in screen signs in and starts a new host; its fragment container
        // must hold the passcode screen.
        val setUp = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        assertTrue(setUp.supportFragmentManager.findFragmentById(core.R.id.fragment_container) is PasscodeFragment)
    }
}
