package app.searchhistory

import androidx.annotation.StringRes

/** A search row: the formatted company, purpose and date of one search record. */
typealias SearchHistoryItemData = SearchHistoryItem2

/** Title row of the hard searches section: title, subtitle and the info button's description. */
data class HardSearchHistoryTitleData(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val infoDescription: Int
) : SearchHistoryItem()

/** Title row of the soft searches section: title, subtitle and the info button's description. */
data class SoftSearchHistoryTitleData(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val infoDescription: Int
) : SearchHistoryItem()

/** The divider between two search rows. */
object SearchHistoryDividerData : SearchHistoryItem()

/** The footer closing the list. */
object SearchHistoryFooterData : SearchHistoryItem()
