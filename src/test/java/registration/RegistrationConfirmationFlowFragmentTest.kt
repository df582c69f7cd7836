package registration

import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import app.error.ErrorFragment
import com.dalmefen.phoenix.R
import home2.HubFragment
import kotlinx.serialization.json.JsonObject
import miravel.EnterPhoneNumberFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.tagged
import testsupport.tap
import testsupport.type
import testsupport.waitFor

/**
 * Review and confirm and identify at the credit bureau: complete pre-filled details
 * open the review screen; Continue asks for a phone number, which sends the identify request; the
 * bureau's "thin file" answer shows the success result and ends on the hub's credit report tab.
 */
@RunWith(StandInRunner::class)
class RegistrationConfirmationFlowFragmentTest {
    private val backend = RegistrationStart.backend(
        """{"name": {"title": "Ms", "firstName": "Ivy", "lastName": "Hart"}, "dateOfBirth": "1990-04-12",
            "currentAddress": {"postcode": "ZZ9 9ZZ", "buildingNumber": "12", "thoroughfare": "High Street", "postTown": "Testville"}}""",
        """, "POST ${RegistrationStart.IDENTIFY}": {"identificationOutcome": "THIN_FILE"}"""
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun theReviewedDetailsAndPhoneNumberAreIdentifiedAndTheHubOpens() {
        val host = RegistrationStart.open()
        val flow = host.screen() as RegistrationConfirmationFlowFragment
        val review = waitFor { flow.step<RegistrationConfirmationFragment>() }
        assertEquals("Ms Ivy Hart", review.findViewById<TextView>(R.id.field_three_hint).text.toString())
        review.findViewById<Button>(R.id.registration_continue).performClick()

        val phone = waitFor { flow.step<EnterPhoneNumberFragment>()?.takeIf { it.tagged("enterPhoneNumber_TextField") != null } }
        phone.tagged("enterPhoneNumber_TextField")!!.type("07700 900123")
        // Animations off, as the phone's setting: under Robolectric the result's looping Lottie view
        // never shows in a window, so it would never reach the repeat that hands over to the result.
        Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
        waitFor { phone.tagged("enterPhoneNumber_Button")?.takeIf { SemanticsProperties.Disabled !in it.config } }.tap()

        val identify = waitFor { backend.requests().firstOrNull { it.method == "POST" && it.path == RegistrationStart.IDENTIFY } }
        assertEquals(
            """{"dateOfBirth":"1990-04-12","firstName":"Ivy","lastName":"Hart","title":"Ms","telephoneNumber":"07700900123"}""",
            (identify.json as JsonObject)["individualDetails"].toString()
        )
        assertEquals("ZZ9 9ZZ", ((identify.json as JsonObject)["address"] as JsonObject)["postcode"].toString().trim('"'))
        val hub = nextHost().screen() as HubFragment
        assertEquals(1, hub.requireArguments().getInt("tabSelection"))
    }
}

/**
 * Identify's failed call: the bureau's service answering 500 shows the service error over the flow;
 * its retry sends the same details again and, answered, goes on to the hub.
 */
@RunWith(StandInRunner::class)
class IdentifyServiceErrorTest {
    private val backend = RegistrationStart.backend(
        """{"name": {"title": "Ms", "firstName": "Ivy", "lastName": "Hart"}, "dateOfBirth": "1990-04-12",
            "currentAddress": {"postcode": "ZZ9 9ZZ", "buildingNumber": "12", "thoroughfare": "High Street", "postTown": "Testville"}}""",
        """, "POST ${RegistrationStart.IDENTIFY}": {"${'$'}status": 500}"""
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun theServiceErrorsRetrySendsTheDetailsAgain() {
        val flow = RegistrationStart.open().screen() as RegistrationConfirmationFlowFragment
        waitFor { flow.step<RegistrationConfirmationFragment>() }.findViewById<Button>(R.id.registration_continue).performClick()
        val phone = waitFor { flow.step<EnterPhoneNumberFragment>()?.takeIf { it.tagged("enterPhoneNumber_TextField") != null } }
        phone.tagged("enterPhoneNumber_TextField")!!.type("07700 900123")
        Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
        waitFor { phone.tagged("enterPhoneNumber_Button")?.takeIf { SemanticsProperties.Disabled !in it.config } }.tap()

        val error = waitFor { flow.tree().firstOrNull { it is ErrorFragment && it.isResumed } as ErrorFragment? }
        backend.seed("""{"POST ${RegistrationStart.IDENTIFY}": {"identificationOutcome": "THIN_FILE"}}""")
        error.retryAction()
        waitFor { backend.requests().count { it.method == "POST" && it.path == RegistrationStart.IDENTIFY }.takeIf { it == 2 } }
        assertTrue(nextHost().screen() is HubFragment)
    }
}
