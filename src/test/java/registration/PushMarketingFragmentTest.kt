package registration

import android.widget.Button
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import home2.HubFragment
import kotlinx.serialization.json.JsonObject
import navigation.StartupHolding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.StandInRunner
import stubs.firebase.RemoteConfigStandIn
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/**
 * Push marketing consent after sign-in, with the pre-filled details: the start-up checks
 * that follow the sign-in screens find a cancelled credit file, read the pre-filled details (GET
 * identify) and open the opt-in; "no" is stored in the communication preferences and the hub opens.
 */
@RunWith(StandInRunner::class)
class PushMarketingFragmentTest {
    private val prefs = "/gb/example/mobile-app/my-account/v1/communication-preferences"
    private val backend = RegistrationStart.backend(
        """{"name": {"title": "Ms", "firstName": "Ivy", "lastName": "Hart"}, "dateOfBirth": "1990-04-12", "currentAddress": {"postcode": "ZZ9 9ZZ"}}""",
        creditProfile = """{"${'$'}status": 404}"""
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun afterSignInThePendingOptInStoresNoAndOpensTheHub() {
        RemoteConfigStandIn.serve(app, mapOf("ff_creditScoreEnabled" to true))
        SignedInUser.enter(app, "ivy@example.com")
        // Where the sign-in, passcode and MFA screens leave a user: the start-up checks, from those screens.
        Robolectric.buildActivity(PhoenixActivity::class.java).setup()
        app.navProvider.launchScreen(StartupHolding(fromEmailPassScreens = true, isAppUser = false))
        nextHost()

        val optIn = nextHost()
        val pending = optIn.screen() as PendingSubmissionFragment
        assertTrue(backend.requests().any { it.method == "GET" && it.path == RegistrationStart.IDENTIFY })
        waitFor { pending.step<PushMarketingFragment>() }.findViewById<Button>(R.id.push_marketing_negative).performClick()

        val saved = waitFor { backend.requests().firstOrNull { it.method == "POST" && it.path == prefs } }
        assertEquals("""{"marketing":false}""", (saved.json as JsonObject)["pushPreferences"].toString())
        assertTrue(nextHost().screen() is HubFragment)
    }
}
