package app.channel

/**
 * The navigation that the rewards screens ask for (RewardsNavigator implements it).
 */
typealias Navigator = NavigationActions
