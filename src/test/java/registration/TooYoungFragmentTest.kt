package registration

import android.content.Intent
import android.widget.TextView
import com.dalmefen.phoenix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import testsupport.app
import testsupport.screen
import testsupport.waitFor

/**
 * The under-18 stop: the bureau has no file and the pre-filled date of birth is under 18, so
 * the start-up checks mark the report and the credit report tab shows the too-young message, whose
 * link opens the page outside the app.
 */
@RunWith(StandInRunner::class)
class TooYoungFragmentTest {
    private val backend = RegistrationStart.backend(
        """{"name": {"title": "Ms", "firstName": "Ivy", "lastName": "Hart"}, "dateOfBirth": "2015-04-12", "currentAddress": {"postcode": "ZZ9 9ZZ"}}""",
        creditProfile = """{"${'$'}status": 404}"""
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun anUnder18SeesTheMessageAndTheLinkOpensThePage() {
        val hub = RegistrationStart.creditTab()
        val tooYoung = waitFor { hub.screen()?.step<TooYoungFragment>() }
        assertEquals(app.getString(R.string.too_young_link_message_a32),
            tooYoung.findViewById<TextView>(R.id.message_too_young_link).text.toString())

        tooYoung.findViewById<TextView>(R.id.too_young_link).performClick()
        val page = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.startsWith(app.getString(R.string.too_young_link_url_a32)))
    }
}
