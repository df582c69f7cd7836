package app.webview

/**
 * No consent choice stored yet: the single shared IdleState (restates IdleState.java as a Kotlin
 * object).
 */
data object IdleState : ToolbarBase()
