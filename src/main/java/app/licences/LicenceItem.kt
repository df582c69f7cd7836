/*
 * One licence list row: label resource, tap destination, and list position (middle by default).
 */
package app.licences

import androidx.annotation.StringRes
import app.ui.composables.ListPosition

data class LicenceItem(
    @StringRes val text: Int,
    val destination: LicenceDestination,
    val itemListPosition: ListPosition = ListPosition.IsMiddle,
)
