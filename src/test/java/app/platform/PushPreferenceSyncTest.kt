package app.platform

import android.app.NotificationManager
import android.content.Intent
import app.webview.openLinkSignedIn
import app.webview.webSeed
import backend.BackendStandIn
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import stubs.firebase.ShadowGmsRpc
import testsupport.app
import testsupport.waitFor

/**
 * Push consent kept in step with the phone: signed in, the energy page starts the push
 * enrolment, which stores the push choice; the app's notifications then turned off in the phone's
 * settings store the marketing push choice as off.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowGmsRpc::class])
class PushPreferenceSyncTest {
    /**
     * Backend store key of the communication preferences, used by the seed below and by
     * storedPush.
     */
    private val prefs = "/gb/example/mobile-app/my-account/v1/communication-preferences"
    /**
     * dropLast(1) strips the closing brace of the seeded JSON object so two more paths can be
     * appended; the appended text closes the object again. Only email marketing is seeded, so any
     * push choice read later was written by the app.
     */
    private val backend = BackendStandIn.start(webSeed("Ida").dropLast(1) +
        """, "/gb/phoenix/v5/account/settings": {"emailAddress": "ida@example.com"},
        "/gb/example/mobile-app/my-account/v1/communication-preferences": {"emailPreferences": {"marketing": true}}}""").useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Returns the JSON text of pushPreferences; while the key is absent, the result is the text
     * null.
     */
    private fun storedPush() = (backend.store.get(prefs) as JsonObject)["pushPreferences"].toString()

    @Test
    fun notificationsTurnedOffInThePhoneStoreThePushChoiceAsOff() {
        RemoteConfigStandIn.serve(app, mapOf("urlPath_energy" to "/energy/compare"))
        openLinkSignedIn("ida@example.com", "deeplink=energy")
        val session = app.serviceLocator.biometricAuth.phoenixSession
        // The session records this permission once enrolment has run, so the stored value is
        // checked only after it.
        waitFor { session.hasPermission("initialpushenrolment") }
        assertEquals("""{"marketing":true}""", storedPush())

        // Shadow state only; the app is told of the change by the broadcast below.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The action the system sends when an app's notifications are blocked or unblocked,
        // addressed explicitly to this package.
        app.sendBroadcast(Intent("android.app.action.APP_BLOCK_STATE_CHANGED").setPackage(app.packageName))
        // takeIf yields null until the stored value flips to marketing false, so waitFor keeps
        // waiting through the sync.
        waitFor { storedPush().takeIf { it == """{"marketing":false}""" } }
    }
}
