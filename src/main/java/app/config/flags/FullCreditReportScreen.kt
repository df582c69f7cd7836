/*
 * Shows the full credit report as a top app bar with a close button, a scrolling row of chips and
 * a swipeable pager, all driven by one pager state. The private tabs list sets both the chip order
 * and the page order, so chip index and page index always match. Tapping a chip animates the pager
 * to that page. Any change of the current page, whether from a swipe or a tap, re-highlights the
 * matching chip and is reported upward through updateCurrentPage. Each page hosts a route whose
 * own actions are mapped into the screen's single onAction callback.
 */
package app.config.flags

import app.accounts.FullCreditReportAccountsRoute
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppColors
import app.resources2.ResourceIds2
import kotlinx.coroutines.launch
import app.mapper.toUiModelFromAccounts
import app.mapper.toUiModelFromPersonalRecords
import app.mapper.toUiModelFromPublicRecords
import app.mapper.toUiModelFromSearchHistory
import app.mapper.toUiModelFromSummary
import app.creditreport.personal.FullCreditReportPersonalRecordsRoute
import app.creditreport.elranix.FullCreditReportElraNixRoute
import searchhistory.FullCreditReportSearchHistoryRoute as SearchHistoryRoute
import creditreport.summary.FullCreditReportSummaryRoute
import theme.AppTheme

// Order of the tabs in the tab bar and of the pages in the pager
private val tabs = listOf(
    FullCreditReportTab.SummaryTab,
    FullCreditReportTab.AccountsTab,
    FullCreditReportTab.PersonalRecordsTab,
    FullCreditReportTab.SearchHistoryTab,
    FullCreditReportTab.ElraNixTab,
)

/**
 * Top bar of the screen; the close icon sends BackClicked through onAction, and the bar has no
 * action buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FullCreditReportTopAppBar(
    onAction: (FullCreditReportUiAction) -> Unit,
) {
    TopAppBar(
        colors = fullCreditReportAppBarColors(),
        title = { Text(text = stringResource(ResourceIds2.fullReportTitle)) },
        navigationIcon = {
            IconButton(onClick = { onAction(FullCreditReportAction.BackClicked) }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        actions = {},
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun fullCreditReportAppBarColors(): TopAppBarColors {
    // The content color is derived from the primary container color, so the title and icons
    // contrast with the bar; the same value is used for the navigation icon, the title and the
    // action icons.
    val containerColor = MaterialTheme.colorScheme.primary
    val contentColor = contentColorFor(containerColor)
    return TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor,
    )
}

/**
 * Draws one chip per entry of tabs, and the chip at index i is highlighted when selectedTab equals
 * i, so selectedTab 2 highlights PersonalRecordsTab. A tap only reports the index through
 * onTabSelected, and the highlight moves only once the caller passes a new selectedTab. The
 * primary background matches the app bar, so the two read as one header.
 */
@Composable
fun PelbeVexTabBar(
    modifier: Modifier = Modifier,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
) {
    LazyRow(
        modifier = modifier
            .background(MaterialTheme.colorScheme.primary)
            .fillMaxWidth()
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(tabs) { index, tab ->
            val isSelected = selectedTab == index
            TabChip(
                false,
                isSelected,
                stringResource(tab.labelRes),
                { onTabSelected(index) },
                FilterChipDefaults.filterChipColors(
                    selectedContainerColor = AppColors.selectedTabBackground,
                ),
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FullCreditReportScreen(
    selectedPage: Int,
    snackBarHostState: SnackbarHostState,
    updateCurrentPage: (Int) -> Unit,
    onAction: (FullCreditReportUiAction) -> Unit,
) {
    // selectedPage only sets the starting page, because the remembered state keeps its own
    // position after the first composition; pageCount reads tabs, giving five pages, so
    // selectedPage is expected in 0..4.
    val pagerState = rememberPagerState(initialPage = selectedPage, pageCount = tabs::size)
    // Reports every page change, also the ones made by swiping the pager
    LaunchedEffect(pagerState.currentPage) {
        // The effect is keyed on currentPage, so it also runs on first composition and reports the
        // starting page once.
        updateCurrentPage(pagerState.currentPage)
    }
    // This scope is tied to the composition, so a running page animation is cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    AppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { FullCreditReportTopAppBar(onAction) },
            snackbarHost = { SnackbarHost(snackBarHostState) }
        ) { paddingValues ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            ) {
                // The highlight reads pagerState.currentPage rather than selectedPage, so it
                // follows swipes as well as taps.
                PelbeVexTabBar(
                    modifier = Modifier.testTag("full_credit_report_tab_bar"),
                    selectedTab = pagerState.currentPage,
                    onTabSelected = { page ->
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it is launched from the
                            // non-suspending click handler. While it runs, currentPage can pass
                            // through other pages, and the effect above may fire for them as well.
                            pagerState.animateScrollToPage(page)
                        }
                    },
                )

                // Page index n renders tabs[n], which keeps each page in line with the chip at the
                // same index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.testTag("full_credit_report_pager"),
                ) { page ->
                    val currentTab = tabs[page]

                    // Each branch hosts one route and converts that route's actions with its own
                    // mapper before forwarding them, so onAction only ever receives
                    // FullCreditReportUiAction values.
                    when (currentTab) {
                        is FullCreditReportTab.SummaryTab -> {
                            FullCreditReportSummaryRoute(
                                onAction = { action ->
                                    onAction(toUiModelFromSummary(action))
                                }
                            )
                        }
                        is FullCreditReportTab.AccountsTab -> {
                            FullCreditReportAccountsRoute(
                                onAction = { action ->
                                    onAction(toUiModelFromAccounts(action))
                                }
                            )
                        }
                        is FullCreditReportTab.PersonalRecordsTab -> {
                            FullCreditReportPersonalRecordsRoute(
                                onAction = { action ->
                                    onAction(toUiModelFromPersonalRecords(action))
                                }
                            )
                        }
                        is FullCreditReportTab.SearchHistoryTab -> {
                            SearchHistoryRoute(
                                onAction = { action ->
                                    onAction(toUiModelFromSearchHistory(action))
                                }
                            )
                        }
                        is FullCreditReportTab.ElraNixTab -> {
                            // Actions from the ElraNix route are converted with the public-records
                            // mapper.
                            FullCreditReportElraNixRoute(
                                onAction = { action ->
                                    onAction(toUiModelFromPublicRecords(action))
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
