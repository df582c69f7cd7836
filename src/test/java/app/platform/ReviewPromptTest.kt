/*
 * Tests the review prompt two ways. End to end, it starts the hub on three simulated days through
 * HubHomeTest's openHub. Directly, it builds ReviewPrompt on a stub session counter and a
 * SharedPreferences-backed store. The answer depends on the session count and on whether a viewed
 * timestamp has been stored.
 */
package app.platform

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.signin.PreferencesProvider
import app.signin.ProviderPrefsStore
import auth.session.TelemetryAppService
import home.HubHomeTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import testsupport.app

/** The in-app review prompt: not before the third session, and only once; the hub's starts count the sessions. */
@RunWith(StandInRunner::class)
class ReviewPromptTest : HubHomeTest() {

    @Test
    fun theHubStartedOnThreeDaysLetsTheCarEnquiryAskForAReview() {
        val session = app.serviceLocator.biometricAuth.phoenixSession
        repeat(3) {
            openHub()
            // 86,400,000 ms is 24 × 60 × 60 × 1000; after the three loops the expiry sits three
            // days earlier than at the start.
            session.setExpiry(session.getExpiry()!! - 86_400_000) // the next start is a day later
        }
        assertTrue(app.serviceLocator.featureFlags.shouldShowReviewPrompt())
    }

    @Test
    fun promptsFromTheThirdSessionOnceOnly() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Read by the stub on every call, so changing sessions below changes the answer without
        // rebuilding the prompt.
        var sessions = 2
        val telemetry = object : TelemetryAppService {
            override fun checkExpiry() = Unit
            override fun getSessionCount() = sessions
        }
        // A SharedPreferences file of its own, named review_test, holds the viewed timestamp for
        // this test.
        val store = ProviderPrefsStore(PreferencesProvider { context.getSharedPreferences(it, Context.MODE_PRIVATE) }, "review_test")
        val prompt = ReviewPrompt(telemetry, store)

        assertFalse(prompt.shouldShowReviewPrompt())
        sessions = 3
        assertTrue(prompt.shouldShowReviewPrompt())
        // Storing a viewed timestamp ends the prompt: with three sessions the answer below is
        // false again.
        prompt.setPromptViewedTimestamp(0L)
        assertFalse(prompt.shouldShowReviewPrompt())
    }
}
