package app.terms

import com.dalmefen.phoenix.termsandconditions.AcceptTermsAndConditionsResponse

/**
 * The terms are accepted and the backend holds the user's consent under [consentId]. The sign-in
 * flow stores the consent id as the user name ([username]).
 */
data class ConsentAcceptedResponse(val consentId: String) : AcceptTermsAndConditionsResponse() {
    val username: String get() = consentId
}

/** The sign-in flow's name for [ConsentAcceptedResponse]. */
typealias Accepted = ConsentAcceptedResponse
