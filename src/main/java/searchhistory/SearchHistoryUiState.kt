package searchhistory

/**
 * The tabs of the search history screen, soft searches first: each tab's position in [tabs] is
 * its [SearchTab.tabIndex].
 */
data class SearchHistoryUiState(
    val tabs: List<SearchHistoryTabDataItem<SearchHistoryDataItem>> = emptyList()
)
