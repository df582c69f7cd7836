/*
 * Shows that when the KBA questions fetch answers 500, KbaQuestionsFragment puts an ErrorFragment
 * in its container, and that the error's retry button leads to the first question once the backend
 * is reseeded. Choreographer frames are paused, so the test moves time itself: idleUntil advances
 * the main looper in 50 ms steps until a check yields a value. semantics collects the Compose
 * semantics nodes under a view, so the error's text and retry action are found without a compose
 * test rule.
 */
package app.error

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.R
import kba.KbaQuestionFragment
import kba.KbaQuestionsFragment
import navigation.KbaQuestions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.StandInRunner
import java.time.Duration

/** The full-screen error with retry, as the KBA questions screen shows it when its fetch fails. */
@RunWith(StandInRunner::class)
class ErrorFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    /** Frames come as the test moves the clock on (the loader and the Lottie loop never end). */
    @Before
    fun frames() = ShadowChoreographer.setPaused(true)
    private val questions = "/gb/msm/mobile-app/credit/kba/questions"
    /**
     * ${'$'} writes a literal dollar sign, so the JSON key reads $status and the questions path is
     * seeded to answer 500.
     */
    private val backend = BackendStandIn.start("""{"$questions": {"${'$'}status": 500}}""").useAsAppBackend()

    @After
    fun tearDown() {
        // Frames are unpaused again so later tests get normal Choreographer timing.
        ShadowChoreographer.setPaused(false)
        backend.close()
    }

    private fun <T> idleUntil(check: () -> T?): T {
        // Up to 400 tries of 50 ms of looper time plus 20 ms of real sleep, which gives the
        // backend's threads time to answer. On timeout, the error lists the requests made.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out; requests: " + backend.requests().map { "${it.method} ${it.path}" })
    }

    /**
     * Recurses through ViewGroups to each Compose root, then flattens its semantics tree level by
     * level: generateSequence starts at the root node and yields each next level's children until
     * a level is empty.
     */
    private fun semantics(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { semantics(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFailedFetchShowsTheServiceErrorAndRetryFetchesAgain() {
        SignedInUser.enter(app, "ann@example.com")
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        app.navProvider.launchScreen(KbaQuestions(emptyList()))
        // launchScreen starts a new activity; its intent is taken from the shadow application and
        // used to build the host that shows the questions screen.
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, idleUntil { shadowOf(app).nextStartedActivity }).setup().get()
        val screen = host.supportFragmentManager.findFragmentById(core.R.id.fragment_container) as KbaQuestionsFragment

        // The error takes the questions' place in the same container, so it is polled for there.
        val error = idleUntil { screen.childFragmentManager.findFragmentById(R.id.kba_questions_container) as? ErrorFragment }
        // The composable may not have composed on the first pass, so the wait goes on until at
        // least one node exists.
        val nodes = idleUntil { semantics(error.requireView()).takeIf { it.isNotEmpty() } }
        // Each node's Text is a list of annotated strings, and orEmpty covers nodes that have no
        // text.
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), app.getString(R.string.service_error_title) in texts)

        // Reseeded before retry is tapped, so the second fetch returns one question, with key q1.
        backend.seed("""{"$questions": {"items": [{"key": "q1", "questiontext": "Which bank holds your mortgage?",
            "answerOptions": [{"key": "a1", "answertext": "North Bank"}]}], "isFirstQuestionSet": true}}""")
        // The node list gathered earlier is reused: the node tagged error_button carries the click
        // action.
        val retry = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "error_button" }
        // The click runs through the OnClick semantics action rather than a touch event.
        retry.config[SemanticsActions.OnClick].action!!.invoke()

        val question = idleUntil { screen.childFragmentManager.findFragmentById(R.id.kba_questions_container) as? KbaQuestionFragment }
        assertEquals("q1", question.tag)
        // Exactly two fetches: the failed one and the retry.
        assertEquals(2, backend.requests().count { it.path == questions })
    }
}
