package app.config

/**
 * The addresses of the app's REST backend and web pages for the environment in use, and the API
 * key sent with every request (EnvironmentUrlRepository reads them from settings).
 */
interface UrlRepository {

    /** Base URL of the REST backend: Retrofit's base URL and the host the base URL interceptor sets. */
    val baseUrl: String

    /** Sent as the `apiKey` and `client_id` headers. */
    val apiKey: String

    /** Base URL that web pages of a product are built on. */
    fun baseUrl(): String

    /** Base URL that the policy, cookie and terms pages are built on. */
    fun secureBaseUrl(): String
}
