package app.webview

import android.content.Context

/**
 * Fixed values: no URL in the toolbar, no closure confirmation, not authenticated, no
 * full-screen windows, no analytics screen and no close button; the title is the URL.
 */
class UrlSource(override val url: String, override val urlSessionId: String) :
    ScreenState {

    override val urlInToolbar: Boolean
        get() = false

    override val closeButton: BarVisibility
        get() = BarVisibility.Gone

    override val isConfirmClosure: Boolean
        get() = false

    override fun getTitle(context: Context): String {
        return url
    }

    /**
     * The loader gets the stored url with null as its second argument.
     */
    override fun loadUrl(loadURL: (String, String?) -> Unit) {
        loadURL(url, null)
    }

    override val analyticsScreen: String?
        get() = null

    override val authenticate: Boolean
        get() = false

    override val isLoadNewWindowsInFullScreen: Boolean
        get() = false
}
