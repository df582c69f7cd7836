/*
 * Shows a modal with a fixed header above a scrolling list of reward channels.
 * RenewAnnualPassInfoModalContent places BuyAProductHeader at the top, then a lazy list with the
 * rows of rewardChannels, followed by a text label and the rows of nonPurchasableRewardChannels
 * when that second list has entries. Each row goes through BuyAProductItem, which resolves the
 * string resources and hands them to BuyAProductAllChannelItem. A tap reports back through one of
 * two callbacks, chosen by the list the row belongs to and, for the first list, by whether the
 * channel has variants.
 */
package app.renewpass

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources
import app.rewards.ui.PurchasableRewardChannel
import rewards.buyaproduct.BuyAProductAllChannelItem
import app.theme2.AppColors
import app.theme2.Typography

@Composable
fun BuyAProductHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.semantics(mergeDescendants = true){}
    ) {
        // The icon gets no spoken label of its own. Padding comes before size, so the 64dp icon
        // sits inside an 8dp band, giving an 80dp box that the background and shadow cover.
        Image(
            painter = painterResource(DrawableResources.buyAProductHeaderIcon),
            contentDescription = "",
            modifier = Modifier
                .shadow(4.dp, shape = RoundedCornerShape(10.dp))
                .background(
                    AppColors.primary,
                    RoundedCornerShape(10)
                )
                .padding(8.dp)
                .size(64.dp)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            stringResource(StringResources.buyAProductHeaderTitle),
            color = AppColors.primary,
            style = Typography.headline,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        )
        // The second horizontal padding comes after fillMaxWidth, so the subtitle spans the full
        // width but its text is inset by 32dp on each side.
        Text(
            text = stringResource(StringResources.buyAProductHeaderSubtitle),
            color = AppColors.primary,
            style = Typography.caption,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
        )
    }
}

@Composable
fun BuyAProductItem(subtitle: Int?, value: String?, icon: Int, title: Int, onClick: () -> Unit) {
    // A subtitle is only built when both the format resource and its value are present. For
    // example, a value of "5" fills the resource's placeholder. If either is null, the row gets no
    // subtitle at all.
    val formattedSubtitle = if (subtitle != null && value != null)
        stringResource(
            subtitle, value
        ) else null
    BuyAProductAllChannelItem(
        icon,
        stringResource(title), formattedSubtitle, onClick
    )
}
@Composable
fun RenewAnnualPassInfoModalContent(
    rewardChannels: List<PurchasableRewardChannel>,
    nonPurchasableRewardChannels: List<PurchasableRewardChannel>,
    onProductTap: (PurchasableRewardChannel) -> Unit,
    onProductVariantTap: (channelIdentifier: Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 16.dp)
    ) {
        BuyAProductHeader()
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 30.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            LazyColumn(
                modifier = Modifier.testTag("buy_a_product_all_channels_list_tag").fillMaxSize(),
                state = rememberLazyListState(),
            ) {
                items(rewardChannels) { item ->
                    BuyAProductItem(item.subtitle, item.value, item.channel.icon, item.channel.titleLong) {
                        // Channels with variants pass the whole item to onProductTap. Channels
                        // without variants pass only their channel id to onProductVariantTap.
                        if (item.variants.isNotEmpty()) {
                            onProductTap(item)
                        } else {
                            onProductVariantTap(item.channel.id)
                        }
                    }
                }

                // The label and the second section appear only when that list is non-empty, so an
                // empty list never leaves the label standing alone.
                if(nonPurchasableRewardChannels.isNotEmpty()) {
                    item {
                        Text("Or ...")
                    }
                    items(nonPurchasableRewardChannels) { item ->
                        BuyAProductItem(item.subtitle, item.value, item.channel.icon, item.channel.titleLong) {
                            // Rows from this list always report their channel id, whatever their
                            // variants hold.
                            onProductVariantTap(item.channel.id)
                        }
                    }
                }
            }
        }
    }
}
