/*
 * Screen configuration for a privacy policy page. It fixes the toolbar and loading behaviour
 * described below and loads the given URL unchanged, with no extra argument.
 */
package app.webview

import analytics.SettingsRoutes
import android.content.Context

/**
 * No close button, not authenticated; no URL in the toolbar, full-screen windows or closure
 * confirmation.
 */
class PrivacyPolicyPage(
    private val title: String,
    private val privacyPolicy: String,
    urlSessionId: String,
) : ScreenState {
    override fun getTitle(context: Context): String = title

    /**
     * Analytics always reports the settings privacy-policy route, whatever title is shown.
     */
    override val analyticsScreen: String
        get() = defaultPrivacyPolicyTitle

    /**
     * Declared with the narrower type Gone, so code holding a PrivacyPolicyPage can see the button
     * is never shown.
     */
    override val closeButton: BarVisibility.Gone
        get() = BarVisibility.Gone

    override val urlInToolbar: Boolean
        get() = false

    override val authenticate: Boolean
        get() = false

    override val isLoadNewWindowsInFullScreen: Boolean
        get() = false

    override val isConfirmClosure: Boolean
        get() = false

    override val urlSessionId: String = urlSessionId

    val defaultPrivacyPolicyTitle: String
        get() = SettingsRoutes.privacyPolicy

    override val url: String
        get() = privacyPolicy

    override fun loadUrl(loadURL: LoadURL) {
        loadURL(privacyPolicy, null)
    }
}
