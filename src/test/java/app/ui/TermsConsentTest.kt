/*
 * Checks what happens when a signed-in start finds newer terms than the user accepted. The seed
 * offers version 5 against an accepted 4, and that gap makes the start-up checks show a consent
 * dialog. Each test presses accept on that dialog. The tests then follow either the stored write
 * and the move to the hub, or a failed write that either keeps the dialog or, with a consent id
 * already held, still moves on.
 */
package app.ui

import android.view.View
import android.widget.TextView
import app.resources2.R
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import home2.HubFragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import testsupport.app
import testsupport.screen
import testsupport.startSignedIn
import testsupport.waitFor

/** Accepting updated terms: the start-up checks find a newer version and ask for it. */
@RunWith(StandInRunner::class)
class TermsConsentTest {
    /**
     * One path serves three uses: the seed key, the key for overriding writes, and the store entry
     * read back after acceptance.
     */
    private val terms = "/gb/example/mobile-app/my-account/v1/terms-and-conditions"
    /**
     * The seed has no consentId for terms, so the one found in the store after acceptance can only
     * come from the write.
     */
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Cal", "surname": "Orr"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-9"},
           "$terms": {"currentTermsVersion": 5, "versionOfTermsAccepted": 4},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    /**
     * Closes the backend after each test so the next test starts with a fresh seed.
     */
    @After
    fun tearDown() = backend.close()

    /**
     * Returns the dialog so that callers can check whether it stays attached. The click goes to
     * the inner R.id.button inside the acceptButton view.
     */
    private fun acceptOnThePrompt(): TermsConsentDialogFragment {
        val lookup = startSignedIn("cal@example.com").screen()!!
        val prompt = waitFor { lookup.childFragmentManager.findFragmentByTag("termsandconditionsDialog") as? TermsConsentDialogFragment }
        prompt.requireDialog().findViewById<View>(R.id.acceptButton).findViewById<View>(R.id.button).performClick()
        return prompt
    }

    @Test
    fun acceptingRecordsTheVersionKeepsTheConsentIdAndGoesToTheHub() {
        acceptOnThePrompt()
        // Accepting starts a new activity, and the hub is built from that intent.
        val hub = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity })
            .create().start().resume().get()
        assertTrue(hub.screen() is HubFragment)
        val stored = backend.store.get(terms) as JsonObject
        // content gives the number as text, so version 5 compares as "5".
        assertEquals("5", stored.getValue("versionOfTermsAccepted").jsonPrimitive.content)
        assertEquals(stored.getValue("consentId").jsonPrimitive.content, app.serviceLocator.userProfile.consentId)
    }

    @Test
    fun aFailedAcceptanceKeepsThePromptWithTheAuditTrailMessage() {
        // Every POST to the terms path now answers 503, whatever its body.
        backend.onWrite("POST", terms) { _, _ -> BackendStandIn.Reply(503) }
        val prompt = acceptOnThePrompt()
        val error = prompt.requireDialog().findViewById<TextView>(R.id.error)
        // The failure shows up later, so the test waits until the error text is no longer empty.
        waitFor { error.text.takeIf { it.isNotEmpty() } }
        assertEquals(app.getString(R.string.tandc_update_audit_trail_error), error.text.toString())
        assertTrue(prompt.isAdded)
    }

    @Test
    fun aFailedAcceptanceWithAConsentOnRecordGoesOnToTheHub() {
        // With a consent id already held, a failed write no longer holds the user on the dialog.
        app.serviceLocator.userProfile.setConsentId("c-held") // from an earlier start's terms check
        backend.onWrite("POST", terms) { _, _ -> BackendStandIn.Reply(503) }
        val prompt = acceptOnThePrompt()
        val hub = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity })
            .create().start().resume().get()
        assertTrue(hub.screen() is HubFragment)
        // Waits until the dialog has been removed after the hub opens.
        waitFor { prompt.takeUnless { it.isAdded } }
    }
}
