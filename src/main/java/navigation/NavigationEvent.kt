package navigation

/** The screen that opens a web page of a [app.webview.WebBrowserType], under the name its callers use. */
typealias NavigationEvent = WebBrowser
