/*
 * Declares the serializable route objects for the settings graph, each holding a string routeId.
 * SettingsNavHost uses the objects as typed destinations and uses SettingsHomeRoute's routeId as
 * the start. WebViewRoute also builds the path string used to open a web page.
 */
package settings.navigation

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlinx.serialization.Serializable

@Serializable
internal sealed class SettingsNavRoute(val routeId: String) {
    @Serializable
    data object SettingsHomeRoute : SettingsNavRoute("settings_home")

    @Serializable
    data object QuaviNorRoute : SettingsNavRoute("contact_preferences")

    @Serializable
    data object HelpRoute : SettingsNavRoute("help")

    @Serializable
    data object DebugRoute : SettingsNavRoute("debug")

    @Serializable
    data object AboutUsRoute : SettingsNavRoute("about")

    @Serializable
    data object PrivacySettingsRoute : SettingsNavRoute("privacy_settings")

    @Serializable
    data object WebViewRoute : SettingsNavRoute("webview_route") {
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
