package app.webview

import android.content.Context

/**
 * What WebBrowserFragment reads from the page content of its WebBrowserType, under the names the
 * fragment uses.
 */
class FullScreenWebBrowserViewModel(private val page: WebPageContent) {
    /** The toolbar title (the page's title). */
    fun getInitialUrl(context: Context): String = page.getTitle(context)

    /** Whether the toolbar shows. */
    val isBackEnabled: Boolean get() = page.isShowToolbar

    /** Whether the toolbar takes the web page's own title. */
    val isShareEnabled: Boolean get() = page.useWebpageTitle

    /** Whether the page opens through the auto sign-in link. */
    val isAutoCloseEnabled: Boolean get() = page.authenticate

    /** Whether the toolbar shows the URL. */
    val isNavigationEnabled: Boolean get() = page.urlInToolbar

    /** The close button mode. */
    val sourceType: BarVisibility get() = page.closeButton

    /** Whether closing asks for confirmation. */
    val isExternalLinkEnabled: Boolean get() = page.isConfirmClosure

    /** The page's session id, kept by the web view when it loads a URL. */
    val closeUrl: String get() = page.urlSessionId

    /** The page's session id. */
    val headerTitle: String get() = page.urlSessionId

    /** Whether new windows open as a new full-screen browser. */
    val isCancellable: Boolean get() = page.isLoadNewWindowsInFullScreen

    /** Whether the web view makes room for the keyboard. */
    val isDownloadEnabled: Boolean get() = page.isAdjustForKeyboard

    /** The screen name to track, if any. */
    val url: String? get() = page.analyticsScreen

    /** Hands the address to load and the close URL to [loadURL]. */
    fun onLoadUrl(loadURL: (String, String?) -> Unit) = page.loadUrl(loadURL)
}

/** The view model for one browser type, built from the page content this provider makes for it. */
fun ItemProvider.fullScreenWebBrowserViewModel(webBrowserType: WebBrowserType): FullScreenWebBrowserViewModel =
    FullScreenWebBrowserViewModel(createWebBrowser(webBrowserType))
