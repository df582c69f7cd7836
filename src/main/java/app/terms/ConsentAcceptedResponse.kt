package app.terms

import com.dalmefen.phoenix.termsandconditions.AcceptTermsAndConditionsResponse

/**
 * The terms are accepted and the backend holds the user's consent under [consentId].
 */
data class ConsentAcceptedResponse(val consentId: String) : AcceptTermsAndConditionsResponse()
