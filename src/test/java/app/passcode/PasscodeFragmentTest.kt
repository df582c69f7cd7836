/*
 * Covers the SetPasscode screen after sign-in: the footer prompt across a mismatched entry,
 * storing a confirmed passcode and going on to ElleZaFragment, and opting in to biometrics. signIn
 * runs before each test and leaves a signed-in session with a stored credential and no passcode.
 * Each test then launches SetPasscode, takes the new host with nextHost and enters digits with the
 * type helper. Whether biometrics are turned on decides whether the ConsentDialogFragment follows
 * a confirmed passcode.
 */
package app.passcode

import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.resources2.ResourceIds2
import app.resources2.ViewResourceIds
import app.signin.CorrectPasscodeResult
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential
import elleza.ElleZaFragment
import kotlinx.coroutines.runBlocking
import navigation.SetPasscode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.security.KeyStore
import stubs.StandInRunner
import stubs.auth.CognitoStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/** Setting the app passcode after sign-in and opting in to biometrics: the SetPasscode screen in PhoenixActivity. */
@RunWith(StandInRunner::class)
class PasscodeFragmentTest {
    /** Signed in (Cognito stand-in user with a verified phone), no passcode yet: where sign-in leaves the user. */
    @Before
    fun signIn() {
        // Removes the users an earlier test added before this one adds its own.
        CognitoStandIn.clear()
        CognitoStandIn.addUser("ann@example.com", "Passw0rd!23",
            mapOf("phone_number" to "+447700900123", "phone_number_verified" to "true"))
        val session = app.serviceLocator.biometricAuth.phoenixSession
        // signIn suspends, so runBlocking waits for it to finish before the credential is stored.
        runBlocking { session.signIn("ann@example.com", "Passw0rd!23") }
        session.storeCredential(ValidPhoenixCredential(null))
        // A PhoenixActivity is set up before any screen is launched; each test's screen then opens
        // in the next host.
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
    }

    /** Taps the pad's keys as a user does, one frame apart. */
    private fun PhoenixActivity.type(digits: String) = digits.forEach { digit ->
        val keys = ArrayList<View>()
        // Matches any view whose text contains the digit, ignoring case, so the list may hold more
        // than the pad key.
        window.decorView.findViewsWithText(keys, digit.toString(), View.FIND_VIEWS_WITH_TEXT)
        // Only a Button whose text equals the digit counts; single fails if the pad shows none or
        // more than one.
        keys.filterIsInstance<Button>().single { it.text == digit.toString() }.performClick()
        // Idling runs the tap's queued work, so each digit is handled before the next is typed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSetUpScreenAsksToCreateAPasscodeAndAsksAgainAfterAMismatch() {
        app.navProvider.launchScreen(SetPasscode())
        val setUp = nextHost()
        val footer = setUp.findViewById<TextView>(ViewResourceIds.guidelineIncludeFooter)
        val createText = app.getString(ResourceIds2.biometricsTitleSetup)
        assertEquals(createText, footer.text.toString())

        setUp.type("1234")
        // After four digits the footer changes to ask for the confirmation.
        assertNotEquals(createText, footer.text.toString())
        setUp.type("4321")
        // 4321 does not match 1234, so the screen asks for a new passcode and the footer shows the
        // set-up title again.
        assertEquals(createText, footer.text.toString())
    }

    @Test
    fun aConfirmedPasscodeIsStoredAndMfaOpensWithThePhoneNumber() {
        app.navProvider.launchScreen(SetPasscode())
        val setUp = nextHost()
        assertTrue(setUp.screen() is PasscodeFragment)

        // A confirmation that differs starts the entry again and stores nothing.
        setUp.type("1234" + "4321")
        assertFalse(app.serviceLocator.settingsStore.hasPasscode())

        // The same four digits twice confirm 2580.
        setUp.type("2580" + "2580")
        // The device has biometrics (Robolectric's BiometricManager answers 0): the user declines them.
        val consent = setUp.supportFragmentManager.fragments.filterIsInstance<ConsentDialogFragment>().single()
        (consent.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Declining lets the flow go on to ElleZaFragment, which gets the signed-in user's
        // verified phone number as bypassPhoneEntry.
        val mfa = nextHost().screen() as ElleZaFragment
        assertEquals("+447700900123", mfa.requireArguments().getString("bypassPhoneEntry"))
        assertEquals(CorrectPasscodeResult, app.serviceLocator.settingsStore.verifyPasscode("2580"))
        // Biometrics stay off after the user declines, even though the passcode is stored.
        assertFalse(app.serviceLocator.resourceProvider.isBiometricEnabled())
    }

    @Test
    fun optingInToBiometricsKeepsAKeyAndASuccessfulPromptGoesOn() {
        // Marks the device as able to authenticate, so the consent dialog is offered once the
        // passcode is confirmed.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        app.navProvider.launchScreen(SetPasscode())
        val setUp = nextHost()
        setUp.type("2580" + "2580")

        // single fails unless exactly one consent dialog is attached.
        val consent = setUp.supportFragmentManager.fragments.filterIsInstance<ConsentDialogFragment>().single()
        (consent.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting opens a biometric prompt; waiting for it ensures there is a session to
        // complete.
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() }
        // Robolectric ends the prompt's session as a successful authentication.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        assertTrue(app.serviceLocator.resourceProvider.isBiometricEnabled())
        assertEquals(CorrectPasscodeResult, app.serviceLocator.settingsStore.verifyPasscode("2580"))
        // load(null) opens the Android keystore before it is read; a key named biometric_key must
        // be in it.
        assertNotNull(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey("biometric_key", null))
        // After the successful prompt, the flow reaches ElleZaFragment.
        assertTrue(nextHost().screen() is ElleZaFragment)
    }
}
