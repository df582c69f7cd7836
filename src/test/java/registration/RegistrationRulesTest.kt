/*
 * Checks three rules in isolation from any screen. It covers NameValidator's result for each kind
 * of bad or good name, and PrePopulationData's under-18 and completeness flags as its date of
 * birth, address and title change. It also covers how a Moshi adapter built with
 * IdentifyResponseAdapterFactory turns identify outcome JSON into response objects. Each test
 * builds its inputs inline and asserts only on return values, so none needs a runner, an activity
 * or a backend.
 */
package registration

import app.identify.CancelledState
import app.identify.IdentifyOtpResponse
import app.identify.IdentifyResponse
import app.identify.IdentifyResponseAdapterFactory
import app.identify.LoadingState
import com.dalmefen.phoenix.domain.name.Name
import com.squareup.moshi.Moshi
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import registration.NameValidator.NAME_VALIDATION_RESULT.INVALID_CHARACTERS
import registration.NameValidator.NAME_VALIDATION_RESULT.INVALID_START_END
import registration.NameValidator.NAME_VALIDATION_RESULT.IS_VALID
import registration.NameValidator.NAME_VALIDATION_RESULT.TOO_LONG
import registration.NameValidator.NAME_VALIDATION_RESULT.TOO_SHORT

/** The rules registration rests on: names, the under-18 and complete checks, the bureau's outcomes. */
class RegistrationRulesTest {

    @Test
    fun namesTakeLettersApostrophesHyphensAndSpacesBetween2And50() {
        // Apostrophe and hyphen inside a name pass, while "Zoë" is rejected for its characters
        // rather than its length.
        assertEquals(IS_VALID, NameValidator.validate("O'Neil-Hart"))
        assertEquals(INVALID_CHARACTERS, NameValidator.validate("Zoë"))
        // One letter is under the two-character minimum, and 51 letters are one over the 50
        // maximum.
        assertEquals(TOO_SHORT, NameValidator.validate("I"))
        assertEquals(TOO_LONG, NameValidator.validate("a".repeat(51)))
        // A leading hyphen gives INVALID_START_END rather than INVALID_CHARACTERS, so a hyphen is
        // accepted between letters but not at either end.
        assertEquals(INVALID_START_END, NameValidator.validate("-Ivy"))
    }

    @Test
    fun prefilledDetailsAreUnder18OrCompleteFromTheirFields() {
        // Only "Ms" maps to a nonzero id; every other title maps to 0, and the "Sir" case below
        // shows such a title leaves the details incomplete.
        val titles = ResourceIdLookup { if (it == "Ms") 4 else 0 }
        // Dates are built from today, so the test holds on any run day: 18 years and a day ago is
        // already 18, while 18 years minus a day (next line) is under 18.
        val adult = PrePopulationData(null, LocalDate.now().minusYears(18).minusDays(1).toString(), Name("Ms", "Ivy", "Hart"))
        assertFalse(adult.isUnder18)
        assertTrue(adult.copy(dateOfBirth = LocalDate.now().minusYears(18).plusDays(1).toString()).isUnder18)
        // Name and date of birth are set but the address is null, so the details are not complete;
        // adding only a postcode makes them complete.
        assertFalse(adult.isComplete(titles))
        val withAddress = adult.copy(address = com.dalmefen.phoenix.domain.address.Address(postcode = "ZZ9 9ZZ"))
        assertTrue(withAddress.isComplete(titles))
        assertFalse(withAddress.copy(name = Name("Sir", "Ivy", "Hart")).isComplete(titles))
    }

    @Test
    fun theBureausOutcomesBecomeTheirResponses() {
        // The adapter is asked for the base type IdentifyResponse, so the factory chooses the
        // concrete response from the JSON's outcome.
        val adapter = Moshi.Builder().add(IdentifyResponseAdapterFactory()).build().adapter(IdentifyResponse::class.java)
        // The OTP outcome with its metadata becomes an IdentifyOtpResponse carrying the phone
        // ending "23" and 2 send attempts left.
        assertEquals(IdentifyOtpResponse("23", 2), adapter.fromJson(
            """{"identificationOutcome": "OTP_VERIFICATION_REQUIRED", "otpMetadata": {"mobilePhoneEnding": "23", "sendOtpAttemptsLeft": 2}}"""))
        // An already-registered outcome maps to the CancelledState object, not to an error.
        assertEquals(CancelledState, adapter.fromJson("""{"identificationOutcome": "ALREADY_REGISTERED"}"""))
        // An OTP answer without its phone ending, like an unknown outcome, is no usable answer.
        assertEquals(LoadingState, adapter.fromJson("""{"identificationOutcome": "OTP_VERIFICATION_REQUIRED"}"""))
    }
}
