/*
 * Renders a user's insurance policies as cards, plus standalone cards for the empty and error
 * states. PolicyList lays the policies out in a horizontally scrolling row and picks a typed card
 * for each policy subtype. Each typed card copies its policy's fields into the shared PolicyCard.
 * PolicyCard stacks a header (provider image and overflow menu), a details body and a status
 * section worked out from the start date, end date and expiry status. Callbacks travel back up
 * with the typed policy bound in by the wrappers. The status action becomes a Channel looked up
 * from the policy's channel id.
 */
package garrinor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.home.CarInsurancePolicy
import com.dalmefen.phoenix.domain.home.HomeInsurancePolicy
import com.dalmefen.phoenix.domain.home.PolicyStatus
import com.dalmefen.phoenix.domain.home.TravelInsurancePolicy
import com.dalmefen.phoenix.domain.home.UserPolicy
import com.dalmefen.phoenix.domain.home.UserPolicyExpiryStatus
import com.dalmefen.phoenix.domain.home.VanInsurancePolicy
import com.dalmefen.phoenix.domain.home.resolvePolicyStatus
import com.dalmefen.phoenix.domain.home.toLocalDateOrNull
import app.ui.composables.FutureCxPrimaryButton as FcxButton
import app.ui.composables.cardShadow
import app.homestate.PolicyState
import app.theme2.AppColors as Palette
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.theme2.AppColors
import app.theme2.Typography
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Shows every policy in the list state as one card in a LazyRow, sizing all cards the same way
 * according to how many policies there are.
 */
