/*
 * Pairs a URL with an optional numeric title. authenticate defaults to true.
 */
package app.config.registry

data class UrlInfo(
    val url: String,
    val title: Int? = null,
    val authenticate: Boolean = true
)
