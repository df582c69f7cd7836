/*
 * Holds the typed phone number as Compose state, normalizes each edit and recomputes a validity
 * flag from it, and reports confirm and skip events to the analytics service.
 */
package app.auth.mfaphoneinput

import androidx.lifecycle.ViewModel

import androidx.compose.runtime.mutableStateOf

import analytics.SimpleInteraction
import analytics.OnboardingKeys
import app.analytics.AnalyticsService

class PhoneNumberViewModel(
    private val analyticsService: AnalyticsService,
) : ViewModel() {
    private val phoneNumber = mutableStateOf("")
    private val phoneNumberValid = mutableStateOf(false)

    /**
     * For example, " +44 7700-900 123 " becomes "+447700900123": only a leading plus survives, and
     * all spaces, dashes and later plus signs are dropped.
     */
    private fun normalizePhoneNumber(input: String): String {
        val trimmed = input.trim()

        return if (trimmed.startsWith("+")) {
            "+" + trimmed.substring(1).filter { it.isDigit() }
        } else {
            trimmed.filter { it.isDigit() }
        }
    }

    /**
     * Checks the already normalized value and accepts only two shapes: "+447" with 13 characters
     * in total, or "07" with 11. Anything else, including an empty string, is invalid.
     */
    private fun isValidPhoneNumber(number: String): Boolean =
        when {
            number.startsWith("+447") && number.length == 13 -> true
            number.startsWith("07") && number.length == 11 -> true
            else -> false
        }

    private fun setPhoneNumberValid(newIsPhoneNumberValid: Boolean) {
        phoneNumberValid.value = newIsPhoneNumberValid
    }

    private fun setPhoneNumber(newPhoneNumber: String) {
        phoneNumber.value = newPhoneNumber
    }

    fun getPhoneNumberValid(): Boolean = phoneNumberValid.value

    fun getPhoneNumber(): String = phoneNumber.value

    // Public methods
    fun updatePhoneNumber(newNumber: String) {
        // Validity is recomputed from the normalized value on every edit, so the flag stays in
        // step with the stored number.
        val normalized = normalizePhoneNumber(newNumber)
        setPhoneNumber(normalized)
        setPhoneNumberValid(isValidPhoneNumber(normalized))
    }

    fun trackPhoneNumberConfirm() {
        analyticsService.onNavigate(SimpleInteraction(ConfirmPhoneNumberButton))
    }

    fun trackPhoneNumberSkip() {
        analyticsService.onUrl(OnboardingKeys.AccountPhoneKeys.instance.phoneNumber)
    }

    companion object
}
