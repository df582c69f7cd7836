/*
 * Drives the passcode re-authentication screen under Robolectric. Before each test, a user with a
 * phone number is signed in with passcode 1357 and then de-authorised. That makes a
 * PhoenixActivity that is built and resumed start PasscodeReauthActivity for a result, and
 * reauth() builds the screen from that same intent. Digits are entered by clicking the keypad
 * button that carries each digit's text. Later results are polled with waitFor. After each test
 * authorisation is restored, so the de-authorised state never carries into the next test.
 */
package com.dalmefen.phoenix.passcode.reauth

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.PasscodeIndicatorBinding
import authorisation.AuthorisationRepositoryImpl
import backend.SignedInUser
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.biometrics.data.BiometricsRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.StandInRunner
import stubs.auth.CognitoStandIn

/**
 * Re-authentication: a host that resumes while the user is de-authorised starts the passcode
 * screen; PhoenixActivityTest takes its phone-number result from there.
 */
@RunWith(StandInRunner::class)
class PasscodeReauthActivityTest {
    /**
     * The application, typed as PhoenixApplication so its serviceLocator can be read for the
     * sign-in and passcode state after each flow.
     */
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    @Before
    fun signedInAndDeAuthorised() {
        // Emptying the user store first means each test starts with only the user added next,
        // whose phone_number is what a correct passcode must return.
        CognitoStandIn.clear()
        CognitoStandIn.addUser("bea@example.com", "Passw0rd!23",
            mapOf("phone_number" to "+447700900456", "phone_number_verified" to "true"))
        // 1357 is the passcode the tests type as the right one; any other four digits, such as
        // 2468, count as wrong.
        SignedInUser.enter(app, "bea@example.com", passcode = "1357")
        // Without this step the host would resume normally and nextStartedActivityForResult in
        // reauth() would be null.
        AuthorisationRepositoryImpl.deAuthorise()
    }

    @After
    fun reAuthorise() = AuthorisationRepositoryImpl.reAuthorise()

    /**
     * Polls up to 200 times, about ten seconds with the 50 ms sleeps. Each pass idles the main
     * looper first, then returns the first non-null value from done; the early return leaves
     * repeat because repeat is inline. If no pass succeeds, the test fails with an AssertionError.
     */
    private fun <T> waitFor(done: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** The passcode screen that the resumed host starts. */
    private fun reauth(): PasscodeReauthActivity {
        val host = Robolectric.buildActivity(PhoenixActivity::class.java).setup().get()
        // Reusing the intent the host started keeps whatever extras it gave the passcode screen.
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(PasscodeReauthActivity::class.java, intent).setup().get()
    }

    /**
     * For each character, collects the views whose text contains the digit and clicks the single
     * Button whose text is exactly that digit; single throws if no key or several keys match.
     */
    private fun PasscodeReauthActivity.type(digits: String) = digits.forEach { digit ->
        val keys = ArrayList<View>()
        window.decorView.findViewsWithText(keys, digit.toString(), View.FIND_VIEWS_WITH_TEXT)
        keys.filterIsInstance<Button>().single { it.text == digit.toString() }.performClick()
        // Idling after every key lets each press be handled before the next, so a four-digit entry
        // is judged as a whole.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aWrongPasscodeClearsTheEntryAndTheRightOneReturnsThePhoneNumberForMfa() {
        val screen = reauth()
        screen.type("2468")
        val dots = PasscodeIndicatorBinding.bind(screen.findViewById(R.id.header_layout))
        // None of the four indicators checked here shows after the wrong code, meaning the entry
        // was cleared, and the screen stays open for another try.
        assertTrue(listOf(dots.indicator5, dots.indicator6, dots.indicator7, dots.indicator8).none { it.isShown })
        assertFalse(screen.isFinishing)

        screen.type("1357")
        // takeIf turns false into null, so waitFor keeps polling until the screen is finishing.
        waitFor { screen.isFinishing.takeIf { it } }
        // The screen finishes with result code 9876 and hands the signed-in user's phone number
        // back under ARG_MFA_PHONE_NUMBER.
        assertEquals(9876, shadowOf(screen).resultCode)
        assertEquals("+447700900456", shadowOf(screen).resultIntent.getStringExtra("ARG_MFA_PHONE_NUMBER"))
        assertTrue(AuthorisationRepositoryImpl.isAuthorised())
    }

    @Test
    fun aForgottenPasscodeSignsOutAndGoesBackToTheSplash() {
        val screen = reauth()
        // The action button asks for confirmation with a ConfirmationDialogFragment; idling lets
        // the fragment attach before it is looked up.
        screen.findViewById<Button>(R.id.action_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = screen.supportFragmentManager.fragments
            .filterIsInstance<PasscodeReauthActivity.ConfirmationDialogFragment>().single()
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The splash is started from the application context, so it is read from the application's
        // shadow rather than the screen's.
        val splash = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertTrue(screen.isFinishing)
        assertFalse(app.serviceLocator.versionInfo.isSignedIn())
        // Confirming both signs the user out and removes the stored passcode.
        assertFalse(app.serviceLocator.settingsStore.hasPasscode())
    }

    // Rules the re-authentication rests on.

    @Test
    fun withBiometricsOnASuccessfulPromptUnlocksWithoutThePasscode() {
        // Biometrics are enabled, and the header is rendered once on the Unconfined dispatcher
        // inside runBlocking, before the screen is built.
        app.serviceLocator.resourceProvider.enableBiometric()
        runBlocking { BiometricsRepositoryImpl(Dispatchers.Unconfined).renderHeader() }
        val screen = reauth()
        // The screen shows a biometric prompt on its own; a successful session must finish it with
        // the same result code as the passcode.
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor { screen.isFinishing.takeIf { it } }
        assertEquals(9876, shadowOf(screen).resultCode)
    }

    @Test
    fun theFifthWrongPasscodeSignsOut() {
        val screen = reauth()
        // Five wrong entries in a row; each call idles after every key, so each entry is judged
        // before the next begins.
        repeat(5) { screen.type("2468") }
        assertEquals(SplashActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }.component!!.className)
        assertFalse(app.serviceLocator.versionInfo.isSignedIn())
    }
}
