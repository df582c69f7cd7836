package rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.eligibility.CouponV2
import coil.compose.AsyncImage

/**
 * A tappable coupon card of the coupons carousel: [topContent] (the coupon's picture) above
 * [bottomContent] (its texts), on a rounded surface.
 */
@Composable
internal fun CouponCard(
    modifier: Modifier = Modifier,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = modifier.testTag("test_tag_coupon_card"),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column {
            topContent()
            bottomContent()
        }
    }
}

/** The coupon's picture across the top of its card, loaded from [imageUrl]. */
@Composable
internal fun CouponCardImage(imageUrl: String) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().height(120.dp),
        contentScale = ContentScale.Crop,
    )
}

/** The first line of a coupon's card: its headline. */
internal val CouponV2.title: String
    get() = headlineCopy

/** The date a coupon's card gives as its expiry ("Expires …"). */
internal val CouponV2.subtitle: String
    get() = formattedExpirationDate
