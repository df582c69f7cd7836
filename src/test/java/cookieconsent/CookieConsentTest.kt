/*
 * Tests the cookie consent sheet shown over the sign-in screen on a first start. promptOnSignIn
 * serves remote config, builds the splash, takes the next host's screen as the AuthFragment and
 * waits for the sheet under its tag in that fragment's child manager. The tests then accept and
 * check the stored states and the consent cookie, check that accepting starts no other host, and
 * follow the policy link in the sheet's title to the web page it opens.
 */
package cookieconsent

import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import android.webkit.CookieManager
import app.webview.ActiveState
import app.webview.CookiePolicyPage
import app.webview.WebBrowserFragment
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.auth.AuthFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/** Cookie consent on the sign-in screen a first start shows: the prompt's accept and its policy link. */
@RunWith(StandInRunner::class)
class CookieConsentTest {

    /**
     * Set by promptOnSignIn; any test that reads it must call that first.
     */
    private lateinit var signIn: AuthFragment

    private fun promptOnSignIn(): CookieConsentBottomSheet {
        RemoteConfigStandIn.serve(app)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        signIn = nextHost().screen() as AuthFragment
        // The safe cast gives null while the sheet is absent, so waitFor keeps polling.
        return waitFor { signIn.childFragmentManager.findFragmentByTag("cookieconsentBottomDialog") as? CookieConsentBottomSheet }
    }

    @Test
    fun acceptingOnTheSignInScreenStoresBothConsentsAndTheirCookie() {
        val sheet = promptOnSignIn()

        sheet.requireView().findViewById<View>(R.id.cookieConsentPromptPrimary).performClick()
        // Accepting removes the sheet from the child fragment manager; takeIf yields a value only
        // once the tag finds nothing.
        waitFor { true.takeIf { signIn.childFragmentManager.findFragmentByTag("cookieconsentBottomDialog") == null } }
        val consent = app.serviceLocator.webViewService
        assertEquals(ActiveState, consent.currentState)
        // Both the current and the pending consent state are ActiveState after accepting.
        assertEquals(ActiveState, consent.pendingState)
        var site = ""
        // The site whose cookie is read is the form config's website base URL, taken in the
        // callback.
        app.serviceLocator.formRepository.withConfig { site = it.websiteBaseUrl }
        // Waits until that site's cookie string holds the ckmsm entry.
        val cookie = waitFor { CookieManager.getInstance().getCookie(site)?.takeIf { "ckmsm" in it } }
        // Both consent entries must be set to 1 in the stored cookie.
        assertTrue(cookie, """"C0002":1,"C0003":1""" in cookie)
    }

    @Test
    fun acceptingLeavesTheSignInScreenOpen() {
        promptOnSignIn().requireView().findViewById<View>(R.id.cookieConsentPromptPrimary).performClick()
        // For five seconds after the answer no other host starts (a sign-out would restart on sign-in)
        val until = System.currentTimeMillis() + 5_000
        // Returns the first started activity, or an empty Intent once five seconds have passed. An
        // empty Intent has a null component, so the assertion passes only if nothing started in
        // that time.
        val started = waitFor { shadowOf(app).nextStartedActivity ?: Intent().takeIf { System.currentTimeMillis() > until } }
        assertNull(started.component)
    }

    @Test
    fun thePolicyLinkOpensTheCookiePolicyPage() {
        // The title's text carries exactly one URLSpan, the policy link, which is clicked
        // directly.
        val title = promptOnSignIn().requireView().findViewById<TextView>(R.id.cookieConsentPromptTitle)
        (title.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }.single().onClick(title)
        // Other started activities are skipped until a PhoenixActivity is started.
        val page = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PhoenixActivity::class.java.name } }
        // The host is built from that intent and taken through create, start and resume.
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, page).create().start().resume().get()
        assertTrue(host.screen() is WebBrowserFragment)
        val args = host.screen()!!.requireArguments()
        // Finds the CookiePolicyPage among the fragment's arguments whatever its key; Bundle.get
        // is deprecated, hence the suppression.
        val shown = args.keySet().firstNotNullOf { @Suppress("DEPRECATION") (args.get(it) as? CookiePolicyPage) }
        assertEquals(app.getString(R.string.cookieConsentFragmentWebTitle), shown.title)
    }
}
