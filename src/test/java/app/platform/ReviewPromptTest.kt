package app.platform

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.signin.PreferencesProvider
import app.signin.ProviderPrefsStore
import auth.session.TelemetryAppService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner

/** The in-app review prompt (job 4): not before the third session, and only once. */
@RunWith(StandInRunner::class)
class ReviewPromptTest {

    @Test
    fun promptsFromTheThirdSessionOnceOnly() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var sessions = 2
        val telemetry = object : TelemetryAppService {
            override fun checkExpiry() = Unit
            override fun getSessionCount() = sessions
        }
        val store = ProviderPrefsStore(PreferencesProvider { context.getSharedPreferences(it, Context.MODE_PRIVATE) }, "review_test")
        val prompt = ReviewPrompt(telemetry, store)

        assertFalse(prompt.shouldShowReviewPrompt())
        sessions = 3
        assertTrue(prompt.shouldShowReviewPrompt())
        prompt.setPromptViewedTimestamp(0L)
        assertFalse(prompt.shouldShowReviewPrompt())
    }
}
