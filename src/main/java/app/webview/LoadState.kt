/*
 * Page load result: loaded, or a failure from the network or the service.
 */
package app.webview

sealed class LoadState {
    data object Loaded : LoadState()
    sealed class LoadFailure : LoadState() {
        data object Network : LoadFailure()
        data object Service : LoadFailure()
    }
}
