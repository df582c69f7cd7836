/*
 * Draws the rewards wallet screen from strings that arrive already formatted and from a list of
 * vouchers. It holds no state and loads nothing itself. wallet picks a header based on
 * isRedeemableOnly, then fills one lazy list: the cashback summary first, an empty-state prompt
 * when there are no vouchers, one VoucherRow per voucher, and an optional disclaimer last. Every
 * user action leaves through the callbacks. For a redeemable voucher, the row builds a
 * RedeemableCashback and passes it to onRedeemReward.
 */
package app.rewards.wallet2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.StringResources
import app.eligibility.VoucherState
import app.eligibility.VoucherV2

/**
 * The rewards wallet: the balances header, the cashback summary with its way to the cashback
 * activity, and the list of reward vouchers. Redeemable vouchers can be redeemed from their row.
 * In redeem-only mode the header offers only a way back.
 */
@Composable
fun wallet(
    totalPending: String,
    totalRedeemable: String,
    totalLifetime: String,
    pendingCashbackTotal: String,
    cashbackBalance: String,
    hasRedeemableCashback: Boolean,
    rewards: List<VoucherV2>,
    showPelbeVexDisclaimer: Boolean,
    isRedeemableOnly: Boolean,
    onBack: () -> Unit,
    navigateToCashbackActivity: () -> Unit,
    onRedeemReward: (RedeemableCashback) -> Unit,
    onRefresh: () -> Unit,
) {
    // The header sits outside the lazy list, so it stays fixed while the summary and the vouchers
    // scroll below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .testTag("tag_wallet_container")
    ) {
        // In redeem-only mode, totalRedeemable, totalPending and totalLifetime are not shown
        // anywhere, because only the activity header uses them.
        if (isRedeemableOnly) {
            WalletRedeemableHeader(onBackClicked = onBack)
        } else {
            WalletActivityHeaderSection(
                title = stringResource(StringResources.headerTitle),
                totalRedeemable = totalRedeemable,
                totalPending = totalPending,
                totalLifetime = totalLifetime,
                onBackClicked = onBack,
            )
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The summary and its divider share one item, so they always stay together at the top
            // of the list.
            item {
                CashbackSummary(
                    cashbackBalance = cashbackBalance,
                    pendingCashbackTotal = pendingCashbackTotal,
                    hasRedeemableCashback = hasRedeemableCashback,
                    onOpenActivity = navigateToCashbackActivity,
                )
                HorizontalDivider()
            }
            // With no vouchers, the prompt takes the place of the rows, since items(rewards) below
            // then adds nothing. The disclaimer can still follow it.
            if (rewards.isEmpty()) {
                item {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(
                            text = stringResource(StringResources.noActivityTitle),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The start-earning button calls onRefresh and does nothing else itself.
                        TextButton(onClick = onRefresh, modifier = Modifier.testTag("tag_wallet_start_earning")) {
                            Text(stringResource(StringResources.startEarning))
                        }
                    }
                }
            }
            // A divider follows every voucher row, the last one included.
            items(rewards) { voucher ->
                VoucherRow(voucher = voucher, onRedeemReward = onRedeemReward)
                HorizontalDivider()
            }
            // The disclaimer is always the final item when shown, whether or not there are
            // vouchers.
            if (showPelbeVexDisclaimer) {
                item {
                    Text(
                        text = stringResource(StringResources.voucherProcessing),
                        modifier = Modifier.padding(16.dp).testTag("tag_wallet_disclaimer"),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * The whole block is clickable and also contains a TextButton, and both call onOpenActivity, so
 * tapping either opens the cashback activity. pendingCashbackTotal is passed as the format
 * argument of the pendingBalance string resource.
 */
@Composable
private fun CashbackSummary(
    cashbackBalance: String,
    pendingCashbackTotal: String,
    hasRedeemableCashback: Boolean,
    onOpenActivity: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onOpenActivity)
            .padding(16.dp)
            .testTag("tag_wallet_cashback"),
    ) {
        Text(text = stringResource(StringResources.cashbackTitle), style = MaterialTheme.typography.titleMedium)
        Text(text = cashbackBalance, style = MaterialTheme.typography.headlineSmall)
        Text(
            text = stringResource(StringResources.pendingBalance, pendingCashbackTotal),
            style = MaterialTheme.typography.bodyMedium,
        )
        // The redeemable label follows only the flag passed in; it does not look at the balance
        // string.
        if (hasRedeemableCashback) {
            Text(
                text = stringResource(StringResources.redeemableLabel),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        TextButton(onClick = onOpenActivity) {
            Text(stringResource(StringResources.activityLabel))
        }
    }
}

/**
 * Lays out one voucher as an optional icon, a text column and, only when its state is Redeemable,
 * a redeem button.
 */
@Composable
private fun VoucherRow(voucher: VoucherV2, onRedeemReward: (RedeemableCashback) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, both the image and its 12dp spacer are skipped, so the text starts right
        // at the row's padding.
        voucher.icon?.let { icon ->
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
            Spacer(modifier = Modifier.width(12.dp))
        }
        // weight(1f) gives the text column all the width the icon and the button leave, which
        // keeps the button at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = voucher.title, style = MaterialTheme.typography.bodyLarge)
            Text(text = voucher.value, style = MaterialTheme.typography.titleMedium)
            Text(text = voucher.body, style = MaterialTheme.typography.bodySmall)
        }
        // Copying voucherState into a local val lets Kotlin smart-cast it to Redeemable both in
        // the check and inside the click lambda.
        val state = voucher.voucherState
        if (state is VoucherState.Redeemable) {
            // The click builds RedeemableCashback from the Redeemable state's own voucher, passing
            // id, channelId, type and value positionally, not from the row's VoucherV2 fields. The
            // test tag embeds that same id, so each button's tag is unique per voucher.
            Button(
                onClick = {
                    val rewarded = state.voucher
                    onRedeemReward(
                        RedeemableCashback(rewarded.id, rewarded.channelId, rewarded.type, rewarded.value)
                    )
                },
                modifier = Modifier.testTag("tag_wallet_redeem_${state.voucher.id}"),
            ) {
                Text(stringResource(StringResources.redeemLabel))
            }
        }
    }
}
