package settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceIds
import app.resources2.ResourceIds2
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import navigation.ErrorScreen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner

/** Hilt's view models: the settings screen's come from the app's view-model component. */
@RunWith(StandInRunner::class)
class SettingsViewModelsTest {

    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The Compose nodes on screen that show [text]. */
    private fun View.nodes(text: String): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) found += n
            n.children.forEach(::walk)
        }
        if (this is ViewRootForTest) walk(semanticsOwner.rootSemanticsNode)
        if (this is ViewGroup) for (i in 0 until childCount) found += getChildAt(i).nodes(text)
        return found
    }

    @Test
    fun theSettingsScreenAndItsHelpPageGetTheirViewModelsFromTheAppsComponent() {
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        app.navProvider.launchScreen(ErrorScreen)
        idle()
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val screen = host.supportFragmentManager.findFragmentById(core.R.id.fragment_container) as SettingsFragment
        assertNotNull(ViewModelProvider(screen.viewModelStore, ViewModelProvider.NewInstanceFactory())[SettingsViewModel::class.java])

        // The settings home lists the items its view model holds; Help opens the help page.
        val help = host.getString(ResourceIds.help_title)
        val item = host.window.decorView.nodes(help).single()
        item.config[SemanticsActions.OnClick].action!!()
        idle()
        assertTrue(host.window.decorView.nodes(host.getString(ResourceIds2.contactUs)).isNotEmpty())
    }
}
