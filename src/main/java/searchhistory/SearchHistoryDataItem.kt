package searchhistory

/**
 * Search history item to display
 *
 * @property title Of the search
 * @property status Of the search
 * @property date When the search occurred
 * @property searchReference Of the search
 */
data class SearchHistoryDataItem(
    val title: String,
    val status: String,
    val date: String,
    val searchReference: String
)
