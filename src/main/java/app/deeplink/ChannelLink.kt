package app.deeplink

import navigation.Screen

/**
 * Where a channel leads: an in-app screen, or a titled web page.
 */
sealed class ChannelLink {
    data class ComponentLink(val screen: Screen) : ChannelLink()
    data class TextLink(val title: String, val url: String) : ChannelLink()
}
