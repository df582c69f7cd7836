package app.terms

/**
 * The accept call succeeded and the backend answered with the consent id.
 */
data class AcceptedWithConsent(val consentId: String) : TermsAndConditionsAcceptResponse()
