/*
 * Describes the one navigation request: open a URL, optionally full screen.
 */
package savings.home

sealed class SavingsNavEvent {
    data class NavigateToWebView(
        val url: String,
        val fullScreen: Boolean,
    ) : SavingsNavEvent()
}
