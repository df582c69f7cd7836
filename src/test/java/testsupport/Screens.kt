package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.SignedInUser
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.firebase.RemoteConfigStandIn
import java.time.Duration

/** Helpers the screen tests share: running the main looper, the hosts the program starts, Compose nodes. */

val app: PhoenixApplication get() = ApplicationProvider.getApplicationContext()

/**
 * Runs the main looper until [done] answers, a task at a time while tasks are due: endless loader
 * animations ask for frames at one instant, which idle() would follow forever.
 */
fun <T> waitFor(done: () -> T?): T {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        done()?.let { return it }
        if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
        Thread.sleep(2)
    }
    throw AssertionError("timed out")
}

/** The host activity that the program started last, built and resumed. */
fun nextHost(): PhoenixActivity = waitFor { shadowOf(app).nextStartedActivity }.let { intent ->
    Robolectric.buildActivity(PhoenixActivity::class.java, intent).setup().get()
}

/** From the launcher, signed in as [email] (see [SignedInUser]): the first host the splash starts. */
fun startSignedIn(email: String): PhoenixActivity {
    RemoteConfigStandIn.serve(app)
    SignedInUser.enter(app, email)
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    return nextHost()
}

fun PhoenixActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(core.R.id.fragment_container)

/** The first Compose node under this view that [match] accepts. */
fun View.node(match: (SemanticsNode) -> Boolean): SemanticsNode? {
    fun find(n: SemanticsNode): SemanticsNode? = if (match(n)) n else n.children.firstNotNullOfOrNull(::find)
    if (this is ViewRootForTest) find(semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).node(match)?.let { return it }
    return null
}

fun View.tagged(tag: String) = node { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

fun View.withText(text: String) =
    node { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

fun SemanticsNode.type(text: String) = config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

/**
 * The host activity that the program started last, resumed and shown but not set up: for screens
 * whose loaders never settle, where setup() would follow their frames forever.
 */
fun nextHostResumed(): PhoenixActivity = waitFor { shadowOf(app).nextStartedActivity }.let { intent ->
    Robolectric.buildActivity(PhoenixActivity::class.java, intent).create().start().resume().visible().get()
}
