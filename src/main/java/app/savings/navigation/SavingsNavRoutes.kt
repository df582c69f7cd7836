/*
 * Defines serializable navigation destinations for savings screens, each with a fixed route id;
 * the web view destination also carries a URL plus defaulted authentication, title, session and
 * full-screen options.
 */
package app.savings.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class SavingsNavRoutes(
    val routeId: String
) {

    @Serializable
    data object HomeRoute : SavingsNavRoutes("savings_home_route")

    /**
        * draw webview
    */
    @Serializable
    data class WebViewRoute(
        val authenticate: Boolean = true,
        val url: String,
        val title: String? = null,
        val urlSessionId: String = "",
        val fullScreen: Boolean = false
    ) : SavingsNavRoutes("webview_route")

    /**
     * Like HomeRoute, carries no arguments beyond its id.
     */
    @Serializable
    data object BlankRoute : SavingsNavRoutes("blank_route")

}
