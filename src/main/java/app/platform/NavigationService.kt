package app.platform

import navigation.Screen

/**
 * Moves the app to a [Screen].
 */
interface NavigationService {

    /**
     * Shows the screen on top of the current one.
     */
    fun navigateTo(screen: Screen)

    /**
     * Shows the screen in place of the current one.
     */
    fun replaceWith(screen: Screen)

    /**
     * Clears everything shown so far and shows the screen alone.
     */
    fun clearAndNavigateTo(screen: Screen)

    /**
     * The same as [navigateTo]; most callers use this name.
     */
    fun navigate(screen: Screen) = navigateTo(screen)
}
