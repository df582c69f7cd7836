/*
 * Shows recent quotes as cards in a horizontal carousel, each with a channel icon, title, value,
 * optional reward and enquiry date, plus a menu to remove or edit the quote. The carousel works
 * out one card width from the window width and quote count, then either centres a single card or
 * places several in a scrolling row, building every card with RecentQuoteCard. Each card derives
 * an expanded flag and a fixed height from the font scale and hands the flag to its header, body
 * and bottom sections, which switch between a stacked layout and a compact row layout. Click,
 * delete and edit actions go back to the caller only through the lambdas passed down from the
 * carousel.
 */
package garrinor.components

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.jalletec.Quote
import com.dalmefen.phoenix.domain.jalletec.Reward
import com.dalmefen.phoenix.domain.jalletec.formattedEnquiryDate
import com.dalmefen.phoenix.domain.jalletec.formattedRewardText

import app.ui.composables.InfoPill
import app.ui.composables.cardShadow

import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2

import app.theme2.ColorPalette

import app.theme2.ButtonColors
import app.theme2.Typography

/**
 * Entry point of the carousel: every card gets the same width, and onQuoteClicked, deleteQuote and
 * editQuote are forwarded unchanged to each RecentQuoteCard, so the caller owns all state changes.
 */
@Composable
fun JalleTecCarousel(
    quotes: List<Quote>,
    onQuoteClicked: (Quote) -> Unit,
    modifier: Modifier = Modifier,
    deleteQuote: (Quote) -> Unit,
    editQuote: (String) -> Unit
) {
    // Density is needed to turn the window width, which is in pixels, into dp inside
    // computeCardWidth.
    val density = LocalDensity.current
    // The container size comes from the window rather than the parent layout, so the card width
    // ignores any padding the caller's modifier adds.
    val windowInfo = LocalWindowInfo.current
    val horizontalPadding = 16.dp
    val itemSpacing = 12.dp
    // Recomputed only when the window width, the quote count or the density changes; the padding
    // and spacing constants are not keys because they never change between compositions.
    val cardWidth = remember(windowInfo.containerSize.width, quotes.size, density) {
        computeCardWidth(windowInfo.containerSize.width, quotes.size, density, horizontalPadding, itemSpacing)
    }

    // Decide layout based on quote count
    if (quotes.size == 1) {
        // The single card is centred and its width is the window width minus 32dp, which leaves
        // about 16dp on each side without horizontal padding on the Box.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .testTag("test_tag_recent_quotes_carousel")
                .padding(top = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // first() is safe here because the branch runs only when the list holds exactly one
            // quote.
            RecentQuoteCard(
                quotes.first(),
                onClick = onQuoteClicked,
                deleteQuote = deleteQuote,
                editQuote = editQuote,
                cardWidth = cardWidth
            )
        }
    } else {
        // Both branches use the same test tag, so UI tests find the carousel whatever the quote
        // count.
        LazyRow(
            modifier = modifier.testTag("test_tag_recent_quotes_carousel"),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(start = horizontalPadding, top = 12.dp, end = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            // Items are keyed by position only, so removing a quote shifts later cards into
            // earlier slots.
            items(quotes) { quote ->
                RecentQuoteCard(
                    quote,
                    onClick = onQuoteClicked,
                    deleteQuote = deleteQuote,
                    editQuote = editQuote,
                    cardWidth = cardWidth
                )
            }
        }
    }
}

/**
 * Builds one quote card, choosing the icon and accessibility label from the channel and sizing the
 * card from the font scale; cardWidth defaults to 368dp when a caller passes no width.
 */
@Composable
fun RecentQuoteCard(
    quote: Quote,
    onClick: (Quote) -> Unit,
    deleteQuote: (Quote) -> Unit,
    editQuote: (String) -> Unit,
    modifier: Modifier = Modifier,
    cardWidth: Dp = 368.dp
) {
    // Any channel not listed maps to null, and the semantics block below then leaves the card
    // without a content description.
    val iconContentDescription = when (quote.channelId) {
        Channel.CarInsurance -> stringResource(ResourceIds2.carInsurance)
        Channel.HomeInsurance -> stringResource(ResourceIds2.homeInsurance)
        Channel.CreditCards -> stringResource(ResourceIds2.creditCards)
        Channel.Loans -> stringResource(ResourceIds2.loans)
        Channel.PetInsurance -> stringResource(ResourceIds2.petInsurance)
        Channel.TravelInsuranceMsm -> stringResource(ResourceIds2.travelInsurance)
        Channel.VanInsurance -> stringResource(ResourceIds2.vanInsurance)
        Channel.Mortgages -> stringResource(ResourceIds2.mortgages)
        Channel.LifeInsurance -> stringResource(ResourceIds2.lifeInsurance)
        else -> null
    }

    // A null icon id is not an error: the header falls back to the home insurance drawable.
    val quoteIcon = when (quote.channelId) {
        Channel.CarInsurance -> DrawableResourceIds.carInsurance
        Channel.HomeInsurance -> DrawableResourceIds.homeInsurance
        Channel.CreditCards -> DrawableResourceIds.creditCards
        Channel.Loans -> DrawableResourceIds.loans
        Channel.PetInsurance -> DrawableResourceIds.petInsurance
        Channel.TravelInsuranceMsm -> DrawableResourceIds.travelInsurance
        Channel.VanInsurance -> DrawableResourceIds.vanInsurance
        Channel.Mortgages -> DrawableResourceIds.mortgages
        Channel.LifeInsurance -> DrawableResourceIds.lifeInsurance
        else -> null
    }

    // One interaction source is shared by the clickable card and QuoteCardWrapper, so presses on
    // the card drive the indication the wrapper draws.
    val interactionSource = remember { MutableInteractionSource() }
    // Read from the current density, so changing the system font size recomposes the card with a
    // new layout and height.
    val fontScale = LocalDensity.current.fontScale
    // Font scales above 1.15 use the expanded layout
    val expanded = fontScale > 1.15f
    // Card height grows with the font scale
    val cardHeight = when {
        // Thresholds are checked from largest to smallest, so the first match wins; for example a
        // scale of 1.6 fails 2.0 and 1.8, matches 1.5 and gives 400dp.
        fontScale >= 2.0f -> 450.dp
        fontScale >= 1.8f -> 430.dp
        fontScale >= 1.5f -> 400.dp
        fontScale >= 1.3f -> 340.dp
        // At exactly 1.15 the height is 225dp while expanded is still false, because expanded
        // needs a scale strictly above 1.15.
        fontScale >= 1.15f -> 225.dp
        else -> 194.dp
    }

    // The wrapper merges the card's child semantics into one node and draws the indication around
    // the whole card.
    QuoteCardWrapper(interactionSource) {
        Box(
            modifier = modifier
                .cardShadow()
                .clickable(interactionSource = interactionSource, indication = null) {
                    // The whole quote is passed back, unlike edit, which passes only the enquiry
                    // URL.
                    onClick(quote)
                }
                .background(MaterialTheme.colorScheme.inverseOnSurface, RoundedCornerShape(8.dp))
                .width(cardWidth)
                .height(cardHeight)
                .testTag(quote.providerName)
                .semantics {
                    // Only set when the channel is known, so an unknown channel gets no content
                    // description rather than an empty one.
                    if (iconContentDescription != null) {
                        contentDescription = iconContentDescription
                    }
                }
        ) {
            // The column's children are spaced 12dp apart, and the card's fixed height means
            // content that grows past it is clipped rather than enlarging the card.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Expired quotes cannot be edited
                val onEditClick: (() -> Unit)? = if (!quote.expired) {
                    // Yields a lambda only when enquiryUrl is non-null; a live quote without a URL
                    // therefore also gets no edit action.
                    quote.enquiryUrl?.let { enquiryUrl -> { editQuote(enquiryUrl) } }
                } else {
                    // A null edit action makes OverflowMenu hide the Edit item and its divider.
                    null
                }
                // The header holds the overflow menu, so both the delete and edit actions enter
                // through it.
                QuoteCardHeader(
                    quote,
                    quoteIcon,
                    onOverflowClick = onEditClick,
                    onDeleteClick = { deleteQuote(quote) },
                    expanded = expanded
                )
                QuoteCardBody(
                    quote,
                    expanded = expanded
                )
                QuoteCardBottom(
                    quote,
                    expanded = expanded
                )
            }
        }
    }
}

