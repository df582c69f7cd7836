package app.ui3

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.resources2.StyleResourceIds
import backend.BackendStandIn
import backend.SignedInUser
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.R
import kba.KbaQuestionsFragment
import kba.KbaRetryFragment
import navigation.KbaQuestions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.StandInRunner
import java.time.Duration

/**
 * The success/fail screen as the KBA questions screen uses it: its start text while the questions
 * load, then at the loop's repeat the fail animation and the fail result's title, then on to where
 * the result leads.
 */
@RunWith(StandInRunner::class)
class SuccessFailFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()
    private val backend = BackendStandIn.start(
        """{"/gb/msm/mobile-app/credit/kba/questions": {"items": [{"key": "q1", "questiontext": "Which bank holds your mortgage?",
             "answerOptions": [{"key": "a1", "answertext": "North Bank"}]}], "isFirstQuestionSet": false}}"""
    ).useAsAppBackend()

    @Before
    fun frames() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        backend.close()
    }

    private fun <T> idleUntil(check: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out; requests: " + backend.requests().map { "${it.method} ${it.path}" })
    }

    @Test
    fun questionsThatAreNoFirstSetEndInTheFailResultAndTheRetryScreen() {
        SignedInUser.enter(app, "ann@example.com")
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        app.navProvider.launchScreen(KbaQuestions(emptyList()))
        val host = Robolectric.buildActivity(PhoenixActivity::class.java, idleUntil { shadowOf(app).nextStartedActivity }).setup().get()
        val screen = host.supportFragmentManager.findFragmentById(core.R.id.fragment_container) as KbaQuestionsFragment
        val result = screen.childFragmentManager.findFragmentById(R.id.kba_questions_container) as SuccessFailFragment
        val message = result.requireView().findViewById<TextView>(R.id.success_fail_message)
        val title = result.requireView().findViewById<TextView>(R.id.success_fail_title)
        assertEquals(app.getString(R.string.kba_loading_questions), message.text.toString())
        // Robolectric adds windows without the app-visible flag (only native graphics or the property
        // robolectric.areWindowsMarkedVisible set it): the window's visibility is GONE, so the image view
        // hides the Lottie drawable whenever it takes it (at each new composition) and Lottie holds its
        // play until it shows. Shown as on the phone:
        val animation = result.requireView().findViewById<LottieAnimationView>(R.id.success_fail_animation)
        fun shown() = animation.drawable.setVisible(true, false)
        idleUntil { animation.composition }.let { shown() }

        idleUntil { title.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.kba_failed), title.text.toString())
        assertSame(LottieCompositionFactory.fromRawResSync(app, StyleResourceIds.failAnimation).value, animation.composition)
        shown()
        assertEquals(View.GONE, message.visibility)

        val next = Robolectric.buildActivity(PhoenixActivity::class.java, idleUntil { shadowOf(app).nextStartedActivity }).setup().get()
        assertTrue(next.supportFragmentManager.findFragmentById(core.R.id.fragment_container) is KbaRetryFragment)
    }
}
