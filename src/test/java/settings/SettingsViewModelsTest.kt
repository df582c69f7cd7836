package settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceIds
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import navigation.ErrorScreen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner

/** Hilt's view models: the settings screen's come from the app's view-model component. */
@RunWith(StandInRunner::class)
class SettingsViewModelsTest {

    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    /** Runs the main looper past a few frames, so the nav host composes its destination. */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** The Compose nodes on screen that show or describe [text]. */
    private fun View.nodes(text: String): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            val shown = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            if (text in shown + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) found += n
            n.children.forEach(::walk)
        }
        if (this is ViewRootForTest) walk(semanticsOwner.rootSemanticsNode)
        if (this is ViewGroup) for (i in 0 until childCount) found += getChildAt(i).nodes(text)
        return found
    }

    @Test
    fun theSettingsScreenGetsItsViewModelsFromTheAppsComponent() {
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        app.navProvider.launchScreen(ErrorScreen)
        idle()
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val screen = host.supportFragmentManager.findFragmentById(core.R.id.fragment_container) as SettingsFragment

        // Hilt's factory made the screen's and its nav host's view models (none has a no-argument
        // constructor: a factory without the component's map could not create them).
        val made = ViewModelProvider(screen.viewModelStore, ViewModelProvider.NewInstanceFactory())
        assertNotNull(made[SettingsViewModel::class.java])
        assertNotNull(made[settings.navigation.SettingsViewModel::class.java])
        // The home lists the items its own view model (made for the nav entry) holds.
        assertEquals(1, host.window.decorView.nodes(host.getString(ResourceIds.help_title)).size)
    }
}
