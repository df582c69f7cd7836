/*
 * Draws the small fixed-width tiles of the quote rails: QuoteChip for one product and SeeMoreChip
 * for the last tile. Both are built on the private ChipTile, which gives them the same width,
 * shape, border and centred column. showRewardValues decides whether a tile gets a third, reward
 * line.
 */
package app.rewards.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources

/**
 * A product tile of the quote rails: the channel's icon and title and, when reward values are
 * shown and there is one, the reward on offer.
 */
@Composable
fun QuoteChip(
    @DrawableRes icon: Int,
    @StringRes titleLong: Int,
    label: String,
    showRewardValues: Boolean,
    onClick: () -> Unit,
) {
    ChipTile(onClick = onClick, modifier = Modifier) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(32.dp))
        Text(
            text = stringResource(titleLong),
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
        )
        // The reward line needs both the switch on and a non-empty label. If either is missing,
        // the tile holds only the icon and title.
        if (showRewardValues && label.isNotEmpty()) {
            Text(
                text = label,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The last tile of the quote rails, leading to all channels.
 */
@Composable
fun SeeMoreChip(
    modifier: Modifier = Modifier,
    showRewardValues: Boolean,
    onClick: () -> Unit,
) {
    ChipTile(onClick = onClick, modifier = modifier) {
        Image(
            painter = painterResource(DrawableResources.icSeeAll),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        Text(
            text = stringResource(StringResources.seeAll),
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
        )
        // An empty text in the reward style still takes one label line of height. With rewards
        // shown, this keeps the tile as tall as quote chips that show a reward.
        if (showRewardValues) {
            Text(text = "", style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
private fun ChipTile(
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The whole Surface is the click target. The 96dp width is appended to the caller's modifier,
    // so a size the caller already set comes earlier in the chain and takes precedence.
    Surface(
        onClick = onClick,
        modifier = modifier.width(96.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Children stack in the centred column with 4dp between them.
            content()
        }
    }
}
