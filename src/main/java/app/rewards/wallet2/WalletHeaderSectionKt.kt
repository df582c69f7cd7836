/*
 * Compose headers for the wallet, redemption and cashback screens. Most of them wrap
 * BaseHeaderSection, passing its title, divider flag and back action, then put preformatted amount
 * strings into its content slot. The only formatting done here is the expiry sentence.
 * RedeemVoucherHeader takes no back callback and uses the screen's back dispatcher instead.
 * RetailerHeader builds its own layout: a shifted dark backdrop behind a back button, a centred
 * title and the retailer image from the private CashbackRetailerImage helper.
 */
package app.rewards.wallet2

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.channel.StringResources
import app.ui2.DrawableIds
import app.theme.Palette
import app.theme2.AppColors
import app.theme2.AppTypography
import coil.compose.AsyncImage
import rewards.header.BaseHeaderSection

/**
 * Lays out pending, redeemable and lifetime totals in one row with weights 0.9, 1 and 0.9. Of the
 * 2.8 total, the middle column gets about 36% of the width and each side about 32%. The middle
 * column reverses the side columns' styles, with a caption label over a title3 amount, so the
 * redeemable total is the most prominent.
 */
@Composable
fun WalletActivityHeaderSection(
    title: String,
    totalRedeemable: String,
    totalPending: String,
    totalLifetime: String,
    onBackClicked: () -> Unit
) {
    BaseHeaderSection(
        title = title,
        isDividerVisible = true,
        onBackClicked = onBackClicked,
    ) {
        // Opens the content slot with a 20dp gap before the amounts row.
        Spacer(modifier = Modifier.height(20.dp))
        Row {
            // Each label and its amount are read out together by accessibility services
            Column(
                modifier = Modifier
                    .weight(0.9f)
                    .semantics(mergeDescendants = true) {},
            ) {
                Text(
                    text = stringResource(StringResources.pendingLabel),
                    color = AppColors.brand,
                    style = AppTypography.body2,
                )
                Text(
                    text = totalPending,
                    color = AppColors.brand,
                    style = AppTypography.caption,
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .semantics(mergeDescendants = true) {},
            ) {
                Text(
                    text = stringResource(StringResources.redeemableLabel),
                    color = AppColors.brand,
                    style = AppTypography.caption,
                )
                Text(
                    text = totalRedeemable,
                    color = AppColors.brand,
                    style = AppTypography.title3,
                )
            }
            Column(
                modifier = Modifier
                    .weight(0.9f)
                    .semantics(mergeDescendants = true) {},
            ) {
                Text(
                    text = stringResource(StringResources.lifetimeLabel),
                    color = AppColors.brand,
                    style = AppTypography.body2,
                )
                Text(
                    text = totalLifetime,
                    color = AppColors.brand,
                    style = AppTypography.caption,
                )
            }
        }
    }
}

/**
 * Called without a trailing lambda, so it gets BaseHeaderSection's default content: only the
 * title, divider and back button, with no amounts.
 */
@Composable
fun WalletRedeemableHeader(
    onBackClicked: () -> Unit,
) {
    BaseHeaderSection(
        title = stringResource(StringResources.redeemHeaderTitle),
        isDividerVisible = true,
        onBackClicked = onBackClicked,
    )
}

@Composable
fun CashbackActivityHeaderSection(
    title: String,
    subtitle: String = "",
    totalRedeemable: String,
    totalPending: String,
    onBackClicked: () -> Unit
) {
    // spacing = 13.dp overrides the base header's default spacing for this header only.
    BaseHeaderSection(
        title = title,
        isDividerVisible = true,
        onBackClicked = onBackClicked,
        spacing = 13.dp
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // An empty subtitle (the default) skips the Text entirely, so no blank line takes up space
        // and the redeemable amount sits right under the 20dp spacer.
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                color = AppColors.brand,
                style = AppTypography.caption
            )
        }
        Text(
            text = totalRedeemable,
            color = AppColors.brand,
            style = AppTypography.title3
        )

        Spacer(modifier = Modifier.height(5.dp))

        // captionColor rather than brand marks the pending amount as secondary to the redeemable
        // one.
        Text(
            text = totalPending,
            color = AppColors.captionColor,
            style = AppTypography.body2
        )
    }
}

