/*
 * Check result when terms are current, carrying an optional consent identifier.
 */
package app.terms

data class TermsAndConditionsNotUpdated(val consentId: String?) : TermsCheckResponse()
