package garrinor.components

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Displays the header carousel with the provided wallet and credit scoring content.
 * The carousel scrolls horizontally and snaps to its items.
 *
 * @param wallet The wallet carousel item.
 * @param creditScoring The credit scoring carousel item.
 */
@Composable
fun HeaderCarousel(
    wallet: @Composable () -> Unit,
    creditScoring: @Composable () -> Unit
) {
    // onSizeChanged reports pixels, and dividing by this factor converts the width to dp.
    val density = LocalDensity.current.density
    // The same state drives both the row and the snap behaviour, so snapping follows the row's
    // actual item positions.
    val scrollState = rememberLazyListState()
    // The 300 dp widths apply only until the first size change replaces them.
    var walletWidth by remember { mutableStateOf(300.dp) }
    var creditScoringWidth by remember { mutableStateOf(300.dp) }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { size ->
                // Item widths follow the width of the carousel itself
                val viewPortWidth = size.width / density
                // The wallet item takes 85% of the carousel width. For example, a 400 dp carousel
                // gives 340 dp.
                walletWidth = (viewPortWidth * 0.85f).dp
                // The credit scoring item is a fixed 48 dp narrower than the carousel. For
                // example, 400 dp gives 352 dp. The two widths are equal only at 320 dp, and above
                // that the wallet item is narrower.
                creditScoringWidth = (viewPortWidth - 48).dp
            },
        state = scrollState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = rememberSnapFlingBehavior(scrollState)
    ) {
        item {
            Box(Modifier.width(walletWidth)) {
                wallet()
            }
        }
        item {
            Box(Modifier.width(creditScoringWidth)) {
                creditScoring()
            }
        }
    }
}
