package home2

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.resources2.ResourceIds2
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.nextHostResumed
import testsupport.screen
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText

/**
 * The hub's prompts: a push re-consent link saves the push choice and says how that went
 * and the launch prompt for e-mail preferences posts the action the user picks.
 */
@RunWith(StandInRunner::class)
class HubPromptsTest {
    /**
     * Path of the preferences save, matched when the POST is checked and used as a seed key.
     */
    private val preferences = "/gb/example/mobile-app/my-account/v1/communication-preferences"
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "Pat", "surname": "Hay"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-30"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-30"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    /** Signed in, from the launcher or from [link]: the hub, once the start-up checks have passed. */
    private fun openHub(link: String? = null) {
        RemoteConfigStandIn.serve(app)
        SignedInUser.enter(app, "pat@example.com")
        if (link != null) {
            // setClassName aims the link intent at DeepLinkActivity explicitly.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, DeepLinkActivity::class.java.name)
            Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup()
            // The splash is built from the intent the deep link activity started, so the link's
            // data reaches the start-up path.
            Robolectric.buildActivity(SplashActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        } else {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
        }
        // The first host runs the start-up checks and is not used further.
        nextHost() // the start-up checks
        assertTrue(nextHostResumed().screen() is HubFragment)
    }

    /**
     * Waits until the latest dialog exists and the finder matches a node in its decor view, then
     * returns that node.
     */
    private fun dialogNode(find: (android.view.View) -> SemanticsNode?) =
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let(find) }

    /**
     * Joins every Text entry with the joinToString default separator, so a single entry comes back
     * unchanged.
     */
    private fun SemanticsNode.text() = config[SemanticsProperties.Text].joinToString { it.text }

    @Test
    fun aReconsentLinkSavesThePushChoiceAndSaysSo() {
        openHub("msmmoremoney://open?deeplink=pushreconsent&consented=true")
        assertEquals(app.getString(ResourceIds2.consentSuccessBody), dialogNode { it.tagged("reconsentPushBody") }.text())
        // single() fails if the preferences POST was sent zero times or more than once.
        val saved = backend.requests().single { it.method == "POST" && it.path == preferences }
        // Spaces are stripped so the check holds whatever spacing the JSON uses; the body is the
        // failure message.
        assertTrue(saved.body, saved.body.replace(" ", "").contains("\"marketing\":true"))
    }

    @Test
    fun aReconsentThatCannotBeSavedSaysItFailed() {
        // The "POST path" key seeds only the save with a 500.
        backend.store.seed("""{"POST $preferences": {"${'$'}status": 500}}""")
        openHub("msmmoremoney://open?deeplink=pushreconsent&consented=false")
        assertEquals(app.getString(ResourceIds2.consentErrorBody), dialogNode { it.tagged("reconsentPushBody") }.text())
    }

    @Test
    fun theLaunchPromptAsksForEmailPreferencesAndPostsThePickedAction() {
        // The query string is part of the seeded key, so only the launch-trigger read gets this
        // prompt.
        backend.store.seed(
            """{"/gb/msm/mobile-app/prompts/v1?promptTrigger=launch": {"prompts": [{"type": "emailPreferences",
                 "headlineText": "Stay in touch?", "bodyText": ["Deals", "by e-mail."],
                 "userActions": [{"action": "accept", "text": "Yes please", "actionData": "/gb/msm/mobile-app/prompts/v1/email/yes"},
                                 {"action": "decline", "text": "No thanks", "actionData": "/gb/msm/mobile-app/prompts/v1/email/no"}]}]}}"""
        )
        openHub()
        dialogNode { it.withText("Stay in touch?") }
        val yes = dialogNode { it.withText("Yes please") }
        // Walks up from the text node to the nearest ancestor that has OnClick, since the text
        // itself may not take the tap.
        generateSequence(yes) { it.parent }.first { SemanticsActions.OnClick in it.config }.tap()
        // Waits for the accept POST first, so the check for no decline request below runs after
        // the tap has been handled.
        waitFor { backend.requests().firstOrNull { it.method == "POST" && it.path == "/gb/msm/mobile-app/prompts/v1/email/yes" } }
        assertTrue(backend.requests().none { it.path.endsWith("/email/no") })
    }
}
