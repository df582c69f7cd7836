package app.config

/**
 * The website settings the app's web views need: the base URL cookies are scoped to and the
 * maintenance (EvdeRio) page URL from remote config.
 */
data class WebsiteConfig(
    val websiteBaseUrl: String,
    val evdeRioUrl: String,
)
