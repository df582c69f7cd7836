package app.passwordreset

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.passcode.PasscodeFragment
import app.resources2.ResourceIds2
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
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
import java.time.Duration

/**
 * Forgotten password from the sign-in screen: the code the pool e-mails, a new password, and the
 * sign-in screen signs in with it.
 */
@RunWith(StandInRunner::class)
class ForgottenPasswordFlowTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic @BeforeClass
        fun start() {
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
     * Runs the main looper until [done] holds, a task at a time while tasks are due: the loaders'
     * endless animations ask for frames at one instant, which idle() would follow forever.
     */
    private fun <T> waitFor(done: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(5000) {
            done()?.let { return it }
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
            Thread.sleep(2)
        }
        throw AssertionError("timed out")
    }

    /** The Compose node tagged [tag], if shown. */
    private fun View.node(tag: String): SemanticsNode? {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.TestTag) == tag) n else n.children.firstNotNullOfOrNull(::find)
        if (this is ViewRootForTest) find(semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).node(tag)?.let { return it }
        return null
    }

    private fun PhoenixActivity.type(tag: String, text: String) =
        waitFor { window.decorView.node(tag) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    private fun PhoenixActivity.tap(tag: String) =
        waitFor { window.decorView.node(tag) }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aNewPasswordSetWithTheEmailedCodeSignsIn() {
        CognitoStandIn.clear()
        val user = CognitoStandIn.addUser("bea@example.com", "OldPassw0rd!")
        // Signed out, the splash hands over to the sign-in screen.
        RemoteConfigStandIn.serve(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing.takeIf { it } }
        val signIn = Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val host = signIn.get()
        waitFor { host.findViewById<EditText>(R.id.signin_email_edittext_email) }.setText("bea@example.com")
        host.findViewById<Button>(R.id.signin_email_continue_button).performClick()
        waitFor { host.findViewById<View>(R.id.signin_password_forgotten) }.performClick()

        // The pool e-mailed a code and the reset screen opened.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        val code = CognitoStandIn.lastCode("bea@example.com", CognitoStandIn.RESET_PASSWORD)!!
        signIn.pause()
        val resetting = Robolectric.buildActivity(PhoenixActivity::class.java, next).setup()
        val reset = resetting.get()

        // A wrong code gets the screen's own message.
        reset.type("passwordResetCode", if (code == "000000") "111111" else "000000")
        reset.type("passwordResetNewPassword", "NewPassw0rd!")
        reset.tap("passwordResetSubmitNewPassword")
        val error = waitFor { reset.window.decorView.node("passwordResetConfirmationCodeError") }
        assertEquals(app.getString(ResourceIds2.passcodeLockedError), error.config[SemanticsProperties.Text].single().text)

        reset.type("passwordResetCode", code)
        reset.tap("passwordResetSubmitNewPassword")
        waitFor { reset.isFinishing.takeIf { it } }
        resetting.pause().stop().destroy()
        assertEquals("NewPassw0rd!", user.password)

        // Back on the sign-in screen, it signs in with the new password and goes on to the passcode.
        signIn.resume()
        val setUp = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        assertTrue(setUp.supportFragmentManager.findFragmentById(core.R.id.fragment_container) is PasscodeFragment)
    }
}