@Composable
fun PolicyList(
    modifier: Modifier = Modifier,
    policyState: PolicyState.List,
    onGetNewPricesClicked: (Channel, UserPolicy) -> Unit,
    onPolicyClicked: (UserPolicy) -> Unit,
    onEditPolicyClicked: () -> Unit,
    onDeletePolicyClicked: (UserPolicy) -> Unit,
) {
    // Remembered across recompositions so the row keeps its scroll position while the list state
    // updates.
    val listState = rememberLazyListState()
    // containerSize is in pixels, so it is converted with the current density. On a 360dp-wide
    // window this gives 360dp, whatever the pixel density.
    val screenWidth = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    // Used both as the row's content padding and in the single-card width, so a lone card lines up
    // exactly with the padded edges.
    val horizontalPadding = 16.dp
    // A single policy takes the whole visible width, several policies scroll as fixed-width cards
    val cardWidth = if (policyState.policies.size == 1) {
        // For example, a 360dp window gives 360 - 2 × 16 = 328dp, which fills the space between
        // the two content paddings.
        screenWidth - 2 * horizontalPadding
    } else {
        // The fixed width leaves part of the next card in view on most phone widths, which shows
        // the row can scroll.
        270.dp
    }
    LazyRow(
        modifier = modifier
            .padding(top = 12.dp, bottom = 16.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Dispatches on the concrete policy type. Policies of any other UserPolicy subtype fall
        // into the else branch and draw nothing.
        items(policyState.policies) { item ->
            when (item) {
                is TravelInsurancePolicy -> PolicyTravelInsuranceCard(
                    policy = item,
                    modifier = Modifier.width(cardWidth),
                    onGetNewPricesClicked = onGetNewPricesClicked,
                    onPolicyClicked = onPolicyClicked,
                    onEditPolicyClicked = onEditPolicyClicked,
                    onDeletePolicyClicked = onDeletePolicyClicked,
                )

                is VanInsurancePolicy -> PolicyVanInsuranceCard(
                    policy = item,
                    modifier = Modifier.width(cardWidth),
                    onGetNewPricesClicked = onGetNewPricesClicked,
                    onPolicyClicked = onPolicyClicked,
                    onEditPolicyClicked = onEditPolicyClicked,
                    onDeletePolicyClicked = onDeletePolicyClicked,
                )

                is CarInsurancePolicy -> PolicyCarInsuranceCard(
                    policy = item,
                    modifier = Modifier.width(cardWidth),
                    onGetNewPricesClicked = onGetNewPricesClicked,
                    onPolicyClicked = onPolicyClicked,
                    onEditPolicyClicked = onEditPolicyClicked,
                    onDeletePolicyClicked = onDeletePolicyClicked,
                )

                is HomeInsurancePolicy -> PolicyHomeInsuranceCard(
                    policy = item,
                    modifier = Modifier.width(cardWidth),
                    onGetNewPricesClicked = onGetNewPricesClicked,
                    onPolicyClicked = onPolicyClicked,
                    onEditPolicyClicked = onEditPolicyClicked,
                    onDeletePolicyClicked = onDeletePolicyClicked,
                )

                else -> Unit
            }
        }
    }
}

/**
 * Shows one of four status layouts, chosen by resolvePolicyStatus from the two date strings and
 * the policy's expiry status.
 */
@Composable
fun PolicyStatusSection(
    startDate: String?,
    endDate: String?,
    policyExpiryStatus: UserPolicyExpiryStatus,
    onEditPolicyClicked: () -> Unit = { },
) {
    // The raw strings are passed here unparsed; each branch below parses them again with
    // toLocalDateOrNull before handing them to its composable.
    val currentStatus = resolvePolicyStatus(
        startDate = startDate,
        endDate = endDate,
        policyExpiryStatus = policyExpiryStatus,
    )

    // The top padding separates the status from whatever sits above it in the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
    ) {
        when (currentStatus) {
            // For an active policy both dates are passed, so the layout can show the whole cover
            // period.
            PolicyStatus.ACTIVE -> activeExpiryStatus(
                startDate = startDate.toLocalDateOrNull(),
                endDate = endDate.toLocalDateOrNull(),
            )

            // Only the start date is relevant before cover begins.
            PolicyStatus.STARTING_SOON -> startingSoonExpiryStatus(startDate.toLocalDateOrNull())
            // Ending soon and ended share one composable. isEnded is the only difference between
            // them.
            PolicyStatus.ENDING_SOON -> endingSoonAndEndedExpiryStatus(
                endDate = endDate.toLocalDateOrNull(),
                isEnded = false,
                onGetNewPricesClicked = onEditPolicyClicked,
            )

            // Uses the same action as ending soon. The callback passed in as onEditPolicyClicked
            // drives the get-new-prices action here, not the overflow menu's edit.
            PolicyStatus.ENDED -> endingSoonAndEndedExpiryStatus(
                endDate = endDate.toLocalDateOrNull(),
                isEnded = true,
                onGetNewPricesClicked = onEditPolicyClicked,
            )

        }
    }
}

/**
 * Travel policies have no second line of detail, so the heading comes from the policy and the
 * subheading is passed as an empty string.
 */
@Composable
fun PolicyTravelInsuranceCard(
    policy: TravelInsurancePolicy,
    modifier: Modifier = Modifier,
    onGetNewPricesClicked: (Channel, UserPolicy) -> Unit = { _: Channel, _: UserPolicy -> },
    onPolicyClicked: (TravelInsurancePolicy) -> Unit,
    onEditPolicyClicked: () -> Unit,
    onDeletePolicyClicked: (TravelInsurancePolicy) -> Unit,
) {
    // Each lambda captures this policy, so the caller gets the typed policy back without
    // PolicyCard needing to know its type.
    PolicyCard(
        heading = policy.heading,
        subheading = "",
        annualPremium = policy.annualPremium,
        startDate = policy.startDate,
        endDate = policy.endDate,
        provider = policy.provider,
        expiryStatus = policy.expiryStatus,
        channelId = policy.channelId,
        modifier = modifier,
        onChannelSelected = { channel -> onGetNewPricesClicked(channel, policy) },
        onPolicyClicked = { onPolicyClicked(policy) },
        onEditPolicyClicked = onEditPolicyClicked,
        onDeletePolicyClicked = { onDeletePolicyClicked(policy) },
    )
}

