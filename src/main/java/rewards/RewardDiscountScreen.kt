/*
 * Draws one reward coupon from a DiscountState. A top bar that never changes comes first, then
 * either a loading indicator or DiscountContent. DiscountContent is a scrolling column of picture
 * and texts that ends in an actions slot, which each loaded state fills differently. The code
 * state fills it with VoucherCodeBox, an optional expiry line and a copy button, and the link
 * state with one button naming the provider. Apart from the scroll position the screen keeps no
 * state, and every tap goes straight out through the callbacks.
 */
package rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.ui.composables.BorrowingTopAppBar
import app.ui.composables.FutureCxPrimaryButton
import app.ui.composables.LoadingIndicator
import coil.compose.AsyncImage

/**
 * The screen of one reward coupon (RewardDiscountFragment): the provider's picture and texts, then
 * either the voucher code with its expiry and a copy button ([DiscountState.DiscountCode]) or a
 * button to the provider's page ([DiscountState.DiscountLink]). [onBackClicked] serves the top
 * bar's back arrow.
 */
@Composable
fun RewardDiscountScreen(
    state: DiscountState,
    onCopyCode: () -> Unit,
    onBackClicked: () -> Unit,
    onOpenProvider: () -> Unit,
) {
    // The bar sits outside the scrolling column below it, so it stays in place while the coupon
    // content scrolls.
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
        BorrowingTopAppBar(
            title = stringResource(R.string.reward_discount_title),
            actionIcon = Icons.AutoMirrored.Filled.ArrowBack,
            actionContentDescription = stringResource(R.string.reward_discount_back),
            onActionTap = onBackClicked,
        )
        when (state) {
            // While loading, only the back arrow can be tapped, because the copy and provider
            // buttons are not composed.
            DiscountState.Loading -> LoadingIndicator()
            is DiscountState.DiscountCode -> DiscountContent(
                provider = state.provider,
                primaryText = state.primaryText,
                secondaryText = state.secondaryText,
                providerImage = state.providerImage,
            ) {
                // Everything emitted in this slot becomes an item of DiscountContent's column, so
                // it follows the secondary text with the same 16dp gaps.
                VoucherCodeBox(
                    voucherCode = state.voucherCode,
                    isBookingCode = state.isBookingCode,
                )
                // A blank expiry, empty or only spaces, drops the whole line instead of showing
                // the expiry text with nothing filled in.
                if (state.expiryDate.isNotBlank()) {
                    // The expiry string goes into the resource text exactly as it comes; no date
                    // is parsed or formatted here.
                    Text(
                        text = stringResource(R.string.reward_discount_expires, state.expiryDate),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
                // The screen never touches the clipboard itself, since copying is left to
                // onCopyCode; the tag lets UI tests find the button.
                FutureCxPrimaryButton(
                    modifier = Modifier.fillMaxWidth().testTag("reward_discount_copy_code"),
                    text = stringResource(R.string.reward_discount_copy_code),
                    onClick = onCopyCode,
                )
            }
            is DiscountState.DiscountLink -> DiscountContent(
                provider = state.provider,
                primaryText = state.primaryText,
                secondaryText = state.secondaryText,
                providerImage = state.providerImage,
            ) {
                // The provider name is the format argument of the button text, and onOpenProvider
                // does the opening.
                FutureCxPrimaryButton(
                    modifier = Modifier.fillMaxWidth().testTag("reward_discount_open_provider"),
                    text = stringResource(R.string.reward_discount_open_provider, state.provider),
                    onClick = onOpenProvider,
                )
            }
        }
    }
}

/**
 * Both loaded states share this layout. The actions slot runs last inside the column, so whatever
 * it emits scrolls and is spaced along with the texts.
 */
@Composable
private fun DiscountContent(
    provider: String,
    primaryText: String,
    secondaryText: String,
    providerImage: String,
    actions: @Composable () -> Unit,
) {
    // verticalScroll comes before padding, so the 16dp padding belongs to the scrolled content and
    // moves with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Coil loads providerImage in the background, and the fixed 160dp height keeps room for it
        // before it arrives. Fit shows the whole picture, and the provider name doubles as its
        // accessibility description.
        AsyncImage(
            model = providerImage,
            contentDescription = provider,
            modifier = Modifier.fillMaxWidth().height(160.dp),
            contentScale = ContentScale.Fit,
        )
        Text(
            text = provider,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Text(
            text = primaryText,
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Text(
            text = secondaryText,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
        )
        actions()
    }
}

/** The voucher code in a framed box; a booking code gets its own label above it. */
@Composable
private fun VoucherCodeBox(voucherCode: String, isBookingCode: Boolean) {
    // The rounded surfaceVariant background is applied before the padding, so the 16dp inset falls
    // inside the frame.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // isBookingCode alone chooses between the two labels; the code text below is the same
        // either way.
        Text(
            text = stringResource(
                if (isBookingCode) R.string.reward_discount_booking_code_label
                else R.string.reward_discount_code_label
            ),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Row {
            // The tag lets tests read the shown code.
            Text(
                text = voucherCode,
                modifier = Modifier.testTag("reward_discount_code"),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
