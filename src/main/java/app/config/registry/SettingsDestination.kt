/*
 * Closed set of settings destinations; each is a singleton, so a `when` over them can be
 * exhaustive without an else branch.
 */
package app.config.registry

sealed class SettingsDestination {
  data object SignInDetails : SettingsDestination()
  data object QuaviNor : SettingsDestination()
  data object PrivacySettings : SettingsDestination()
  data object Help : SettingsDestination()
  data object About : SettingsDestination()
  data object Logout : SettingsDestination()
}
