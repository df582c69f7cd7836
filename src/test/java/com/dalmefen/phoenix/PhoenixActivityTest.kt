/*
 * Tests PhoenixActivity as the host of screens. nextHost idles the main looper so queued starts
 * happen, takes the last started intent and checks that it targets PhoenixActivity. It then builds
 * that host fully and idles again so its fragments commit. One test opens AuthScreen through
 * navProvider and checks that back pops the screen's child back stack before finishing the
 * activity. The other test stores a passcode and de-authorises. It expects the host to block
 * touches and start PasscodeReauthActivity for a result, and a phone-number result to unblock the
 * host and open ElleZaFragment. AuthorisationRepositoryImpl is called without an instance, so its
 * state outlives a test and is restored after each one.
 */
package com.dalmefen.phoenix

import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import authorisation.AuthorisationRepositoryImpl
import com.dalmefen.phoenix.auth.AuthFragment
import com.dalmefen.phoenix.passcode.reauth.PasscodeReauthActivity
import elleza.ElleZaFragment
import navigation.AuthScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner

/** The host: each screen shows in PhoenixActivity's container, back and the re-auth gate. */
@RunWith(StandInRunner::class)
class PhoenixActivityTest {

    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    /**
     * Undoes deAuthorise so a later test doesn't start out needing re-auth.
     */
    @After
    fun reAuthorise() = AuthorisationRepositoryImpl.reAuthorise()

    /** Runs the main looper and builds the host that the program started last. */
    private fun nextHost(): PhoenixActivity {
        // Lets any start that is posted to the main looper happen before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PhoenixActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(PhoenixActivity::class.java, next).setup().get().also {
            // The second idle commits the host's fragment transactions so screen() finds the new
            // fragment.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The screen is whatever fragment holds the host's fragment_container.
     */
    private fun PhoenixActivity.screen() = supportFragmentManager.findFragmentById(core.R.id.fragment_container)

    @Test
    fun aScreenShowsInTheHostAndBackPopsTheDeepestChildBackStackFirst() {
        // A host is already running when launchScreen is called; the screen opens in the new host
        // that launchScreen starts.
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        app.navProvider.launchScreen(AuthScreen(false))
        val host = nextHost()
        val auth = host.screen() as AuthFragment

        // A step inside the screen goes on the screen's own back stack.
        auth.childFragmentManager.beginTransaction().replace(core.R.id.container, Fragment()).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        // The child transaction added exactly one entry to the screen's own back stack.
        assertEquals(1, auth.childFragmentManager.backStackEntryCount)

        // The first back press pops the child entry and leaves the activity running.
        host.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, auth.childFragmentManager.backStackEntryCount)
        assertFalse(host.isFinishing)

        // With nothing left to pop, back goes to the activity.
        host.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
    }

    @Test
    fun aRequiredReauthBlocksTouchesAndItsPhoneNumberResultOpensMfa() {
        // A stored passcode together with a de-authorised session means the host must ask for
        // re-auth.
        app.serviceLocator.settingsStore.setPasscode("1234")
        AuthorisationRepositoryImpl.deAuthorise()

        val host = Robolectric.buildActivity(PhoenixActivity::class.java).setup().get()
        // Bit test: the window's flags include FLAG_NOT_TOUCHABLE while re-auth is pending.
        assertTrue(host.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        // Re-auth is started for a result, so its answer comes back to this host through
        // receiveResult.
        val reauth = shadowOf(host).nextStartedActivityForResult
        assertEquals(PasscodeReauthActivity::class.java.name, reauth.intent.component!!.className)

        // The result carries ARG_MFA_PHONE_NUMBER, which must lift the touch block and open MFA in
        // a new host.
        shadowOf(host).receiveResult(reauth.intent, 9876, Intent().putExtra("ARG_MFA_PHONE_NUMBER", "07700900123"))
        assertEquals(0, host.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        assertTrue(nextHost().screen() is ElleZaFragment)
    }
}
