/*
 * Runs InitialRoutingUseCase.route against small fakes and records the screens it replaces to.
 * Navigation records only replaceAndFinish and keeps the splash callback. Config answers every
 * status request at once with one fixed AppStatus. Session acts as both sign-in and passcode
 * service with fixed answers and notes whether signOut ran. firstScreen runs route on an
 * unconfined scope inside runBlocking, fires the stored splash callback, yields once and returns
 * the recorded list, so each assertion compares the whole sequence of replaced screens.
 */
package app.routing

import android.app.Activity
import app.config.ConfigAppService
import app.config.WebsiteConfig
import app.logging.ErrorLogger
import auth.session.AuthUtils
import auth.session.PasscodeAppService
import auth.session.SignInAppService
import com.dalmefen.phoenix.domain.remoteconfig.AppEvdeRio
import com.dalmefen.phoenix.domain.remoteconfig.AppHasNoNetwork
import com.dalmefen.phoenix.domain.remoteconfig.AppStatus
import com.dalmefen.phoenix.domain.remoteconfig.AppUpAndRunning
import com.dalmefen.phoenix.domain.remoteconfig.RemoteAppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import navigation.AuthScreen
import navigation.EvdeRio
import navigation.LoadingScreen
import navigation.NavProvider
import navigation.Screen
import navigation.StartupHolding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The first screen that the launch picks from the app status and the session. */
class InitialRoutingTest {

    /**
     * Only replaceAndFinish is recorded; the other navigation calls are dropped, so they never
     * appear in the asserted lists.
     */
    private class Navigation : NavProvider {
        val shown = mutableListOf<Screen>()
        var onSplash: () -> Unit = {}
        override fun replaceAndFinish(screen: Screen) { shown += screen }
        override fun clearAndRestart(screen: Screen) = Unit
        override fun launchScreen(screen: Screen) = Unit
        override fun setDeepLinkCallback(block: () -> Unit) = Unit
        /**
         * The callback is stored instead of run; firstScreen calls it after route, so any routing
         * that waits for the splash goes on only then.
         */
        override fun setSplashCallback(block: () -> Unit) { onSplash = block }
    }

    private class Config(val status: AppStatus) : ConfigAppService {
        /**
         * The callback runs on the caller's thread before observeAppStatus returns, so the status
         * is known at once.
         */
        override fun observeAppStatus(versionCode: Long, callback: (AppStatus) -> Unit) = callback(status)
        override fun refreshAppStatus(versionCode: Long, callback: (AppStatus) -> Unit) = callback(status)
        override fun addFeatureConfigListener(listener: (RemoteAppConfig) -> Unit) = Unit
        override fun removeFeatureConfigListener(listener: (RemoteAppConfig) -> Unit) = Unit
        override fun observeConfig(callback: (WebsiteConfig) -> Unit) = Unit
        override fun withConfig(block: (WebsiteConfig) -> Unit) = Unit
    }

    private class Session(val signedIn: Boolean, val passcode: Boolean) : SignInAppService, PasscodeAppService {
        /**
         * Set by signOut and read by the test for a session without a passcode.
         */
        var signedOut = false
        override suspend fun signIn(identifier: String, secret: String): AuthUtils = error("not used")
        override suspend fun signInWithActivity(activity: Activity): AuthUtils = error("not used")
        override suspend fun signOut() { signedOut = true }
        override fun clearSession() = Unit
        override fun addSignOutAction(signOutAction: () -> Unit) = Unit
        override fun isSignedIn() = signedIn
        override fun verifyPasscode(passcode: String) = null
        override fun setPasscode(passcode: String) = Unit
        override fun hasPasscode() = passcode
    }

    private val logger = object : ErrorLogger {
        override fun logMessage(message: String) = Unit
        override fun logError(e: Exception) = Unit
    }

    private fun firstScreen(status: AppStatus, session: Session): List<Screen> = runBlocking {
        val navigation = Navigation()
        // Dispatchers.Unconfined runs coroutines started on this scope in the calling thread up to
        // their first suspension. One Session object serves as both the sign-in and the passcode
        // service.
        InitialRoutingUseCase(logger).route(navigation, Config(status), session, session, CoroutineScope(Dispatchers.Unconfined))
        navigation.onSplash()
        // Gives the runBlocking loop a turn, so work queued by the splash callback can run before
        // the list is read.
        yield()
        navigation.shown
    }

    @Test
    fun signedOutGoesToSignInAndSignedInWithPasscodeToStartupChecks() {
        assertEquals(listOf(AuthScreen(false)), firstScreen(AppUpAndRunning, Session(signedIn = false, passcode = true)))
        assertEquals(listOf(StartupHolding(false)), firstScreen(AppUpAndRunning, Session(signedIn = true, passcode = true)))
    }

    @Test
    fun signedInWithoutPasscodeIsSignedOutFirst() {
        val session = Session(signedIn = true, passcode = false)
        // A session that is signed in but has no passcode still ends on AuthScreen(false), and the
        // next line checks it was signed out on the way.
        assertEquals(listOf(AuthScreen(false)), firstScreen(AppUpAndRunning, session))
        assertTrue(session.signedOut)
    }

    @Test
    fun maintenanceAndNoNetworkComeBeforeTheSession() {
        val session = Session(signedIn = true, passcode = true)
        // The app status is checked before the session: with a signed-in session that has a
        // passcode, AppEvdeRio still yields EvdeRio with its URL, and AppHasNoNetwork yields
        // LoadingScreen.
        assertEquals(listOf(EvdeRio("https://status.example/")), firstScreen(AppEvdeRio("https://status.example/"), session))
        assertEquals(listOf(LoadingScreen), firstScreen(AppHasNoNetwork, session))
    }
}
