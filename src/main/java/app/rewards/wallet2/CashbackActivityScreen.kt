/*
 * Draws a cashback activity screen in Compose: a header with the redeemable total and a
 * pending-amount line, a grey scrolling list of activities grouped under month headings, and a
 * shadowed footer with a redeem button and a claim link. All data arrives as parameters and every
 * user action leaves through the callbacks passed into CashbackActivityScreen, so these functions
 * hold no state of their own. The nullable totalRedeemed decides the footer's mode. When it is
 * present, a notice is shown and redeeming is disabled. Each list row passes its activity's
 * details flag down to the status label, which uses it to decide whether a chevron is drawn.
 */
package app.rewards.wallet2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.rewards.wallet.CashbackActivity
import app.rewards.wallet.CashbackActivityState
import app.ui2.DrawableIds
import app.ui.composables.FutureCxPrimaryButton
import app.rewards.wallet2.imageFrame
import coil.compose.AsyncImage
import app.theme2.ColorPalette
import app.channel.DrawableResources
import app.channel.StringResources
import app.theme2.AppColors
import theme.FontWeights
import app.theme2.Typography

/**
 * Entry point for the screen. activities maps a month heading to that month's rows, and each
 * callback is only forwarded to the child that triggers it.
 */
@Composable
internal fun CashbackActivityScreen(
    activities: Map<String, List<CashbackActivity>>,
    totalRedeemed: String?,
    totalRedeemable: String,
    totalPending: String,
    onRedeem: () -> Unit,
    onBack: () -> Unit,
    onRaiseAClaim: () -> Unit,
    onViewDetails: (CashbackActivity) -> Unit
) {

    Column(
        modifier = Modifier
            .testTag("tag_cashback_activity_container")
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The pending line is a string template with totalPending formatted into it, while
        // totalRedeemable is passed as a raw value next to its label; onBack is handled only by
        // the header.
        CashbackActivityHeaderSection(
            stringResource(StringResources.cashback_activity_title),
            stringResource(StringResources.cashback_activity_redeemable_label),
            totalRedeemable,
            stringResource(StringResources.cashback_activity_pending, totalPending),
            onBack
        )
        Column {
            // weight(1f) gives the list box only the height left after the unweighted footer is
            // measured, so a long list scrolls inside that space.
            Box(modifier = Modifier.weight(1f)) {
                LazyColumn(
                    modifier = Modifier
                        .background(Color.LightGray)
                        .fillMaxWidth()
                        .testTag("tag_cashback_activity_list"),
                ) {
                    // Months appear in the map's iteration order; with Kotlin's mapOf that is
                    // insertion order. Each entry emits one heading item followed by its rows. A
                    // month with an empty list still shows its heading, and an empty map gives an
                    // empty grey list.
                    activities.forEach { (month, items) ->
                        item {
                            Text(
                                text = month,
                                modifier = Modifier.padding(start = 24.dp, top = 16.dp, bottom = 8.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                style = Typography.headline
                            )
                        }
                        // A divider follows every row, including the last row of a month, so it
                        // also sits directly above the next month's heading.
                        items(items) { activity ->
                            CashbackActivityListItem(
                                activity = activity,
                                onClick = {
                                    onViewDetails(activity)
                                }
                            )
                            HorizontalDivider(color = AppColors.divider)
                        }
                    }
                }
            }
            // The footer receives totalRedeemed unchanged; its null check decides both the notice
            // and the button state.
            CashbackActivityFooter(totalRedeemed = totalRedeemed, onRedeem = onRedeem, onRaiseAClaim = onRaiseAClaim)
        }
    }
}

/**
 * The modifier parameter is applied to the inner grey column, not to the outer column that carries
 * the shadow and top divider.
 */
@Composable
private fun CashbackActivityFooter(
    modifier: Modifier = Modifier,
    totalRedeemed: String?,
    onRedeem: () -> Unit,
    onRaiseAClaim: () -> Unit
) {
    Column(modifier = Modifier.shadow(6.dp)) {
        HorizontalDivider(color = AppColors.divider)
        Column(
            modifier = modifier
                .background(Color.LightGray)
                .padding(top = 16.dp),
        ) {
            // A pending redemption is shown as a notice and disables the redeem button
            if (totalRedeemed != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is decorative (null contentDescription), so screen readers rely on
                    // the notice text next to it.
                    Icon(
                        painter = painterResource(DrawableResources.redeem_notice),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // totalRedeemed is formatted into the notice template; for example, "£5.00"
                    // would be substituted into the string resource's placeholder.
                    Text(
                        text = stringResource(StringResources.cashback_activity_redeem_notice, totalRedeemed),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = Typography.caption
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The enabled flag is the inverse of the notice: if totalRedeemed is "£5.00", the
            // button is disabled; if it is null, the button is enabled and calls onRedeem.
            FutureCxPrimaryButton(
                modifier = Modifier
                    .testTag("tag_cashback_activity_redeem")
                    .height(56.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = "Redeem Cashback",
                enabled = totalRedeemed == null,
                onClick = { onRedeem() }
            )
            // The claim label is resolved once and appended after a leading space, so the prompt
            // and the label read as one sentence.
            val raiseAClaim = stringResource(StringResources.cashback_activity_raise_a_claim)
            ClickableText(
                text = buildAnnotatedString {
                    // The prompt and the claim label get identical span styles. ClickableText's
                    // onClick ignores the tapped offset here, so tapping anywhere in the text
                    // calls onRaiseAClaim.
                    pushStyle(
                        SpanStyle(
                            color = ColorPalette.surface,
                            fontWeight = FontWeights.link,
                        )
                    )
                    append(stringResource(StringResources.cashback_activity_claim_prompt))
                    pop()
                    pushStyle(
                        SpanStyle(
                            color = ColorPalette.surface,
                            fontWeight = FontWeights.link,
                        )
                    )
                    append(" $raiseAClaim")
                    pop()
                },
                modifier = Modifier
                    .testTag("tag_cashback_activity_raise_a_claim")
                    .background(Color.LightGray)
                    .fillMaxWidth()
                    .padding(vertical = 28.dp)
                    .navigationBarsPadding(),
                style = Typography.title3.copy(textAlign = TextAlign.Center),
                onClick = { onRaiseAClaim() }
            )
        }
    }
}

/**
 * Draws one activity row: the logo, the provider name and amount, and the purchase id with its
 * status. cashbackDetailsEnabled controls both whether the row is tappable and whether the chevron
 * appears.
 */
@Composable
private fun CashbackActivityListItem(
    activity: CashbackActivity,
    onClick: () -> Unit
) {
    // When cashbackDetailsEnabled is false, clickable is disabled, so taps never reach
    // onViewDetails for that row.
    Row(
        modifier = Modifier
            .clickable(enabled = activity.cashbackDetailsEnabled, onClick = { onClick() })
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Previews cannot load remote logos, so a bundled image is shown instead
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(DrawableIds.retailerPlaceholder),
                contentDescription = activity.provider,
                modifier = Modifier
                    .size(48.dp)
                    .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
                    .background(Color.LightGray, RoundedCornerShape(8.dp))
                    .padding(4.dp)
            )
        } else {
            // The arguments are positional: model, contentDescription and modifier. Live logos are
            // 52dp inside imageFrame, while the preview placeholder is 48dp with its own border.
            AsyncImage(
                activity.logoUrl,
                activity.provider,
                Modifier
                    .size(52.dp)
                    .imageFrame()
                    .background(Color.LightGray, RoundedCornerShape(8.dp))
                    .padding(4.dp)
            )
        }
        // weight(1f) lets the middle column take the leftover width, so the right column keeps its
        // natural width. A long provider name wraps to two lines and is then ellipsized.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = activity.provider,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.title3
            )
            // purchaseAmount is formatted into a string resource template rather than shown raw.
            Text(
                text = stringResource(StringResources.cashback_activity_purchase_amount, activity.purchaseAmount),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeights.detail,
                style = Typography.caption
            )
        }
        // The right column is end-aligned, so the purchase id and the status label line up on the
        // right edge.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(text = activity.purchaseId, style = Typography.body2)
            RetailerCashbackStatusLabel(
                activity.state,
                activity.cashbackDetailsEnabled
            )
        }
    }
}

