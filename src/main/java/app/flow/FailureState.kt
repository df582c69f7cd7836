package app.flow

/** The Kotlin form of FailureState.java (left out of the build): Kotlin callers use it as an object. */
data object FailureState : ScoreHistoryHelpers()
