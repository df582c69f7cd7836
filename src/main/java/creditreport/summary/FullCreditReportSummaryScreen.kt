/*
 * Renders a scrollable credit report summary in which each section shows a title row, an optional
 * info icon, and either an empty-state box or a donut chart with legend followed by account cards.
 * FullCreditReportSummaryScreen holds the only local state, the tooltip currently on display.
 * SummarySection sets that tooltip through its info-icon callback, and the bottom sheet clears it
 * when dismissed. Card taps and links tapped inside the tooltip are not handled here; they go up
 * as SummaryAction values through onAction. EmptySummarySection replaces the chart and cards
 * whenever a section has no assets.
 */
package creditreport.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.accountcard.AccountCards
import app.accountcard.ToolTipBottomSheet
import app.creditreport.tooltips.TextTooltip
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.theme2.AppColors
import app.theme2.Typography
import app.theme2.elevations
import donutchart.DonutChartDefaults
import donutchart.DonutChartWithLegend
import donutchart.LegendEntry

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullCreditReportSummaryScreen(
    uiState: FullCreditReportSummaryUiState,
    onAction: (SummaryAction) -> Unit = {}
) {
    // Null means no sheet is composed. Being remembered, the value survives recomposition but is
    // lost when the screen leaves the composition.
    var sheet by remember { mutableStateOf<TextTooltip?>(null) }

    LazyColumn {
        // The top gap is its own list item, so it scrolls away with the content instead of staying
        // pinned.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The card callback receives (index, group) and forwards them in swapped order as
        // ViewAccountDetails(group, index), matching that action's parameter order.
        items(uiState.sections) { section ->
            SummarySection(
                section = section,
                onInfoIconClick = {
                    // Show the section's tooltip in the bottom sheet
                    section.helpContext?.let { sheet = it }
                },
                onCardClick = { index, group ->
                    onAction(SummaryAction.ViewAccountDetails(group, index))
                }
            )
            // This spacer sits inside the per-section item, so the last section also gets 32dp of
            // trailing space.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }

    // The sheet exists only while a tooltip is set. Dismissing it resets the state to null, which
    // removes the sheet on the next recomposition. skipPartiallyExpanded makes it open straight to
    // full height.
    sheet?.let { tooltip ->
        ModalBottomSheet(
            onDismissRequest = { sheet = null },
            modifier = Modifier.fillMaxWidth(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = MaterialTheme.colorScheme.surface,
            tonalElevation = MaterialTheme.elevations.bottomSheet
        ) {
            // Link taps are passed up unchanged as OnLinkTapped, and the sheet is left open.
            ToolTipBottomSheet(
                title = tooltip.title,
                body = tooltip.body,
                onLinkTapped = { onAction(SummaryAction.OnLinkTapped(it)) }
            )
        }
    }
}


/**
 * Lays out the header and then either the empty state or the chart with cards. It does not own the
 * tooltip; onInfoIconClick only notifies the caller.
 */
@Composable
fun SummarySection(
    modifier: Modifier = Modifier,
    section: SummarySectionDataItem,
    onInfoIconClick: () -> Unit,
    onCardClick: (Int, String) -> Unit = { _, _ -> }
) {
    Column(modifier = modifier.padding(horizontal = 24.dp)) {
        // Header with title and info icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = section.title,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.onSurface,
                style = Typography.subtitle
            )

            // Info icon (if a tooltip is available)
            if (section.helpContext != null) {
                // The end padding comes before clickable, so it lies outside the tap area, and the
                // touch target is just the 20dp icon.
                Icon(
                    imageVector = ImageVector.vectorResource(DrawableResourceIds.ic_info),
                    contentDescription = section.infoButtonDescription,
                    modifier = Modifier
                        .testTag("summary_info_icon")
                        .padding(end = 8.dp)
                        .align(Alignment.CenterVertically)
                        .clickable { onInfoIconClick() }
                        .size(20.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        // Content: chart and account cards
        if (section.assets.isEmpty()) {
            // The choice depends only on assets being empty, even if legendEntries or
            // totalPercentage hold values.
            EmptySummarySection(section = section)
        } else {
            val legendEntries = section.legendEntries.map { item ->
                LegendEntry(
                    label = item.label,
                    value = item.value,
                    dotColor = item.color
                )
            }

            // Label shown under the percentage in the chart centre
            val centerLabel = if (section.title.contains("Credit", ignoreCase = true)) {
                // The check is a case-insensitive substring test on the title, so a title such as
                // "credit usage" also takes this branch.
                stringResource(ResourceIds2.summary_credit_center_label)
            } else {
                stringResource(ResourceIds2.summary_default_center_label)
            }

            // Credit sections above 100% pass the excess over 100%;
            // everything else lets the chart use its default center text
            val centerOverride = if (section.title.contains("Credit", ignoreCase = true) && section.totalPercentage > 1f) {
                // For example, a credit section at 1.25 passes 0.25 here, while progress is
                // clamped to 1 so the ring draws full. Values at or below 1, and non-credit
                // sections, pass null.
                section.totalPercentage - 1f
            } else {
                null
            }

            // coerceAtMost caps progress at 1 but sets no lower bound, so a negative
            // totalPercentage reaches the chart unchanged.
            DonutChartWithLegend(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 0.dp),
                progress = section.totalPercentage.coerceAtMost(1f),
                legend = legendEntries,
                total = centerOverride,
                colors = DonutChartDefaults.colors(),
                metrics = DonutChartDefaults.metrics(
                    arcWidth = 12.dp,
                    legendSpacing = 8.dp,
                    arcGap = 3.dp
                ),
                size = 130.dp,
                content = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = centerLabel,
                            style = Typography.label
                        )
                        // This uses the unclamped value, and toInt truncates toward zero: 1.257
                        // shows 125%, and 0.999 shows 99%.
                        Text(
                            text = "${(section.totalPercentage * 100).toInt()}%",
                            style = Typography.title2
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // onCardClick is handed through unchanged, so the index and group come from
            // AccountCards itself.
            AccountCards(
                accounts = section.assets,
                modifier = Modifier.fillMaxWidth(),
                onClick = onCardClick
            )
        }
    }
}

/**
 * Shown in place of the chart and cards when a section has no assets. It displays
 * section.emptyText centred inside an 8dp rounded box with a warning-coloured border.
 */
@Composable
fun EmptySummarySection(section: SummarySectionDataItem, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = AppColors.warning,
                shape = RoundedCornerShape(8.dp)
            )
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = section.emptyText,
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = Typography.title1
        )
    }
}
