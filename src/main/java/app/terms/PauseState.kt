package app.terms

/**
 * The accept call got an error answer, or an answer without a consent id. (Kotlin form of PauseState.java: callers pass it as a value.)
 */
object PauseState : TermsAndConditionsAcceptResponse()
