/*
 * Each test opens the report's Personal info tab through PersonalInfoStart and drives its views by
 * id. It checks both what the screens show and the JSON the app POSTs to PersonalInfoStart.UPDATE.
 * Every class starts its own backend in a field and closes it after each test. The edit flows all
 * follow one order: tap the app bar action, confirm the dialog, fill the form, submit, check the
 * request, then confirm the success dialog and wait for the host to finish.
 */
package addressedit

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui2.WidgetIds
import com.dalmefen.phoenix.PhoenixActivity
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.google.android.material.R as MaterialR
import com.google.android.material.textfield.TextInputLayout
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/** The dialog the host shows last, once it is up: [which] of its buttons tapped. */
private fun PhoenixActivity.answerDialog(which: Int) = waitFor {
    (supportFragmentManager.fragments.lastOrNull { it is DialogFragment && it.isResumed } as? DialogFragment)?.dialog as? AlertDialog
}.getButton(which).performClick()

/**
 * The action is looked up inside the app bar layout, so a widget with the same id elsewhere on the
 * screen is not picked.
 */
private fun PhoenixActivity.actionButton() = findViewById<View>(R.id.app_bar_layout).findViewById<View>(WidgetIds.actionButton)

/** The report's Personal info tab: the seeded name, date of birth and address; no roll record, so register to vote, which opens its page. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "h1200dp") // a tall phone: every row of the tab laid out
class PersonalInfoFragmentTest {
    // JUnit makes a new instance per test method, so each test gets a fresh backend, and tearDown
    // closes it.
    private val backend = PersonalInfoStart.backend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theTabShowsTheReportsPersonalDetailsAndRegisterToVoteOpensItsPage() {
        val tab = PersonalInfoStart.open()
        assertNotNull(tab.text("7 Elm Road, Testville, ZZ1 1ZZ"))
        // The expected date goes through the same formatter the app uses, so the test does not fix
        // the shown format.
        assertNotNull(tab.text(PhoenixDateFormat.formatShortDate("1990-04-01", true)))
        tab.findViewById<Button>(R.id.register_to_vote_button).performClick()
        // The register button starts an outside page through the application, and the test reads
        // that intent back.
        val page = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page address comes from the string resource, so the test follows any change to it.
        assertEquals(app.getString(R.string.register_electoral_roll_url), page.dataString)
    }
}

/**
 * Update my name on the report: the name row opens the name; Edit, confirmed, asks for the new
 * one, refuses a first name with a digit with its own message, and saves title and names to the bureau.
 */
@RunWith(StandInRunner::class)
class EditNameFragmentTest {
    private val backend = PersonalInfoStart.backend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theNewNameIsSavedAfterADigitIsRefused() {
        // The name row's clickable background starts a new host for the name screen.
        PersonalInfoStart.open().findViewById<View>(R.id.clickable_item_background).performClick()
        val host = nextHost()
        assertTrue(host.screen() is EditNameFragment)
        // "Ann Lee" is the name the backend seeds for the report.
        assertEquals("Ann Lee", waitFor { host.findViewById<TextView>(R.id.detailText) }.text.toString())

        host.actionButton().performClick()
        // The form fields exist only after this confirmation, which is why the next lookup waits
        // for them.
        host.answerDialog(DialogInterface.BUTTON_POSITIVE)
        val first = waitFor { host.findViewById<EditText>(R.id.registration_name_first_edittext) }
        // The fourth title is selected and read back, so the expected JSON uses whatever that
        // entry is rather than a literal.
        val title = host.findViewById<Spinner>(R.id.title_spinner).apply { setSelection(3) }.selectedItem
        // "Ann3" holds a digit, which the form must refuse.
        first.setText("Ann3")
        host.findViewById<EditText>(R.id.registration_name_last_edittext).setText("Lee-Hart")
        // takeIf yields null until Continue is enabled, so the tap waits for the form to accept
        // the filled fields.
        waitFor { host.findViewById<Button>(R.id.registration_continue).takeIf { it.isEnabled } }.performClick()
        // The refusal shows as the error of the first-name input layout, with its own message.
        assertEquals(app.getString(R.string.pci_register_name_invalid_character),
            host.findViewById<TextInputLayout>(R.id.registration_name_first_input).error.toString())

        first.setText("Anne")
        // This time the tap waits until the button has a click listener.
        waitFor { host.findViewById<Button>(R.id.registration_continue).takeIf { it.hasOnClickListeners() } }.performClick()
        // The body is taken from the first POST to the update path, retried until it arrives.
        val saved = waitFor { backend.requests().firstOrNull { it.method == "POST" && it.path == PersonalInfoStart.UPDATE } }
        // The comparison is on the JSON text, so both key order and values must match exactly.
        assertEquals("""{"name":{"title":"$title","firstName":"Anne","lastName":"Lee-Hart"}}""", saved.json.toString())
        host.answerDialog(DialogInterface.BUTTON_POSITIVE) // name saved
        // Confirming the success dialog must finish the host.
        waitFor { host.takeIf { it.isFinishing } }
    }
}

