/*
 * Renders a titled header above a horizontally scrolling row of reward product chips, showing at
 * most SEE_MORE_THRESHOLD products. The list is trimmed once for each productList, and one size
 * check controls both the "see all" label in the header and a see-more tile at the end of the row,
 * so the two appear together or not at all. Taps go to the caller's callbacks: a product with
 * variants is passed whole, and any other product is passed by channel id.
 */
package rewards.buyaproduct

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.channel.StringResources
import app.theme2.ColorPalette
import app.rewards.ui.QuoteChip
import app.rewards.ui.PurchasableRewardChannel
import app.rewards.ui.SeeMoreChip
import app.theme2.AppTheme
import app.theme2.Typography
import app.ui.shared.ListItemTitleRow
import kotlin.math.min

// Products beyond this count are only reachable through "see all".
private const val SEE_MORE_THRESHOLD = 6

@Composable
fun BuyAProductCarousel(
    modifier: Modifier = Modifier,
    productList: List<PurchasableRewardChannel>,
    onProductTapped: (channelId: Int) -> Unit,
    onSeeAllTapped: () -> Unit,
    onMoreInfoTapped: () -> Unit,
    onProductVariantTapped: (PurchasableRewardChannel) -> Unit,
) {
    // Keyed on productList, so the slice is rebuilt when a different list is passed in. min keeps
    // subList in range for short lists: 4 products give subList(0, 4), and 10 give subList(0, 6).
    val firstSixProducts by remember(productList) {
        derivedStateOf { productList.subList(0, min(productList.size, SEE_MORE_THRESHOLD)) }
    }
    // The check is strictly greater than, so exactly 6 products show all six with no see-more,
    // while 7 show six plus see-more.
    val showSeeMore = productList.size > SEE_MORE_THRESHOLD

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ListItemTitleRow(
            modifier = Modifier.testTag("buy_a_product_title"),
            title = stringResource(id = StringResources.buy_a_product_title),
            onInfoClick = onMoreInfoTapped,
            trailingContent = {
                if (showSeeMore) {
                    // Sits in the title row's trailing slot and fires the same onSeeAllTapped as
                    // the tile at the end of the row.
                    Text(
                        modifier = Modifier
                            .testTag("buy_a_product_carousel_see_more_label")
                            .clickable(
                                onClick = { onSeeAllTapped() },
                            ),
                        text = stringResource(id = StringResources.see_all),
                        textAlign = TextAlign.End,
                        style = Typography.body2.copy(color = ColorPalette.textPrimary)
                    )
                }
            }
        )
        Row(
            modifier = Modifier
                .testTag("buy_a_product_carousel")
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            firstSixProducts.forEach { purchasableRewardChannel ->
                QuoteChip(
                    icon = purchasableRewardChannel.channel.icon,
                    titleLong = purchasableRewardChannel.channel.titleLong,
                    label =
                    if (purchasableRewardChannel.subtitle != null && purchasableRewardChannel.value != null) {
                        // Formatted only when both subtitle and value are non-null, with subtitle
                        // as the string resource and value as its format argument. Otherwise the
                        // chip gets an empty label.
                        stringResource(
                            purchasableRewardChannel.subtitle,
                            purchasableRewardChannel.value
                        )
                    } else {
                        ""
                    },
                    showRewardValues = true
                ) {
                    // A product that has variants sends the whole channel object to
                    // onProductVariantTapped. Only products without variants report just their
                    // channel id.
                    if (purchasableRewardChannel.variants.isNotEmpty()) {
                        onProductVariantTapped(purchasableRewardChannel)
                    } else {
                        onProductTapped(purchasableRewardChannel.channel.id)
                    }
                }
            }
            if (showSeeMore) {
                // Placed after the last chip, so it is reached by scrolling to the end of the row.
                SeeMoreChip(
                    Modifier.testTag("buy_a_product_carousel_see_more_tile"),
                    showRewardValues = true
                ) {
                    onSeeAllTapped()
                }
            }
        }
    }
}

@Preview
@Composable
fun BuyAProductCarouselPreview() {
    AppTheme {
        // With an empty list no chips and no see-more controls render, so the preview shows only
        // the title row.
        BuyAProductCarousel(
            productList = emptyList(),
            onProductTapped = {},
            onSeeAllTapped = {},
            onMoreInfoTapped = {},
            onProductVariantTapped = {}
        )
    }
}
