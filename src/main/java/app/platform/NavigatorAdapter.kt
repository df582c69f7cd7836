package app.platform

import navigation.NavProvider
import navigation.Screen

/**
 * Each call is forwarded unchanged to navProvider, with no added behaviour.
 */
class NavigatorAdapter(private val navProvider: NavProvider) : NavigationService {
    override fun navigateTo(screen: Screen) = navProvider.navigateTo(screen)
    override fun replaceWith(screen: Screen) = navProvider.replaceWith(screen)
    override fun clearAndNavigateTo(screen: Screen) = navProvider.clearAndNavigateTo(screen)
}