/**
 * Maps an activity state to a label and a color; chevron adds a trailing arrow tinted the same
 * color.
 */
@Composable
private fun RetailerCashbackStatusLabel(state: CashbackActivityState, chevron: Boolean) {
    // The when is exhaustive over the five states. Unknown gets an empty label, so such a row
    // shows at most the chevron.
    val label = when (state) {
        CashbackActivityState.Confirmed -> stringResource(StringResources.cashback_status_confirmed)
        CashbackActivityState.Pending -> stringResource(StringResources.cashback_status_pending)
        CashbackActivityState.Declined -> stringResource(StringResources.cashback_status_declined)
        CashbackActivityState.Redeemed -> stringResource(StringResources.cashback_status_redeemed)
        CashbackActivityState.Unknown -> ""
    }
    // The Redeemed color is the theme's secondary color at 40% alpha; every other state uses a
    // fixed AppColors value.
    val color = when (state) {
        CashbackActivityState.Confirmed -> AppColors.primary
        CashbackActivityState.Pending -> AppColors.hover
        CashbackActivityState.Declined -> AppColors.tertiary
        CashbackActivityState.Redeemed -> MaterialTheme.colorScheme.secondary.copy(alpha = .4f)
        CashbackActivityState.Unknown -> AppColors.warning
    }
    // The state name is appended with no separator; for example, Confirmed gives
    // "tag_cashback_activity_stateConfirmed".
    val tag = "tag_cashback_activity_state" + state.name
    // The fixed 19dp height keeps the label row the same height whether or not the chevron is
    // drawn.
    Row(
        modifier = Modifier.height(19.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.testTag(tag),
            color = color,
            style = Typography.label
        )
        if (chevron) {
            // The 4dp start padding sits inside the 16dp size, so the chevron graphic is drawn
            // narrower than 16dp.
            Icon(
                painter = painterResource(DrawableResources.chevron),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(start = 4.dp)
                    .testTag("tag_cashback-activity_chevron"),
                tint = color
            )
        }
    }
}