/**
 * Converts the pixel screen width to dp and subtracts 16dp of padding on each side; for example
 * 1080px at density 2.0 gives 540dp minus 32dp, or 508dp.
 */
private fun computeCardWidth(
    screenWidth: Int,
    itemCount: Int,
    density: Density,
    horizontalPadding: Dp,
    itemSpacing: Dp
): Dp {
    // Screen width minus padding on both sides
    val availableWidth = with(density) { screenWidth.toDp() } - horizontalPadding * 2

    // A single card takes all available width with no upper or lower bound, so on a 508dp space it
    // is 508dp wide.
    if (itemCount == 1) {
        return availableWidth
    }
    // The peek is a tenth of the 368dp maximum card width, 36.8dp, kept so part of the next card
    // shows at the edge.
    val peekWidth = 368.dp * 0.1f
    // For 508dp, 508 − 12 − 36.8 = 459.2dp, clamped to 368dp; for 328dp the result is 279.2dp and
    // stays; for 208dp it is 159.2dp, raised to 220dp.
    return (availableWidth - itemSpacing - peekWidth).coerceIn(220.dp, 368.dp)
}

/**
 * Shows a more-options button whose drop-down always offers Remove and offers Edit only when an
 * edit action exists.
 */
@Composable
private fun OverflowMenu(
    onDeleteClick: () -> Unit,
    onOverflowClick: (() -> Unit)?,
    providerName: String,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // Open state lives inside this menu, so each card's menu opens and closes on its own.
        var expanded by remember { mutableStateOf(false) }

        // Tapping the button again while open closes the menu, since the flag is toggled.
        IconButton(onClick = { expanded = !expanded }) {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = stringResource(ResourceIds2.moreOptions, providerName)
            )
        }

        // Dismissing by tapping outside only closes the menu and calls no callback.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.fillMaxWidth(0.5f),
            shape = RoundedCornerShape(16.dp),
            containerColor = MaterialTheme.colorScheme.surface,
            shadowElevation = 4.dp
        ) {
            // Each item runs its callback first and then closes the menu.
            DropdownMenuItem(
                text = { Text(stringResource(ResourceIds2.removeQuote)) },
                onClick = {
                    onDeleteClick()
                    expanded = false
                },
                trailingIcon = { Icon(Icons.Default.Delete, contentDescription = null) },
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.primary,
                    trailingIconColor = MaterialTheme.colorScheme.primary
                )
            )
            // Edit appears below a divider only when the card supplied a non-null edit action.
            if (onOverflowClick != null) {
                HorizontalDivider()
                DropdownMenuItem(
                    text = { Text(stringResource(ResourceIds2.editQuote)) },
                    onClick = {
                        onOverflowClick()
                        expanded = false
                    },
                    trailingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
                    colors = MenuDefaults.itemColors(
                        textColor = MaterialTheme.colorScheme.primary,
                        trailingIconColor = MaterialTheme.colorScheme.primary
                    )
                )
            }
        }
    }
}

