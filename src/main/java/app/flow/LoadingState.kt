package app.flow

/** The Kotlin form of LoadingState.java (left out of the build): Kotlin callers use it as an object. */
data object LoadingState : ScoreHistoryResponse()
