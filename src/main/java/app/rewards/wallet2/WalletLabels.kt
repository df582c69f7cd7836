package app.rewards.wallet2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.channel.StringResources
import app.eligibility.VoucherState

/**
 * The status of a reward voucher as a small label: redeemable, pending, not active yet, used or
 * expired. Only a redeemable voucher is shown in the accent colour.
 */
@Composable
internal fun rewardedVoucherStatusLabel(state: VoucherState) {
    val text = when (state) {
        is VoucherState.Redeemable -> stringResource(StringResources.redeemableLabel)
        VoucherState.Pending -> stringResource(StringResources.pendingStatusLabel)
        VoucherState.Inactive -> stringResource(StringResources.voucherInactiveLabel)
        VoucherState.Used -> stringResource(StringResources.voucherUsedLabel)
        VoucherState.Expired -> stringResource(StringResources.voucherExpiredLabel)
    }
    Text(
        text = text,
        color = if (state is VoucherState.Redeemable) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        },
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier.testTag("tag_voucher_status"),
    )
}

/** The wallet's main call to action: redeem the balance now. */
@Composable
internal fun redeemNowCta(onClick: () -> Unit = {}) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().testTag("tag_wallet_redeem_now"),
    ) {
        Text(stringResource(StringResources.redeemNowCta))
    }
}

/** The call to action under the wallet summary that opens the list of transactions. */
@Composable
internal fun viewTransactionsCta(onClick: () -> Unit = {}) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().testTag("tag_wallet_view_transactions"),
    ) {
        Text(stringResource(StringResources.viewTransactionsCta))
    }
}
