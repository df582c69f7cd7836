/*
 * Pairs a row's preformatted title, description and date with its search record.
 */
package app.searchhistory

import com.dalmefen.phoenix.domain.CreditReport

class SearchHistoryItem2(
    val title: String,
    val description: String,
    val date: String,
    val searchRecord: CreditReport.SearchRecord,
) : SearchHistoryItem()
