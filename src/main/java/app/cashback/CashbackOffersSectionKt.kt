/*
 * Builds the cashback offers block of a Compose screen: a heading with an info action and a
 * see-all link, a one-line subheading, and a sideways-scrolling two-row grid of retailer tiles.
 * CashbackOffersSection stacks these in that order and passes the caller's callbacks down. The
 * grid layer turns each CashbackOffer into a RetailerImage and reports taps by list position,
 * which is then mapped back to the offer. Both see-all entry points, the heading link and the last
 * grid tile, end in onSeeAllClicked. Retailer logos load from their URL at runtime but come from a
 * bundled drawable under inspection mode.
 */
package app.cashback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.shared.SectionHeading
import app.channel.DrawableResources
import app.channel.StringResources
import app.ui.composables.cardShadow
import app.rewards.ui.RewardsTap
import app.theme2.ColorPalette
import app.theme2.AppColors
import app.theme2.Typography
import coil.compose.AsyncImage

@Composable
fun CashbackOffersSection(
    cashbackOffers: List<CashbackOffer>,
    modifier: Modifier = Modifier,
    onHowItWorksClicked: () -> Unit,
    onSeeAllClicked: () -> Unit,
    onCashbackRetailerTap: (CashbackOffer) -> Unit
) {
    // The caller's modifier gets 6dp of vertical padding here, and the three parts are separated
    // by 12dp spacers.
    Column(modifier = modifier.padding(vertical = 6.dp)) {
        CashbackHeading(onHowItWorksClicked, onSeeAllClicked)
        Spacer(Modifier.size(12.dp))
        CashbackSubHeading()
        Spacer(Modifier.size(12.dp))
        // The lambda ignores the RewardsTap value the grid passes, so tapping the see-all tile
        // calls the same onSeeAllClicked as the heading link.
        CashbackRetailersGrid(
            cashbackOffers,
            onCashbackRetailerTap,
            onSeeAllTap = { onSeeAllClicked() }
        )
    }
}

@Composable
private fun CashbackRetailersGrid(
    offers: List<CashbackOffer>,
    onTap: (CashbackOffer) -> Unit,
    onSeeAllTap: (RewardsTap) -> Unit = { }
) {
    // The mapping keeps the list order, so a tile's grid index equals its offer's index in offers,
    // and onTap relies on this for offers[index]. The grid shows only a prefix of this list, so
    // that index always falls inside offers.
    val gridImages = offers.map { RetailerImage(it.cashbackPercent, it.name, it.logoUrl) }
    TwoRowHorizontalImageGrid(
        gridImages = gridImages,
        modifier = Modifier.testTag("tag_cashback_offers_grid"),
        onImageClick = { index -> onTap(offers[index]) },
        onSeeAllClick = { onSeeAllTap(RewardsTap.ViewAllRetailers) }
    )
}

/**
 * Shows up to 23 retailer tiles plus one see-all tile in a lazily composed grid with two fixed
 * rows. Items fill the top row and then the bottom row of each column. With 30 images, 23 tiles
 * plus the see-all tile make 24 items in 12 columns, and the see-all tile ends up in the bottom
 * row of the last column. The caller's modifier goes to the grid, not to the outer Box.
 */
