package app.platform

import android.net.ConnectivityManager
import app.ui2.LoaderFragment
import app.webview.pageHost
import com.dalmefen.phoenix.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.screen
import testsupport.waitFor

/** The launch's connection check: a phone whose network offers no internet stops at the loading screen. */
@RunWith(StandInRunner::class)
class ConnectivityCheckerTest {
    @Test
    fun withoutInternetTheLaunchShowsTheLoadingScreen() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        RemoteConfigStandIn.serve(app)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Resumed, not drawn: the loader spins for as long as it shows.
        val host = pageHost()
        assertTrue(waitFor { host.screen() } is LoaderFragment)
    }
}
