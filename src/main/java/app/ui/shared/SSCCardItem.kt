package app.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources
import app.theme2.AppColors
import app.theme2.Typography
import app.ui.composables.coreShadows
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter

/**
 * This is the overall Component used to build a card.
 * The composable takes the following inputs:
 *
 * - [modifier], the layout properties of the component. This shall be propagated and applied on the
 *   main composable.
 * - [showNewLabel], whether to display the new label on top of the card.
 * - [imageContent] the content shown at the top of the card.
 * - [bottomContent] the content shown below [imageContent].
 * - [onClick], invoked when the card is clicked.
 */
@Composable
fun SSCCardItem(
    modifier: Modifier = Modifier,
    showNewLabel: Boolean = false,
    imageContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    onClick: () -> Unit = {}
) {
    // Modifier order matters. The shadow comes before the clip so it is not cut off. Clicks come
    // after the clip so the ripple stays within the rounded corners. Merged semantics make
    // accessibility services read the card as one item.
    Box(
        modifier = modifier
            .coreShadows()
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = AppColors.header,
                shape = RoundedCornerShape(8.dp)
            )
            .semantics(mergeDescendants = true) {}
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .clip(shape = RoundedCornerShape(8.dp))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image content is stacked above the bottom content.
            imageContent()
            bottomContent()
        }
        // Drawn after the Column, so inside the Box it sits over the card content at the top-start
        // corner.
        if (showNewLabel)
            NewLabel()
    }
}

/**
 * Displays the new label.
 * The label is drawn over the top-start corner of the card.
 */
@Composable
private fun NewLabel() {
    // The first padding keeps the pill 12dp in from the card edge. The background is drawn inside
    // that. The second padding spaces the icon and text 8dp and 4dp within the pill.
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)
            .background(color = AppColors.chip, shape = RoundedCornerShape(44.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text beside the icon carries the meaning.
        Icon(
            painter = painterResource(DrawableResources.newLabelIcon),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.surface
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(StringResources.newLabel), style = Typography.h6)
    }
}

/**
 * Shows the image at [url], with a placeholder in previews, while loading and on error.
 */
@Composable
fun SSCCardImage(url: String) {
    // Previews load no network images, so a box with the same fixed ratio stands in.
    if (LocalInspectionMode.current) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.084745762711864f)
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )
        return
    }

    val painter = rememberAsyncImagePainter(url)
    // The state is collected so that recomposition switches branches as loading progresses.
    val imageLoadState by painter.state.collectAsState()
    when (imageLoadState) {
        is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Loading -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            )
        }
        is AsyncImagePainter.State.Success -> {
            // Crop fills the fixed-ratio box and trims images of other shapes. At 300dp wide, the
            // height is about 144dp.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.084745762711864f),
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
        is AsyncImagePainter.State.Error -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            )
        }
    }
}