@Composable
fun TwoRowHorizontalImageGrid(
    gridImages: List<RetailerImage>,
    modifier: Modifier = Modifier,
    onImageClick: (Int) -> Unit,
    onSeeAllClick: () -> Unit = {}
) {
    // At most 23 brand tiles; the see-all tile is appended after them.
    val visibleImages = gridImages.take(23)
    Box(modifier = Modifier.height(IntrinsicSize.Max).fillMaxWidth()) {
        // There are two fixed rows with 12dp spacing in a 242dp height, and the content padding is
        // only horizontal. So each row is (242 − 12) / 2 = 115dp tall, and each tile is 108dp
        // wide.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(2),
            modifier = modifier.height(242.dp),
            state = rememberLazyGridState(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // index counts within visibleImages, which is a prefix of gridImages, so it is valid
            // for the caller's list too. Clipping before clickable keeps the press ripple inside
            // the rounded corners. The brand name is used as both the test tag and the
            // accessibility description, because the logo itself has no description.
            itemsIndexed(visibleImages) { index, gridImage ->
                Column(
                    modifier = Modifier
                        .cardShadow()
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onImageClick(index) }
                        .width(108.dp)
                        .testTag(gridImage.brandName)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .semantics { contentDescription = gridImage.brandName }
                ) {
                    // The logo sits centred above the badge.
                    BrandImage(gridImage, Modifier.align(Alignment.CenterHorizontally))
                    // The badge formats gridImage.cashback into the cashbackBadge string. It
                    // stretches across the tile's padded width, on its own 4dp-rounded background.
                    Text(
                        text = stringResource(StringResources.cashbackBadge, gridImage.cashback),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppColors.badgeBackground, RoundedCornerShape(4.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = Typography.badge.copy(color = ColorPalette.badgeText)
                    )
                }
            }
            // This tile is added after the brand tiles in every case, so an empty gridImages list
            // still shows the see-all tile on its own.
            item {
                // SpaceBetween puts the icon at the top of the 115dp cell and the label at the
                // bottom. The border is the only visual cue that sets this tile apart from the
                // brand tiles.
                Column(
                    modifier = Modifier
                        .cardShadow()
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = onSeeAllClick)
                        .width(108.dp)
                        .testTag("tag_cashback_see_all_card")
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                        .border(1.dp, AppColors.cardBorder, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon has no description because the label below already names the
                    // action.
                    Image(
                        imageVector = ImageVector.vectorResource(DrawableResources.icSeeAll),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp)
                    )
                    Text(
                        text = stringResource(StringResources.seeAll),
                        color = ColorPalette.seeAllLabel,
                        textAlign = TextAlign.Center,
                        style = Typography.seeAllLabel
                    )
                }
            }
        }
    }
}

@Composable
private fun BrandImage(gridImage: RetailerImage, modifier: Modifier = Modifier) {
    // background comes before padding and size, so the grey fill covers the 64dp image and also
    // the 8dp of bottom padding. The result is a 64 by 72dp grey block.
    val imageModifier = modifier
        .background(Color.LightGray)
        .padding(bottom = 8.dp)
        .size(64.dp)
    // Static placeholder in previews instead of loading the remote logo.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(DrawableResources.brandPlaceholder),
            contentDescription = null,
            modifier = imageModifier
        )
    } else {
        // Coil loads logoUrl asynchronously, and only the grey background shows until the image
        // arrives. FillWidth scales the logo to the 64dp width.
        AsyncImage(
            model = gridImage.logoUrl,
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.FillWidth
        )
    }
}

@Composable
private fun CashbackHeading(onHowItWorksClick: () -> Unit, onSeeAllClick: () -> Unit) {
    // The info action on the title is wired to onHowItWorksClick, and the see-all link is passed
    // as SectionHeading's trailing content.
    SectionHeading(
        title = stringResource(StringResources.cashbackTitle),
        onInfoClick = onHowItWorksClick
    ) {
        Text(
            text = stringResource(StringResources.seeAll),
            modifier = Modifier
                .testTag("tag_cashback_see_all")
                .clickable { onSeeAllClick() },
            textAlign = TextAlign.Start,
            style = Typography.link.copy(color = ColorPalette.link)
        )
    }
}

@Composable
fun CashbackSubHeading() {
    // The 16dp start padding matches the grid's horizontal content padding, so the text lines up
    // with the first tile.
    Text(
        text = stringResource(StringResources.cashbackSubheading),
        modifier = Modifier.padding(start = 16.dp),
        style = Typography.subheading.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
    )
}
