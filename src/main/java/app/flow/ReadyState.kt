package app.flow

/** The Kotlin form of ReadyState.java (left out of the build): Kotlin callers use it as an object. */
data object ReadyState : FinancialHelpers()
