/*
 * Navigation targets that the savings home screen hands to its host for opening.
 */
package savings.home

sealed class SavingsDestination {
    data object AppDashboard : SavingsDestination()
    data class SavingsWebView(val url: String, val fullScreen: Boolean) : SavingsDestination()
}
