package app.webview

import android.content.Context

/**
 * Fixed values: never blocked, cached, secure or external, with no title and the bar hidden.
 */
class UrlSource(override val url: String, override val urlSessionId: String) :
    ScreenState {

    override fun isBlocked(): Boolean {
        return false
    }

    override val type: BarVisibility
        get() = BarVisibility.Gone

    override fun isCached(): Boolean {
        return false
    }

    override fun resolveUrl(context: Context): String {
        return url
    }

    /**
     * The loader gets the stored url with null as its second argument.
     */
    override fun loadUrl(loadURL: (String, Any?) -> Unit) {
        loadURL(url, null)
    }

    override val title: String?
        get() = null

    override fun isSecure(): Boolean {
        return false
    }

    override fun isExternal(): Boolean {
        return false
    }
}
