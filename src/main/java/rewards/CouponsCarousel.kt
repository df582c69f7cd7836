/*
 * Renders a titled, horizontally scrolling row of coupon cards, reports each coupon as displayed
 * and forwards taps to the caller. The Box and the Row both size to IntrinsicSize.Max, so cards
 * that fill the maximum height all match the tallest one. Each card shows the coupon image on top
 * and a one-line title with a formatted subtitle below it.
 */
package rewards

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import rewards.CouponCard
import rewards.CouponCardImage
import app.ui.shared.ListItemTitleRow as TitleRow
import app.eligibility.CouponV2
import app.theme2.Typography

@Composable
fun CouponsCarousel(
    title: String,
    coupons: List<CouponV2>,
    onCouponDisplayed: (CouponV2) -> Unit,
    onCouponClicked: (CouponV2) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TitleRow(Modifier.testTag("test_tag_title_row"), title)

        // Intrinsic max height gives fillMaxHeight in the children a finite value, the tallest
        // card's height, instead of an unbounded one.
        Box(modifier = Modifier.height(IntrinsicSize.Max).fillMaxWidth()) {
            // Padding comes after horizontalScroll, so the 16dp inset belongs to the scrolled
            // content: the first and last cards start inset but can scroll to the screen edge.
            Row(
                modifier =
                    Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                        .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // With an empty list, only the title row and an empty strip are shown and no
                // coupon is reported.
                coupons.forEach { coupon ->
                    // Keyed on the whole list, so every coupon is reported again when the list changes
                    LaunchedEffect(coupons) { onCouponDisplayed(coupon) }
                    // Width is fixed at 246dp, and height follows the row's intrinsic maximum, so
                    // a long subtitle on one card makes every card taller.
                    CouponCard(
                        modifier = Modifier.width(246.dp).fillMaxHeight(),
                        topContent = { CouponCardImage(coupon.imageUrl) },
                        bottomContent = { CouponsCardBottomContent(coupon.title, coupon.subtitle) },
                        onClick = { onCouponClicked(coupon) },
                    )
                }
            }
        }
    }
}

@Composable
private fun CouponsCardBottomContent(
    title: String,
    subtitle: String,
) {
    // fillMaxHeight stretches this column to the card's shared height, which leaves any extra
    // space below the subtitle.
    Column(modifier = Modifier.padding(12.dp).fillMaxHeight()) {
        // The title is capped at one line with an ellipsis, so only the subtitle can make a card
        // taller.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(3.dp))
        // The subtitle is inserted into the coupon_card_subtitle format string and has no line
        // limit, so it may wrap.
        Text(
            text = stringResource(R.string.coupon_card_subtitle, subtitle),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = Typography.bodySmall,
        )
    }
}