/**
 * Van policies show the registration as the heading and the vehicle as the subheading, the same
 * mapping as car policies.
 */
@Composable
fun PolicyVanInsuranceCard(
    policy: VanInsurancePolicy,
    modifier: Modifier = Modifier,
    onGetNewPricesClicked: (Channel, UserPolicy) -> Unit = { _: Channel, _: UserPolicy -> },
    onPolicyClicked: (VanInsurancePolicy) -> Unit,
    onEditPolicyClicked: () -> Unit,
    onDeletePolicyClicked: (VanInsurancePolicy) -> Unit,
) {
    // The Channel chosen by PolicyCard's status action is paired with this policy before it
    // reaches the caller's get-new-prices handler.
    PolicyCard(
        heading = policy.registration,
        subheading = policy.vehicle,
        annualPremium = policy.annualPremium,
        startDate = policy.startDate,
        endDate = policy.endDate,
        provider = policy.provider,
        expiryStatus = policy.expiryStatus,
        channelId = policy.channelId,
        modifier = modifier,
        onChannelSelected = { channel -> onGetNewPricesClicked(channel, policy) },
        onPolicyClicked = { onPolicyClicked(policy) },
        onEditPolicyClicked = onEditPolicyClicked,
        onDeletePolicyClicked = { onDeletePolicyClicked(policy) },
    )
}

/**
 * A three-dot button that opens a two-item menu with edit and delete. Its open or closed state is
 * local to each card.
 */
@Composable
private fun OverflowMenu(
    contentDescription: String?,
    onEditPolicyClicked: () -> Unit,
    onDeletePolicyClicked: () -> Unit,
) {

    // Starts closed. Held with remember, so every card keeps its own menu state, and the state
    // resets if the card leaves composition.
    var isOverflowMenusVisible by remember { mutableStateOf(false) }
    // The Box gives the DropdownMenu an anchor, so the menu opens beside the button and not at the
    // card's origin.
    Box {
        // The test tag is the same on every card, so tests that find it must account for one match
        // per visible card.
        IconButton(
            onClick = { isOverflowMenusVisible = true },
            modifier = Modifier.testTag("policies_overflow_menu"),
        ) {
            // The provider name is formatted into the description; a null provider is replaced
            // with an empty argument so the string resource still formats.
            Icon(
                imageVector = ImageVector.vectorResource(DrawableResourceIds.ic_overflow_menu),
                contentDescription = stringResource(
                    ResourceIds2.policy_overflow_menu_description,
                    contentDescription ?: "",
                ),
            )
        }
        // Dismissing by tapping outside only hides the menu; neither callback fires.
        DropdownMenu(
            expanded = isOverflowMenusVisible,
            onDismissRequest = { isOverflowMenusVisible = false },
            modifier = Modifier.fillMaxWidth(.5f),
            shape = RoundedCornerShape(16.dp),
            containerColor = MaterialTheme.colorScheme.surface,
            shadowElevation = 4.dp,
        ) {
            // The menu is hidden before the callback runs, so it is already closed when the
            // handler starts (for example, if it opens a new screen).
            DropdownMenuItem(
                text = {
                    Text(
                        text = stringResource(ResourceIds2.edit),
                    )
                },
                onClick = {
                    isOverflowMenusVisible = false
                    onEditPolicyClicked()
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(DrawableResourceIds.ic_edit),
                        contentDescription = null,
                    )
                },
            )
            // Follows the same close-then-call order as the edit item.
            DropdownMenuItem(
                text = {
                    Text(
                        text = stringResource(ResourceIds2.delete),
                    )
                },
                onClick = {
                    isOverflowMenusVisible = false
                    onDeletePolicyClicked()
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(DrawableResourceIds.ic_delete),
                        contentDescription = null,
                    )
                },
            )
        }
    }
}

/**
 * Car policies use the same field mapping as van policies: registration as heading, vehicle as
 * subheading.
 */
