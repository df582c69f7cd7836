/*
 * Drives the passcode set-up screen on a device whose BiometricManager reports that it cannot
 * authenticate. It checks that the biometric consent dialog never appears, while the passcode is
 * still stored and the next screen still opens. The user is first put in the signed-in,
 * no-passcode state through the session; then the activity is built and SetPasscode is launched,
 * and nextHost returns the activity that launch starts.
 */
package app.device

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.widget.Button
import app.passcode.ConsentDialogFragment
import app.signin.CorrectPasscodeResult
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential
import elleza.ElleZaFragment
import kotlinx.coroutines.runBlocking
import navigation.SetPasscode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.StandInRunner
import stubs.auth.CognitoStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen

/** The device security check ([DeviceCheck]) decides whether setting the passcode offers biometrics. */
@RunWith(StandInRunner::class)
class DeviceCheckTest {

    @Test
    fun onADeviceWithoutBiometricsTheConfirmedPasscodeIsStoredWithoutAskingForThem() {
        // Signed in, no passcode yet: where sign-in leaves the user.
        CognitoStandIn.addUser("dee@example.com", "Passw0rd!23",
            mapOf("phone_number" to "+447700900456", "phone_number_verified" to "true"))
        val session = app.serviceLocator.biometricAuth.phoenixSession
        runBlocking { session.signIn("dee@example.com", "Passw0rd!23") }
        session.storeCredential(ValidPhoenixCredential(null))
        // Set before the screen opens, so the check made while setting the passcode already sees a
        // device without biometrics.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        app.navProvider.launchScreen(SetPasscode())
        // The launched screen shows in a new host activity, which nextHost returns.
        val setUp = nextHost()

        // The user taps the passcode and its confirmation on the pad.
        "25802580".forEach { digit ->
            val keys = ArrayList<View>().also { setUp.window.decorView.findViewsWithText(it, "$digit", View.FIND_VIEWS_WITH_TEXT) }
            // findViewsWithText matches any view whose text contains the digit, ignoring case.
            // Keeping only Buttons whose text is exactly the digit leaves the one pad key, and
            // single fails if there are none or several.
            keys.filterIsInstance<Button>().single { it.text == "$digit" }.performClick()
            // Idling the main looper lets each tap's work finish before the next key, so the eight
            // digits arrive as a four-digit passcode followed by its four-digit confirmation.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // No ConsentDialogFragment is attached, so biometrics were never offered.
        assertTrue(setUp.supportFragmentManager.fragments.none { it is ConsentDialogFragment })
        // CorrectPasscodeResult for 2580 shows the first four digits were stored as the passcode.
        assertEquals(CorrectPasscodeResult, app.serviceLocator.settingsStore.verifyPasscode("2580"))
        // The next screen gets the signed-in user's verified phone number under bypassPhoneEntry.
        assertEquals("+447700900456", (nextHost().screen() as ElleZaFragment).requireArguments().getString("bypassPhoneEntry"))
    }
}
