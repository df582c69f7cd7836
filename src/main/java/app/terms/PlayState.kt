package app.terms

/**
 * The accept call failed on the network. (Kotlin form of PlayState.java: callers pass it as a value.)
 */
object PlayState : TermsAndConditionsAcceptResponse()
