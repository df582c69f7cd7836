/*
 * Renders the home screen's promotions section: a title and, below it, a crossfade between a
 * fixed-height loading card and a horizontal carousel of promotion cards, chosen by the
 * PromotionsState passed in. HomePromotionsContent picks the branch, HomeScreenPromotionsCarousel
 * lays out the cards and reports each one through onPromotionViewed as it enters composition, and
 * HomeScreenPromotionCard draws one card from a Coil-loaded banner image, a title and a
 * description. A tap on a card passes that card's Promotion up through onTap; the only state kept
 * here is the carousel's scroll position and each image's load state.
 */
package garrinor.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.homestate.PromotionsState
import app.eligibility.Promotion
import app.theme2.AppColors
import app.theme2.Typography
import app.ui.composables.shadow
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter

@Composable
fun HomePromotionsContent(
    title: String,
    promotionsState: PromotionsState,
    onTap: (Promotion) -> Unit,
    onPromotionViewed: (Promotion) -> Unit,
    testTags: HomePromotionsContentTestTags,
) {
    // On Error the whole section, title included, is left out of composition, so the Crossfade
    // below is removed at once rather than fading out.
    if (promotionsState is PromotionsState.Error) {
        return
    }

    Column {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = Typography.title2,
        )

        // Crossfade compares states by equality, so a new Success holding an equal list does not
        // fade; the title also serves as the animation's label.
        Crossfade(targetState = promotionsState, label = title) { state ->
            when (state) {
                PromotionsState.Loading -> HomeLoadingCard(
                    modifier = Modifier
                        .testTag(testTags.loadingTag)
                        .padding(
                            start = 16.dp,
                            top = 12.dp,
                            end = 16.dp,
                        )
                        .height(110.dp),
                )

                is PromotionsState.Success -> {
                    HomeScreenPromotionsCarousel(
                        promotions = state.promotions,
                        onTap = onTap,
                        onPromotionViewed = onPromotionViewed,
                        modifier = Modifier.testTag(testTags.successTag),
                    )
                }

                // Draws nothing; with the early return above, this branch only keeps the when
                // covering every state.
                PromotionsState.Error -> {
                }
            }
        }
    }
}

@Composable
fun HomeScreenPromotionsCarousel(
    modifier: Modifier,
    promotions: List<Promotion>,
    onTap: (Promotion) -> Unit,
    onPromotionViewed: (Promotion) -> Unit,
) {
    // The scroll state lives only while the carousel is composed, so switching to Loading and back
    // resets the scroll position to the start.
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 12.dp,
            end = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Items have no key and are tracked by position in the list.
        items(promotions) { promotion ->
            LaunchedEffect(promotion) {
                // The effect runs when an item enters composition and again if its Promotion
                // changes by equality, so scrolling a card out and back reports it again. It calls
                // the callback captured when the effect started.
                onPromotionViewed(promotion)
            }
            HomeScreenPromotionCard(promotion, onTap)
        }
    }
}

@Composable
fun HomeScreenPromotionCard(promotion: Promotion, onTap: (Promotion) -> Unit) {
    val isInspectionMode = LocalInspectionMode.current
    // Each card is a fixed 368dp wide; the tag is the promotion's id, so UI tests can find a card
    // by that id.
    Box(
        modifier = Modifier
            .shadow()
            .clickable(onClick = { onTap(promotion) })
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
            .width(368.dp)
            .testTag(promotion.id),
    ) {
        Column(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
                .semantics(mergeDescendants = true) { },
        ) {
            // Uses the same aspect ratio as the loaded image below, so the placeholder takes the
            // same height as a loaded banner.
            if (isInspectionMode) {
                // Previews cannot load remote images, so a placeholder of the banner's size is shown
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.433071f)
                        .background(MaterialTheme.colorScheme.outlineVariant),
                )
            } else {
                val painter = rememberAsyncImagePainter(promotion.image)
                // Reading the painter's state flow recomposes the card on each load step: Empty
                // and Loading show a gray box, Success the image, Error a gray box again.
                val painterState by painter.state.collectAsState()
                when (painterState) {
                    is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Loading -> Box(
                        Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.outlineVariant),
                    )

                    is AsyncImagePainter.State.Success -> Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2.433071f),
                        contentScale = ContentScale.Crop,
                    )

                    is AsyncImagePainter.State.Error -> Box(
                        Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.outlineVariant),
                    )
                }
            }

            // Text sits under the image inside the clipped, bordered column.
            Column(
                Modifier
                    .wrapContentHeight()
                    .padding(12.dp),
            ) {
                // The title is cut to one line and the description to two, each ending in an
                // ellipsis.
                Text(
                    text = promotion.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.title2,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = promotion.description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography.body,
                )
            }
        }
    }
}
