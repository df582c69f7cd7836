package app.flow

/** The Kotlin form of IdleState.java (left out of the build): Kotlin callers use it as an object. */
data object IdleState : ScoreHistoryResponse()
