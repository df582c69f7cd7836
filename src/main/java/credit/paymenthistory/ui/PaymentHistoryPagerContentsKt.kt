/*
 * Renders one year's page of the payment history as a vertical lazy list. The list holds a title,
 * one tappable row per account record and a closing spacer. showPaymentHistoryPager creates the
 * LazyColumn and hands its scope to buildPagerContents, which adds the items in that order. Each
 * row gets its index and the record count, and a tap passes the record's date to the caller's
 * callback. A row shows a dot coloured by the record's UpdateStatus, then the month and a summary
 * line.
 */
package credit.paymenthistory.ui

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.accountcard.FullCreditReportColumnItem
import app.theme.ColorPalette
import app.theme2.Typography
import talnenex.ui.AccountRecordUi
import talnenex.ui.UpdateStatus
import talnenex.ui.YearGroupUi
import talnenex.ui.formatAccountSummary

/**
 * The scope passed in is the LazyColumn scope from showPaymentHistoryPager, so the order of the
 * item calls below is the top-to-bottom order on screen.
 */
private fun buildPagerContents(
    yearGroup: YearGroupUi,
    goToPaymentHistoryDetails: (String) -> Unit,
    LazyRow: LazyListScope
) {
    LazyRow.item {
        showYearTitle(yearGroup = yearGroup)
    }

    val records = yearGroup.records

    // Each row is told the total count and its zero-based index. For three records the rows get
    // (3, 0), (3, 1) and (3, 2).
    LazyRow.itemsIndexed(records) { index, record ->
        showAccountRecord(talneNexAccountRecordUi = record, yearGroup.records.size, index, goToPaymentHistoryDetails)
    }

    // Adds 16dp of space after the last record so the list does not end flush with the final row.
    LazyRow.item {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun showAccountRecord(
    talneNexAccountRecordUi: AccountRecordUi,
    size: Int,
    index: Int,
    onTap: (String) -> Unit
) {
    // The Context is read here during composition and captured by the content lambda, because
    // formatAccountSummary needs it.
    val context = LocalContext.current
    FullCreditReportColumnItem(
        modifier = Modifier.fillMaxWidth(),
        totalItems = size,
        currentItem = index,
        onTap = { onTapAccountRecord(onTap, talneNexAccountRecordUi) },
        content = { accountRecordContent(talneNexAccountRecordUi, context) }
    )
}

private fun onTapAccountRecord(
    onTap: (String) -> Unit,
    accountRecordUi: AccountRecordUi
) {
    // Only the record's date string reaches the callback, so the caller must identify the record
    // by its date.
    onTap(accountRecordUi.date)
}

@Composable
private fun accountRecordContent(
    account: AccountRecordUi,
    context: Context
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Canvas fills the 24dp box and passes its own DrawScope to drawStatusBar.
            Canvas(
                modifier = Modifier.matchParentSize(),
                onDraw = { drawStatusBar(account, this) }
            )
        }

        Spacer(
            modifier = Modifier.width(16.dp)
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = account.month,
                style = Typography.label,
                color = MaterialTheme.colorScheme.onSurface
            )

            Spacer(
                modifier = Modifier.height(4.dp)
            )

            Text(
                text = account.formatAccountSummary(context),
                style = Typography.tiny,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

// Status dot filling the smaller side of the canvas
private fun drawStatusBar(
    account: AccountRecordUi,
    s: DrawScope
) {
    // drawCircle centres on the canvas by default, so in the 24dp square a 12dp radius spans the
    // square edge to edge.
    s.drawCircle(
        color = account.status.statusColor(),
        radius = s.size.minDimension / 2,
    )
}

@Composable
private fun showYearTitle(yearGroup: YearGroupUi) {
    // The title text comes from the group's lenderName, not from its year.
    Text(
        text = yearGroup.lenderName,
        modifier = Modifier.padding(vertical = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = Typography.subhead
    )
}

fun UpdateStatus.statusColor(): Color {
    // The when is used as a value, so it must cover every UpdateStatus. A new enum constant will
    // not compile until it gets a colour here. NO_UPDATE uses plain gray rather than a palette
    // colour.
    return when (this) {
        UpdateStatus.DEFAULTED -> ColorPalette.statusDefaulted
        UpdateStatus.LATE -> ColorPalette.statusLate
        UpdateStatus.NO_UPDATE -> Color.Gray
        UpdateStatus.UP_TO_DATE -> ColorPalette.statusUpToDate
    }
}

@Composable
fun showPaymentHistoryPager(talneNexYearGroupUi: YearGroupUi, goToPaymentHistoryDetails: (String) -> Unit) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .testTag("payment_history_pager_contents__${talneNexYearGroupUi.year}"),
        content = { buildPagerContents(talneNexYearGroupUi, goToPaymentHistoryDetails, this) }
    )
}
