/*
 * Follows the updated-terms path from a signed-in start to the web page it opens, and checks the
 * session id handed to that page. The backend is seeded with terms version 4 against accepted
 * version 3, and the start-up checks then show the consent dialog. Pressing continue starts a new
 * PhoenixActivity whose WebBrowserFragment receives a TermsPage argument. The id read from that
 * argument must parse as a canonical random UUID.
 */
package app.platform

import android.view.View
import app.resources2.R
import app.ui.TermsConsentDialogFragment
import app.webview.TermsPage
import app.webview.WebBrowserFragment
import androidx.core.os.BundleCompat
import backend.BackendStandIn
import com.dalmefen.phoenix.PhoenixActivity
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import testsupport.app
import testsupport.screen
import testsupport.startSignedIn
import testsupport.waitFor

/** The session id of each web page the app opens comes from [UuidGenerator]: the updated terms page. */
@RunWith(StandInRunner::class)
class UuidGeneratorTest {
    /**
     * Accepted version 3 is below current version 4; that gap is what makes the terms dialog
     * appear.
     */
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Eve", "surname": "Moss"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-8"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 4, "versionOfTermsAccepted": 3, "consentId": "c-8"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theUpdatedTermsPageOpensWithARandomSessionId() {
        // The start-up checks find terms newer than the accepted ones and ask again.
        val lookup = startSignedIn("eve@example.com").screen()!!
        // The dialog is a child fragment of the start-up screen under the tag
        // termsandconditionsDialog; waiting for isResumed keeps the click off a dialog that is
        // still being attached.
        val terms = waitFor {
            (lookup.childFragmentManager.findFragmentByTag("termsandconditionsDialog") as TermsConsentDialogFragment?)?.takeIf { it.isResumed }
        }
        terms.requireDialog().findViewById<View>(R.id.continueButton).performClick()

        // Built from the intent that the continue press started, and only created, since the check
        // reads fragment arguments and not a drawn view.
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).create().get()
        val page = waitFor { host.screen() as? WebBrowserFragment }
        // The page's arguments hold a parcelable TermsPage under webBrowserType, and urlSessionId
        // is read from it.
        val sessionId = BundleCompat.getParcelable(page.requireArguments(), "webBrowserType", TermsPage::class.java)!!.urlSessionId
        // UUID.fromString also accepts uppercase and unpadded groups, so equality with its
        // toString shows that the id is already in lowercase 8-4-4-4-12 form.
        assertEquals(sessionId, UUID.fromString(sessionId).toString())
        // Version 4 is the randomly generated kind of UUID.
        assertEquals(4, UUID.fromString(sessionId).version())
    }
}
