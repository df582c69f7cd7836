package analytics2

import app.webview.webSeed
import backend.BackendStandIn
import com.braze.Braze
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import home.HomeFragment
import inapp.listener.InAppMessageListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHostResumed
import testsupport.startSignedIn
import testsupport.waitFor

/**
 * Braze: signed in, the start-up checks make the terms' consent id the Braze user; the
 * hub's home tab takes the app's in-app messages, shown through the app's listener.
 */
@RunWith(StandInRunner::class)
class BrazeUserTest {
    private val backend = BackendStandIn.start(webSeed("Bo")).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun signedInTheConsentIdIsTheBrazeUserAndTheHomeTabTakesInAppMessages() {
        startSignedIn("bo@example.com")
        val hub = nextHostResumed()
        assertEquals("c-Bo", waitFor { Braze.getInstance(app).currentUser?.userId })
        waitFor { hub.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val messages = BrazeInAppMessageManager.getInstance()
        assertSame(hub, waitFor { messages.activity })
        assertSame(InAppMessageListener, messages.inAppMessageManagerListener)
    }
}
