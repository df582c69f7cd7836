/*
 * Holds the divider row between search records; it has no data to bind.
 */
package app.searchhistory

import android.view.ViewGroup
import app.resources2.ResourceIds

class SearchHistoryDividerViewHolder(
    container: ViewGroup
) : BaseViewHolder(
    container,
    ResourceIds.searchHistoryDividerLayout
)
