package app.config

/**
 * Rewrites a URL the app is about to open, adding the given session parameters to its query.
 */
interface UrlInterceptor {
    fun intercept(url: String, parameters: Map<String, String> = emptyMap()): String
}
