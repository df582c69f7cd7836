/*
 * Drives the forgotten-password screen in Robolectric by reaching its Compose nodes through the
 * semantics tree, not by drawing or touch. openScreen builds one PhoenixActivity and asks the
 * app's navProvider to launch the flow. It then builds a second PhoenixActivity from the intent
 * that launch started, and that second host holds the screen under test. node walks the decor
 * view's views down to each Compose root and searches its unmerged semantics; tap and type invoke
 * the found node's OnClick and SetText actions, each followed by idle so the looper drains the
 * work they cause.
 */
package app.platform

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.resources.R as PasswordResetR
import app.resources2.ResourceIds2
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import java.time.Duration
import navigation.ForgottenPasswordFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner

/**
 * The email launcher (job: "open your inbox" on the forgotten-password screen) and the fragment's
 * argument delegates: the screen reads its email and compromised flag from its arguments.
 */
@RunWith(StandInRunner::class)
class EmailAppLauncherTest {
    /**
     * The application object, typed as PhoenixApplication so that openScreen can reach its
     * navProvider.
     */
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    /**
     * Advances the main looper five times by 100 ms each, 500 ms of virtual time in all, so posted
     * callbacks, navigation and recomposition from the previous step have run before the test
     * reads the screen.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** The Compose node on screen tagged (or showing) [tag], if shown. */
    private fun View.node(tag: String): SemanticsNode? {
        // A node matches when its test tag equals tag or any of its text entries does, so one
        // lookup finds nodes by tag and by visible text; orEmpty covers nodes with no text.
        fun SemanticsNode.shows() = config.getOrNull(SemanticsProperties.TestTag) == tag ||
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == tag }
        // Depth-first, parent before children: the first match in tree order wins, and later
        // duplicates are never reached.
        fun find(n: SemanticsNode): SemanticsNode? = if (n.shows()) n else n.children.firstNotNullOfOrNull(::find)
        // A Compose root view is searched through its unmerged semantics tree, so a node whose
        // semantics merge into a parent is still found by its own tag; a hit returns at once.
        if (this is ViewRootForTest) find(semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
        // Any other view group is searched child by child in index order, and the first subtree
        // with a match ends the search; leaf views yield null.
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).node(tag)?.let { return it }
        return null
    }

    /**
     * Invokes the node's click action directly and skips hit testing; a missing node or action
     * throws from !!, which fails the test at this step.
     */
    private fun PhoenixActivity.tap(tag: String) {
        window.decorView.node(tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Replaces the field's whole text in one SetText action rather than key by key, then idles so
     * that recomposition runs.
     */
    private fun PhoenixActivity.type(tag: String, text: String) {
        window.decorView.node(tag)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /**
     * A first host activity exists before navigation starts anything. launchScreen starts a new
     * activity; after idling, its intent is read back with nextStartedActivity and built into the
     * host that holds the forgotten-password screen.
     */
    private fun openScreen(): PhoenixActivity {
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        // The flow carries the email and isPasswordCompromised = true; the second test checks that
        // the flag reached the screen.
        app.navProvider.launchScreen(ForgottenPasswordFlow("ann@example.com", isPasswordCompromised = true))
        idle()
        return Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .also { idle() }
    }

    @Test
    fun openInboxStartsTheEmailAppChooserAndAShortPasswordGetsTheScreensError() {
        // A mail activity registered only in this test, so the second test runs with no email app
        // registered.
        val mail = ComponentName("org.example.mail", "org.example.mail.Inbox")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        // An email app's start screen (Robolectric matches the launcher intent itself, not its selector).
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_MAIN).apply {
            // Main plus the launcher, app-email and default categories, so the one activity
            // answers a launcher query and an email-category query.
            listOf(Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_APP_EMAIL, Intent.CATEGORY_DEFAULT).forEach(::addCategory)
        })
        val host = openScreen()

        host.tap("passwordResetOpenInbox")
        // Pops the oldest recorded start still waiting; openScreen already took its own, so this
        // is the start made by the tap.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(app.getString(ResourceIds2.email_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE))
        // The chooser wraps the real intent under EXTRA_INTENT, and the email category sits on
        // that intent's selector.
        val inbox = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(inbox.selector!!.hasCategory(Intent.CATEGORY_APP_EMAIL))

        // A full code shows the new-password field; a short password gets the screen's own error.
        host.type("passwordResetCode", "123456")
        // Three characters, and the test expects the submit below to show the closed-state error
        // string under the error tag.
        host.type("passwordResetNewPassword", "abc")
        host.tap("passwordResetSubmitNewPassword")
        val error = host.window.decorView.node("passwordResetNewPasswordError")!!
        assertEquals(app.getString(ResourceIds2.passwordClosedStateError), error.config[SemanticsProperties.Text].single().text)
    }

    @Test
    fun withoutAnEmailAppTheScreenOffersNoInboxLink() {
        // No mail activity is registered here, so nothing can take the email intent.
        val host = openScreen()
        // The compromised flag came through the fragment's arguments: the code-sent title shows.
        assertTrue(host.window.decorView.node(app.getString(PasswordResetR.string.forgotten_password_code_sent_title)) != null)
        // Null means that no node in any Compose root under the decor view carries the inbox tag
        // or shows it as text.
        assertEquals(null, host.window.decorView.node("passwordResetOpenInbox"))
    }
}
