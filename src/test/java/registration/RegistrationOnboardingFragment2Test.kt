package registration

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import addresslookup.AddressLookupFragment
import com.dalmefen.phoenix.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/**
 * Enter personal details: the registration screen opens pre-filled from the bureau's details,
 * refuses a name with a digit with its own message, then takes the title, name, date of birth and the address found by postcode on to the review screen.
 */
@RunWith(StandInRunner::class)
class RegistrationOnboardingFragment2Test {
    private val backend = RegistrationStart.backend(
        """{"name": {"firstName": "Ivy", "lastName": "Hart"}, "dateOfBirth": "1990-04-12", "currentAddress": {"postcode": "ZZ9 9ZZ"}}""",
        """, "/gb/example/mobile-app/address/v1/find-by-postcode/ZZ9 9ZZ": {"items": [
               {"id": "z1", "text": "10 High Street", "description": "Testville ZZ9 9ZZ"},
               {"id": "z2", "text": "12 High Street", "description": "Testville ZZ9 9ZZ"}]},
           "/gb/example/mobile-app/address/v1/retrieve?id=z2": {"items": [{"postcode": "ZZ9 9ZZ", "buildingNumber": "12",
               "thoroughfare": "High Street", "postTown": "Testville"}]}"""
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun thePrefilledDetailsWithATitleAndTheFoundAddressReachTheReview() {
        val form = RegistrationStart.open()
        val flow = form.screen() as RegistrationOnboardingFragment2
        val name = waitFor { flow.step<RegistrationNameFragment>() }
        val first = name.findViewById<EditText>(R.id.registration_name_first_edittext)
        assertEquals("Ivy Hart", "${first.text} ${name.findViewById<EditText>(R.id.registration_name_last_edittext).text}")

        name.findViewById<Spinner>(R.id.title_spinner).setSelection(5)
        first.setText("Iv4")
        waitFor { name.findViewById<Button>(R.id.registration_continue).takeIf { it.isEnabled } }.performClick()
        assertEquals(app.getString(R.string.pci_register_name_invalid_character),
            name.findViewById<TextInputLayout>(R.id.registration_name_first_input).error.toString())

        first.setText("Ivy")
        waitFor { name.findViewById<Button>(R.id.registration_continue).takeIf { it.hasOnClickListeners() } }.performClick()
        // The bureau's date of birth is kept: Continue goes on.
        waitFor { flow.step<RegistrationDobFragment>()?.findViewById<Button>(R.id.registration_continue)?.takeIf { it.isEnabled } }.performClick()

        val lookup = waitFor { flow.step<AddressLookupFragment>() }
        assertEquals("ZZ9 9ZZ", lookup.findViewById<EditText>(R.id.postcodeInput).text.toString())
        lookup.findViewById<View>(R.id.searchButton).findViewById<Button>(R.id.button).performClick()
        waitFor { lookup.findViewById<RadioButton>(101) }.performClick()
        val confirm = waitFor { flow.step<AddressConfirmFragment>() }
        assertEquals("12 High Street, Testville, ZZ9 9ZZ", confirm.findViewById<TextView>(R.id.value_view).text.toString())
        confirm.findViewById<Button>(R.id.registration_continue).performClick()

        val next = nextHost()
        val review = waitFor { next.screen()?.step<RegistrationConfirmationFragment>() }
        assertEquals("Dr Ivy Hart", review.findViewById<TextView>(R.id.field_three_hint).text.toString())
        assertEquals("12 High Street, Testville, ZZ9 9ZZ", review.findViewById<TextView>(R.id.title_view).text.toString())
    }
}
