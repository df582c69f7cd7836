package app.webview

/**
 * Consent given: the single shared ActiveState (restates ActiveState.java as a Kotlin object, so
 * Kotlin callers can use it as a value and compare it with ==).
 */
data object ActiveState : ToolbarBase() {
    /** The Java form's name of the single instance (`ActiveState.instance`). */
    @JvmStatic
    val instance: ActiveState get() = this
}
