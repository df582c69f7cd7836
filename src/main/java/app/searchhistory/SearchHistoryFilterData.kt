/*
 * Filter row model; selectedFilter is a view id that the holder rewrites in place on each change.
 */
package app.searchhistory

import androidx.annotation.IdRes

class SearchHistoryFilterData(
    @IdRes
    var selectedFilter: Int,
    val onFilterChange: (
        filterData: SearchHistoryFilterData,
        newlySelectedFilter: Int
    ) -> Unit
) : SearchHistoryItem()
