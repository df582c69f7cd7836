package app.webview

import analytics.HomeRoutes
import android.content.Context

/**
 * Visible bar, shareable and secure. Back and refresh are off.
 */
class WebPage(
    private val title: String,
    url: String,
    urlSessionId: String,
) : ScreenState {
    override fun getTitle(context: Context): String = title

    /**
     * This is always the home webview route, whatever title was passed.
     */
    override val sessionTitle: String
        get() = defaultTitle

    override val barVisibility: BarVisibility.Visible
        get() = BarVisibility.Visible

    override val isBackEnabled: Boolean
        get() = false

    override val isSecureContent: Boolean
        get() = true

    override val isShareable: Boolean
        get() = true

    override val isRefreshable: Boolean
        get() = false

    override val urlSessionId: String = urlSessionId

    val defaultTitle: String
        get() = HomeRoutes.HOME_MORE_WAYS_WEBVIEW

    override val url: String = url

    override fun loadUrl(loadURL: LoadURL) {
        // The null second argument means the url loads with nothing extra.
        loadURL(url, null)
    }
}
