package app.terms

/**
 * The terms check failed on the network. (Kotlin form of ReadyState.java: callers pass it as a value.)
 */
object ReadyState : TermsCheckResponse()
