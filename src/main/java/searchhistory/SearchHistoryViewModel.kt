/*
 * Holds the state of a two-tab search history screen, with soft searches first and hard searches
 * second, and loads it once when created. The tab list starts with texts formatted from resources,
 * including the empty-state descriptions. A background load on the given dispatcher then replaces
 * each tab's description, items and help context on success. A failure, whether returned as an
 * error result or thrown as GetReportSearchHistoryException, goes to a separate dialog state whose
 * retry action reloads and whose dismiss action clears it. The screen reads uiState and
 * dialogState, while trackSearchHistoryClick only logs an analytics route.
 */
package searchhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsService
import analytics.CreditReportRoutes
import app.channel.ResourceFormatter
import app.error2.ErrorState
import app.io.reader.SearchHistoryResult
import app.io.reader.ValueReader
import app.resources2.ResourceIds2
import com.dalmefen.phoenix.pelmetro.fullreport.searchhistory.usecases.GetReportSearchHistoryException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SearchHistoryViewModel constructor(
    private val getReportSearchHistoryUseCase: ValueReader,
    private val analyticsService: AnalyticsService,
    private val resourceProvider: ResourceFormatter,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * The tab order here must match SearchTab's tabIndex values, because the load matches tabs by
     * list position and not by content.
     */
    private val mutableUiState =
        MutableStateFlow(
            SearchHistoryUiState(
                listOf(
                    SearchHistoryTabDataItem(
                        tabTitle = resourceProvider.formatString(ResourceIds2.softSearchTitle),
                        title = resourceProvider.formatString(ResourceIds2.softSearchScreenTitle),
                        description = resourceProvider.formatString(ResourceIds2.softSearchEmptyText),
                        infoButtonDescription = resourceProvider.formatString(ResourceIds2.softSearchesInfoDescription)
                    ),
                    SearchHistoryTabDataItem(
                        tabTitle = resourceProvider.formatString(ResourceIds2.hardSearchTitle),
                        title = resourceProvider.formatString(ResourceIds2.hardSearchScreenTitle),
                        description = resourceProvider.formatString(ResourceIds2.hardSearchEmptyText),
                        infoButtonDescription = resourceProvider.formatString(ResourceIds2.hardSearchesInfoDescription)
                    )
                )
            )
        )
    val uiState: StateFlow<SearchHistoryUiState> = mutableUiState.asStateFlow()

    private val mutableDialogState = MutableStateFlow<ErrorState?>(null)
    val dialogState: StateFlow<ErrorState?> = mutableDialogState.asStateFlow()

    /**
     * The load starts in init, and Kotlin runs initialisers in declaration order, so both state
     * flows above must be declared before this block.
     */
    init {
        loadSearchHistory()
    }

    private fun loadSearchHistory() {
        viewModelScope.launch(dispatcher) {
            try {
                // Apart from the error result, only a GetReportSearchHistoryException thrown by
                // read is turned into a dialog.
                when (val result = getReportSearchHistoryUseCase.read()) {
                    is SearchHistoryResult.SearchHistorySuccess -> mutableUiState.update { state ->
                        state.copy(
                            tabs = state.tabs.mapIndexed { index, item ->
                                when (index) {
                                    // For example, an empty softSearches list keeps the
                                    // empty-state text and sets items to that empty list. A
                                    // non-empty list switches the tab to the descriptive text.
                                    SearchTab.SoftSearchTab.tabIndex -> item.copy(
                                        description = if (result.softSearches.isEmpty()) {
                                            resourceProvider.formatString(ResourceIds2.softSearchEmptyText)
                                        } else {
                                            resourceProvider.formatString(ResourceIds2.softSearchDescription)
                                        },
                                        items = result.softSearches,
                                        helpContext = result.softSearchHelpContext
                                    )
                                    SearchTab.HardSearchTab.tabIndex -> item.copy(
                                        description = if (result.hardSearches.isEmpty()) {
                                            resourceProvider.formatString(ResourceIds2.hardSearchEmptyText)
                                        } else {
                                            resourceProvider.formatString(ResourceIds2.hardSearchDescription)
                                        },
                                        items = result.hardSearches,
                                        helpContext = result.hardSearchHelpContext
                                    )
                                    else -> item
                                }
                            }
                        )
                    }
                    is SearchHistoryResult.SearchHistoryError -> showError(result.exception)
                }
            } catch (e: GetReportSearchHistoryException) {
                showError(e)
            }
        }
    }

    private fun clearDialog() {
        mutableDialogState.update { null }
    }

    /**
     * Each call replaces whatever dialog is showing. Dismiss only clears it. Retry starts a new
     * load and clears the dialog, and a reload that fails again comes back here.
     */
    private fun showError(exception: Exception) {
        mutableDialogState.update {
            ErrorState(
                error = exception,
                onDismissAction = { clearDialog() },
                onErrorAction = {
                    loadSearchHistory()
                    clearDialog()
                }
            )
        }
    }

    /**
     * Only reports the search history route to analytics and changes no state.
     */
    fun trackSearchHistoryClick() {
        analyticsService.onUrl(CreditReportRoutes.searchHistory)
    }
}