@Composable
fun PolicyCarInsuranceCard(
    policy: CarInsurancePolicy,
    modifier: Modifier = Modifier,
    onGetNewPricesClicked: (Channel, UserPolicy) -> Unit = { _: Channel, _: UserPolicy -> },
    onPolicyClicked: (CarInsurancePolicy) -> Unit,
    onEditPolicyClicked: () -> Unit,
    onDeletePolicyClicked: (CarInsurancePolicy) -> Unit,
) {
    // Only the policy's own fields are mapped here; layout, status and the menu are all handled
    // inside PolicyCard.
    PolicyCard(
        heading = policy.registration,
        subheading = policy.vehicle,
        annualPremium = policy.annualPremium,
        startDate = policy.startDate,
        endDate = policy.endDate,
        provider = policy.provider,
        expiryStatus = policy.expiryStatus,
        channelId = policy.channelId,
        modifier = modifier,
        onChannelSelected = { channel -> onGetNewPricesClicked(channel, policy) },
        onPolicyClicked = { onPolicyClicked(policy) },
        onEditPolicyClicked = onEditPolicyClicked,
        onDeletePolicyClicked = { onDeletePolicyClicked(policy) },
    )
}

/**
 * The shared card layout for all policy types. Type-specific text arrives as nullable strings, and
 * the policy's identity lives only inside the callbacks.
 */
