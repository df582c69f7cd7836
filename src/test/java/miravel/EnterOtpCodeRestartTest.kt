/*
 * Drives registration as far as the one-time-code screen, sends its host activity to the
 * background during the resend countdown, and checks that the resend button comes back enabled.
 * The pre-filled details go through the review screen and then the phone step. Tapping Next starts
 * a new activity, which the test builds by hand from the started intent. That activity's code
 * screen is then paused, stopped, restarted and resumed around a real 31-second sleep.
 */
package miravel

import android.provider.Settings
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Writes
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import registration.RegistrationConfirmationFlowFragment
import registration.RegistrationConfirmationFragment
import registration.RegistrationStart
import registration.step
import stubs.StandInRunner
import stubs.firebase.ShadowFirebaseAnalytics
import testsupport.app
import testsupport.node
import testsupport.screen
import testsupport.tagged
import testsupport.tap
import testsupport.type
import testsupport.waitFor
import testsupport.withText

/**
 * The code screen sent to the background while its resend countdown runs, and brought back once the
 * wait is over: the resend button offers a new code again.
 */
@RunWith(StandInRunner::class)
class EnterOtpCodeRestartTest {
    /**
     * Identify answers OTP_VERIFICATION_REQUIRED with 3 send attempts left, so the flow goes on to
     * the code screen instead of a result.
     */
    private val backend = RegistrationStart.backend(
        """{"name": {"title": "Ms", "firstName": "Ivy", "lastName": "Hart"}, "dateOfBirth": "1990-04-12",
            "currentAddress": {"postcode": "ZZ9 9ZZ", "buildingNumber": "12", "thoroughfare": "High Street", "postTown": "Testville"}}""",
        """, "POST ${RegistrationStart.IDENTIFY}": {"identificationOutcome": "OTP_VERIFICATION_REQUIRED",
               "otpMetadata": {"mobilePhoneEnding": "123", "sendOtpAttemptsLeft": 3}},
           "${Writes.VALIDATE_OTP}": {"dashboard": {"score": 702, "creditBand": {"value": "VERY_HIGH"}}}"""
    )

    @After
    fun tearDown() {
        backend.close()
        ShadowFirebaseAnalytics.reset()
    }

    @Test
    fun theResendButtonIsOfferedAgainWhenTheScreenComesBackAfterTheWait() {
        val flow = RegistrationStart.open().screen() as RegistrationConfirmationFlowFragment
        // The review step must appear before its Continue can be clicked, and that click is what
        // opens the phone step.
        waitFor { flow.step<RegistrationConfirmationFragment>() }.findViewById<Button>(R.id.registration_continue).performClick()
        // The step's fragment can exist before its composed field does, so the wait also needs the
        // tagged field.
        val phone = waitFor { flow.step<EnterPhoneNumberFragment>()?.takeIf { it.tagged("enterPhoneNumber_TextField") != null } }
        // This is eleven digits starting with 07, the only kind of number that turns on Next.
        phone.tagged("enterPhoneNumber_TextField")!!.type("07700900123")
        // Turns animations off, as the identify flow test does, so animated hand-overs finish
        // under Robolectric.
        Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
        // Next stays Disabled in semantics until the number is checked, so the tap waits for that
        // flag to clear.
        waitFor { phone.tagged("enterPhoneNumber_Button")?.takeIf { SemanticsProperties.Disabled !in it.config } }.tap()

        // The tap starts a new activity. Its intent is taken once it exists, and setup() then
        // creates, starts and resumes the host built from it.
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        val screen = waitFor { (host.get().screen() as? EnterOtpCodeFragment)?.view?.takeIf { it.tagged("enter_otp_code_field") != null } }
        // The screen's own send starts the 30 s countdown.
        val countdown = app.getString(R.string.enter_otp_code_resend_countdown, 0L).substringBefore("0")
        // Formatting with 0 and cutting at the first "0" leaves the text before the count. Any
        // node that starts with it shows the countdown, whatever the seconds left.
        waitFor { screen.node { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(countdown) } } }

        // Moves the host to the background: pause first, then stop.
        host.pause().stop()
        // This real sleep is one second past the 30 s countdown, so the test takes over 31 s.
        Thread.sleep(31_000) // the wait is over while the screen is away
        // Brings the same activity back, so `screen` still points at the view found before.
        host.start().resume()

        waitFor { screen.withText(app.getString(R.string.enter_otp_code_resend)) }
        // A visible label is not enough: the button must also have lost its Disabled flag.
        waitFor { screen.tagged("enter_otp_code_resend_button")?.takeIf { SemanticsProperties.Disabled !in it.config } }
    }
}
