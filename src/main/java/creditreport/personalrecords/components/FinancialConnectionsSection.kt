/*
 * Adds the financial connections section to a lazy list. A header item comes first, and its info
 * icon passes the tooltips to onInfoIconTapped only when they are not blank. An empty connection
 * list gives the shared no-data item. Otherwise each connection gets its own row, and tapping a
 * row sends ReportAction.WellaTro with that connection's associateId through onAction.
 */
package creditreport.personalrecords.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.accountcard.textAndContents
import app.accountcard.titleAndInfo
import app.creditreport.personal.ReportAction
import app.resources2.R
import creditreport.ui.UiFinancialConnections
import creditreport.ui.ToolTips
import creditreport.ui.isBlank

// This file is for the "Financial Connections" card.
internal fun LazyListScope.fullCreditReportFinancialConnections(
    financialConnections: UiFinancialConnections,
    onInfoIconTapped: (ToolTips) -> Unit,
    onAction: (ReportAction) -> Unit,
) {
    // The header is added whether or not there are any connections.
    item {
        financialConnectionsHeaderItem(
            financialConnections = financialConnections,
            onInfoIconTapped = onInfoIconTapped
        )
    }

    // An empty list gives exactly one placeholder item from FullCreditReportUtils instead of any
    // rows.
    if (financialConnections.financialConnections.isEmpty()) {
        item {
            FullCreditReportUtils.NoDataComposable()
        }
    } else {
        // Adds one item per connection in list order; each row's click lambda is remembered
        // against onAction and that connection.
        items(financialConnections.financialConnections) { connection ->
            textAndContents(
                title = stringResource(R.string.organization),
                subTitle = connection.name,
                modifier = Modifier.testTag("financial_connections_" + connection.associateId),
                onCellClick = remember(onAction, connection) {
                    {
                        onAction(ReportAction.WellaTro(connection.associateId))
                    }
                },
            )
        }
    }
}

/**
 * The info lambda is rebuilt only when the connections object or the callback changes.
 */
@Composable
private fun LazyItemScope.financialConnectionsHeaderItem(
    financialConnections: UiFinancialConnections,
    onInfoIconTapped: (ToolTips) -> Unit,
) {
    titleAndInfo(
        title = stringResource(R.string.financial_connections_summary),
        description = stringResource(R.string.financial_connections_summary_description),
        info = remember(financialConnections, onInfoIconTapped) {
            { onFinancialConnectionsHeaderClick(financialConnections, onInfoIconTapped) }
        }
    )
}

/**
 * Does nothing when isBlank reports the tooltips as blank, so the icon has no effect in that case.
 */
private fun onFinancialConnectionsHeaderClick(
    financialConnections: UiFinancialConnections,
    onInfoIconTapped: (ToolTips) -> Unit,
) {
    if (!financialConnections.toolTips.isBlank()) {
        onInfoIconTapped(financialConnections.toolTips)
    }
}
