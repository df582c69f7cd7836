/*
 * Checks the splash start-up against served remote config. The force-upgrade values route the
 * first screen to EvdeRioFragment, which loads the prompt URL in its web view. The fetched values
 * are also written to a prefs cache, and a fresh RemoteAppConfigStore reads them back.
 */
package app.config

import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.config2.RemoteAppConfigStore
import app.signin.ContextPrefsStore
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.SplashActivity
import evderio.EvdeRioFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn

/** Remote config fetched at the start: its values pick the first screen and are cached. */
@RunWith(StandInRunner::class)
class RemoteConfigStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    @Test
    fun aMinimumVersionAboveTheAppsOpensTheUpgradePromptAndTheConfigIsCached() {
        RemoteConfigStandIn.serve(app, mapOf("ff_forceUpgrade_minVersion" to 1330145, "ff_forceUpgradePromptUrl" to "https://upgrade.example/",
            "urlPath_policyHub" to "/policy-hub"))
        // The splash starts its next activity asynchronously. The loop below therefore sleeps and
        // idles the main looper until a started activity is recorded or 20 seconds pass.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The recorded intent is replayed into a real PhoenixActivity so that its fragment
        // container and web view can be inspected.
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = host.supportFragmentManager.findFragmentById(core.R.id.fragment_container) as EvdeRioFragment
        val page = shadowOf(prompt.requireView().findViewById<WebView>(com.dalmefen.phoenix.R.id.web_view)).lastLoadedUrl
        assertEquals("https://upgrade.example/", page)

        val cached = RemoteAppConfigStore(ContextPrefsStore(app, "config_cache_store")).load()
        assertEquals(1330145L, cached.forceUpgrade.minimumVersionCode)
        assertEquals("/policy-hub", cached.productUrls.policyHubUrl)
    }
}
