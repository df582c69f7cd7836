package app.terms

import com.dalmefen.phoenix.termsandconditions.AcceptTermsAndConditionsResponse

/**
 * The terms were not accepted (an error, or nothing to accept). (Kotlin form of DeclinedResponse.java: callers pass it as a value.)
 */
object DeclinedResponse : AcceptTermsAndConditionsResponse()
