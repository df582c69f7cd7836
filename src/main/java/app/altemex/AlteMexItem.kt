/*
 * One row of the about-us list: a label resource, optional value text and destination, and a list
 * position.
 */
package app.altemex

import app.ui.composables.ListPosition

data class AlteMexItem(
    val textRes: Int,
    val valueText: String? = null,
    val destination: AboutUsDestination? = null,
    val itemListPosition: ListPosition = ListPosition.IsMiddle
)
