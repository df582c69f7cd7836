/*
 * Makes the account-exists POST fail while a flag is set, then submits an e-mail on the sign-in
 * screen reached from SplashActivity. It checks that the Material snackbar shows the retryable
 * error, and that its action repeats the lookup, which then reaches the password step.
 */
package app.error

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.waitFor
import com.google.android.material.R as MaterialR

/** The retryable error snackbar, as the sign-in screen shows it when the account lookup fails. */
@RunWith(StandInRunner::class)
class ErrorSnackbarsTest {
    private val exists = "/gb/example/mobile-app/my-account/v1/exists"
    private val backend = BackendStandIn.start("""{"/gb/phoenix/v5/account/settings": {"emailAddress": "ann@example.com"}}""")
        .useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aFailedAccountLookupShowsTheRetrySnackbarWhoseRetryLooksUpAgain() {
        // The write handler reads this on each call, so clearing it after the snackbar appears
        // lets the retry through.
        var down = true
        // While down is true, each POST to the exists path gets a 500 reply; otherwise the handler
        // returns null.
        backend.onWrite("POST", exists) { _, _ -> if (down) BackendStandIn.Reply(500) else null }
        RemoteConfigStandIn.serve(app)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val host = nextHost()
        waitFor { host.findViewById<EditText>(R.id.signin_email_edittext_email) }.setText("ann@example.com")
        host.findViewById<Button>(R.id.signin_email_continue_button).performClick()

        // The snackbar is found in the window's decor view through Material's own ids.
        val message = waitFor { host.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text) }
        assertEquals(app.getString(R.string.retryable_error_message), message.text.toString())
        down = false
        // down is already false, so this retry gets past the failing reply.
        host.window.decorView.findViewById<Button>(MaterialR.id.snackbar_action).performClick()
        waitFor { host.findViewById<EditText>(R.id.signin_password_edittext_password) }
        // Two calls: the failed lookup and the one that Retry made.
        assertEquals(2, backend.requests().count { it.path == exists })
    }
}
