/*
 * Renders a tabbed search history view in which a segmented button row picks one of uiState.tabs,
 * and that tab alone supplies the heading, the optional info icon, the description and the list of
 * rows. Two pieces of local Compose state drive the screen: selectedIndex chooses the tab, and
 * selectedSheetItem holds the tooltip shown in a modal bottom sheet while it is non-null. Nothing
 * is handled here; every user action leaves through onAction. A row tap sends ActionSucceeded with
 * that row's searchReference, and a link tapped inside the tooltip sheet sends ActionError with
 * the URL.
 */
package searchhistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.accountcard.FullCreditReportColumnItem
import app.accountcard.ToolTipBottomSheet
import app.theme2.ColorPalette
import resources.R
import theme.AppTheme
import theme.AppTypography
import theme.elevations
import app.creditreport.tooltips.TextTooltip

/**
 * Search History Screen.
 *
 * @param uiState the state to be rendered on this screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchHistoryScreen(uiState: SearchHistoryUiState, onAction: (ActionResult) -> Unit) {
    // The selected index lives only in this composition and starts at the first tab. It is not
    // reset when a new uiState arrives, so uiState.tabs must be non-empty and keep at least
    // selectedIndex + 1 entries, or the lookup below throws.
    var selectedIndex by remember { mutableStateOf(0) }
    // Read again on every recomposition, so a tab switch or a new uiState updates the heading,
    // description and list together.
    val selectedTabData: SearchHistoryTabDataItem<SearchHistoryDataItem> = uiState.tabs[selectedIndex]
    // Only show the tooltip when the user explicitly taps the info icon.
    var selectedSheetItem by remember { mutableStateOf<TextTooltip?>(null) }

    // The order of children gives the vertical layout: tab selector, heading row, description,
    // then the scrolling list.
    Column(
        modifier =
            Modifier.padding(
                top = 16.dp,
            ),
    ) {
        // For each tab, itemShape uses the tab's index and the total count to round only the outer
        // corners of the row. With 3 tabs, index 0 rounds its left side, index 2 its right side,
        // and index 1 stays square. The empty icon lambda replaces the default checkmark that a
        // selected SegmentedButton would otherwise show.
        SingleChoiceSegmentedButtonRow(modifier = Modifier.padding(bottom = 6.dp)) {
            uiState.tabs.forEachIndexed { index, itemData ->
                SegmentedButton(
                    selected = selectedIndex == index,
                    onClick = { selectedIndex = index },
                    shape =
                        SegmentedButtonDefaults.itemShape(
                            index = index,
                            count = uiState.tabs.size,
                            baseShape = RoundedCornerShape(8.dp),
                        ),
                    colors =
                        SegmentedButtonDefaults.colors(
                            activeContainerColor = MaterialTheme.colorScheme.onSurface,
                            activeContentColor = MaterialTheme.colorScheme.surface,
                            activeBorderColor = MaterialTheme.colorScheme.onSurface,
                            inactiveContainerColor = ColorPalette.segmentInactiveBackground,
                            inactiveContentColor = MaterialTheme.colorScheme.onSurface,
                            inactiveBorderColor = MaterialTheme.colorScheme.onSurface,
                        ),
                    icon = {},
                    label = {
                        Text(
                            text = itemData.tabTitle,
                            style = AppTypography.button,
                        )
                    },
                )
            }
        }
        // The heading row holds the tab title and, when the tab has a tooltip, an info icon at the
        // far end.
        Row(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 9.dp,
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all width left over after the icon, which pushes the icon
            // to the end and lets long titles wrap before they reach it.
            Text(
                text = selectedTabData.title,
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTypography.subtitle,
            )
            // Only show the info icon when the active tab has a help-context tooltip.
            if (selectedTabData.helpContext != null) {
                // A tap copies the tab's helpContext into selectedSheetItem, and that is the only
                // thing that opens the sheet below. The test tag lets UI tests find and click this
                // icon.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_info),
                    contentDescription = selectedTabData.infoButtonDescription,
                    modifier =
                        Modifier.testTag("search_history_info_icon")
                            .padding(end = 8.dp)
                            .align(Alignment.CenterVertically)
                            .clickable { selectedSheetItem = selectedTabData.helpContext }
                            .size(20.dp),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
        // The description uses caption style and a 24.dp bottom gap to set it apart from the list.
        Text(
            text = selectedTabData.description,
            modifier =
                Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp,
                ),
            color = ColorPalette.descriptionText,
            textAlign = TextAlign.Start,
            style = AppTypography.caption,
        )

        // The list is lazy, so only visible rows are composed.
        LazyColumn(
            modifier = Modifier.testTag("full_credit_report_search_history_lazy_column"),
        ) {
            // Each row gets its position and the tab's item count, for example 0 and 3 for the
            // first of three items.
            itemsIndexed(selectedTabData.items) { index, searchHistoryItem ->
                SearchHistoryItem(
                    index = index,
                    itemsSize = selectedTabData.items.size,
                    data = searchHistoryItem,
                    onAction = onAction,
                )
            }
            // Footer item
            item { Spacer(modifier = Modifier.height(24.dp)) }
        }
    }
    // The sheet is composed only while a tooltip is selected. Dismissing it sets the state back to
    // null, which removes it. skipPartiallyExpanded makes it open straight to full height.
    selectedSheetItem?.let { item ->
        ModalBottomSheet(
            onDismissRequest = { selectedSheetItem = null },
            modifier = Modifier.fillMaxWidth(),
            sheetState =
                rememberModalBottomSheetState(
                    skipPartiallyExpanded = true,
                ),
            containerColor = MaterialTheme.colorScheme.background,
            tonalElevation = MaterialTheme.elevations.bottomSheet,
        ) {
            // Tooltip links are not opened here; the URL is handed to the caller as ActionError.
            ToolTipBottomSheet(
                title = item.title,
                body = item.body,
                onLinkTapped = { url -> onAction(ActionResult.ActionError(url)) },
            )
        }
    }
}

/**
 * Draws one search row inside AppTheme. The whole row is the tap target and reports the row's
 * searchReference to the caller.
 */
@Composable
private fun SearchHistoryItem(
    data: SearchHistoryDataItem,
    index: Int,
    itemsSize: Int,
    onAction: (ActionResult) -> Unit,
) {
    // The AppTheme wrapper applies the theme to each row on its own.
    AppTheme {
        FullCreditReportColumnItem(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
            currentItem = index,
            totalItems = itemsSize,
            onTap = {
                onAction(
                    ActionResult.ActionSucceeded(
                        searchReference = data.searchReference,
                    ),
                )
            },
        ) {
            // The title uses the strongest colour, and status and date below it use
            // onSurfaceVariant.
            Text(
                text = data.title,
                modifier = Modifier.padding(end = 4.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTypography.label,
            )
            // Equal 4.dp gaps separate title, status and date.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = data.status,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTypography.tiny,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The date is shown exactly as given, with no formatting here.
            Text(
                text = data.date,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTypography.button,
            )
        }
    }
}
