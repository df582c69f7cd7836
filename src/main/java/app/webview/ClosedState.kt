package app.webview

/**
 * Consent refused: the single shared ClosedState (restates ClosedState.java as a Kotlin object).
 */
data object ClosedState : ToolbarBase()
