package rewards.buyaproduct

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.rewards.ui.PurchasableRewardChannel

/** The shadow under a channel strip, with the strip's 16dp rounded corners. */
internal fun Modifier.cardShadow(elevation: Dp): Modifier =
    this.shadow(elevation = elevation, shape = RoundedCornerShape(16.dp))

/**
 * The bottom sheet content for a channel the user picked: its variants, each tap reporting the
 * variant's channel id ([channelVariants]).
 */
@Composable
internal fun ChannelItem(channel: PurchasableRewardChannel, onClick: (Int) -> Unit) =
    channelVariants(product = channel, onProductTapped = onClick)

/**
 * The list of every reward channel ([BuyAProductAllChannels]) under the names the fragment uses: a
 * channel with variants is picked (its sheet opens), one without is selected straight away; with
 * the close button shown the header takes the alternate (close) style.
 */
@Composable
fun BuyAProductAllChannelsScreen(
    purchasableChannels: List<PurchasableRewardChannel>,
    nonPurchasableChannels: List<PurchasableRewardChannel>,
    showCloseButton: Boolean,
    onChannelPicked: (PurchasableRewardChannel) -> Unit,
    selectChannel: (Int) -> Unit,
    onBackPressed: () -> Unit,
    onCloseBackPressed: () -> Unit,
    heading: String,
) = BuyAProductAllChannels(
    rewardChannels = purchasableChannels,
    nonPurchasableChannels = nonPurchasableChannels,
    useAlternateHeader = showCloseButton,
    onProductVariantTap = onChannelPicked,
    onProductTap = selectChannel,
    onBackTapped = onBackPressed,
    onCloseTapped = onCloseBackPressed,
    heading = heading,
)
