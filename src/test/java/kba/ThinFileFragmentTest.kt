package kba

import android.view.View
import android.widget.TextView
import com.dalmefen.phoenix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import registration.RegistrationStart
import stubs.StandInRunner
import testsupport.app
import testsupport.waitFor

/**
 * Explain an unverifiable file: the bureau finds too little on the user's credit file (the seeded
 * credit profile's "thin file" outcome), so the hub's credit report tab shows the thin-file screen;
 * its link opens the page that explains it.
 */
@RunWith(StandInRunner::class)
class ThinFileFragmentTest {
    private val backend = RegistrationStart.backend("{}", creditProfile = """{"report": {"metadata": {"outcome": "THIN_FILE"}}}""")

    @After
    fun tearDown() = backend.close()

    @Test
    fun aThinFileShowsItsExplanationAndLink() {
        val hub = RegistrationStart.creditTab()
        val message = waitFor { hub.findViewById<TextView>(R.id.message_thin_file_link) }
        assertEquals(app.getString(R.string.thin_file_link_message_a32), message.text.toString())

        hub.findViewById<View>(R.id.thin_file_link).performClick()
        val opened = waitFor { shadowOf(app).nextStartedActivity }
        assertTrue(opened.toUri(0), opened.toUri(0).contains(app.getString(R.string.id_thin_file_google_play)))
    }
}
