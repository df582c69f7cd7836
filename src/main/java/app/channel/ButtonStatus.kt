/*
 * Four toolbar states for a web page, which RewardsNavigator turns into BarVisibility values.
 */
package app.channel

sealed class ButtonStatus {
    data object BackVisible : ButtonStatus()
    data object CloseAndBackVisible : ButtonStatus()
    data object CloseVisible : ButtonStatus()
    data object Gone : ButtonStatus()
}
