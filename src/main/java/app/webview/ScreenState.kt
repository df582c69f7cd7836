package app.webview

import android.content.Context

/**
 * What the in-app browser shows for one WebBrowserType: the page, its toolbar and how it behaves.
 * Restates ScreenState.java (whose members no page implemented) with the members the pages
 * implement. Defaults are toolbar shown, page title not used and no keyboard adjustment;
 * implementations override only where different.
 */
interface ScreenState {
    fun getTitle(context: Context): String

    val url: String

    val urlSessionId: String

    val isShowToolbar: Boolean get() = true

    val useWebpageTitle: Boolean get() = false

    /** Whether the page is opened through the auto sign-in link, so the user arrives signed in. */
    val authenticate: Boolean

    val urlInToolbar: Boolean

    val closeButton: BarVisibility

    /** The screen name reported to analytics, if any. */
    val analyticsScreen: String?

    val isConfirmClosure: Boolean

    val isLoadNewWindowsInFullScreen: Boolean

    val isAdjustForKeyboard: Boolean get() = false

    /** Hands the address to load and the close URL (null: none) to [loadURL]. */
    fun loadUrl(loadURL: (String, String?) -> Unit)
}

typealias WebPageContent = ScreenState

/** The loader a page hands its address and close URL to. */
typealias LoadURL = (String, String?) -> Unit