/**
 * Update my current address: the address row opens the current address; Edit, confirmed, looks
 * the new postcode up, and the chosen address, confirmed, is saved to the bureau.
 */
@RunWith(StandInRunner::class)
@Config(qualifiers = "h1200dp")
class EditCurrentAddressFragmentTest {
    /**
     * The leading comma lets these routes follow PersonalInfoStart's own. The postcode lookup
     * lists two addresses, b1 and b2, and only b2 has a retrieve answer with full fields.
     */
    private val backend = PersonalInfoStart.backend(
        """, "/gb/example/mobile-app/address/v1/find-by-postcode/ZZ2 2ZZ": {"items": [
               {"id": "b1", "text": "1 Oak Lane", "description": "Newtown ZZ2 2ZZ"},
               {"id": "b2", "text": "3 Oak Lane", "description": "Newtown ZZ2 2ZZ"}]},
           "/gb/example/mobile-app/address/v1/retrieve?id=b2": {"items": [{"postcode": "ZZ2 2ZZ", "buildingNumber": "3",
               "thoroughfare": "Oak Lane", "postTown": "Newtown"}]}"""
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun theAddressFoundByPostcodeIsSaved() {
        // The address row's action background opens the current address screen.
        PersonalInfoStart.open().findViewById<View>(R.id.action_item_background).performClick()
        val host = nextHost()
        assertTrue(host.screen() is EditCurrentAddressFragment)
        assertEquals("7 Elm Road, Testville, ZZ1 1ZZ", waitFor { host.findViewById<TextView>(R.id.addressText) }.text.toString())

        host.actionButton().performClick()
        host.answerDialog(DialogInterface.BUTTON_POSITIVE)
        waitFor { host.findViewById<EditText>(R.id.postcodeInput) }.setText("ZZ2 2ZZ")
        // The search button is a container, and the tappable Button inside it is found by
        // WidgetIds.button.
        host.findViewById<View>(R.id.searchButton).findViewById<Button>(WidgetIds.button)
            .let { button -> waitFor { button.takeIf { it.hasOnClickListeners() } } }.performClick()
        // Radio 101 is the second listed address, 3 Oak Lane (b2), so its retrieve answer fills
        // the selection.
        waitFor { host.findViewById<RadioButton>(101) }.performClick()

        // The selected text is built from the retrieve fields: building number and thoroughfare,
        // town, then postcode.
        assertEquals("3 Oak Lane, Newtown, ZZ2 2ZZ", waitFor { host.findViewById<TextView>(R.id.selectedCurrentAddressText) }.text.toString())
        host.findViewById<View>(R.id.selectedCurrentAddressSave).performClick()
        val saved = waitFor { backend.requests().firstOrNull { it.method == "POST" && it.path == PersonalInfoStart.UPDATE } }
        // Only the address object is checked, again as text, so the key order postcode, postTown,
        // thoroughfare, buildingNumber matters.
        assertEquals("""{"postcode":"ZZ2 2ZZ","postTown":"Newtown","thoroughfare":"Oak Lane","buildingNumber":"3"}""",
            (saved.json as JsonObject)["address"].toString())
        host.answerDialog(DialogInterface.BUTTON_POSITIVE) // address saved
        waitFor { host.takeIf { it.isFinishing } }
    }
}

/** The current address update when the lookup retrieves nothing for the chosen address: the retry snackbar shows. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "h1200dp")
class EditCurrentAddressRetryTest {
    /**
     * Here the retrieve answer for b2 holds no items, so choosing that address yields nothing to
     * save.
     */
    private val backend = PersonalInfoStart.backend(
        """, "/gb/example/mobile-app/address/v1/find-by-postcode/ZZ2 2ZZ": {"items": [
               {"id": "b1", "text": "1 Oak Lane", "description": "Newtown ZZ2 2ZZ"},
               {"id": "b2", "text": "3 Oak Lane", "description": "Newtown ZZ2 2ZZ"}]},
           "/gb/example/mobile-app/address/v1/retrieve?id=b2": {"items": []}"""
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun anAddressTheLookupCannotRetrieveShowsTheRetrySnackbar() {
        PersonalInfoStart.open().findViewById<View>(R.id.action_item_background).performClick()
        val host = nextHost()
        host.actionButton().performClick()
        host.answerDialog(DialogInterface.BUTTON_POSITIVE)
        waitFor { host.findViewById<EditText>(R.id.postcodeInput) }.setText("ZZ2 2ZZ")
        host.findViewById<View>(R.id.searchButton).findViewById<Button>(WidgetIds.button)
            .let { button -> waitFor { button.takeIf { it.hasOnClickListeners() } } }.performClick()
        waitFor { host.findViewById<RadioButton>(101) }.performClick()

        // The snackbar text is found in the decor view by the Material library's own id.
        val message = waitFor { host.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text) }
        assertEquals(app.getString(R.string.retryable_error_message), message.text.toString())
    }
}

