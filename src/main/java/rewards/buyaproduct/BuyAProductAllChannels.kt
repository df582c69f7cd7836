/*
 * Renders a screen that lists reward channels as tappable, bordered strips below a header.
 * BuyAProductAllChannels lays out the header and a lazy list with the purchasable channels first
 * and the non-purchasable channels after them. Each row is built by BuyAProductAllChannelItem,
 * which places its content inside BuyAProductAllChannelItemStrip. The strip owns the pressed
 * state, the border animation and tap detection. A tap is passed up as a channel id when the
 * product has no variants, and as the whole product when it has variants.
 */
package rewards.buyaproduct

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.R
import rewards.header.CashbackStyle
import rewards.header.BaseHeaderSection
import app.rewards.ui.PurchasableRewardChannel as RewardChannelProduct
import rewards.buyaproduct.cardShadow
import app.theme2.ColorPalette
import app.theme2.AppColors
import theme.AppTextStyles

/**
 * Builds one row with two Rows inside the strip's BoxScope: icon and title pinned to the
 * centre-start, and an optional subtitle badge plus a chevron pinned to the centre-end.
 */
@Composable
fun BuyAProductAllChannelItem(icon: Int, product: String, subtitle: String?, onClick: () -> Unit) {

    // clearAndSetSemantics replaces the children's semantics with one button node, so the icons'
    // empty descriptions and the separate texts are not read on their own.
    BuyAProductAllChannelItemStrip(
        modifier = Modifier.clearAndSetSemantics {
            // For example, a product "Title" with subtitle "Sub" is announced as "Title, Sub". A
            // null subtitle leaves only the product name.
            contentDescription = if (subtitle != null) "$product, $subtitle" else product
            role = Role.Button
        },
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )

            Spacer(modifier = Modifier.width(8.dp))
            Text(text = product, color = MaterialTheme.colorScheme.onSurfaceVariant, style = AppTextStyles.title)
        }

        Row(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (subtitle != null) {
                // The badge has a fixed 84dp width and centred text, so badges on different rows
                // line up with each other.
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .width(84.dp)
                        .background(AppColors.primary, shape = RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.caption.copy(color = ColorPalette.subtitleText)
                )
            }

            // This spacer is laid out even when there is no badge, so the chevron keeps the same
            // gap on every row.
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }

}

/**
 * Draws the card: bottom spacing, shadow, full width, rounded background and an animated border,
 * with the caller's modifier applied first.
 */
@Composable
fun BuyAProductAllChannelItemStrip(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Tracks whether the strip is currently pressed to animate its border.
    var pressed by remember {
        mutableStateOf(false)
    }
    // Pressing animates the border width from 1dp to 2dp over 50ms. Releasing animates it back
    // over 300ms, so the press shows at once and fades out slowly.
    val borderWidth by animateDpAsState(
        if (pressed) 2.dp else 1.dp,
        tween(if (pressed) 50 else 300)
    )
    // The border colour moves between outlineVariant and onSurface with the same timings as the
    // width, so the two changes stay in step.
    val borderColor by animateColorAsState(
        if (pressed) MaterialTheme.colorScheme.onSurface
        else MaterialTheme.colorScheme.outlineVariant,
        tween(if (pressed) 50 else 300)
    )
    Box(
        modifier
            .padding(bottom = 8.dp)
            .cardShadow(elevation = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background, shape = RoundedCornerShape(16.dp))
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(16.dp)
            )
            .pointerInput(onClick) {
                // onPress holds pressed true until tryAwaitRelease returns, which happens on both
                // release and cancel, so the border always resets. onTap fires only for a
                // completed tap. Keying pointerInput on onClick restarts the gesture handler when
                // a new callback arrives.
                detectTapGestures(
                    onPress = {
                        pressed = true
                        tryAwaitRelease()
                        pressed = false
                    },
                    onTap = { onClick() }
                )
            }
    ) {
        content()
    }
}


/**
 * Lays out the screen: a grey full-size column holding the header and then a scrolling list of
 * channels. Both parts carry test tags.
 */
@Composable
fun BuyAProductAllChannels(
    rewardChannels: List<RewardChannelProduct>,
    nonPurchasableChannels: List<RewardChannelProduct>,
    useAlternateHeader: Boolean,
    onProductVariantTap: (product: RewardChannelProduct) -> Unit,
    onProductTap: (Int) -> Unit,
    onBackTapped: () -> Unit,
    onCloseTapped: () -> Unit,
    heading: String

) {

    Column(
        Modifier
            .fillMaxSize()
            .background(Color.LightGray)
            .testTag("buy_a_product_all_channels_screen_tag")
            .padding(bottom = 24.dp)
    ) {

        // The header style is picked by useAlternateHeader. The back and close taps are forwarded
        // to the screen's callbacks.
        BaseHeaderSection(
            heading,
            false,
            if (useAlternateHeader) CashbackStyle.IconStyle else CashbackStyle.DefaultStyle,
            { onBackTapped() },
            { onCloseTapped() }
        ) {
        }

        LazyColumn(
            Modifier
                .testTag("buy_a_product_all_channels_list_tag")
                .fillMaxSize()
                .padding(16.dp, 16.dp)
        ) {

            // The subtitle is shown only when both the subtitle resource and heading are non-null.
            // In that case heading is passed as the format argument of the subtitle string. On
            // tap, a product with an empty variants list calls onProductTap with channel.id, and
            // any other product calls onProductVariantTap with the product.
            items(rewardChannels) { product ->
                BuyAProductAllChannelItem(
                    icon = product.channel.icon,
                    product = stringResource(id = product.channel.titleLong),
                    subtitle = if (product.subtitle == null || product.heading == null) null else stringResource(
                        id = product.subtitle,
                        product.heading
                    ),
                    onClick = {
                        if (product.variants.isEmpty())
                            onProductTap(product.channel.id)
                        else onProductVariantTap(product)
                    }
                )
            }

            if (nonPurchasableChannels.isNotEmpty()) {
                item {
                }
            }

            // Non-purchasable channels use the same title, subtitle and tap routing as the
            // purchasable ones. The only difference is that they come after them in the list.
            items(nonPurchasableChannels) { product ->
                BuyAProductAllChannelItem(
                    icon = product.channel.icon,
                    product = stringResource(id = product.channel.titleLong),
                    subtitle = if (product.subtitle == null || product.heading == null) null else stringResource(
                        id = product.subtitle,
                        product.heading
                    ),
                    onClick = {
                        if (product.variants.isEmpty())
                            onProductTap(product.channel.id)
                        else onProductVariantTap(product)
                    }
                )

            }
        }
    }
}
