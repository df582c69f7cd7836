/*
 * One settings row: an Int text, the destination it opens, and its list position, which defaults
 * to IsMiddle.
 */
package app.config.registry

import app.ui.composables.ListPosition

data class SettingsHomeItem(
  val text: Int,
  val destination: SettingsDestination,
  val itemListPosition: ListPosition = ListPosition.IsMiddle,
)
