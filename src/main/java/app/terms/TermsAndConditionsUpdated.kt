/*
 * Check result for a newer version awaiting acceptance, with optional consent identifier.
 */
package app.terms

data class TermsAndConditionsUpdated(val currentVersion: Int, val consentId: String?) : TermsCheckResponse()
