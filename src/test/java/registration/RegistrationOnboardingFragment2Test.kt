/*
 * Holds two registration tests. The first opens the form pre-filled from the bureau's details. It
 * picks a title, sees a digit in the first name refused, keeps the date of birth, finds the
 * address by postcode and reaches the review screen in a new host. The second launches
 * registration directly as if from onboarding and walks the name, date-of-birth and onboarding
 * address steps. Its opt-in screen's arguments must carry the found address's udprn. Each step is
 * reached through `step` on the flow fragment and waited on until its control is usable.
 */
package registration

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import addresslookup.AddressLookupFragment
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.domain.registration.RegistrationNameModel
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission
import com.google.android.material.textfield.TextInputLayout
import navigation.Registration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.startSignedIn
import testsupport.waitFor

/**
 * Enter personal details: the registration screen opens pre-filled from the bureau's details,
 * refuses a name with a digit with its own message, then takes the title, name, date of birth and the address found by postcode on to the review screen.
 */
@RunWith(StandInRunner::class)
class RegistrationOnboardingFragment2Test {
    /**
     * The bureau's name has no title, and the postcode search returns two addresses. Only z2, the
     * one picked below, has a retrieve answer.
     */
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
        // Both name fields come pre-filled from the bureau's details.
        assertEquals("Ivy Hart", "${first.text} ${name.findViewById<EditText>(R.id.registration_name_last_edittext).text}")

        // This selection becomes the "Dr" on the review screen.
        name.findViewById<Spinner>(R.id.title_spinner).setSelection(5)
        first.setText("Iv4")
        // Continue is still enabled with "Iv4". The digit is refused only on click, and the
        // refusal shows as the first-name input's error.
        waitFor { name.findViewById<Button>(R.id.registration_continue).takeIf { it.isEnabled } }.performClick()
        assertEquals(app.getString(R.string.pci_register_name_invalid_character),
            name.findViewById<TextInputLayout>(R.id.registration_name_first_input).error.toString())

        first.setText("Ivy")
        // This wait is on a click listener being set, not on isEnabled.
        waitFor { name.findViewById<Button>(R.id.registration_continue).takeIf { it.hasOnClickListeners() } }.performClick()
        // The bureau's date of birth is kept: Continue goes on.
        waitFor { flow.step<RegistrationDobFragment>()?.findViewById<Button>(R.id.registration_continue)?.takeIf { it.isEnabled } }.performClick()

        val lookup = waitFor { flow.step<AddressLookupFragment>() }
        // The lookup's postcode comes pre-filled from the bureau's current address.
        assertEquals("ZZ9 9ZZ", lookup.findViewById<EditText>(R.id.postcodeInput).text.toString())
        // The search control is a container whose clickable Button has the id `button`.
        lookup.findViewById<View>(R.id.searchButton).findViewById<Button>(R.id.button).performClick()
        // Radio id 101 picks the second result, z2, as the confirm text shows.
        waitFor { lookup.findViewById<RadioButton>(101) }.performClick()
        val confirm = waitFor { flow.step<AddressConfirmFragment>() }
        // The address is built from the retrieved building number and thoroughfare, then town,
        // then postcode.
        assertEquals("12 High Street, Testville, ZZ9 9ZZ", confirm.findViewById<TextView>(R.id.value_view).text.toString())
        confirm.findViewById<Button>(R.id.registration_continue).performClick()

        // Continue on the confirm step starts a new host, which holds the review screen.
        val next = nextHost()
        val review = waitFor { next.screen()?.step<RegistrationConfirmationFragment>() }
        // The review puts the chosen title before the name: "Dr" + "Ivy Hart".
        assertEquals("Dr Ivy Hart", review.findViewById<TextView>(R.id.field_three_hint).text.toString())
        assertEquals("12 High Street, Testville, ZZ9 9ZZ", review.findViewById<TextView>(R.id.title_view).text.toString())
    }
}

/**
 * Registration opened from onboarding: after the name and date of birth comes the address step (its
 * onboarding form, pre-filled with the postcode), and the address found there goes with the opt-in.
 */
@RunWith(StandInRunner::class)
class RegistrationFromOnboardingTest {
    /**
     * The terms versions match (3 and 3), and the titles list maps id 2 to "Ms". The single
     * postcode result's retrieve answer carries the udprn that is checked at the end.
     */
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"},
           "/gb/msm/mobile-app/reference-data/v1/titles": {"titles": [{"id": 1, "value": "Mr"}, {"id": 2, "value": "Ms"}]},
           "/gb/example/mobile-app/address/v1/find-by-postcode/SW1A 2AA": {"items": [
               {"id": "a1", "text": "10 Downing Street", "description": "London SW1A 2AA"}]},
           "/gb/example/mobile-app/address/v1/retrieve?id=a1": {"items": [{"postcode": "SW1A 2AA", "buildingNumber": "10",
               "thoroughfare": "Downing Street", "postTown": "London", "udprn": "23747770"}]}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theAddressStepFollowsTheDateOfBirthAndItsAddressGoesWithTheOptIn() {
        startSignedIn("ann@example.com")
        // Takes the hub's start off the queue, so the next host built is the registration one.
        waitFor { shadowOf(app).nextStartedActivity } // the hub, after the start-up checks
        // The name model is given title id 2, first name and surname, along with the date of birth
        // and postcode the steps are pre-filled from.
        app.navProvider.launchScreen(Registration(RegistrationNameModel(2, "Ann", "Lee"), "1990-04-01", "SW1A 2AA", fromOnboarding = true))
        val flow = nextHost().screen() as RegistrationOnboardingFragment2
        // With everything pre-filled, each step's Continue becomes enabled without any typing.
        waitFor { flow.step<RegistrationNameFragment>()?.findViewById<Button>(R.id.registration_continue)?.takeIf { it.isEnabled } }.performClick()
        waitFor { flow.step<RegistrationDobFragment>()?.findViewById<Button>(R.id.registration_continue)?.takeIf { it.isEnabled } }.performClick()

        val lookup = waitFor { flow.step<AddressLookupFragment>() }
        // The onboarding form uses its own ids for the postcode field and search button.
        assertEquals("SW1A 2AA", lookup.findViewById<EditText>(R.id.postcodeInputOnboarding).text.toString())
        lookup.findViewById<View>(R.id.searchButtonOnboarding).findViewById<Button>(R.id.button)
            .let { button -> waitFor { button.takeIf { it.hasOnClickListeners() } } }.performClick()
        // Radio id 100 is the only found address, a1.
        waitFor { lookup.findViewById<RadioButton>(100) }.performClick()
        waitFor { flow.step<AddressConfirmFragment>()?.findViewById<Button>(R.id.registration_continue) }.performClick()

        val optIn = nextHost().screen() as PendingSubmissionFragment
        val args = optIn.requireArguments()
        // The submission is found by type among all argument values, whatever its key. single()
        // fails if there is none or more than one.
        val submission = args.keySet().map { args.get(it) }.filterIsInstance<RegistrationPendingSubmission>().single()
        // The udprn shown in the retrieve answer reaches the opt-in with the submission.
        assertEquals("23747770", submission.addressModel.address.udprn)
    }
}