@Composable
private fun PolicyCard(
    heading: String?,
    subheading: String?,
    annualPremium: BigDecimal?,
    startDate: String?,
    endDate: String?,
    provider: String?,
    expiryStatus: UserPolicyExpiryStatus,
    channelId: Int,
    modifier: Modifier,
    onChannelSelected: (Channel) -> Unit,
    onPolicyClicked: () -> Unit,
    onEditPolicyClicked: () -> Unit,
    onDeletePolicyClicked: () -> Unit,
) {
    // fromId can return null, as the check in the status callback below shows. An unknown id then
    // gives no title and no status action.
    val channel = Channel.fromId(channelId)
    // Only the car, van and home channels have a title. Any other channel, including travel,
    // leaves channelTitle null.
    val channelTitle: String? = when (channel) {
        Channel.CarInsurance -> stringResource(ResourceIds2.car_insurance)
        Channel.VanInsurance -> stringResource(ResourceIds2.van_insurance)
        Channel.HomeInsurance -> stringResource(ResourceIds2.home_insurance)
        else -> null
    }

    // The order of modifiers matters: the shadow sits outside, the tap area covers the whole card,
    // and the rounded surface background is drawn beneath the content.
    Box(
        modifier = modifier
            .cardShadow()
            .clickable { onPolicyClicked() }
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
            .semantics {
                // The description is set only when there is a title. This avoids giving screen
                // readers an empty description for channels without one.
                if (channelTitle != null) {
                    contentDescription = channelTitle
                }
            },
    ) {
        // The minimum height of 260dp keeps cards with fewer text lines as tall as the others, so
        // the status sections line up across the row.
        Column(
            modifier = Modifier
                .heightIn(min = 260.dp)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        ) {
            // Receives only the channel id and provider. The image is chosen from the channel, and
            // the provider name becomes the menu's description.
            PolicyCardHeader(
                provider = provider,
                channelId = channelId,
                onEditPolicyClicked = onEditPolicyClicked,
                onDeletePolicyClicked = onDeletePolicyClicked
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Every text field is nullable, and the body skips any that are null. The provider
            // line is the exception: it keeps its height (see PolicyDetailsBody).
            PolicyDetailsBody(
                modifier = Modifier.fillMaxWidth(),
                heading = heading,
                subheading = subheading,
                annualPremium = annualPremium,
                provider = provider,
            )
            // Pushes the status section to the bottom of the card
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
            // The status action looks the channel up again, inside the click handler rather than
            // at composition. It calls onChannelSelected only when the id maps to a Channel, so an
            // unknown id makes the action do nothing.
            PolicyStatusSection(
                startDate = startDate,
                endDate = endDate,
                policyExpiryStatus = expiryStatus,
                onEditPolicyClicked = {
                    val selectedChannel = Channel.fromId(channelId)
                    if (selectedChannel != null) {
                        // This is where the get-new-prices path begins: the typed wrapper adds the
                        // policy and passes both on to the caller.
                        onChannelSelected(selectedChannel)
                    }
                },
            )
        }
    }
}

/**
 * Home policies show the postcode as the heading and the insurance type as the subheading.
 */
@Composable
fun PolicyHomeInsuranceCard(
    policy: HomeInsurancePolicy,
    modifier: Modifier = Modifier,
    onGetNewPricesClicked: (Channel, UserPolicy) -> Unit = { _: Channel, _: UserPolicy -> },
    onPolicyClicked: (HomeInsurancePolicy) -> Unit,
    onEditPolicyClicked: () -> Unit,
    onDeletePolicyClicked: (HomeInsurancePolicy) -> Unit,
) {
    // Uses the same callback binding as the other typed cards, so all four reach the caller in the
    // same shape.
    PolicyCard(
        heading = policy.postcode,
        subheading = policy.homeInsuranceType,
        annualPremium = policy.annualPremium,
        startDate = policy.startDate,
        endDate = policy.endDate,
        provider = policy.provider,
        expiryStatus = policy.expiryStatus,
        channelId = policy.channelId,
        modifier = modifier,
        onChannelSelected = { channel -> onGetNewPricesClicked(channel, policy) },
        onPolicyClicked = { onPolicyClicked(policy) },
        onEditPolicyClicked = onEditPolicyClicked,
        onDeletePolicyClicked = { onDeletePolicyClicked(policy) },
    )
}

/**
 * Places the provider image at the start and the overflow menu at the end, on a single 40dp row.
 */
@Composable
private fun PolicyCardHeader(
    provider: String?,
    channelId: Int,
    onEditPolicyClicked: () -> Unit,
    onDeletePolicyClicked: () -> Unit,
) {
    // Padding is applied before the height. The content is therefore exactly 40dp tall and the
    // header takes 52dp in all.
    Box(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .height(40.dp),
    ) {
        // The weighted spacer takes up all the free width, pushing the menu to the far end
        // whatever the image's width.
        Row {
            ProviderImage(size = 40.dp, channelId = channelId)
            Spacer(modifier = Modifier.weight(1f))
            OverflowMenu(
                contentDescription = provider,
                onEditPolicyClicked = onEditPolicyClicked,
                onDeletePolicyClicked = onDeletePolicyClicked,
            )
        }
    }
}

/**
 * Stacks heading, subheading, premium and provider, each on one line cut off with an ellipsis. Any
 * null field other than the provider is left out.
 */
@Composable
private fun PolicyDetailsBody(
    modifier: Modifier = Modifier,
    heading: String?,
    subheading: String?,
    annualPremium: BigDecimal?,
    provider: String?,
) {
    // Converts the body2 line height from text units to dp, so the placeholder below matches the
    // height of one provider text line.
    val providerPlaceholderHeight = with(LocalDensity.current) { Typography.body2.lineHeight.toDp() }
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each line is drawn only if its value is non-null, so a policy with no heading starts
            // straight at the subheading.
            heading?.let {
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.title1,
                )
            }
            subheading?.let {
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.body1,
                )
            }

            // The premium row shows the formatted amount next to a short label, aligned on their
            // vertical centres.
            annualPremium?.let {
                Row(
                    modifier = Modifier.padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The amount is rounded to two decimal places, half-up, and printed without
                    // exponent notation. For example, 12.345 becomes "12.35" and 300 becomes
                    // "300.00".
                    Text(
                        text = stringResource(
                            ResourceIds2.policy_annual_premium,
                            it.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.title3
                    )
                    Text(
                        text = stringResource(ResourceIds2.policy_annual_premium_label),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.caption
                    )
                }
            }

            // Shared by the text and the placeholder, so both branches take the same vertical
            // space.
            val providerPadding = 4.dp
            // The provider name is also set as the description of this text.
            provider?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(vertical = providerPadding)
                        .semantics { contentDescription = it },
                    color = MaterialTheme.colorScheme.outline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.body2,
                )
            } ?: Spacer(
                // Keeps the same height as the provider line when there is no provider
                modifier = Modifier
                    .padding(vertical = providerPadding)
                    .height(providerPlaceholderHeight),
            )
        }
    }
}

