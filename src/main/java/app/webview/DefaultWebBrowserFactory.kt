/*
 * Turns a parcelable WebBrowserType into the WebPageContent that drives the web view, with one
 * branch per subtype. The when covers the sealed type with no else branch, so adding a subtype
 * requires a new branch here. Privacy, cookie and terms pages take no URL from the caller. Their
 * URL is the repository's secure base URL plus a path from ProductUrlService.
 */
package app.webview

import analytics.AnalyticsScreen
import app.config.ProductUrlService
import app.config.UrlRepository

class DefaultWebBrowserFactory(
    private val productUrlService: ProductUrlService,
    private val urlRepository: UrlRepository
) : ItemProvider {
    /**
     * Only standard pages take an analytics screen from the request, and it is passed through
     * AnalyticsScreen.normalize first.
     */
    override fun createWebBrowser(webBrowserType: WebBrowserType): WebPageContent {
        // External and CustomTab both become a plain UrlSource, so the pages they produce differ
        // only in the request type.
        val browser = when(webBrowserType) {
            is StandardWebPage -> ConfigurableWebPage(webBrowserType.title,
                webBrowserType.url,
                webBrowserType.urlSessionId,
                webBrowserType.showToolbar,
                webBrowserType.useWebpageTitle,
                webBrowserType.authenticate,
                webBrowserType.urlInToolbar,
                webBrowserType.closeButton,
                AnalyticsScreen.normalize(webBrowserType.analyticsScreen),
                webBrowserType.closeUrl,
                webBrowserType.confirmClosure,
                webBrowserType.loadNewWindowsInFullScreen,
                webBrowserType.adjustForKeyboard)
            is PrivacyPolicyRoute -> PrivacyPolicyPage(webBrowserType.title,
                urlRepository.secureBaseUrl() + productUrlService.privacyPolicyPath(),
                webBrowserType.urlSessionId)
            is CookiePolicyPage -> CookiePolicyWebPage(webBrowserType.title,
                urlRepository.secureBaseUrl() + productUrlService.cookiePolicyPath(),
                webBrowserType.urlSessionId)
            is TermsPage -> TermsWebPage(webBrowserType.title,
                urlRepository.secureBaseUrl() + productUrlService.termsPath(),
                webBrowserType.urlSessionId)
            is MoreFromItem -> WebPage(webBrowserType.title, webBrowserType.url, webBrowserType.urlSessionId)
            is External -> UrlSource(webBrowserType.url, webBrowserType.urlSessionId)
            is CustomTab -> UrlSource(webBrowserType.url, webBrowserType.urlSessionId)
            is Deeplink -> DeeplinkBrowser(webBrowserType, productUrlService, urlRepository, webBrowserType.urlSessionId)
        }
        return browser
    }
}
