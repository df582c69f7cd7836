package miravel

import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone step's rules: digits only, at most 11; Next only for a whole 07 number; a wrong start shows the error. */
class EnterPhoneNumberViewModelTest {
    private val viewModel = EnterPhoneNumberViewModel()

    private fun typed(text: String) = viewModel.run { onPhoneNumberChanged(TextFieldValue(text)); state }

    @Test
    fun aMobileNumberIsCleanedAndCheckedAsTyped() {
        assertEquals(EnterPhoneNumberState(TextFieldValue("07700900123"), true, false), typed("07 700-900 123 45"))
        assertEquals(EnterPhoneNumberState(TextFieldValue("0"), false, false), typed("0"))
        assertEquals(EnterPhoneNumberState(TextFieldValue("06123"), false, true), typed("06123"))
    }
}
