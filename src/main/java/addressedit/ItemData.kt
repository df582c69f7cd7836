/*
 * A list row that pairs a string resource title with a text value.
 */
package addressedit

import androidx.annotation.StringRes

data class ItemData(@StringRes val title: Int, val value: String) : ListItem()
