package app.terms

/**
 * The terms check got an error answer from the backend. (Kotlin form of LoadedState.java: callers pass it as a value.)
 */
object LoadedState : TermsCheckResponse()
