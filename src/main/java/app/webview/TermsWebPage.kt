/*
 * Supplies ScreenState values for the terms page. Only the title, URL and session id come from the
 * caller. Toolbar URL, authentication, the close button, closure confirmation and full-screen
 * windows are fixed off, and the analytics name comes from SettingsRoutes.
 */
package app.webview

import analytics.SettingsRoutes
import android.content.Context

class TermsWebPage(
    private val title: String,
    private val termsUrl: String,
    private val sessionId: String,
) : ScreenState {
    override fun getTitle(context: Context) = title
    override val urlInToolbar: Boolean
        get() = false
    override val authenticate: Boolean
        get() = false
    override val url: String get() = termsUrl
    override val closeButton: BarVisibility get() = BarVisibility.Gone
    override val analyticsScreen get() = analyticsScreenValue
    override val isLoadNewWindowsInFullScreen: Boolean
        get() = false
    override val isConfirmClosure: Boolean
        get() = false
    override val urlSessionId: String get() = sessionId
    /**
     * Gives no close URL, so the loader only receives the terms URL.
     */
    override fun loadUrl(loadURL: (String, String?) -> Unit) {
        loadURL(termsUrl, null)
    }
    val analyticsScreenValue get() = SettingsRoutes.termsAndConditions
}
