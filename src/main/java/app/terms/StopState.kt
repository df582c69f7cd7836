package app.terms

/**
 * The versions call got an error answer or an empty body. (Kotlin form of StopState.java: callers pass it as a value.)
 */
object StopState : TermsVersionsResponse()
