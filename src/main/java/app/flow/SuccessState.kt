package app.flow

/** The Kotlin form of SuccessState.java (left out of the build): Kotlin callers use it as an object. */
data object SuccessState : ScoreHistoryHelpers()
