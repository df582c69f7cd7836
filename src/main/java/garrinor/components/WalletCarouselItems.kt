/*
 * Draws the cards of a wallet carousel in Compose, one for each of four states: loading, upsell,
 * error and loaded. Each public function hands its content to the private WalletCarouselItem,
 * which adds the shared rounded background, border, minimum height and default onPrimary content
 * colour. The loaded card reads a WalletState.Loaded and shows its amounts in a left column, with
 * two WalletCarouselButton actions in a right column. Clicks go straight to the caller's lambdas,
 * and these functions keep no state of their own.
 */
package garrinor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.homestate.WalletState
import app.theme2.ColorPalette
import resources.R
import app.theme2.AppColors
import theme.AppTypography

/**
 * Despite its name, the shown code uses this value only as a minimum height: once for the card's
 * Box and once for the upsell Row.
 */
val carouselWidth = 138.dp

@Composable
fun WalletCarouselItemLoading(
    modifier: Modifier
) {
    // The spinner has no alignment of its own, so it sits at the Box's default top-start corner.
    WalletCarouselItem(
        modifier = modifier,
        content = { CircularProgressIndicator() }
    )
}

@Composable
fun WalletCarouselItemUpsell(
    modifier: Modifier,
    onUpsellClicked: () -> Unit
) {
    // The Row repeats the card's minimum height so that it is as tall as the card. Without this,
    // CenterVertically would centre the image and button only within the Row's own wrapped height,
    // not within the card.
    WalletCarouselItem(
        modifier = modifier,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = carouselWidth)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.upsell_image),
                    contentDescription = stringResource(R.string.upsell_image_description),
                )

                // SpaceEvenly only spreads out leftover width. This spacer keeps at least 16dp
                // between the image and the button when there is no leftover width.
                Spacer(Modifier.width(16.dp))

                Button(
                    onClick = onUpsellClicked,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ColorPalette.upsellButtonBackground,
                        contentColor = MaterialTheme.colorScheme.onSurface,
                    ),
                    contentPadding = PaddingValues(start = 12.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
                    content = { Text(text = stringResource(R.string.upsell_button)) },
                )
            }
        }
    )
}

/**
 * The button fills the width of its parent. In the loaded card, that parent is sized to its widest
 * child, so both action buttons end up the same width.
 */
@Composable
private fun WalletCarouselButton(
    onClick: () -> Unit,
    painter: Painter,
    text: String,
    enabled: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ColorPalette.walletButtonBackground,
            disabledContainerColor = ColorPalette.walletButtonBackground.copy(alpha = 0.45f),
            disabledContentColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.45f),
        ),
        contentPadding = PaddingValues(12.dp),
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painter,
                    contentDescription = null,
                )

                Text(
                    text = text,
                    style = AppTypography.h6
                )
            }
        },
    )
}

/**
 * Wraps every card variant in the same shell. The caller's modifier is applied first, so anything
 * it adds, such as clickable in the error card, covers the whole card including its background and
 * border.
 */
@Composable
private fun WalletCarouselItem(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Content inside the card defaults to onPrimary, drawn on an onSurface background. Any child that sets
    // its own colour must still contrast with onSurface.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onPrimary) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = carouselWidth)
                .background(
                    MaterialTheme.colorScheme.onSurface,
                    shape = RoundedCornerShape(15.dp)
                )
                .border(
                    1.dp, AppColors.lens,
                    RoundedCornerShape(15.dp)
                )
        ) {
            content()
        }
    }
}

@Composable
fun WalletCarouselItemError(
    modifier: Modifier,
    onClick: () -> Unit
) {
    WalletCarouselItem(
        modifier = modifier.clickable(onClick = onClick),
        content = { Text(text = stringResource(R.string.wallet_error)) },
    )
}

@Composable
fun WalletCarouselItemLoaded(
    modifier: Modifier,
    walletState: WalletState.Loaded,
    onActivityClicked: () -> Unit,
    onRedeemClicked: () -> Unit
) {
    WalletCarouselItem(
        modifier = modifier,
        content = {
            val payoutText = walletState.redeemable
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 14.dp,
                        end = 12.dp,
                        bottom = 14.dp,
                    )
                    .wrapContentHeight()
                    .semantics { isTraversalGroup = true },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics { isTraversalGroup = true },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Image(
                        painter = painterResource(R.drawable.club_member_badge),
                        contentDescription = stringResource(R.string.club_member_badge_description),
                        modifier = Modifier.testTag("fcx_super_save_club_member")
                    )

                    Spacer(Modifier.height(14.dp))

                    Text(
                        text = payoutText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics {
                                // This replaces the text that screen readers speak. For example, a
                                // redeemable value of "12.50" is announced as "12.50 redeemable".
                                contentDescription = "${walletState.redeemable} redeemable"
                            },
                        style = AppTypography.headline,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = stringResource(R.string.wallet_pending_amount, walletState.pending),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTypography.button,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = stringResource(R.string.wallet_lifetime_amount, walletState.lifetime),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.65f),
                        style = AppTypography.tiny,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                Column(
                    modifier = Modifier.width(IntrinsicSize.Max),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    WalletCarouselButton(
                        onClick = onRedeemClicked,
                        painter = painterResource(R.drawable.redeem_icon),
                        text = stringResource(R.string.redeem),
                        enabled = walletState.redeemEnabled
                    )

                    Spacer(Modifier.height(12.dp))

                    WalletCarouselButton(
                        onClick = onActivityClicked,
                        painter = painterResource(R.drawable.activity_icon),
                        text = stringResource(R.string.activity)
                    )
                }
            }
        },
    )
}