@Composable
private fun CashbackRetailerImage(
    title: String,
    imageUrl: String
) {
    // Modifier order sets the geometry. The top padding comes before size, so the 32dp gap sits
    // outside a 135dp square, making the total height 167dp. Border and grey background are drawn
    // on that square, and the last 4dp padding insets the image to 127dp. The test tag is the
    // retailer title, so tests find the image by name.
    val imageModifier = Modifier
        .testTag(title)
        .padding(top = 32.dp)
        .size(135.dp)
        .border(2.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
        .background(Color.LightGray, RoundedCornerShape(8.dp))
        .padding(4.dp)
    // Previews cannot load remote images, so a local placeholder is drawn there
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(DrawableIds.retailerPlaceholder),
            contentDescription = title,
            modifier = imageModifier
        )
    } else {
        // FillWidth scales the image to the 127dp inner width while keeping its aspect ratio.
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            modifier = imageModifier,
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Shows the voucher value and its expiry, with the back button wired to the activity's back
 * handling instead of a caller callback.
 */
@Composable
fun RedeemVoucherHeader(
        voucherValue: String,
        voucherExpiryDate: String
) {
    // The CompositionLocal is read here during composition because onClick is not a composable
    // context and cannot read it.
    val localBackDispatcher = LocalOnBackPressedDispatcherOwner.current

    BaseHeaderSection(
        title = stringResource(StringResources.redeemHeaderTitle),
        isDividerVisible = true,
        onBackClicked = {
            localBackDispatcher?.onBackPressedDispatcher?.onBackPressed()
        }
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = voucherValue,
            color = AppColors.brand,
            style = AppTypography.title3,
            modifier = Modifier.testTag("redemption_confirmation_amount")
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "Expires on $voucherExpiryDate",
            color = AppColors.brand,
            style = AppTypography.body2,
            modifier = Modifier.testTag("redemption_confirmation_expiry")
        )
    }
}

/**
 * The outer Box uses IntrinsicSize.Min height so the backdrop Column's fillMaxSize matches the
 * height of the content Column it sits behind.
 */
@Composable
fun RetailerHeader(
    title: String,
    retailerImageUrl: String,
    onBackClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        // Header background, shifted upwards, closed by a gradient line at its bottom
        Column(
            modifier = Modifier
                .offset(y = (-67.5).dp)
                .background(MaterialTheme.colorScheme.onSurface)
                .fillMaxSize()
        ) {
            // The weighted empty Box takes all spare height, pushing the 3dp gradient line to the
            // backdrop's bottom.
            Box(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .background(Brush.horizontalGradient(AppColors.dividerGradient))
                    .fillMaxWidth()
                    .height(3.dp)
            )
        }

        Column(
            modifier = Modifier.testTag("tag_cashback_header_container")
        ) {
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            // The button and the title share one Box. The title fills the full width and is
            // centred there, so it stays centred on the screen whatever the button's size. The
            // 49dp bottom padding spaces the title row from the image below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 49.dp)
            ) {
                IconButton(
                    onClick = onBackClicked,
                    modifier = Modifier
                        .background(Palette.backButtonBackground, RoundedCornerShape(4.dp))
                        .size(24.dp)
                ) {
                    Icon(
                        painter = painterResource(DrawableIds.backArrow),
                        contentDescription = null
                    )
                }

                Text(
                    text = title,
                    color = AppColors.brand,
                    textAlign = TextAlign.Center,
                    style = AppTypography.headline,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }

            // The image goes last in the column, so its bottom edge is the content's bottom, which
            // the backdrop offset above is measured from.
            CashbackRetailerImage(title, retailerImageUrl)
        }
    }
}
