/*
 * Assembles a fixed two-tab search history state, soft searches then hard searches, each with one
 * sample entry and its own tooltip, and renders it through SearchHistoryScreen with an action
 * handler that ignores every action. Two small composable lambdas sit beside it: one draws
 * nothing, the other adds only vertical spacing inside a lazy list item.
 */
package searchhistory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.creditreport.tooltips.HardSearchesTooltip
import app.creditreport.tooltips.SearchHistoryTooltip
import com.dalmefen.phoenix.domain.CreditReport

/**
 * The list puts soft searches at position 0 and hard searches at position 1, which matches the
 * tabIndex values of SearchTab.SoftSearchTab and SearchTab.HardSearchTab.
 */
val renderSearchHistoryScreen: @Composable () -> Unit = {
    val mocks = SearchHistoryTabDataItem(
        title = "Soft Searches",
        description = "These are searches made by you or companies you have a relationship with.",
        tabTitle ="Soft",
        infoButtonDescription = "soft searches help",
        helpContext = SearchHistoryTooltip(
            tooltips = CreditReport.Tooltips(
                searchHistorySoftSearches = CreditReport.Tooltip(
                    title = "Soft Searches",
                    body = "Soft searches are checks made by lenders to see if you are eligible for credit. They do not affect your credit score."
                )
            )
        ),
        items = listOf(
            SearchHistoryDataItem(
                title = "Example Soft Search",
                status = "Completed",
                date = "01 Jan 2023",
                searchReference = "soft-search-001"
            )
        ),
    )
    val mocks1 = SearchHistoryTabDataItem(
        title = "Hard Searches",
        tabTitle = "Hard",
        description = "These are searches made by lenders when you apply for credit.",
        infoButtonDescription = "hard searches help",
        helpContext = HardSearchesTooltip(
            tooltips = CreditReport.Tooltips(
                searchHistoryHardSearches = CreditReport.Tooltip(
                    title = "Hard Searches",
                    body = "Hard searches are checks made by lenders when you apply for credit. They can affect your credit score."
                )
            )
        ),
        items = listOf(
            SearchHistoryDataItem(
                title = "Example Hard Search",
                status = "Completed",
                date = "02 Jan 2023",
                searchReference = "soft-search-002"
            )
        )
    )

    SearchHistoryScreen(
        uiState = SearchHistoryUiState(listOf(mocks, mocks1)),
        onAction = {}
    )
}

/**
 * Emits no UI at all, so any slot given this lambda stays empty.
 */
val placeholderContent: @Composable () -> Unit = {}

/**
 * The LazyItemScope receiver lets it fill a lazy list item slot, where it adds only a 24dp gap.
 */
val itemContent: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(24.dp))
}