/**
 * Lays out the channel icon, title, subtitle and overflow menu, stacking them when expanded and
 * putting them in one row otherwise.
 */
@Composable
private fun QuoteCardHeader(
    quote: Quote,
    quoteIcon: Int?,
    onOverflowClick: (() -> Unit)?,
    onDeleteClick: () -> Unit,
    expanded: Boolean
) {
    // The stacked layout gives the title and subtitle the full card width and up to three lines
    // each.
    if (expanded) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // SpaceEvenly places the icon and the menu with equal gaps around them on one line
            // above the text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(MaterialTheme.colorScheme.background, RoundedCornerShape(99999.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(quoteIcon ?: DrawableResourceIds.homeInsurance),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
                OverflowMenu(
                    onDeleteClick,
                    onOverflowClick,
                    quote.providerName,
                    Modifier.testTag("test_tag_overflow_" + quote.providerName)
                )
            }
            Column {
                Text(
                    text = quote.title ?: "",
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = Typography.title
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = quote.subtitle ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = Typography.body
                )
            }
        }
    } else {
        // Top alignment keeps the icon and menu at the first text line when the title wraps.
        Row(verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(MaterialTheme.colorScheme.background, RoundedCornerShape(99999.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(quoteIcon ?: DrawableResourceIds.homeInsurance),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            Spacer(Modifier.width(10.dp))
            // The text column takes the space left after the fixed icon, spacer and menu, so long
            // text ellipsizes rather than pushing the menu off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = quote.title ?: "",
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography.title
                )
                Spacer(Modifier.height(4.dp))
                // minLines equals maxLines, so the subtitle always takes two lines and every
                // compact card has the same text height.
                Text(
                    text = quote.subtitle ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = Typography.body
                )
            }
            OverflowMenu(
                onDeleteClick,
                onOverflowClick,
                quote.providerName,
                Modifier.testTag("test_tag_overflow_" + quote.providerName)
            )
        }
    }
}

/**
 * Shows the quote's headline value, an optional reward and either an expired banner or an arrow,
 * with different arrangements for expanded and compact layouts.
 */
