/*
 * Renders a purchase's cashback details as a vertical list of label and value rows.
 * ActivityDetailsPurchaseInfoSection builds four CashbackDetail entries from a CashbackActivity,
 * with labels from string resources, and hands them to CashbackDetailsList. That list picks a
 * background colour for each row by its index and draws it with IndividualDetailRow, so list order
 * sets both display order and colouring.
 */
package app.rewards.wallet2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rewards.R
import app.rewards.wallet.CashbackActivity
import app.theme2.AppColors
import app.theme2.Typography

@Composable
fun ActivityDetailsPurchaseInfoSection(cashbackActivity: CashbackActivity) {
    // Order here is display order: purchase ID, date, purchase amount, then cashback amount.
    val details = listOf(
        CashbackDetail(
            label = stringResource(R.string.purchase_id),
            value = cashbackActivity.purchaseId
        ),
        CashbackDetail(
            label = stringResource(R.string.purchase_date),
            value = cashbackActivity.purchaseDate
        ),
        CashbackDetail(
            label = stringResource(R.string.purchase_amount),
            value = cashbackActivity.purchaseAmount
        ),
        CashbackDetail(
            label = stringResource(R.string.cashback_amount),
            value = cashbackActivity.cashbackAmount
        ),
    )
    // The test tag lets UI tests find the section; spacedBy only adds gaps between children, and
    // with one child it adds none.
    Column(
        modifier = Modifier.testTag("tag_purchase_info_section"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CashbackDetailsList(details)
    }
}

@Composable
fun CashbackDetailsList(cashbackDetailsProvider: List<CashbackDetail>) {
    // This 24dp inset plus each row's own 24dp padding puts row text 48dp from the column's edges;
    // rows sit flush with no gaps.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows alternate between two background colours
        cashbackDetailsProvider.forEachIndexed { index, cashbackDetail ->
            IndividualDetailRow(
                detail = cashbackDetail,
                color = if (index % 2 == 0) {
                    // Even indexes 0 and 2, the purchase ID and purchase amount rows.
                    AppColors.input
                } else {
                    // Odd indexes 1 and 3, the purchase date and cashback amount rows.
                    AppColors.checkbox
                }
            )
        }
    }
}

@Composable
fun IndividualDetailRow(detail: CashbackDetail, color: Color) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(color, RoundedCornerShape(4.dp))
                .padding(
                    start = 24.dp,
                    top = 10.dp,
                    end = 24.dp,
                    bottom = 6.dp
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted label is measured after the value and fills the remaining width, wrapping
        // if long, which keeps the value against the right edge.
        Text(
            text = detail.label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = Typography.buttonM
        )
        Text(
            text = detail.value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = Typography.buttonM
        )
    }
}
