package app.navigation

/**
 * The navigation event that opens a web page ([app.webview.WebBrowserType]) is the
 * [navigation.WebBrowser] screen.
 */
typealias NavigationEvent = navigation.WebBrowser
