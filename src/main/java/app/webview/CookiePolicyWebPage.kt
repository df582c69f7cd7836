/*
 * Supplies ScreenState values for the cookie-policy page. Only the title, URL and session id come
 * from the caller; toolbar URL, authentication, the close button, closure confirmation and
 * full-screen windows are all fixed off. The analytics name comes from SettingsRoutes.
 */
package app.webview

import analytics.SettingsRoutes
import android.content.Context

class CookiePolicyWebPage(
    private val title: String,
    private val cookiePolicyUrl: String,
    private val sessionId: String,
): ScreenState {
    override fun getTitle(context: Context) = title

    override val urlInToolbar: Boolean
        get() = false
    override val authenticate: Boolean
        get() = false
    override val url: String get() = cookiePolicyUrl
    override val closeButton: BarVisibility.Gone get() = BarVisibility.Gone
    override val analyticsScreen: String get() = analyticsScreenValue
    override val isLoadNewWindowsInFullScreen: Boolean
        get() = false
    override val isConfirmClosure: Boolean
        get() = false
    override val urlSessionId: String get() = sessionId
    /**
     * Passes null as the close URL, so the loader gets no URL that ends the page.
     */
    override fun loadUrl(loadURL: (String, String?) -> Unit) {
        loadURL(cookiePolicyUrl, null)
    }
    val analyticsScreenValue: String get() = SettingsRoutes.cookiePolicy
}
