/*
 * Opens the debug settings screen, which is reached only through the settings nav graph, and tests
 * it. A signed-in user's settings activity gets a slot-table set tag so Compose records its
 * compositions. The set is searched for the NavHostController, the debug route is navigated to,
 * and the activity is recreated so the route shows. Compose nodes are found and tapped through
 * semantics. One test checks a flag toggle and the seeded account id. The other switches the
 * environment and traps the resulting process exit with a SecurityManager.
 */
package debugsettings

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.platform.EnvironmentSelector
import app.signin.ContextPrefsStore
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.SplashActivity
import java.security.Permission
import java.time.Duration
import navigation.ErrorScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.navigation.SettingsNavRoute
import stubs.StandInRunner

/**
 * The debug settings screen at SettingsNavRoute.DebugRoute of the settings screen's nav graph
 * (nothing in the app navigates there: the test takes the nav host's controller from the composition's
 * slot table, as Layout Inspector reads it), and the environment switch it offers.
 */
@RunWith(StandInRunner::class)
class DebugSettingsTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()
    /**
     * The account id seeded here is the value the first test waits for on screen.
     */
    private val backend = BackendStandIn.start("""{"/gb/phoenix/v5/account": {"accountId": "acc-55"}}""").useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Advances the paused main looper five times by 100 ms each, 500 ms of looper time in all.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Tries up to 200 rounds: idles, returns the first non-null check, and otherwise sleeps 20 ms
     * of real time. It fails once all rounds are used.
     */
    private fun <T> idleUntil(check: () -> T?): T {
        repeat(200) {
            idle()
            check()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    /** The Compose node on screen whose texts or test tag hold [text] (with [tap], one that takes a tap). */
    private fun View.node(text: String, tap: Boolean = false): SemanticsNode? {
        // Depth-first: a node matches when one of its texts or its test tag equals text and, with
        // tap, it has an OnClick action. Otherwise its children are tried in order.
        fun walk(n: SemanticsNode): SemanticsNode? = n.takeIf {
            (text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } || n.config.getOrNull(SemanticsProperties.TestTag) == text) &&
                (!tap || SemanticsActions.OnClick in n.config)
        } ?: n.children.firstNotNullOfOrNull(::walk)
        // Compose roots are searched through their semantics tree, and other view groups through
        // their children in order.
        if (this is ViewRootForTest) walk(semanticsOwner.rootSemanticsNode)?.let { return it }
        return (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).node(text, tap) } }
    }

    /**
     * Calls the node's OnClick action directly. It throws if no clickable node holds the text.
     */
    private fun View.tap(text: String) = node(text, tap = true)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** Signed in, opens the settings screen as the hub does, then its nav graph's debug route. */
    private fun openDebugSettings(): PhoenixActivity {
        SignedInUser.enter(app, "dee@example.com")
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        // launchScreen starts a new activity, and the next line builds that activity from the
        // recorded intent.
        app.navProvider.launchScreen(ErrorScreen)
        idle()
        val controller = Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).create().start()
        // Compose adds its composition data to the set tagged on a view, so the tag has to be in
        // place before the activity resumes and composes.
        val tables = HashSet<CompositionData>()
        controller.get().supportFragmentManager.findFragmentById(core.R.id.fragment_container)!!.requireView()
            .setTag(androidx.compose.ui.R.id.inspection_slot_table_set, tables)
        controller.resume().visible()
        idle()
        // The nav host's transition does not run under Robolectric's paused looper: the screen shows
        // once the activity is recreated with the route on top of the restored back stack.
        fun find(groups: Iterable<CompositionGroup>): NavHostController? = groups.firstNotNullOfOrNull { group ->
            group.data.firstNotNullOfOrNull { it as? NavHostController } ?: find(group.compositionGroups)
        }
        // firstNotNullOf throws when no recorded composition holds a controller.
        tables.firstNotNullOf { find(it.compositionGroups) }.navigate(SettingsNavRoute.DebugRoute)
        idle()
        val host = controller.recreate().get()
        idle()
        return host
    }

    @Test
    fun theScreenShowsTheAccountIdAndAFlagToggleIsKeptAsAnOverride() {
        val screen = openDebugSettings().window.decorView
        screen.tap("RenraViaEnabled")
        // The toggle is stored as true under the flag's own name in the feature flag preferences.
        idleUntil { app.getSharedPreferences("feature_flags_store", Context.MODE_PRIVATE).all["RenraViaEnabled"] }.let { assertEquals(true, it) }

        // Scrolls the list to index 6 so a later row, expected to hold the account id, comes on
        // screen.
        screen.node("test_tag_debug-settings_screen_list")!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(6)
        idleUntil { screen.node("acc-55") }
    }

    @Test
    fun choosingPreProductionStoresItSignsOutAndRestartsTheApp() {
        val screen = openDebugSettings().window.decorView
        // The row with this environment's label opens the picker dialog.
        screen.tap(app.getString(com.dalmefen.phoenix.R.string.environmentSit))
        idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        dialog.tap("FutureCxPickerDialog_Item_Pre-production")

        // The switch ends the process (AppRestarter): the test sees the exit as an exception.
        val previous = System.getSecurityManager()
        var exit: Int? = null
        // Allows every permission but turns an exit into an exception that records the status, so
        // the test JVM keeps running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) { exit = status; throw SecurityException("exit $status") }
        })
        // The exception is expected. finally restores the previous manager even if the tap fails
        // in some other way.
        try { dialog.tap("FutureCxPickerDialog_ConfirmButton") } catch (expected: SecurityException) {
        } finally { System.setSecurityManager(previous) }

        // The exit was trapped with status -1.
        assertEquals(-1, exit)
        assertEquals("pre", ContextPrefsStore(app, "environment_store").getString("environment_key"))
        assertEquals(EnvironmentSelector.Environment2.Preproduction, app.serviceLocator.environmentSelector.getEnvironment())
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The restart goes to the splash screen and clears the task.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Sign-out may finish after the restart, so the check waits for it.
        idleUntil { true.takeIf { !app.serviceLocator.versionInfo.isSignedIn() } }
        assertFalse(app.serviceLocator.versionInfo.isSignedIn())
    }
}
