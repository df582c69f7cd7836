/*
 * Outcome of a search-history read: either an error wrapping the exception, or soft and hard
 * search lists with their optional tooltip contexts. The toString overrides print short
 * Error/Success labels instead of the class names.
 */
package app.io.reader

import app.creditreport.tooltips.HardSearchesTooltip
import app.creditreport.tooltips.SearchHistoryTooltip
import searchhistory.SearchHistoryDataItem

sealed class SearchHistoryResult {
    data class SearchHistoryError(val exception: Exception): SearchHistoryResult() {
        override fun toString() = "Error(exception=$exception)"
    }
    data class SearchHistorySuccess(val softSearches: List<SearchHistoryDataItem>,
                               val softSearchHelpContext: SearchHistoryTooltip?,
                               val hardSearches: List<SearchHistoryDataItem>,
                               val hardSearchHelpContext: HardSearchesTooltip?): SearchHistoryResult() {
        override fun toString() =
            "Success(softSearches=$softSearches, softSearchHelpContext=$softSearchHelpContext, hardSearches=$hardSearches, hardSearchHelpContext=$hardSearchHelpContext)"
    }
}
