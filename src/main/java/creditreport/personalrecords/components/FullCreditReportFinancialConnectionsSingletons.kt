/*
 * Builds fixed sample content for the financial connections section of the full credit report. It
 * holds three lambdas: a header that shows the section title from string resources, a divider, and
 * a content lambda that lays out a padded, full-width LazyColumn. Inside that column the section
 * is added twice through FinancialConnectionsSection, first with two entries and then with none,
 * with the divider item between them. Every info-icon and action callback is left empty.
 */
package creditreport.personalrecords.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountcard.FullCreditReportEmptyItem
import app.resources2.ResourceIds2
import app.ui.composables.AppHorizontalDivider
import creditreport.ui.ToolTips
import creditreport.ui.UiWellaTroDetails
import creditreport.ui.UiFinancialConnections

object FullCreditReportFinancialConnectionsSingletons {

    /**
     * Typed as a LazyItemScope extension so it can be passed straight to item(content = ...) in a
     * lazy list. It only reads the title string resource and keeps no state.
     */
    val headerComposable: @Composable LazyItemScope.() -> Unit = {
        FullCreditReportEmptyItem(
            text = stringResource(
                ResourceIds2.financialConnectionsTitle
            )
        )
    }

    /**
     * Has the same item-lambda shape as the header and serves as the separator between the two
     * sample sections below.
     */
    private val spacerComposable: @Composable LazyItemScope.() -> Unit = {
        AppHorizontalDivider()
    }

    private val contentLambda: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The two entries are identical, including associateId = 1, and neither has notices.
            // The tooltip body is an HTML fragment held in a plain string.
            FinancialConnectionsSection.addFinancialConnectionsSection(
                scope = this,
                financialConnections = UiFinancialConnections(
                    financialConnections = listOf(
                        UiWellaTroDetails(
                            name = "Mr Bank Account",
                            source = "Bank Statement",
                            confirmedOn = "01/01/2023",
                            associateId = 1,
                            notices = emptyList()
                        ),
                        UiWellaTroDetails(
                            name = "Mr Bank Account",
                            source = "Bank Statement",
                            confirmedOn = "01/01/2023",
                            associateId = 1,
                            notices = emptyList()
                        )
                    ),
                    toolTips = ToolTips(
                        title = "Financial Connections Help",
                        body = "<p>Information about financial connections linked to your credit report.</p>"
                    )
                ),
                onInfoIconTapped = {
                    // No-op
                },
                onAction = { action ->
                    // No-op
                }
            )
            // Added between the two section calls, so the column reads: filled section, divider,
            // empty section.
            item(content = spacerComposable)
            // Uses the same tooltip as the first call but an empty connection list, so the column
            // also shows what the section produces with no data.
            FinancialConnectionsSection.addFinancialConnectionsSection(
                scope = this,
                financialConnections = UiFinancialConnections(
                    financialConnections = emptyList(),
                    toolTips = ToolTips(
                        title = "Financial Connections Help",
                        body = "<p>Information about financial connections linked to your credit report.</p>"
                    )
                ),
                onInfoIconTapped = {
                    // No-op
                },
                onAction = { action ->
                    // No-op
                }
            )
        }
    }
}
