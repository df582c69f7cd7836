package app.creditreport.tooltips

import app.platform.NavigationService
import app.webview.ExternalBrowserType
import navigation.WebBrowser
import java.util.UUID

/**
 * Opens a link tapped in a help text in the external browser screen, each opening with a fresh
 * session id (as the credit report screens open external links).
 */
internal fun NavigationService.openUrl(url: String) =
    navigate(WebBrowser(ExternalBrowserType(url = url, urlSessionId = UUID.randomUUID().toString())))
