/*
 * Binds the radio group to a filter row model: it checks the stored filter, then writes each user
 * change back to the model and passes it to the model's callback.
 */
package app.searchhistory

import android.view.ViewGroup
import android.widget.RadioGroup
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds

class SearchHistoryFilterViewHolder(
    container: ViewGroup
) : BaseViewHolder(
    container,
    ResourceIds.searchHistoryFilterLayout
) {

    private val filterGroup by lazy {
        itemView.findViewById<RadioGroup>(ViewResourceIds.searchHistoryFilterGroup)
    }

    fun bind(data: SearchHistoryFilterData) {
        // Cleared first so the check below does not fire the previous listener.
        filterGroup.setOnCheckedChangeListener(null)
        filterGroup.check(data.selectedFilter)
        filterGroup.setOnCheckedChangeListener { _, selectedFilter ->
            data.selectedFilter = selectedFilter
            data.onFilterChange(data, selectedFilter)
        }
    }
}
