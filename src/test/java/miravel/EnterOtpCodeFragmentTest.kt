package miravel

import android.provider.Settings
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Writes
import com.dalmefen.phoenix.R
import home2.HubFragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import registration.RegistrationConfirmationFlowFragment
import registration.RegistrationConfirmationFragment
import registration.RegistrationStart
import registration.step
import stubs.StandInRunner
import stubs.firebase.ShadowFirebaseAnalytics
import stubs.sms.SmsRetrieverStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.tagged
import testsupport.tap
import testsupport.type
import testsupport.waitFor
import testsupport.withText

/**
 * Enter the mobile number, then verify the credit profile by SMS code: the registration's phone step
 * sends the number with the identify request; the bureau asks for a code texted to that phone, which
 * the code screen requests itself. A wrong code gets the screen's "didn't work" message; the code the
 * SMS brings is read from it, validated, and the hub's credit report tab opens with the report's band.
 */
@RunWith(StandInRunner::class)
class EnterOtpCodeFragmentTest {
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
    fun theTextedCodeVerifiesTheProfileAfterAWrongOne() {
        val flow = RegistrationStart.open().screen() as RegistrationConfirmationFlowFragment
        waitFor { flow.step<RegistrationConfirmationFragment>() }.findViewById<Button>(R.id.registration_continue).performClick()
        val phone = waitFor { flow.step<EnterPhoneNumberFragment>()?.takeIf { it.tagged("enterPhoneNumber_TextField") != null } }
        phone.tagged("enterPhoneNumber_TextField")!!.type("07700900123")
        // Animations off, as the phone's setting: the results' Lottie views then hand over at once.
        Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
        waitFor { phone.tagged("enterPhoneNumber_Button")?.takeIf { SemanticsProperties.Disabled !in it.config } }.tap()

        val host = nextHost()
        val screen = waitFor { (host.screen() as? EnterOtpCodeFragment)?.view?.takeIf { it.tagged("enter_otp_code_field") != null } }
        assertNotNull(screen.withText("We sent a 6-digit code to the mobile number ending 123."))
        val code = waitFor { ((backend.store.get(Writes.CREDIT_OTP) as? JsonObject)?.get("code") as? JsonPrimitive)?.content }

        screen.tagged("enter_otp_code_field")!!.type(if (code == "111111") "222222" else "111111")
        waitFor { screen.tagged("enter_otp_code_confirm_button")?.takeIf { SemanticsProperties.Disabled !in it.config } }.tap()
        waitFor { screen.withText(app.getString(R.string.enter_otp_code_error)) }

        SmsRetrieverStandIn.receiveSms(host, "Your code is $code")
        assertEquals(SmsRetrieverStandIn.CONSENT_ACTION, shadowOf(app).nextStartedActivity?.action) // the consent asked
        waitFor { screen.tagged("enter_otp_code_field")?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it == code } }
        waitFor { screen.tagged("enter_otp_code_confirm_button")?.takeIf { SemanticsProperties.Disabled !in it.config } }.tap()

        val hub = nextHost().let { host -> waitFor { host.screen() as? HubFragment } }
        assertEquals(1, hub.requireArguments().getInt("tabSelection"))
        assertEquals("VERY_HIGH", ShadowFirebaseAnalytics.getUserProperties()["creditscoreband"])
        assertEquals(listOf("/gb/phoenix/v6/validate-otp/$code"), backend.requests().map { it.path }.filter { it.endsWith("/$code") })
    }
}
