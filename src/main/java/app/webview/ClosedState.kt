package app.webview

/**
 * Consent refused: the single shared ClosedState (restates ClosedState.java as a Kotlin object).
 */
data object ClosedState : ToolbarBase() {
    /** The Java form's name of the single instance (`ClosedState.instance`). */
    @JvmStatic
    val instance: ClosedState get() = this
}
