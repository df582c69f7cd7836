/*
 * Draws the redeem confirmation page inside AppTheme: a voucher header with amount and expiry, a
 * centred title and message, and a full-width primary button at the bottom that calls onRedeem.
 */
package app.rewards.redeem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.channel.StringResources
import app.rewards.wallet2.RedeemVoucherHeader
import app.theme2.AppTheme
import app.theme2.Typography
import app.ui.composables.FutureCxPrimaryButton

@Composable
internal fun RedemptionConfirmation(
    voucherValue: String,
    voucherExpiryDate: String,
    onRedeem: () -> Unit
) {
    AppTheme {
        // Background comes before padding in the chain, so the 8 dp bottom padding stays inside
        // the surface-coloured area.
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.surface)
                .padding(bottom = 8.dp)
        ) {
            RedeemVoucherHeader(voucherValue, voucherExpiryDate)
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed gaps of 56 dp and 26 dp separate the header, the title and the message.
                Spacer(modifier = Modifier.height(56.dp))
                Text(
                    text = stringResource(StringResources.redemptionConfirmationTitle),
                    style = Typography.headline,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.height(26.dp))
                // stringResource formats the message with voucherValue, so the resource needs a
                // placeholder for it.
                Text(
                    text = stringResource(StringResources.redemptionConfirmationMessage, voucherValue),
                    style = Typography.subhead,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                // Weight 1f gives the spacer whatever height is left after the fixed children,
                // pushing the button to the bottom when the parent bounds the height.
                Spacer(modifier = Modifier.weight(1f))
                // The testTag lets UI tests find the button; navigationBarsPadding, applied last,
                // keeps it clear of the system navigation bar.
                FutureCxPrimaryButton(
                    modifier = Modifier
                        .testTag("redemption_confirmation_redeem_button")
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .navigationBarsPadding(),
                    text = stringResource(StringResources.redemptionConfirmationButton),
                    onClick = onRedeem
                )
            }
        }
    }
}
