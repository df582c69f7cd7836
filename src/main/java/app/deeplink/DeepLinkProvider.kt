package app.deeplink

/**
 * Keeps the campaign (utm) parameters a deep link brought for a 30 minute session and adds them
 * to the urls the app opens while that session lasts. Implemented by [DeepLinkProviderImpl].
 */
interface DeepLinkProvider {

    /** Stores [parameters] unless a session that is still live holds others. */
    fun saveParametersIfExpired(parameters: Map<String, String>)

    /** Stores [parameters], replacing any session, and starts a new 30 minute window. */
    fun saveParameters(parameters: Map<String, String>)

    /** The url to open: [url] with the session parameters added while the session is live. */
    fun resolveUrl(url: String): String

    /** Keeps the keys holding "utm_", with a leading "utm_" removed. */
    fun filterUtmParameters(metadata: Map<String, String>): Map<String, String>
}
