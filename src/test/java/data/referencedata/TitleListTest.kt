/*
 * Drives the name step from a seeded profile and titles endpoint. Done on the last name without a
 * title keeps the step and shows the error. Picking a title enables continue and moves on to the
 * date step, and the catalog meanwhile takes the backend's titles. Going back rebuilds the step,
 * and its new spinner lists the placeholder followed by the fetched titles in backend order.
 */
package data.referencedata

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import profile.sync.UpdateProfileStart
import stubs.StandInRunner

/** The title list: the name step fetches the backend's titles and offers them when the step shows again. */
@RunWith(StandInRunner::class)
class TitleListTest {
    /**
     * The profile fills the name fields, and the titles route returns two entries that the catalog
     * adds after its placeholder.
     */
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"firstName": "Zoe", "surname": "Quinn"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-7"},
           "/gb/msm/mobile-app/reference-data/v1/titles": {"titles": [{"id": 1, "value": "Capt"}, {"id": 2, "value": "Rev"}]}}"""
    ).useAsAppBackend()
    private val start: UpdateProfileStart = UpdateProfileStart(backend)

    @After
    fun tearDown() = backend.close()

    /**
     * Reads the spinner's entries in adapter order as strings.
     */
    private fun Spinner.entries() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    @Test
    fun theNameStepAsksForATitleAndOffersTheBackendsOnes() {
        val host = start.open()
        // Waits until the profile has filled the last name, so the step is ready for input.
        val last = start.idleUntil { host.findViewById<EditText>(R.id.registration_name_last_edittext)?.takeIf { it.text.isNotEmpty() } }

        // Done on the last name with no title picked: the step stays and marks the title.
        last.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.error_text).visibility)

        // Index 1 is the first entry after the placeholder at 0.
        val titles = host.findViewById<Spinner>(R.id.title_spinner).apply { setSelection(1) }
        start.idleUntil { host.findViewById<Button>(R.id.registration_continue).takeIf { it.isEnabled } }.performClick()
        start.idleUntil { host.findViewById<View>(R.id.date_container) }
        // Three titles means the placeholder plus the two seeded ones.
        start.idleUntil { start.app.serviceLocator.productCatalog.getTitles().takeIf { it.size == 3 } }
        host.findViewById<View>(R.id.registration_back).performClick()
        // Going back builds a new spinner, so the wait is for one that is not the earlier
        // instance.
        val again = start.idleUntil { host.findViewById<Spinner>(R.id.title_spinner)?.takeIf { it !== titles } }
        assertEquals(listOf("Title", "Capt", "Rev"), again.entries())
    }
}
