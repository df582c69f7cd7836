/*
 * Draws a reward promotion as a full-width outlined card: a 50dp image, then a title over a
 * description, then a chevron when the promotion has a non-blank action. A single hasCallback
 * check both enables the tap and decides whether the chevron shows, so the card is never tappable
 * without a chevron or the reverse. A tap hands the whole Promotion back to onRewardTapped rather
 * than just its action. In previews a plain box takes the place of the network image.
 */
package onboarded

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.eligibility.Promotion
import app.theme2.Typography
import coil3.compose.AsyncImage

@Composable
fun RewardPromotion(rewardPromotion: Promotion, onRewardTapped: (Promotion) -> Unit) {
    // True only when action is non-null and holds a non-whitespace character, so an action of " "
    // gives an inert card with no chevron.
    val hasCallback = !rewardPromotion.action.isNullOrBlank()
    // Modifier order matters here: the first horizontal padding is an outer margin outside the
    // clickable area, the 4dp clip before clickable shapes the ripple, the border and background
    // draw with 8dp corners, and the final 16dp padding insets the content.
    Box(
        modifier = Modifier
            .testTag("tag_reward_promotion")
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(enabled = hasCallback) { onRewardTapped(rewardPromotion) }
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder keeps the same 50dp size, so the preview layout matches the real
            // card.
            if (LocalInspectionMode.current) {
                // Placeholder instead of loading the image in previews
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.onSurface, RoundedCornerShape(4.dp))
                        .size(50.dp)
                )
            } else {
                // The image is marked decorative with a null description, so screen readers
                // announce only the title and description.
                AsyncImage(
                    model = rewardPromotion.image,
                    contentDescription = null,
                    modifier = Modifier.size(50.dp)
                )
            }

            // Weight 1f gives the text column all width left over after the image and any chevron,
            // which pushes the chevron to the trailing edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = rewardPromotion.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = Typography.label
                )

                Text(
                    text = rewardPromotion.description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = Typography.overline
                )
            }
            if (hasCallback) {
                // The test tag lets tests check that the chevron appears exactly when the card is
                // tappable.
                Icon(
                    painter = painterResource(DrawableResources.chevron),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("tag_reward_promotion_chevron"),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}
