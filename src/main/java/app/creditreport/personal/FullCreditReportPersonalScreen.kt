/*
 * Draws the personal records part of the credit report as one scrolling list of five sections,
 * filled from a FullCreditReportPersonalUiState, with a bottom sheet for tooltips. The outer
 * composable only adds a full-size background surface. The content composable holds the open
 * tooltip as local state, which every section can set through its onToolTip callback. Actions
 * raised by the sections, or by links inside a tooltip, go out through the single onAction
 * callback.
 */
package app.creditreport.personal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.accountcard.ToolTipBottomSheet
import app.theme.appElevations
import creditreport.personalrecords.components.addElectoralRollItems
import creditreport.personalrecords.components.addFinancialConnectionsSection
import creditreport.personalrecords.components.addLinkedAddressesSection
import creditreport.personalrecords.components.addOtherNamesItems
import creditreport.personalrecords.components.addPersonalDetails
import creditreport.ui.ToolTips

@Composable
fun FullCreditReportPersonalRecordsScreen(
    uiState: FullCreditReportPersonalUiState,
    onAction: (ReportAction) -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) { FullCreditReportPersonalRecordsContent(uiState, onAction) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullCreditReportPersonalRecordsContent(
    uiState: FullCreditReportPersonalUiState,
    onAction: (ReportAction) -> Unit,
) {
    // Holds the tooltip being shown, or null when none is. Because this uses plain remember, an
    // open tooltip is not kept if the activity is recreated.
    val toolTip = remember { mutableStateOf<ToolTips?>(null) }
    // The sheet is in the composition only while a tooltip is set, and dismissing it clears the
    // state. The next onToolTip call therefore opens a fresh, fully expanded sheet.
    toolTip.value?.let { tip ->
        ModalBottomSheet(
            onDismissRequest = { toolTip.value = null },
            modifier = Modifier.fillMaxWidth(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = MaterialTheme.colorScheme.background,
            tonalElevation = MaterialTheme.appElevations.bottomSheet,
        ) {
            // Links tapped in the tooltip become OpenLink actions, which the route passes up to
            // its caller rather than handling them as OpenUrl.
            ToolTipBottomSheet(tip.title, tip.body) {
                onAction(ReportAction.OpenLink(it))
            }
        }
    }
    val listState = rememberLazyListState()
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag("full_credit_report_personal_lazy_column")
                .padding(horizontal = 16.dp),
        state = listState,
    ) {
        // Sections appear in the order of these calls. Each receives this list scope to add its
        // own items, and all of them share the same tooltip setter and action callback.
        addPersonalDetails(
            lazyItems = this,
            state = uiState.personalDetails,
            onToolTip = { toolTip.value = it },
            onAction = onAction,
        )
        addLinkedAddressesSection(
            lazyItems = this,
            state = uiState.linkedAddresses,
            onToolTip = { toolTip.value = it },
            onAction = onAction,
        )
        addElectoralRollItems(
            lazyItems = this,
            state = uiState.electoralRolls,
            onToolTip = { toolTip.value = it },
            onAction = onAction,
        )
        addOtherNamesItems(
            lazyItems = this,
            state = uiState.otherNames,
            onToolTip = { toolTip.value = it },
            onAction = onAction,
        )
        addFinancialConnectionsSection(
            lazyItems = this,
            state = uiState.financialConnections,
            onToolTip = { toolTip.value = it },
            onAction = onAction,
        )
    }
}