@Composable
private fun QuoteCardBody(
    quote: Quote,
    expanded: Boolean
) {
    if (expanded) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Column {
                // Credit card and loan quotes show APR when it is present; any other quote, or one
                // of these without APR, falls back to the amount, and with neither the label is
                // left out.
                if ((quote.channelId == Channel.CreditCards || quote.channelId == Channel.Loans) &&
                    quote.aprAmount != null
                ) {
                    Text(
                        text = stringResource(ResourceIds2.aprLabel),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = Typography.body
                    )
                    QuotesAPRLabel(quote.aprAmount)
                } else if (quote.amount != null) {
                    Text(
                        text = stringResource(ResourceIds2.amountLabel),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = Typography.body
                    )
                    // The amount was checked non-null in the condition above.
                    QuotePriceLabel(quote.amount!!, quote.rate)
                }
                // The reward pill sits under the value with a 4dp gap and is left out when there
                // is no reward.
                quote.reward?.let { reward ->
                    Spacer(Modifier.height(4.dp))
                    RewardPill(reward)
                }
            }

            // Expired quotes get a full-width banner in place of the plain arrow.
            if (quote.expired) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(ButtonColors.colors.expiredBackground, RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(ResourceIds2.expiredBanner),
                        color = ButtonColors.colors.expiredContent,
                        style = Typography.label
                    )
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(MaterialTheme.colorScheme.onSurface, RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The arrow is tinted onPrimary to stand out on its onSurface square.
                        Icon(
                            imageVector = ImageVector.vectorResource(DrawableResourceIds.arrow),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
            } else {
                // align(Alignment.End) pushes the arrow to the right edge of the column when the
                // quote is live.
                Box(
                    modifier = Modifier
                        .align(Alignment.End)
                        .height(50.dp)
                        .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(8.dp))
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Icon(
                        painter = painterResource(DrawableResourceIds.arrow),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    } else {
        // Bottom alignment lines up the arrow or banner with the last line of the value column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            Column {
                if ((quote.channelId == Channel.CreditCards || quote.channelId == Channel.Loans) &&
                    quote.aprAmount != null
                ) {
                    Text(
                        text = stringResource(ResourceIds2.aprLabel),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = Typography.body
                    )
                    QuotesAPRLabel(quote.aprAmount)
                } else if (quote.amount != null) {
                    Text(
                        text = stringResource(ResourceIds2.amountLabel),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = Typography.body
                    )
                    QuotePriceLabel(quote.amount!!, quote.rate)
                }
                quote.reward?.let { reward ->
                    Spacer(Modifier.height(4.dp))
                    RewardPill(reward)
                }
            }

            if (quote.expired) {
                // The compact banner wraps its content, with spacers giving the inner padding
                // instead of a padding modifier.
                Row(
                    modifier = Modifier
                        .height(40.dp)
                        .background(ButtonColors.colors.expiredBackground, RoundedCornerShape(8.dp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(12.dp))
                    Text(
                        text = stringResource(ResourceIds2.expiredBanner),
                        color = ButtonColors.colors.expiredContent,
                        style = Typography.label
                    )
                    Spacer(Modifier.width(16.dp))
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(MaterialTheme.colorScheme.onSurface, RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(DrawableResourceIds.arrow),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                }
            } else {
                // A fixed 40dp square keeps the live arrow the same height as the expired banner.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(DrawableResourceIds.arrow),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows the enquiry date and, for expired quotes, an expired tag, stacked when expanded and side
 * by side otherwise.
 */
@Composable
private fun QuoteCardBottom(
    quote: Quote,
    expanded: Boolean
) {
    if (expanded) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(ResourceIds2.enquiryDate, quote.formattedEnquiryDate()),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = Typography.body
            )
            if (quote.expired) {
                // The pill background is a fixed light grey rather than a theme colour, so it does
                // not change with the colour scheme.
                InfoPill(
                    text = stringResource(ResourceIds2.expiredTag),
                    icon = painterResource(DrawableResourceIds.expiredTag),
                    textColor = ColorPalette.expiredTag,
                    backgroundColor = androidx.compose.ui.graphics.Color.LightGray
                )
            }
        }
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets the date shrink to leave room for the expired pill,
            // without stretching when the text is short.
            Text(
                text = stringResource(ResourceIds2.enquiryDate, quote.formattedEnquiryDate()),
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = Typography.body
            )
            if (quote.expired) {
                Spacer(Modifier.width(8.dp))
                InfoPill(
                    text = stringResource(ResourceIds2.expiredTag),
                    icon = painterResource(DrawableResourceIds.expiredTag),
                    textColor = ColorPalette.expiredTag,
                    backgroundColor = androidx.compose.ui.graphics.Color.LightGray
                )
            }
        }
    }
}

/**
 * Merges the semantics of all card content into one node and draws the indication from the shared
 * interaction source around it; with no content it draws an empty box.
 */
@Composable
fun QuoteCardWrapper(interactionSource: MutableInteractionSource, content: @Composable () -> Unit = {}) {
    Box(modifier = Modifier.semantics(mergeDescendants = true) {}) {
        // The indication is drawn here because the card's clickable passes indication = null.
        Box(modifier = Modifier.indication(interactionSource, LocalIndication.current)) {
            content()
        }
    }
}

/**
 * Turns a reward into a pill whose text comes from formattedRewardText, on the reward background
 * colour.
 */
@Composable
private fun RewardPill(
    reward: Reward,
    modifier: Modifier = Modifier,
) {
    InfoPill(
        text = reward.formattedRewardText(),
        modifier = modifier,
        textColor = MaterialTheme.colorScheme.onSurface,
        backgroundColor = ColorPalette.reward
    )
}
