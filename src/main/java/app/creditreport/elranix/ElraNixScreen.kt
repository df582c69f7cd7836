/*
 * Renders a scrollable public-records page made of three sections: insolvencies, judgments and
 * melrodor. Each section shows a header, then either its record rows followed by a spacer or a
 * single empty message. The screen's only local state is the help context picked from a header's
 * info icon; while that state is non-null, a modal bottom sheet shows it. Row taps and links
 * tapped in the sheet become actions passed to onAction, so the caller decides what happens next.
 * publicRecordSection builds each section's lazy items from PublicRecordHeader, PublicRecordItem
 * and EmptyElraNixItem.
 */
package app.creditreport.elranix

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import app.accountcard.FullCreditReportColumnItem
import app.accountcard.ToolTipBottomSheet
import app.creditreport.tooltips.HelpContext
import app.resources.R
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.appElevations

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullCreditReportElraNixScreen(
    uiState: FullCreditReportElraNixUiState,
    onAction: (FullCreditReportElraNixUiAction) -> Unit,
) {
    // A null value means no sheet is shown. remember keeps the choice across recompositions but
    // not across configuration changes.
    var selectedHelpRecord by remember { mutableStateOf<HelpContext?>(null) }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("full_credit_report_public_records_lazy_column")
    ) {
        // All three sections get the same setter lambda, so tapping any section's info icon
        // replaces whatever context was selected before.
        publicRecordSection(
            R.string.public_records_insolvencies_title,
            R.string.public_records_insolvencies_empty,
            uiState.insolvencies,
            onAction,
            uiState.insolvenciesHelpContext,
            { selectedHelpRecord = it }
        )
        // Separator between sections
        item { HorizontalDivider() }
        publicRecordSection(
            R.string.public_records_judgments_title,
            R.string.public_records_judgments_empty,
            uiState.judgments,
            onAction,
            uiState.judgmentsHelpContext,
            { selectedHelpRecord = it }
        )
        // This divider separates judgments from melrodor. No divider follows the last section.
        item { HorizontalDivider() }
        publicRecordSection(
            R.string.public_records_melrodor_title,
            R.string.public_records_melrodor_empty,
            uiState.melrodor,
            onAction,
            uiState.melrodorHelpContext,
            { selectedHelpRecord = it }
        )
    }
    // The sheet is composed only while a context is selected. Dismissing it resets the state to
    // null, which removes it. skipPartiallyExpanded makes it open fully expanded.
    selectedHelpRecord?.let { helpContext ->
        ModalBottomSheet(
            onDismissRequest = { selectedHelpRecord = null },
            modifier = Modifier.fillMaxWidth(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = MaterialTheme.colorScheme.surface,
            tonalElevation = MaterialTheme.appElevations.bottomSheet,
        ) {
            // Tapping a link in the help text sends a UrlClick action. The selection is not
            // cleared here, so the sheet stays open.
            ToolTipBottomSheet(
                title = helpContext.title,
                body = helpContext.description,
                onLinkTapped = { url ->
                    onAction(FullCreditReportElraNixAction.UrlClick(url))
                },
            )
        }
    }
}

/**
 * The title fills the remaining width through weight(1f), which pushes the icon to the end of the
 * row. The icon appears only when helpContext is non-null, so the default of null gives a plain
 * header.
 */
@Composable
fun PublicRecordHeader(
    @StringRes title: Int,
    helpContext: HelpContext? = null,
    onInfoTap: (HelpContext) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(title),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTypography.subhead
        )
        if (helpContext != null) {
            // Modifier order matters here. Padding comes before clickable, so the 8dp end gap lies
            // outside the tap area, and size(20.dp) sets both the icon and its tappable region.
            // The null contentDescription leaves the icon unlabeled for screen readers.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.testTag("public_record_info_icon")
                    .padding(end = 8.dp).clickable {
                        onInfoTap(helpContext)
                    }.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

@Composable
internal fun PublicRecordItem(
    item: PublicRecordDataItem,
    index: Int,
    itemCount: Int,
    onAction: (FullCreditReportElraNixUiAction) -> Unit,
) {
    // Each row applies AppTheme itself, so its colors and typography come from that theme.
    AppTheme {
        FullCreditReportColumnItem(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            itemCount,
            index,
            {
                // The record kind decides the action. Melrodor receives recordId unchanged, while
                // insolvency and judgment pass it through toInt(), so those two actions carry an
                // Int id.
                when (item.kind) {
                    PublicRecordKind.MELRODOR -> {
                        onAction(
                            FullCreditReportElraNixAction.MelrodorClick(
                                item.recordId
                            )
                        )
                    }

                    PublicRecordKind.INSOLVENCY -> {
                        onAction(
                            FullCreditReportElraNixAction.InsolvencyClick(
                                item.recordId.toInt()
                            )
                        )
                    }

                    PublicRecordKind.JUDGMENT -> {
                        onAction(
                            FullCreditReportElraNixAction.JudgmentClick(
                                item.recordId.toInt()
                            )
                        )
                    }
                }
            },
        ) {
            // The row content is the title, status and date stacked vertically with 4dp spacers
            // between them. Status and date use the muted onSurfaceVariant color.
            Text(
                text = item.title,
                modifier = Modifier.padding(end = 4.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTypography.title
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.status,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTypography.tiny,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.date,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTypography.h6,
            )
        }
    }
}

/**
 * The header item is always emitted. An empty list adds one empty-message item and no spacer.
 * Otherwise there is one row per record, each given its index and the list size, then a 16dp
 * spacer. For example, three judgments give five items: the header, rows with index 0, 1 and 2
 * (each with itemCount 3), and the spacer.
 */
private fun LazyListScope.publicRecordSection(
    @StringRes title: Int,
    @StringRes emptyTitle: Int,
    items: List<PublicRecordDataItem>,
    onAction: (FullCreditReportElraNixUiAction) -> Unit,
    helpContext: HelpContext?,
    onInfoTap: (HelpContext) -> Unit,
) {
    item {
        PublicRecordHeader(
            title = title,
            helpContext = helpContext,
            onInfoTap = onInfoTap,
        )
    }
    when {
        // stringResource is called inside the item lambda because that lambda is composable, while
        // the surrounding LazyListScope builder is not.
        items.isEmpty() -> item { EmptyElraNixItem(stringResource(emptyTitle)) }
        else -> {
            itemsIndexed(items) { index, item ->
                PublicRecordItem(
                    item = item,
                    index = index,
                    itemCount = items.size,
                    onAction = onAction,
                )
            }
            item { Spacer(modifier = Modifier.height(16.dp)) }
        }
    }
}

/**
 * The message has no top padding; the header row above it already has 24dp of vertical padding.
 */
@Composable
fun EmptyElraNixItem(
    title: String,
) {
    Text(
        text = title,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        style = AppTypography.body
    )
}
