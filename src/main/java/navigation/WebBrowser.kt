/*
 * Screen carrying a WebBrowserType; as a data class it compares and copies by value.
 */
package navigation

import app.webview.WebBrowserType

data class WebBrowser(
    val webBrowserType: WebBrowserType,
) : Screen()
