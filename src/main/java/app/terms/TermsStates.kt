package app.terms

import com.dalmefen.phoenix.termsandconditions.AcceptTermsAndConditionsResponse

// The singleton outcomes of the terms and conditions flow, as Kotlin objects so that the
// repository and its callers can pass them as values (their .java forms are the same classes).

/** The terms were accepted without a consent id. */
object AcceptedResponse : AcceptTermsAndConditionsResponse()

/** The terms were not accepted (an error, or nothing to accept). */
object DeclinedResponse : AcceptTermsAndConditionsResponse()

/** The terms check failed on the network. */
object ReadyState : TermsCheckResponse()

/** The terms check got an error answer from the backend. */
object LoadedState : TermsCheckResponse()

/** The accept call got an error answer, or an answer without a consent id. */
object PauseState : TermsAndConditionsAcceptResponse()

/** The accept call failed on the network. */
object PlayState : TermsAndConditionsAcceptResponse()

/** The versions call failed on the network. */
object StartState : TermsVersionsResponse()

/** The versions call got an error answer or an empty body. */
object StopState : TermsVersionsResponse()
