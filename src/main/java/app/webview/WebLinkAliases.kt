package app.webview

/**
 * Names under which callers use the web link types of this package.
 */
typealias ExternalLinkOpener = LogSink
typealias WebBrowserService = LogSink
typealias ExternalBrowserType = External
typealias DeeplinkBrowserType = Deeplink
typealias PrivacyPolicyRoute = PrivacyPolicy
typealias CookieConsentAppService = StateMachine
typealias CloseButtonVisibility = BarVisibility
typealias CustomTabBrowserType = CustomTab
