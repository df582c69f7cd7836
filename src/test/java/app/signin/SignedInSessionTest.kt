package app.signin

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import app.creditreport2.CreditReportLookupFragment
import backend.BackendStandIn
import com.amplifyframework.core.Amplify
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.auth.AuthFragment
import home2.HubFragment
import navigation.ErrorScreen
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandInRunner
import stubs.auth.CognitoStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.startSignedIn
import testsupport.tagged
import testsupport.tap
import testsupport.waitFor
import testsupport.withText
import java.io.File

/**
 * A signed-in session's calls and its end: the Cognito access token and the visitor id on the
 * backend calls, signing out from settings and a 401 that a fresh token does not
 * cure (back to sign-in with the signed-out notice).
 */
@RunWith(StandInRunner::class)
class SignedInSessionTest {
    private val profile = "/gb/example/mobile-app/my-account/v1/profile"
    private val terms = "/gb/example/mobile-app/my-account/v1/terms-and-conditions"
    /**
     * Replies keyed by request path; profile and terms reuse the fields above so that request
     * filters match them.
     */
    private val backend = BackendStandIn.start(
        """{"$profile": {"accountOwner": {"titleId": 2, "firstName": "Cy", "surname": "Orr"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-5"},
           "$terms": {"currentTermsVersion": 1, "versionOfTermsAccepted": 1, "consentId": "c-5"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun callsCarryTheUsersAccessTokenAndTheVisitorId() {
        startSignedIn("cy@example.com")
        val call = waitFor { backend.requests().firstOrNull { it.path == profile } }
        // The token is a JWT, "header.payload.signature"; splitting on dots gives three parts, and
        // part 1, decoded with the URL-safe base64 alphabet, is the claims JSON.
        val token = call.headers.getValue("authorization").removePrefix("Bearer ")
        val claims = JSONObject(String(Base64.decode(token.split('.')[1], Base64.URL_SAFE)))
        assertEquals(CognitoStandIn.find("cy@example.com")!!.sub, claims.getString("sub"))
        // token_use "access" shows that the access token is sent, not the ID token.
        assertEquals("access", claims.getString("token_use"))
        // Before the account is read, the visitor is this install's own id.
        val visitor = app.getSharedPreferences("visitoridprefs", Context.MODE_PRIVATE).getString("user_uuid", null)
        assertEquals(visitor!!, call.headers["visitor-id"])
    }

    @Test
    fun signingOutFromSettingsEndsTheSessionAndClearsItsData() {
        // The first activity shows the credit report lookup; the next line waits until a further
        // activity start is queued, peeking so that the hub can be built from it below.
        assertTrue(startSignedIn("cy@example.com").screen() is CreditReportLookupFragment)
        waitFor { shadowOf(app).peekNextStartedActivity() }
        // A cache file written now, so its removal shows that signing out cleared the cache
        // directory.
        val cached = File(app.cacheDir, "kept.json").apply { writeText("{}") }
        val visitorIds = app.getSharedPreferences("visitoridprefs", Context.MODE_PRIVATE)
        assertTrue(visitorIds.contains("user_uuid"))
        val shortcuts = app.getSystemService(ShortcutManager::class.java) // the app's launcher shortcuts
        shortcuts.setDynamicShortcuts(listOf(ShortcutInfo.Builder(app, "report").setShortLabel("Report")
            .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=pelbevex&fromappshortcut=true"))).build()))
        // From the hub, the settings screen (the route the hub's profile button opens, ErrorScreen).
        val hub = Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity)
            .create().start().resume().get()
        assertTrue(hub.screen() is HubFragment)
        app.navProvider.launchScreen(ErrorScreen)
        val settings = nextHost()
        val signOut = waitFor { settings.window.decorView.withText(app.getString(R.string.sign_out_button)) }
        // Walks up from the text node through its parents to the first one with a click action;
        // first throws if no ancestor has one.
        generateSequence(signOut) { it.parent }.first { SemanticsActions.OnClick in it.config }.tap()
        // Confirms the sign-out in the latest dialog.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.tagged("FutureCxAlertDialog_ConfirmButton") }.tap()

        // The program starts again from the splash, signed out.
        val splash = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == SplashActivity::class.java.name } }
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        assertTrue(nextHost().screen() is AuthFragment)
        assertFalse(app.serviceLocator.biometricAuth.phoenixSession.isSignedIn())
        assertFalse(cached.exists())
        assertFalse(visitorIds.contains("user_uuid"))
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())
    }

    @Test
    fun aCallRefusedAgainAfterANewTokenSignsOutToTheNotice() {
        backend.store.putJson(profile, """{"${'$'}status": 401}""")
        startSignedIn("cy@example.com")
        val signIn = nextHost()
        val auth = signIn.screen() as AuthFragment
        // Waits for the confirm dialog on the sign-in screen, the signed-out notice.
        waitFor { auth.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.dialog }
        // Two profile requests: the first was refused, and the retry after a fresh token was
        // refused again.
        assertEquals(2, backend.requests().count { it.path == profile })
        var signedIn: Boolean? = null
        // The failure callback rethrows the error instead of leaving signedIn unset.
        Amplify.Auth.fetchAuthSession({ signedIn = it.isSignedIn }, { throw it })
        assertEquals(false, signedIn)
    }
}
