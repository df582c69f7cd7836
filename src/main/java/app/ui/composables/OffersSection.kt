/*
 * Shows a list of offers as a heading above a strip of cards that scrolls sideways. OfferTile
 * holds resource ids rather than strings. OffersSection turns them into text with stringResource
 * while composing, so the text follows the current configuration. Each tile's onClick goes
 * straight to its card without being wrapped.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.Typography

/**
 * One offer card: its title (a string resource), its background picture (a drawable resource) and
 * what a tap does.
 */
data class OfferTile(
    @StringRes val title: Int,
    @DrawableRes val background: Int,
    val onClick: () -> Unit
)

/**
 * A titled, horizontally scrolling row of [OfferCard]s, one per tile.
 */
@Composable
fun OffersSection(
    @StringRes title: Int,
    offers: List<OfferTile>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The heading's 16dp horizontal padding matches the row's content padding, so the first
        // card lines up with the title text.
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = Typography.headline
        )
        // Using contentPadding rather than padding lets cards scroll through the 16dp margins
        // while the first and last cards still rest 16dp from the edges. Neighbouring cards sit
        // 12dp apart.
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // No key is given, so items are identified by position. An empty list leaves only the
            // heading and an empty row.
            items(offers) { offer ->
                OfferCard(
                    title = stringResource(offer.title),
                    drawableRes = offer.background,
                    onClick = offer.onClick
                )
            }
        }
    }
}
