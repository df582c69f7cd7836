/*
 * Starts the app from the splash with remote flags served and checks where those flags end up.
 * FeatureFlagsStartTest registers a ScreenListener with AnalyticsTracker3 that records only
 * onAction pairs. After serving flags and building the splash, it polls until the splash has
 * started something and builds that host. It then checks the sign-in buttons, the stored Google
 * flag in feature_flags_store and the A/B variant in analytics. BorrowingFlagStartTest follows the
 * same start and checks that ff_borrowing is stored as BorrowingEnabled.
 */
package com.dalmefen.phoenix.domain.featureflags

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker3
import analytics.ScreenListener
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn

/**
 * Feature flags: the remote flags the start fetches are kept in the flag store and shape the
 * sign-in screen; a remote test's variant goes to analytics as a custom property.
 */
@RunWith(StandInRunner::class)
class FeatureFlagsStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    @Test
    fun servedFlagsShapeTheSignInScreenAndTheTestVariantReachesAnalytics() {
        val properties = mutableListOf<Pair<String, String>>()
        // Only onAction records anything; screens, toggles and close are ignored.
        AnalyticsTracker3.addDelegate(object : ScreenListener {
            override fun onToggle(enabled: Boolean) = Unit
            override fun onScreen(screen: String) = Unit
            override fun onClose() = Unit
            override fun onAction(name: String, value: String) { properties += name to value }
        })
        RemoteConfigStandIn.serve(app, mapOf("ff_signInWithGoogle" to true, "ff_signInHelpEnabled" to false, "abtest_profileBuilder" to "variant_a"))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 20_000
        // peekNextStartedActivity does not remove the intent, so nextStartedActivity below still
        // returns it.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.signin_email_social_signin).visibility)
        // With the served values, the Google button shows and the social sign-up link is hidden.
        assertEquals(View.GONE, host.findViewById<View>(R.id.signin_email_social_link).visibility)
        val flags = app.getSharedPreferences("feature_flags_store", Context.MODE_PRIVATE)
        // The default is false, so only a stored true passes.
        assertTrue(flags.getBoolean("SignInWithGoogleEnabled", false))
        // The variant arrives as an action pair of the remote key and the served value.
        assertTrue("abtest_profileBuilder" to "variant_a" in properties)
    }
}

/** The borrowing flag is fetched under its remote key: the value served at start is kept in the flag store. */
@RunWith(StandInRunner::class)
class BorrowingFlagStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    @Test
    fun theServedBorrowingFlagIsKept() {
        // Serves false so the stored value differs from the true default read below.
        RemoteConfigStandIn.serve(app, mapOf("ff_borrowing" to false))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val flags = app.getSharedPreferences("feature_flags_store", Context.MODE_PRIVATE)
        // The default is true, so a missing key fails and only a stored false passes.
        assertFalse(flags.getBoolean("BorrowingEnabled", true))
    }
}
