/*
 * Renders a titled, horizontally scrolling rail of quote tiles built from a ListState.
 * GetAQuoteRail lays out the title row and passes the state and callbacks to GetAQuoteRailContent.
 * That composable turns the state into a tile list ending in a see-all sentinel, unless a Success
 * state turns it off. Tiles without variants report their channel at once. A tile with variants is
 * kept in local state, which opens a bottom sheet of its variants.
 */
package app.rewards.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rewards.wallet.ListState
import app.theme2.AppColors
import app.theme2.elevations
import app.ui.composables.AnalyticsScreen
import com.dalmefen.phoenix.domain.channel.Channel
import rewards.buyaproduct.channelVariants

/**
 * Title row followed by a horizontally scrolling rail of quote tiles. Tapping a
 * [PurchasableRewardChannel] that has variants opens a bottom sheet listing them.
 */
@Composable
fun GetAQuoteRail(
    quoteRailState: ListState,
    modifier: Modifier = Modifier,
    itemsPerRow: Int = 1,
    title: @Composable () -> Unit,
    seeAll: @Composable () -> Unit,
    onQuoteClicked: (Channel) -> Unit,
    onSeeAllTapped: () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
        ) {
            title()
            // The weighted spacer takes the leftover width, pushing seeAll to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            seeAll()
        }
        Spacer(modifier = Modifier.height(12.dp))
        CompositionLocalProvider(LocalContentColor provides AppColors.contentPrimary) {
            // The caller's modifier reaches only the tile row inside the content, not this outer
            // Column or the title row.
            GetAQuoteRailContent(
                quoteRailState = quoteRailState,
                modifier = modifier,
                itemsPerRow = itemsPerRow,
                onQuoteClicked = onQuoteClicked,
                onSeeAllTapped = onSeeAllTapped,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GetAQuoteRailContent(
    quoteRailState: ListState,
    modifier: Modifier,
    itemsPerRow: Int,
    onQuoteClicked: (Channel) -> Unit,
    onSeeAllTapped: () -> Unit,
) {
    // Non-null means the variant sheet is shown for that item; setting it back to null removes the
    // sheet from composition.
    var selectedItem by remember { mutableStateOf<PurchasableRewardChannel?>(null) }

    selectedItem?.let { item ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { selectedItem = null },
            modifier = Modifier.fillMaxWidth(),
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface,
            tonalElevation = MaterialTheme.elevations.sheet,
            contentWindowInsets = { BottomSheetDefaults.windowInsets.only(WindowInsetsSides.Bottom) },
        ) {
            // The lambda handed to AnalyticsScreen clears the selection, closing the sheet.
            AnalyticsScreen { selectedItem = null }

            // Whichever variant is picked, its value is ignored and the parent channel is
            // reported; this lambda leaves selectedItem set.
            channelVariants(item) { _ ->
                onQuoteClicked(item.channel)
            }
        }
    }

    val showRewardValues: Boolean
    val list: List<PurchasableRewardChannel>

    // Loading and Error show the raw items with reward values hidden and the see-all tile forced
    // on; only Success reads displayItems and its own showRewardValues and showSeeAll flags.
    when (quoteRailState) {
        is ListState.Loading -> {
            showRewardValues = false
            list = quoteRailState.items.withSeeAllItem()
        }

        is ListState.Error -> {
            showRewardValues = false
            list = quoteRailState.items.withSeeAllItem()
        }

        is ListState.Success -> {
            showRewardValues = quoteRailState.showRewardValues
            list = quoteRailState.displayItems.withSeeAllItem(quoteRailState.showSeeAll)
        }
    }

    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each chunk becomes one vertical column: with 5 items and itemsPerRow 2 the rail shows
        // columns of 2, 2 and 1 tiles. chunked throws IllegalArgumentException if itemsPerRow is
        // zero or negative.
        list.chunked(itemsPerRow).forEach { items ->
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Any entry whose value equals the sentinel string renders as the see-more tile
                // instead of a quote tile.
                items.forEach { channel ->
                    if (channel.value == "see_all_item") {
                        SeeMoreChip(
                            modifier = Modifier.testTag("buy_a_product_carousel_see_more_tile"),
                            showRewardValues = showRewardValues,
                            onClick = onSeeAllTapped,
                        )
                    } else {
                        QuoteChip(
                            icon = channel.channel.icon,
                            titleLong = channel.channel.titleLong,
                            label = if (channel.subtitle != null && channel.value != null) {
                                stringResource(channel.subtitle, channel.value)
                            } else {
                                ""
                            },
                            showRewardValues = showRewardValues,
                            onClick = {
                                if (channel.variants.isNullOrEmpty()) {
                                    onQuoteClicked(channel.channel)
                                } else {
                                    selectedItem = channel
                                }
                            },
                        )
                    }

                    // Invisible filler keeps the last column aligned when an odd item count is split into rows.
                    if (
                        itemsPerRow > 1 &&
                        list.last() == channel &&
                        (list.size % 2) == 1
                    ) {
                        // With itemsPerRow 2 and 5 entries the last column holds one tile, so this
                        // zero-alpha copy fills the second slot and keeps that column as tall as
                        // the others; its click does nothing.
                        SeeMoreChip(
                            modifier = Modifier.alpha(0f),
                            showRewardValues = showRewardValues,
                            onClick = {},
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns the receiver itself when showSeeMore is false; otherwise a new list with the sentinel
 * appended, leaving the receiver unmodified.
 */
private fun List<PurchasableRewardChannel>.withSeeAllItem(
    showSeeMore: Boolean = true,
): List<PurchasableRewardChannel> {
    if (!showSeeMore) return this

    return toMutableList().also {
        // The sentinel uses Channel.Savings and an empty variant list; positional nulls fill the
        // two unnamed constructor parameters.
        it.add(
            PurchasableRewardChannel(
                channel = Channel.Savings,
                null,
                value = "see_all_item",
                null,
                variants = emptyList(),
            )
        )
    }
}