/**
 * The current address update's postcode step when the screen is recreated (turned, or restored after
 * the process was ended): the typed postcode is still there and its lookup still lists the addresses.
 */
@RunWith(StandInRunner::class)
@Config(qualifiers = "h1200dp")
class EditCurrentAddressRecreatedTest {
    /**
     * One listed address is enough, since this test only checks that the lookup still works after
     * recreation.
     */
    private val backend = PersonalInfoStart.backend(
        """, "/gb/example/mobile-app/address/v1/find-by-postcode/ZZ2 2ZZ": {"items": [
               {"id": "b1", "text": "1 Oak Lane", "description": "Newtown ZZ2 2ZZ"}]}"""
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun thePostcodeStepIsKeptWhenTheScreenIsRecreated() {
        PersonalInfoStart.open().findViewById<View>(R.id.action_item_background).performClick()
        // The host is built here instead of through nextHost because the controller is needed to
        // recreate it.
        val controller = Robolectric.buildActivity(PhoenixActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        controller.get().actionButton().performClick()
        controller.get().answerDialog(DialogInterface.BUTTON_POSITIVE)
        waitFor { controller.get().findViewById<EditText>(R.id.postcodeInput) }.setText("ZZ2 2ZZ")

        // recreate() tears the activity down and rebuilds it from its saved state, and the typed
        // postcode must survive that.
        val host = controller.recreate().get()
        assertEquals("ZZ2 2ZZ", waitFor { host.findViewById<EditText>(R.id.postcodeInput) }.text.toString())
        host.findViewById<View>(R.id.searchButton).findViewById<Button>(WidgetIds.button)
            .let { button -> waitFor { button.takeIf { it.hasOnClickListeners() } } }.performClick()
        // A list row shows the lookup's text and description joined by ", ". Radio 100 is the
        // first and only address.
        assertEquals("1 Oak Lane, Newtown ZZ2 2ZZ", waitFor { host.findViewById<RadioButton>(100) }.text.toString())
    }
}
