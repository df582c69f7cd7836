/*
 * Bundles a URL with an optional Int title and two flags defaulting to false.
 */
package savings.home

data class SavingsUrlInfo(
    val url: String,
    val title: Int? = null,
    val fullScreen: Boolean = false,
    val confirmClosure: Boolean = false,
)
