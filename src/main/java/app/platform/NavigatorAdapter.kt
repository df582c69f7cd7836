/*
 * Forwards each of the three navigation calls unchanged to the matching NavProvider method:
 * launch, replace-and-finish, or clear-and-restart.
 */
package app.platform

import navigation.NavProvider
import navigation.Screen

class NavigatorAdapter(private val navProvider: NavProvider) : NavigationService {
    override fun navigateTo(screen: Screen) = navProvider.launchScreen(screen)
    override fun replaceWith(screen: Screen) = navProvider.replaceAndFinish(screen)
    override fun clearAndNavigateTo(screen: Screen) = navProvider.clearAndRestart(screen)
}
