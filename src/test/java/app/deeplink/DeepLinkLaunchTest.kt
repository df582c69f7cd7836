/*
 * Follows a deep link opened while signed out. The link intent resolves to DeepLinkActivity, which
 * finishes and starts the splash, and the splash starts a PhoenixActivity showing AuthFragment.
 * The link's target stays in the deep link service for after sign-in. nextStarted moves each step
 * along by polling the main looper for the next started activity. A second test calls
 * MapDeepLinkParser directly with mixed-case keys and values.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalmefen.phoenix.DeepLinkActivity
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.auth.AuthFragment
import com.dalmefen.phoenix.domain.deeplink.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn

/** A deep link opened signed out (job: deep links): it waits while the splash hands over to sign-in. */
@RunWith(StandInRunner::class)
class DeepLinkLaunchTest {

    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    /** Runs the main looper (background work in real time) until the program starts an activity. */
    private fun nextStarted(): Intent {
        // It sleeps first and then idles, so background work gets real time to post its results
        // before each idle runs them. It gives up after 20 seconds.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        error("no activity started")
    }

    @Test
    fun aLinkOpenedSignedOutEndsAtSignInAndKeepsItsTarget() {
        RemoteConfigStandIn.serve(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("msmmoremoney://open?deeplink=pelbevex&creditreporttab=searchhistory"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // single() fails unless exactly one activity handles the browsable link in this package.
        val info = app.packageManager.queryIntentActivities(link, 0).single()
        assertEquals(DeepLinkActivity::class.java.name, info.activityInfo.name)

        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link.setClassName(app, info.activityInfo.name)).setup().get()
        // DeepLinkActivity hands off and finishes within setup.
        assertTrue(deepLink.isFinishing)
        val splashIntent = nextStarted()
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup()

        val hostIntent = nextStarted()
        assertEquals(PhoenixActivity::class.java.name, hostIntent.component!!.className)
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, hostIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.findFragmentById(core.R.id.fragment_container) is AuthFragment)

        // The link waits for after sign-in: the hub opens on the credit report tab.
        val service = app.serviceLocator.deepLinkAppService
        assertTrue(service.isPelbeVex)
        // The link's creditreporttab parameter is kept as the service's target category, here 1.
        assertEquals(1, service.targetCategory)
    }

    @Test
    fun keysAndTargetsMatchInAnyCaseAndAnUnknownTargetIsUnknown() {
        val parser = MapDeepLinkParser()
        // The key matches even though its case differs, and a target name the parser doesn't know
        // gives DeepLink.Unknown.
        assertEquals(DeepLink.Unknown, parser.parse(mapOf("DeepLink" to "nowhere")))
        // PelbeVex matches the pelbevex target despite its case; no tab key is given, and the
        // argument is null.
        assertEquals(DeepLink.PelbeVex(null), parser.parse(mapOf("DeepLink" to "PelbeVex")))
    }
}
