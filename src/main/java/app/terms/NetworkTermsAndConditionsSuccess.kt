/*
 * Successful versions response: current version, accepted version, optional consent identifier.
 */
package app.terms

data class NetworkTermsAndConditionsSuccess(val currentVersion: Int, val acceptedVersion: Int, val consentId: String?) : TermsVersionsResponse()