/**
 * Shown when there are no policies. It draws its own background and dashed border and has one
 * button that calls onClick.
 */
@Composable
fun PolicyEmptyCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // drawWithCache comes before padding, so the background and border cover the full card,
    // padding included.
    Column(
        modifier = modifier
            .drawWithCache {
                // These pixel values are worked out once per size or density change, not on every
                // draw.
                val strokeWidth = 1.dp.toPx()
                // The dash pattern is 4dp drawn, then 4dp gap, starting with no phase offset.
                val dashLength = 4.dp.toPx()
                val cornerRadius = 8.dp.toPx()
                // At a density of 2, the stroke is 2px, half of it is 1px and the corner is 16px,
                // so the border rectangle starts at (1,1) with a 15px corner.
                val halfStrokeWidth = strokeWidth / 2
                val stroke = Stroke(
                    width = strokeWidth,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashLength), 0F),
                )
                // Drawn behind the Column's children, so the texts and button sit on top of the
                // fill and the border.
                onDrawBehind {
                    drawRoundRect(
                        color = AppColors.emptyCardBackground,
                        cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                    )
                    // The dashed border is inset by half its width so it is drawn fully inside the card
                    val innerCornerRadius = cornerRadius - halfStrokeWidth
                    // The rectangle shrinks by one full stroke width in each dimension. Because a
                    // stroke is centred on its path, the outer edge of the border then meets the
                    // card's edge exactly.
                    drawRoundRect(
                        color = Palette.line,
                        topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                        size = size.copy(
                            width = size.width - strokeWidth,
                            height = size.height - strokeWidth,
                        ),
                        cornerRadius = CornerRadius(innerCornerRadius, innerCornerRadius),
                        style = stroke,
                    )
                }
            }
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        // Both texts fill the width, so their alignment follows the text direction, not the
        // content's width.
        Text(
            text = stringResource(ResourceIds2.policy_empty_title),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = Typography.title1
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(ResourceIds2.policy_empty_description),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = Typography.body2
        )
        // Leaves a larger gap before the button than between the title and the description.
        Spacer(Modifier.height(16.dp))
        // This is the only clickable element in the card; the card itself ignores taps.
        FcxButton(
            text = stringResource(ResourceIds2.policy_empty_button),
            iconRes = DrawableResourceIds.ic_empty_policy_button,
            onClick = onClick,
        )
    }
}

/**
 * Shown when policies could not be loaded. The whole card can be tapped and calls onClick.
 */
@Composable
fun PolicyErrorCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Uses the same shadow, click and rounded-surface order as PolicyCard, so it looks like a
    // policy card. Its content is centred.
    Box(
        modifier = modifier
            .cardShadow()
            .clickable(onClick = onClick)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 32.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Children are centred on the horizontal axis and spaced 8dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Icon uses LocalContentColor as its tint by default, so providing errorIcon here
                // tints only this warning icon.
                CompositionLocalProvider(LocalContentColor provides AppColors.errorIcon) {
                    Icon(
                        painter = painterResource(DrawableResourceIds.ic_warning),
                        contentDescription = null,
                    )
                }
            }
            // Outside the provider, so this icon keeps the surrounding content colour and is fixed
            // at 16dp.
            Icon(
                painter = painterResource(DrawableResourceIds.ic_error),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            // Both texts use the default content colour. Their descriptions are null for the
            // icons, so screen readers read only the title and the description.
            Text(
                text = stringResource(ResourceIds2.policy_error_title),
                style = Typography.title2,
            )
            Text(
                text = stringResource(ResourceIds2.policy_error_description),
                style = Typography.caption,
            )
        }
    }
}
