/*
 * Parcelable browser request for a URL, which the factory maps to UrlSource.
 */
package app.webview

import kotlinx.parcelize.Parcelize

@Parcelize
data class External(val url: String,
                    val urlSessionId: String) : WebBrowserType()
