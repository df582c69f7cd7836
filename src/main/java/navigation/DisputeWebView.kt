/*
 * Dispute web view destination carrying a url and a body string, both required.
 */
package navigation

data class DisputeWebView(val url: String, val body: String) : Screen()
