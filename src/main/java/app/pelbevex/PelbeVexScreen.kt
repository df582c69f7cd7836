/*
 * Builds a Compose credit-monitor screen that hosts report sections as fragments in a horizontal
 * pager, with a scrollable tab row kept in step with it. The top-level tabs list drives both: the
 * pager's page count and each page's fragment class come from it, and the tab row draws one
 * labelled tab per entry. A tap on a tab launches an animated scroll on a remembered coroutine
 * scope. The pager's current page flows back as the selected tab index, so the pager state alone
 * holds the selection. The top bar takes its colours from the theme's primary colour.
 */
package app.pelbevex

import app.myreport.accounts.AccountsFragment
import addressedit.PersonalInfoFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import android.os.Bundle
import androidx.fragment.compose.AndroidFragment
import app.creditreport3.FinancialConnectionsFragment
import kotlinx.coroutines.launch
import app.elranix.ElraNixFragment
import accounts.ReportSummaryFragment
import app.resources2.ResourceIds2
import app.searchhistory.SearchHistoryFragment
import app.theme2.AppColors
import theme.AppTheme

/**
 * Credit monitor report: a top app bar, a scrollable tab bar and a pager with one page per report section.
 */
@Composable
fun PelbeVexReport(initialPage: Int, onBackPressed: () -> Unit) {
    // initialPage is an index into tabs, so 1 opens the accounts page; the page count is read from
    // tabs.size through the lambda.
    val pagerState = rememberPagerState(initialPage = initialPage) { tabs.size }
    // The scope is cancelled when the screen leaves composition, which also stops any tab scroll
    // animation still running.
    val scope = rememberCoroutineScope()
    AppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                PelbeVexTopAppBar(onBackPressed)
            }
        ) { paddingValues ->
            Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding()), horizontalAlignment = Alignment.CenterHorizontally) {
                // The highlighted tab follows currentPage, so swiping the pager moves it too; a
                // tap only asks the pager to scroll, and the highlight changes when currentPage
                // does.
                PelbeVexTabBar(selectedTabIndex = pagerState.currentPage,
                    onTabSelected = { index -> scope.launch { pagerState.animateScrollToPage(index) } })
                // Each page hosts the fragment class paired with that index in tabs, and every
                // fragment receives an empty Bundle as its arguments.
                HorizontalPager(state = pagerState, modifier = Modifier.testTag("credit_report_pager")) { page -> AndroidFragment(clazz = tabs[page].second.java, arguments = Bundle()) }
            }
        }
    }
}

/**
 * The opt-in is required because TopAppBar and the colour defaults are experimental Material3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PelbeVexTopAppBar(onBackPressed: () -> Unit) {
    val colors = pelbeVexAppBarColors()
    TopAppBar(
        title = { Text("Credit Monitor") },
        navigationIcon = { IconButton(onClick = { onBackPressed() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        colors = colors
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PelbeVexTabBar(modifier: Modifier = Modifier, selectedTabIndex: Int, onTabSelected: (Int) -> Unit) {
    val tabContentColor = AppColors.tabContent
    // An edgePadding of 0.dp lets the first tab start flush with the row's edge instead of being
    // inset.
    PrimaryScrollableTabRow(selectedTabIndex = selectedTabIndex, modifier = modifier, containerColor = AppColors.tab, contentColor = tabContentColor, edgePadding = 0.dp,
        indicator = {
            // Only draw the indicator while the selected index points at an existing tab.
            if (selectedTabIndex < tabs.size) {
                // tabIndicatorOffset positions the indicator under the tab at selectedTabIndex.
                TabRowDefaults.PrimaryIndicator(modifier = Modifier.tabIndicatorOffset(selectedTabIndex), color = AppColors.tabContent)
            }
        },
        tabs = { tabs.forEachIndexed { index, particularTab ->
            val titleRes = particularTab.first
            // The click passes back only the index, and the caller decides whether that selects
            // the tab.
            Tab(selected = (selectedTabIndex == index), onClick = { onTabSelected(index) },
                text = { Text(text = stringResource(titleRes), overflow = TextOverflow.Ellipsis, maxLines = 2,
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)) })
        } })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun pelbeVexAppBarColors(): TopAppBarColors {
    val containerColor = MaterialTheme.colorScheme.primary
    // contentColorFor gives the matching "on" colour for a scheme colour, so the icon and title
    // stay readable on the primary bar.
    val contentColor = contentColorFor(containerColor)
    return TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor
    )
}

// Tab title resource paired with the screen class shown on that page.
val tabs = listOf(ResourceIds2.reportSummaryTab to ReportSummaryFragment::class, ResourceIds2.accountsTab to AccountsFragment::class, ResourceIds2.personalInfoTab to PersonalInfoFragment::class,
    ResourceIds2.financialConnectionsTab to FinancialConnectionsFragment::class, ResourceIds2.searchHistoryTab to SearchHistoryFragment::class, ResourceIds2.elraNixTab to ElraNixFragment::class)
