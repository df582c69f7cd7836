package elleza

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.callback.StepUpHandler
import app.creditreport2.CreditReportLookupFragment
import app.passcode.ConsentDialogFragment
import app.storage.DpopStoreFactory
import app.storage.StorageModule
import auth.mfa.di.MfaComponentHolder
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import stubs.auth.CognitoStandIn
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.tagged
import testsupport.type
import testsupport.waitFor
import testsupport.withText

/**
 * Multi-factor authentication after sign-in: the passcode set, the MFA flow asks for a mobile number
 * or goes straight to the texted code, as the user's Cognito attributes say.
 * The window is shown, as on a phone, so the nav host lays out the code screen it navigates to.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class MfaFlowTest : MfaTest() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun aMobileNumberEnteredGetsTheCodeTexted() {
        val mfa = signInAndSetPasscode(emptyMap())
        mfa.find(app.getString(R.string.mfa_phone_input_title))
        val field = waitFor { mfa.window.decorView.tagged("MfaPhoneInputScreen_TextField_tag") }
        field.type("0770 090")
        assertFalse(mfa.find("Send code").enabled())

        field.type("07700 900-123")
        mfa.tap("Send code")
        assertEquals("07700900123", sentText()["phoneNumber"]!!.jsonPrimitive.content)
        // The nav host goes on to the code screen.
        waitFor { mfa.window.decorView.tagged("otp_entry_field_tag") }
    }
}

/** Job 3 in a run of its own: the MFA flow asks only a verified Cognito number for a code. */
@RunWith(StandInRunner::class)
class MfaEnrolmentTest : MfaTest() {
    @Test
    fun anUnverifiedNumberIsAskedForAgainNotTexted() {
        val mfa = signInAndSetPasscode(mapOf("phone_number" to "+447700900789", "phone_number_verified" to "false"))
        mfa.find(app.getString(R.string.mfa_phone_input_title))
        assertTrue(backend.requests().none { it.path == sendOtp })
    }
}

/** Job 2 in a run of its own: the code that the MFA flow asked for on a previous sign-in is not this one's. */
@RunWith(StandInRunner::class)
class MfaCodeTest : MfaTest() {
    @Test
    fun aWrongCodeIsRefusedAndTheRightOneVerifiesTheNumberAndGoesOn() {
        val mfa = signInAndSetPasscode(mapOf("phone_number" to "+447700900456", "phone_number_verified" to "true"))
        val text = sentText()
        val code = text["code"]!!.jsonPrimitive.content
        assertEquals("+447700900456", text["phoneNumber"]!!.jsonPrimitive.content)
        val entry = waitFor { mfa.window.decorView.tagged("otp_entry_field_tag") }

        entry.type(if (code == "000000") "111111" else "000000")
        mfa.find(app.getString(R.string.submit_otp_field_empty))

        waitFor { mfa.window.decorView.tagged("otp_entry_field_tag") }.type(code)
        assertTrue(nextHost().screen() is CreditReportLookupFragment)
        val mfaComponent = (app.serviceLocator as MfaComponentHolder).mfaComponent
        assertEquals(StepUpHandler.StepUpResult.Success(true), runBlocking { mfaComponent.stepUpStatus.resolve() })
        // The key that verifying bound is the device's key in the DPoP store, which signs the web screens' proofs.
        val bound = backend.store.get("/gb/msm/mobile-app/verify/v1/verify-otp/sms")!!.jsonObject["jwk"]!!.jsonObject
        val dpopStore = DpopStoreFactory().createDpopStore(StorageModule().createSharedPreferencesProvider(app))
        assertEquals(DpopProofGenerator(dpopStore).getPublicJwk().x, bound["x"]!!.jsonPrimitive.content)
    }
}

abstract class MfaTest {
    protected val sendOtp = "/gb/msm/mobile-app/verify/v1/send-otp/sms"
    protected val backend = BackendStandIn.start(
        """{"/gb/phoenix/v5/account/settings": {"emailAddress": "cal@example.com"},
            "/gb/phoenix/v5/account": {"accountId": "acc-8"},
            "/gb/msm/mobile-app/my-account/v1/features": {"isAppOnboarded": true}}"""
    ).useAsAppBackend()

    @After
    fun stop() = backend.close()

    /** From the launcher, signed out: signs in as [email], sets a passcode, declines biometrics: the MFA host. */
    protected fun signInAndSetPasscode(attributes: Map<String, String>): PhoenixActivity {
        CognitoStandIn.clear()
        CognitoStandIn.addUser("cal@example.com", "Passw0rd!23", attributes)
        RemoteConfigStandIn.serve(app)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val signIn = nextHost()
        waitFor { signIn.findViewById<EditText>(R.id.signin_email_edittext_email) }.setText("cal@example.com")
        signIn.findViewById<Button>(R.id.signin_email_continue_button).performClick()
        waitFor { signIn.findViewById<EditText>(R.id.signin_password_edittext_password) }.setText("Passw0rd!23")
        signIn.findViewById<Button>(R.id.signin_password_continue_button).performClick()
        val setUp = nextHost()
        ("2580" + "2580").forEach { digit ->
            val keys = ArrayList<View>()
            setUp.window.decorView.findViewsWithText(keys, digit.toString(), View.FIND_VIEWS_WITH_TEXT)
            keys.filterIsInstance<Button>().single { it.text == digit.toString() }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val consent = waitFor { setUp.supportFragmentManager.fragments.filterIsInstance<ConsentDialogFragment>().firstOrNull() }
        (consent.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        return nextHost().also { assertTrue(it.screen() is ElleZaFragment) }
    }

    protected fun PhoenixActivity.find(text: String) = waitFor { window.decorView.withText(text) }

    /** Taps the clickable node that holds [text]. */
    protected fun PhoenixActivity.tap(text: String) = generateSequence(find(text)) { it.parent }
        .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    protected fun SemanticsNode.enabled() = generateSequence(this) { it.parent }
        .first { SemanticsActions.OnClick in it.config }.config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled).not()

    protected fun sentText() = waitFor { backend.store.get(sendOtp) as? JsonObject }
}
