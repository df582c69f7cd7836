package app.flow

/** The Kotlin form of ErrorState.java (left out of the build): Kotlin callers use it as an object. */
data object ErrorState : FinancialHelpers()
