package app.deeplink

import android.content.Intent
import android.net.Uri
import com.dalmefen.phoenix.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.waitFor

/**
 * Campaign links: a link's utm parameters go on the app's own site's pages for 30
 * minutes, inside an auto-sign-in address on its redirect.
 */
@RunWith(StandInRunner::class)
class CampaignLinkTest {
    private fun open(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup()
    }

    private val autoSignIn = "https://www.dalmefen.com/autosignin/?journey=loans&redirectUrl=" + Uri.encode("https://www.dalmefen.com/loans")

    private fun redirectOf(url: String) = Uri.parse(Uri.parse(url).getQueryParameter("redirectUrl"))

    @Test
    fun aCampaignsParametersGoOnOurPagesForHalfAnHour() {
        RemoteConfigStandIn.serve(app, mapOf("ff_enableTrackingUsersOrigin" to true))
        open("msmmoremoney://open?deeplink=pelbevex&utm_source=news&utm_campaign=may")
        val provider = app.sessionCacheProvider as DeepLinkProviderImpl
        val resolved = waitFor { provider.resolveUrl(autoSignIn).takeIf { it != autoSignIn } } // once the flags are in
        assertEquals("loans", Uri.parse(resolved).getQueryParameter("journey"))
        assertEquals("news", redirectOf(resolved).getQueryParameter("utm_source"))
        assertEquals("may", redirectOf(resolved).getQueryParameter("utm_campaign"))
        // Another site's page is left as it is; after 30 minutes the campaign is over.
        assertEquals("https://www.example.org/a", provider.resolveUrl("https://www.example.org/a"))
        assertEquals(autoSignIn, provider.buildDeepLink(autoSignIn, System.currentTimeMillis() + 31 * 60_000L))
        assertEquals(autoSignIn, provider.resolveUrl(autoSignIn))
    }
}
