/*
 * Drives the registration's address step against a seeded backend: a signed-in user launches a
 * pre-filled registration, taps past the name and date-of-birth steps, and reaches the lookup
 * fragment inside the flow's child fragments. The private helpers find resumed fragments by type
 * at any depth, wait for buttons to be enabled, and press Find address only once it has a click
 * listener. Each test then covers one outcome of a search: a picked address reaching the pending
 * submission, the help sheet and its link, a failed lookup's retry, and a refused connection. A
 * new backend is started for each test and closed after it.
 */
package addresslookup

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui2.WidgetIds
import backend.BackendStandIn
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.domain.registration.RegistrationNameModel
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.R as MaterialR
import navigation.Registration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import registration.AddressConfirmFragment
import registration.RegistrationConfirmationFlowFragment
import registration.RegistrationDobFragment
import registration.RegistrationNameFragment
import stubs.StandInRunner
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.startSignedIn
import testsupport.waitFor

/**
 * Find my address by postcode, in the registration's address step (the route the credit-score splash
 * and the KBA "identity not found" screen open, pre-filled): the postcode's addresses from the
 * backend, the one tapped retrieved in full and confirmed, and registration goes on with it.
 */
@RunWith(StandInRunner::class)
class AddressLookupTest {
    /**
     * The postcode goes after this path and a slash, as the seeded key and the retry test's
     * request count both use it.
     */
    private val lookup = "/gb/example/mobile-app/address/v1/find-by-postcode"
    /**
     * Answers keyed by path: only the one postcode lists addresses, and only the id a2 can be
     * retrieved. Any other search or pick has no seeded answer.
     */
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 2, "firstName": "Ann", "surname": "Lee"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-42"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 3, "versionOfTermsAccepted": 3, "consentId": "consent-7"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"},
           "/gb/msm/mobile-app/reference-data/v1/titles": {"titles": [{"id": 1, "value": "Mr"}, {"id": 2, "value": "Ms"}]},
           "$lookup/SW1A 2AA": {"items": [
               {"id": "a1", "text": "10 Downing Street", "description": "London SW1A 2AA"},
               {"id": "a2", "text": "11 Downing Street", "description": "London SW1A 2AA"}]},
           "/gb/example/mobile-app/address/v1/retrieve?id=a2": {"items": [{"postcode": "SW1A 2AA", "buildingNumber": "11",
               "thoroughfare": "Downing Street", "postTown": "London", "udprn": "23747771"}]}}"""
    ).useAsAppBackend()

    /**
     * Runs after every test, including the offline one, which has already closed the backend
     * itself.
     */
    @After
    fun tearDown() = backend.close()

    /** The resumed fragment of [type] among these fragments and their children. */
    private fun <T : Fragment> FragmentManager.shown(type: Class<T>): T? = fragments.firstNotNullOfOrNull { f ->
        if (type.isInstance(f) && f.isResumed) type.cast(f) else f.childFragmentManager.shown(type)
    }

    /**
     * Waits until the view holds the button and the button is enabled, so a continue tap is never
     * sent to a disabled button.
     */
    private fun Fragment.button(id: Int) = waitFor { requireView().findViewById<Button>(id)?.takeIf { it.isEnabled } }

    /** Taps the step's Find address (the button inside the progress button) once it listens again. */
    private fun View.search() = findViewById<View>(R.id.searchButton).findViewById<Button>(WidgetIds.button)
        .let { button -> waitFor { button.takeIf { it.hasOnClickListeners() } } }.performClick()

    /** Signed in, the pre-filled registration through name and date of birth: its flow and the address step's view. */
    private fun openAddressStep(): Pair<Fragment, View> {
        // The start-up checks run first; the test only continues once the hub's activity has been
        // started.
        startSignedIn("ann@example.com")
        waitFor { shadowOf(app).nextStartedActivity } // the hub, after the start-up checks
        // Launches registration with a name, a date of birth and a postcode, so each step opens
        // pre-filled.
        app.navProvider.launchScreen(Registration(RegistrationNameModel(2, "Ann", "Lee"), "1990-04-01", "SW1A 2AA"))
        // The new host's screen is the flow fragment, which holds each step as a child fragment.
        val host = nextHost()
        val flow = host.screen()!!
        // The name and date-of-birth steps are passed in order, and each continue is clicked only
        // once button() finds it enabled.
        waitFor { flow.childFragmentManager.shown(RegistrationNameFragment::class.java) }.button(R.id.registration_continue).performClick()
        waitFor { flow.childFragmentManager.shown(RegistrationDobFragment::class.java) }.button(R.id.registration_continue).performClick()
        // Returns the flow as well as the step's view, because later assertions find the confirm
        // step and the help sheet among the flow's child fragments.
        return flow to waitFor { flow.childFragmentManager.shown(AddressLookupFragment::class.java) }.requireView()
    }

    /** The text of the snackbar the step's screen shows, once it shows. */
    private fun View.snackbar() = waitFor { rootView.findViewById<TextView>(MaterialR.id.snackbar_text) }.text.toString()

    /**
     * Checks that the postcode arrives filled from the launch, that validation stops a bad
     * postcode before any request, and then the whole lookup and confirmation.
     */
    @Test
    fun aPostcodesAddressesAreListedAndThePickedOneGoesOnToConfirmation() {
        val (flow, step) = openAddressStep()
        val postcode = step.findViewById<EditText>(R.id.postcodeInput)
        assertEquals("SW1A 2AA", postcode.text.toString())

        // A postcode that is no UK postcode: the program's message, and nothing is asked of the backend.
        postcode.setText("SW1A")
        // The search is pressed with a partial postcode. The request check below proves that
        // nothing under the lookup path was asked for.
        step.search()
        assertEquals("Please enter a valid UK postcode", step.findViewById<TextInputLayout>(R.id.postcodeLayout).error?.toString())
        assertTrue(backend.requests().none { it.path.startsWith(lookup) })

        // Typed in lower case, yet the results below are the ones seeded under the upper-case
        // postcode.
        postcode.setText("sw1a 2aa")
        step.search()
        // The results group is filled after the answer arrives, so the wait ends once it has a
        // child.
        val results = waitFor { step.findViewById<android.view.ViewGroup>(R.id.resultsGroup).takeIf { it.childCount > 0 } }
        // Only radio buttons are kept as choices.
        val choices = (0 until results.childCount).map { results.getChildAt(it) }.filterIsInstance<RadioButton>()
        // Each label is an item's text, a comma and a space, then its description, in the
        // backend's order.
        assertEquals(listOf("10 Downing Street, London SW1A 2AA", "11 Downing Street, London SW1A 2AA"), choices.map { it.text.toString() })
        // Picking the second choice, id a2, leads to the retrieve request, and that id is the only
        // one seeded for it.
        choices[1].performClick()

        val confirm = waitFor { flow.childFragmentManager.shown(AddressConfirmFragment::class.java) }
        // The confirmed line is built from the retrieved fields: building number and thoroughfare,
        // then post town, then postcode, joined by commas. It differs from the list label, which
        // used the lookup's description.
        assertEquals("11 Downing Street, London, SW1A 2AA", confirm.requireView().findViewById<TextView>(R.id.value_view).text.toString())
        confirm.button(R.id.registration_continue).performClick()
        val next = nextHost().screen() as RegistrationConfirmationFlowFragment
        val args = next.requireArguments()
        // The pending submission is found by its type among all the arguments, so its key does not
        // matter; single() fails unless there is exactly one.
        val submission = args.keySet().map { args.get(it) }.filterIsInstance<RegistrationPendingSubmission>().single()
        // The retrieved item's udprn reaching the submission shows that the full retrieve, not
        // only the list item, went on into registration.
        assertEquals("23747771", submission.addressModel.address.udprn)
    }

    @Test
    fun cantFindMyAddressOpensTheHelpSheetWhoseLinkOpensTheHelpAddress() {
        val (flow, step) = openAddressStep()
        step.findViewById<TextView>(R.id.cannotFindAddress).performClick()
        // The sheet opens among the flow's child fragments, not the step's.
        val sheet = waitFor { flow.childFragmentManager.shown(AddressLookupHelpDialog::class.java) }.requireView()
        assertEquals(app.getString(R.string.addressLookupHelpBody), sheet.findViewById<TextView>(R.id.labelTwo).text.toString())
        sheet.findViewById<TextView>(R.id.cantfindaddressCta).performClick()
        // The call to action starts a VIEW intent whose data is the help URL string resource.
        val help = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals(app.getString(R.string.addressLookupHelpUrl), help.dataString)
    }

    @Test
    fun aFailedLookupShowsTheRetrySnackbarWhoseRetryAsksAgain() {
        val (_, step) = openAddressStep()
        step.findViewById<EditText>(R.id.postcodeInput).setText("EC1A 1BB") // nothing seeded: the backend answers 404
        step.search()
        // The retryable message answers a failed response. The offline test expects a different
        // message when the connection is refused.
        assertEquals(app.getString(R.string.retryable_error_message), step.snackbar())
        // The snackbar's action is found from the root view, as its text is in snackbar().
        step.rootView.findViewById<Button>(MaterialR.id.snackbar_action).performClick()
        // Retry must send the same path again: the wait ends only when the backend has seen
        // exactly two requests for it, the search and then the retry.
        waitFor { backend.requests().count { it.path == "$lookup/EC1A 1BB" }.takeIf { it == 2 } }
    }

    @Test
    fun withNoNetworkTheLookupShowsTheOfflineSnackbar() {
        val (_, step) = openAddressStep()
        backend.close() // the backend is out of reach: the connection is refused
        // The postcode is left as pre-filled, which passes validation, so the search does reach
        // the network.
        step.search()
        assertEquals(app.getString(R.string.offline_message), step.snackbar())
    }
}
