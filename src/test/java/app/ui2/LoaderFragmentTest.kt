/*
 * Covers two uses of LoaderFragment. In the first, a launch with no network lands on it, and it
 * consumes touches. In the second, a screen puts it in a container: applyFragmentFlag adds one
 * loader and refuses a second, and postWhenReady removes it and runs its callback only after the
 * removal commits. The choreographer stays paused for every test, and idle moves the main looper
 * clock on in 100 ms steps, so frames and commits happen only when a test calls idle.
 */
package app.ui2

import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import com.dalmefen.phoenix.applyFragmentFlag
import com.dalmefen.phoenix.postWhenReady
import kba.KbaQuestionsFragment
import navigation.KbaQuestions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.nextHost
import testsupport.screen
import testsupport.tagged
import testsupport.waitFor
import java.time.Duration

/** The loading screen (LoadingScreen, the launch's answer when the phone has no network) and the loader overlay that screens put over their content. */
@RunWith(StandInRunner::class)
class LoaderFragmentTest {
    /**
     * Fetched at construction, so each test instance holds the application of its own run.
     */
    private val app = ApplicationProvider.getApplicationContext<PhoenixApplication>()

    /** Frames come as the test moves the clock on (the loader and the Lottie loop never end). */
    @Before
    fun frames() = ShadowChoreographer.setPaused(true)

    /**
     * Unpauses frames so that later test classes are not left paused.
     */
    @After
    fun frameByFrameEnds() = ShadowChoreographer.setPaused(false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * A first host is set up before launchScreen. The screen then comes from the activity that
     * launchScreen starts, which is built from that intent and idled once so its fragments commit.
     */
    private fun open(screen: navigation.Screen): PhoenixActivity {
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        app.navProvider.launchScreen(screen)
        idle()
        return Robolectric.buildActivity(PhoenixActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .also { idle() }
    }

    @Test
    fun withNoNetworkTheLaunchShowsTheLoadingScreenWhichTakesEveryTouch() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Giving the active network empty capabilities makes the phone look offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        RemoteConfigStandIn.serve(app)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The cast throws if the launch chose any other screen.
        val loader = nextHost().screen() as LoaderFragment
        waitFor { loader.requireView().tagged("loadingIndicator") }

        val now = SystemClock.uptimeMillis()
        // A true result means the loader consumed the touch at (5, 5).
        assertTrue(loader.requireView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0)))
    }

    @Test
    fun aScreenHoldsOneLoaderAndItsRemovalRunsTheCallbackOnceCommitted() {
        // use closes the backend at the end of the block, because this test has no @After for it.
        BackendStandIn.start("""{"/gb/msm/mobile-app/credit/kba/questions": {"items": [{"key": "q1", "questiontext": "Which bank?", "answerOptions": []}], "isFirstQuestionSet": true}}""")
            .useAsAppBackend().use {
                SignedInUser.enter(app, "ann@example.com")
                val screen = open(KbaQuestions(emptyList())).supportFragmentManager
                    .findFragmentById(core.R.id.fragment_container) as KbaQuestionsFragment
                val loaders = { screen.childFragmentManager.fragments.filterIsInstance<LoaderFragment>() }

                // The first call adds a loader and returns true. Once idle commits it, a second
                // call on the same container returns false and the count stays at 1.
                assertTrue(screen.applyFragmentFlag(R.id.kba_questions_container))
                idle()
                assertFalse(screen.applyFragmentFlag(R.id.kba_questions_container))
                assertEquals(1, loaders().size)

                var removed = false
                // Returns true because there is a loader to remove, but the callback waits for the
                // removal to commit, so removed stays false until idle.
                assertTrue(screen.postWhenReady { removed = true })
                assertFalse(removed)
                idle()
                assertTrue(removed)
                assertEquals(0, loaders().size)
                // With no loader left, there is nothing to remove, so it returns false.
                assertFalse(screen.postWhenReady())
            }
    }
}
