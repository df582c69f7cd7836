/*
 * Perk claim result: a URL on success, ineligible, or unavailable.
 */
package app.rewards

sealed class ExclusiveUrlResult {
    data class Success(val url: String) : ExclusiveUrlResult()
    object Ineligible : ExclusiveUrlResult()
    object Unavailable : ExclusiveUrlResult()
}
