/*
 * Verifies that the push token handed to Braze is the one that Firebase Messaging issues. The
 * energy deep link, opened signed in, starts enrolment. The test waits for Braze to hold a token,
 * waits for the Firebase token task to complete, then compares the two. Both session permissions
 * that the enrolment sets are checked last.
 */
package app.push

import app.webview.openLinkSignedIn
import app.webview.webSeed
import backend.BackendStandIn
import com.braze.Braze
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import stubs.firebase.ShadowGmsRpc
import testsupport.app
import testsupport.waitFor

/**
 * The device's FCM token: signed in, the push enrolment that the energy page starts
 * fetches the token from Firebase Messaging and registers it with Braze.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowGmsRpc::class])
class PushTokenTest {
    /**
     * The same seed shape as the preference sync test: the web seed with its closing brace
     * dropped, and the account settings and email-only preferences appended.
     */
    private val backend = BackendStandIn.start(webSeed("Pia").dropLast(1) +
        """, "/gb/phoenix/v5/account/settings": {"emailAddress": "pia@example.com"},
        "/gb/example/mobile-app/my-account/v1/communication-preferences": {"emailPreferences": {"marketing": true}}}""").useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theEnrolmentRegistersTheDevicesFcmTokenWithBraze() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_energy" to "/energy/compare"))
        openLinkSignedIn("pia@example.com", "deeplink=energy")
        // Polls until Braze reports a token, so the comparison never runs against a registration
        // still in progress.
        val registered = waitFor { Braze.getInstance(app).registeredPushToken }
        // A Task, not a string; its result is read only once it is complete, inside the waitFor
        // below.
        val token = FirebaseMessaging.getInstance().token
        assertEquals(waitFor { token.takeIf { it.isComplete }?.result }, registered)
        assertTrue(registered.contains(":APA91b"))
        val session = app.serviceLocator.biometricAuth.phoenixSession
        // Both flags are checked: the enrolment flag and the flag for synced push preferences.
        assertEquals(true, session.hasPermission("initialpushenrolment"))
        assertEquals(true, session.hasPermission("hassyncedpushpreferences"))
    }
}
