/*
 * Keeps every web-screen setting as a constructor value and serves it through ScreenState. Title
 * and analytics text come back exactly as passed, and loading hands the page URL plus the optional
 * close URL to a loader supplied by the caller.
 */
package app.webview

import android.content.Context

class ConfigurableWebPage(
    private val title: String,
    override val url: String,
    override val urlSessionId: String,
    override val isShowToolbar: Boolean,
    override val useWebpageTitle: Boolean,
    override val authenticate: Boolean,
    override val urlInToolbar: Boolean,
    override val closeButton: BarVisibility,
    private val analyticsScreenText: String,
    private val closeUrl: String?,
    override val isConfirmClosure: Boolean,
    override val isLoadNewWindowsInFullScreen: Boolean,
    override val isAdjustForKeyboard: Boolean,
): ScreenState {
    override fun getTitle(context: Context) = title

    /**
     * The close URL may be null; it is passed along as is, so the loader must handle a missing
     * value.
     */
    override fun loadUrl(loadURL: (String, String?) -> Unit) {
        loadURL(url, closeUrl)
    }

    override val analyticsScreen get() = analyticsScreenValue

    val analyticsScreenValue: String get() = analyticsScreenText
}
