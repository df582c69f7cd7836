package navigation

/**
 * App-wide navigation between the splash and the host activity. navigation2.ScreenNavigator
 * implements it.
 */
interface NavProvider {
    /** Shows [screen] in a new host activity and finishes the current one. */
    fun replaceAndFinish(screen: Screen)

    /** Finishes the whole task and shows [screen] in a new host activity alone in a fresh task. */
    fun clearAndRestart(screen: Screen)

    /** Shows [screen] in a new host activity on top of the current one. */
    fun launchScreen(screen: Screen)

    /** Runs [block] when the splash starts from a deep link (at once if it already did). */
    fun setDeepLinkCallback(block: () -> Unit)

    /** Runs [block] when the splash starts normally (at once if it already did). */
    fun setSplashCallback(block: () -> Unit)
}
