/*
 * Fetch state that has only a single initial value.
 */
package app.webview

sealed class FetchState {
    object InitialState : FetchState()
}
