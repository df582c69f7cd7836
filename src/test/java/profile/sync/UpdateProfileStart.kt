package profile.sync

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.SplashActivity
import org.robolectric.Robolectric
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.firebase.RemoteConfigStandIn

/**
 * The start that ends on the update-profile screen: signed in with the credit report on, the start-up
 * checks read the profile (which the app caches), find no credit file and no pre-filled details, and
 * the program opens the registration onboarding (name, then date of birth).
 */
internal class UpdateProfileStart(private val backend: BackendStandIn) {
    val app: PhoenixApplication = ApplicationProvider.getApplicationContext()

    /**
     * Runs the main looper, 20 ms of its clock a round, until [check] answers (the backend answers
     * on OkHttp's threads).
     */
    fun <T> idleUntil(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out; requests: " + backend.requests().map { "${it.method} ${it.path}" })
    }

    private fun nextHost(): PhoenixActivity = idleUntil { shadowOf(app).nextStartedActivity }.let { intent ->
        Robolectric.buildActivity(PhoenixActivity::class.java, intent).setup().get()
    }

    fun open(): PhoenixActivity {
        RemoteConfigStandIn.serve(app, mapOf("ff_creditScoreEnabled" to true))
        SignedInUser.enter(app, "zoe@example.com")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        nextHost() // the start-up checks
        return nextHost()
    }
}
