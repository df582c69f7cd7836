package app.webview

import analytics.SettingsRoutes
import android.content.Context

/**
 * Hidden bar, not shareable, secure-content, back or refresh.
 */
class PrivacyPolicyPage(
    private val title: String,
    private val privacyPolicy: String,
    urlSessionId: String,
) : ScreenState {
    override fun getTitle(context: Context): String = title

    /**
     * Always the settings privacy route, whatever title was passed.
     */
    override val sessionTitle: String
        get() = defaultPrivacyPolicyTitle

    override val barVisibility: BarVisibility.Gone
        get() = BarVisibility.Gone

    override val isBackEnabled: Boolean
        get() = false

    override val isSecureContent: Boolean
        get() = false

    override val isShareable: Boolean
        get() = false

    override val isRefreshable: Boolean
        get() = false

    override val urlSessionId: String = urlSessionId

    val defaultPrivacyPolicyTitle: String
        get() = SettingsRoutes.PRIVACY_POLICY

    override val url: String
        get() = privacyPolicy

    override fun loadUrl(loadURL: LoadURL) {
        loadURL(privacyPolicy, null)
    }
}
