package cookieconsent

import android.view.View
import android.webkit.CookieManager
import app.webview.ActiveState
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.auth.AuthFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/** Cookie consent (job 1) on the sign-in screen a first start shows: the prompt's accept. */
@RunWith(StandInRunner::class)
class CookieConsentTest {

    @Test
    fun acceptingOnTheSignInScreenStoresBothConsentsAndTheirCookie() {
        RemoteConfigStandIn.serve(app)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val signIn = nextHost().screen() as AuthFragment
        val sheet = waitFor { signIn.childFragmentManager.findFragmentByTag("cookieconsentBottomDialog") as? CookieConsentBottomSheet }

        sheet.requireView().findViewById<View>(R.id.cookieConsentPromptPrimary).performClick()
        waitFor { true.takeIf { signIn.childFragmentManager.findFragmentByTag("cookieconsentBottomDialog") == null } }
        val consent = app.serviceLocator.webViewService
        assertEquals(ActiveState, consent.currentState)
        assertEquals(ActiveState, consent.pendingState)
        var site = ""
        app.serviceLocator.formRepository.withConfig { site = it.websiteBaseUrl }
        val cookie = waitFor { CookieManager.getInstance().getCookie(site)?.takeIf { "ckmsm" in it } }
        assertTrue(cookie, """"C0002":1,"C0003":1""" in cookie)
    }
}
