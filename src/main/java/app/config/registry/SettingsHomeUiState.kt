/*
 * Screen state holding the settings rows; it starts with no rows until some are supplied.
 */
package app.config.registry

data class SettingsHomeUiState(
  val items: List<SettingsHomeItem> = emptyList(),
)
