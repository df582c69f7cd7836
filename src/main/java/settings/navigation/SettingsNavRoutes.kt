package settings.navigation

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlinx.serialization.Serializable

/**
 * Each routeId names the route as a plain string, which the start destination uses. Other screens
 * are reached by passing the serializable object itself.
 */
@Serializable
internal sealed class SettingsNavRoutes(val routeId: String) {
    @Serializable
    data object SettingsHomeRoute : SettingsNavRoutes("settings_home")

    @Serializable
    data object QuaviNorRoute : SettingsNavRoutes("contact_preferences")

    @Serializable
    data object HelpRoute : SettingsNavRoutes("help")

    @Serializable
    data object DebugRoute : SettingsNavRoutes("debug")

    @Serializable
    data object AboutUsRoute : SettingsNavRoutes("about")

    @Serializable
    data object PrivacySettingsRoute : SettingsNavRoutes("privacy_settings")

    @Serializable
    data object WebViewRoute : SettingsNavRoutes("webview_route") {
        fun buildWebViewUrl(
            title: String?,
            url: String,
            authenticate: Boolean = true,
            urlSessionId: String = ""
        ): String {
            val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
            return "WebView/$authenticate/$encodedUrl/$title/$urlSessionId"
        }
    }
}
