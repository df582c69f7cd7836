package app.webview

/**
 * No consent choice stored yet: the single shared IdleState (restates IdleState.java as a Kotlin
 * object).
 */
data object IdleState : ToolbarBase() {
    /** The Java form's name of the single instance (`IdleState.instance`). */
    @JvmStatic
    val instance: IdleState get() = this
}
