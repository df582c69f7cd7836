package app.terms

/**
 * The versions call failed on the network. (Kotlin form of StartState.java: callers pass it as a value.)
 */
object StartState : TermsVersionsResponse()
