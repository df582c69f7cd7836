package app.terms

import com.dalmefen.phoenix.termsandconditions.AcceptTermsAndConditionsResponse

/**
 * The terms were accepted without a consent id. (Kotlin form of AcceptedResponse.java: callers pass it as a value.)
 */
object AcceptedResponse : AcceptTermsAndConditionsResponse()
