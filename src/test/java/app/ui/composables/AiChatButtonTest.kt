/*
 * Turns on the assistant through the remote-config system property and opens the hub. It then taps
 * the home tab's chat button, which it finds by content description. It builds the activity that
 * the tap starts and reads the web page's URL argument to check that it ends in the configured
 * path.
 */
package app.ui.composables

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.BundleCompat
import app.webview.StandardWebPage
import app.webview.WebBrowserFragment
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import home.HubHomeTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.node
import testsupport.screen
import testsupport.tap
import testsupport.waitFor

/** Signed in with the assistant switched on, the home tab's AI chat button opens the assistant's page; a run of its own. */
@RunWith(StandInRunner::class)
class AiChatButtonTest : HubHomeTest() {
    /**
     * The property lives for the whole JVM, so clearing it stops the setting from reaching later
     * tests.
     */
    @After
    fun settingEnds() {
        System.clearProperty(RemoteConfigStandIn.SETTING)
    }

    @Test
    fun theChatButtonOpensTheAssistantsPage() {
        // This is set before openHub, so the hub reads the flag and the path when it starts.
        System.setProperty(RemoteConfigStandIn.SETTING, """{"ff_globalChatAgent": true, "urlPath_globalChatAgent": "/assistant/chat"}""")
        val hub = openHub()
        val label = app.getString(R.string.global_chat_agent_content_description)
        // A contains match on the content description, because a node's ContentDescription is a
        // list of strings.
        waitFor { hub.requireView().node { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }.tap()

        // Skips any started activity that is not a PhoenixActivity, such as ones started by the
        // hub itself.
        val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PhoenixActivity::class.java.name } }
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().get()
        val page = waitFor { host.screen() as? WebBrowserFragment }
        // Checks only the end of the URL, because the page adds the path to a base address.
        val url = BundleCompat.getParcelable(page.requireArguments(), "webBrowserType", StandardWebPage::class.java)!!.url
        assertTrue(url, url.endsWith("/assistant/chat"))
    }
}
