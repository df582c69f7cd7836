/*
 * Screen configuration for a general authenticated web page. It loads the given URL as is and
 * reports a fixed home-screen route to analytics.
 */
package app.webview

import analytics.HomeRoutes
import android.content.Context

/**
 * Visible close button, authenticated, new windows full screen. No URL in the toolbar and no
 * closure confirmation.
 */
class WebPage(
    private val title: String,
    url: String,
    urlSessionId: String,
) : ScreenState {
    override fun getTitle(context: Context): String = title

    /**
     * Analytics uses the fixed home-screen route, not the title shown.
     */
    override val analyticsScreen: String
        get() = defaultTitle

    /**
     * Typed as BarVisibility.Visible, so this screen cannot report any other state.
     */
    override val closeButton: BarVisibility.Visible
        get() = BarVisibility.Visible

    override val urlInToolbar: Boolean
        get() = false

    override val authenticate: Boolean
        get() = true

    override val isLoadNewWindowsInFullScreen: Boolean
        get() = true

    override val isConfirmClosure: Boolean
        get() = false

    override val urlSessionId: String = urlSessionId

    val defaultTitle: String
        get() = HomeRoutes.homeScreenMoreWaysWebview

    override val url: String = url

    override fun loadUrl(loadURL: LoadURL) {
        loadURL(url, null)
    }
}
