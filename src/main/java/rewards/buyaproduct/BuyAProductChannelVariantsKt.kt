/*
 * Renders, with Compose, the purchasable variants of one reward channel as a scrollable list of
 * tappable rows. channelVariants lays out the channel's long title, an optional heading and a
 * LazyColumn. populateVariantList fills that list with one channelVariantItem per variant. Each
 * row takes its icon from the channel and its title, minimum spend and CTA value from the variant.
 * Every row's tap reports the channel id through onProductTapped.
 */
package rewards.buyaproduct

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.AppColors
import app.theme2.Typography
import app.rewards.ui.PurchasableRewardChannel
import com.dalmefen.phoenix.domain.channel.Channel

@Composable
fun channelVariantItem(
    @DrawableRes icon: Int,
    title: String?,
    minimumSpend: String?,
    ctaText: String,
    onClick: () -> Unit
) {
    // Stays null when minimumSpend is null, which also skips the minimum-spend Text below.
    val minimumSpendLabel = minimumSpend?.let { stringResource(R.string.buy_a_product_minimum_spend, minimumSpend) }

    // clearAndSetSemantics drops the semantics of the row's child texts and images, so
    // accessibility services announce the whole strip as a single button. That announcement reads
    // title, minimum spend and CTA joined by commas.
    BuyAProductAllChannelItemStrip(
        Modifier
            .clearAndSetSemantics {
                contentDescription = "$title, $minimumSpendLabel, $ctaText"
                role = Role.Button
            },
        onClick
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(10.dp))

            // weight(1f) gives this column whatever width is left after the icon, spacers,
            // fixed-width CTA and chevron. Long titles therefore wrap here instead of pushing the
            // CTA off the row.
            Column(modifier = Modifier.weight(1f)) {
                // Title and minimum spend are each optional. A row with neither shows only the
                // icon, CTA and chevron.
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.testTag("buy_a_product_channel_variant_title_text_tag"),
                        style = Typography.subtitle
                    )
                }
                minimumSpendLabel?.let {
                    Text(
                        text = it,
                        modifier = Modifier.testTag("buy_a_product_channel_variant_minimum_spend_tag"),
                        style = Typography.overline
                    )
                }
            }

            // The fixed 90dp width keeps CTAs aligned across rows whatever their text length.
            // background is applied before padding, so the coloured rounded box includes the
            // padding around the text.
            Text(
                text = ctaText,
                modifier = Modifier
                    .width(90.dp)
                    .background(AppColors.primary, RoundedCornerShape(4.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = AppColors.background,
                textAlign = TextAlign.Center,
                style = Typography.caption,
            )

            Spacer(modifier = Modifier.width(8.dp))

            Image(painter = painterResource(id = R.drawable.ic_chevron_right), contentDescription = "")
        }
    }
}

/**
 * The lint suppression covers reading screenHeightDp from the configuration below.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
internal fun channelVariants(
    product: PurchasableRewardChannel,
    onProductTapped: (Int) -> Unit
) {
    // Converts the configuration's screen height to Dp. For example, an 800dp screen gives a
    // column 720dp tall at the 0.9 factor.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val title = stringResource(id = product.channel.titleLong)

    // Because the height is fixed, the LazyColumn's fillMaxSize takes only the space left below
    // the title and heading. The list scrolls inside that space.
    Column(
        modifier = Modifier
            .testTag("buy_a_product_channel_variant_screen_tag")
            .height(screenHeight * 0.9f)
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = Typography.title3
        )

        // The heading is rendered only when the product supplies one; otherwise the list starts
        // right under the title.
        product.heading?.let { heading ->
            Text(
                text = heading,
                modifier = Modifier
                    .testTag("buy_a_product_channel_variant_header_text_tag")
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                color = AppColors.primary,
                textAlign = TextAlign.Center,
                style = Typography.body
            )
        }

        // Padding comes before fillMaxSize, so the list fills the remaining area inset by 16dp at
        // the sides and 24dp at top and bottom.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .testTag("buy_a_product_channel_variant_list_tag")
                .fillMaxSize(),
            state = rememberLazyListState(),
            content = { populateVariantList(product, onProductTapped) }
        )
    }
}

private fun LazyListScope.populateVariantList(
    product: PurchasableRewardChannel,
    onProductTapped: (Int) -> Unit
) {
    // Emits one row per variant. An empty variants list leaves only the title and optional heading
    // on screen.
    items(product.variants) { item ->
        val icon = product.channel.icon
        val title = item.title
        // Savings variants show no minimum spend
        val minimumSpend =
            if (product.channel == Channel.Savings) null else item.minimumSpend
        // Formats the variant's value into the CTA string resource.
        val ctaText = stringResource(R.string.buy_a_product_cta, item.value)

        channelVariantItem(
            icon = icon,
            title = title,
            minimumSpend = minimumSpend,
            ctaText = ctaText,
            onClick = { onProductTapped(product.channel.id) }
        )
    }
}
