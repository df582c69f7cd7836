/*
 * Two screen states: Loading, or Success carrying one mapped search record.
 */
package searchdetails

import app.credit.search.SearchRecordUi

sealed class SearchDetailsUiState {
    object Loading : SearchDetailsUiState()
    data class Success(val searchRecord: SearchRecordUi) : SearchDetailsUiState()
}
