package searchhistory

import app.creditreport.tooltips.TextTooltip

/**
 * Search history tab item to display
 *
 * @property tabTitle Of the tab
 * @property title Of the tab
 * @property description Of the tab
 * @property infoButtonDescription Description of the information button
 * @property items Search history data items
 * @property helpContext Tooltip explaining the tab
 */
data class SearchHistoryTabDataItem<T>(
    val tabTitle: String,
    val title: String,
    val description: String,
    val infoButtonDescription: String,
    val items: List<T> = listOf(),
    val helpContext: TextTooltip? = null
)
