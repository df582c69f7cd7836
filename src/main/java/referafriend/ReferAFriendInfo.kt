/*
 * Builds the refer-a-friend info screen as one column: a centered header, a scrollable list of
 * incentive rows, then the FAQ link. The incentive list takes the height left over by weight, so
 * the header and FaqsLink stay in place and only the list scrolls. Each row shows an icon, the
 * incentive name and an amount badge.
 */
package referafriend

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import rewards.header.FaqsLink
import app.resources2.R.drawable as DrawableResources
import app.resources2.R.string as StringResources
import app.theme2.AppColors
import app.theme2.Typography

@Composable
fun ReferAFriendInfo(
    modifier: Modifier = Modifier,
    incentives: List<ReferAFriendIncentive>,
    onSeeFaqsTapped: () -> Unit,
) {
    // The chain starts from a fresh Modifier, and the caller's modifier is appended last with
    // then. So any padding the caller passes applies inside the fixed 40dp top, 24dp bottom and
    // 16dp horizontal padding.
    Column(
        modifier = Modifier
            .padding(top = 40.dp, bottom = 24.dp)
            .padding(horizontal = 16.dp)
            .testTag("test_tag_refer_a_friend_info_content")
            .fillMaxSize()
            .then(modifier),
    ) {
        HeaderSection()
        Spacer(modifier = Modifier.height(32.dp))
        Incentives(incentives = incentives)
        FaqsLink(onSeeFaqsTapped)
    }
}

/**
 * The ColumnScope receiver is what allows weight(1f) here. The weight gives the Box all the height
 * left after the header, the 32dp spacer and the FAQ link, and that bounded height is what lets
 * the inner verticalScroll scroll instead of growing without limit.
 */
@Composable
private fun ColumnScope.Incentives(incentives: List<ReferAFriendIncentive>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // Each incentive is drawn with a divider above it. An empty list draws nothing, but
            // the Box still takes up the remaining space.
            incentives.forEach {
                HorizontalDivider()
                Row(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        // Read each incentive row as a single element.
                        .semantics(mergeDescendants = true) {
                        },
                ) {
                    // The icon has no content description, so only the two texts are read when the
                    // row is merged for accessibility.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = it.icon),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // weight(1f) gives the name all width left after the icon, the 8dp spacer and
                    // the badge, which pushes the badge to the row's end.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = it.name,
                        color = AppColors.secondary,
                        style = Typography.body2,
                    )
                    // The amount is formatted into incentiveAmount. The background is applied
                    // before the padding, so the rounded colored area includes the 8dp/4dp inset.
                    // The 80dp minimum width keeps short amounts from shrinking their badge below
                    // that width.
                    Text(
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                            .widthIn(min = 80.dp)
                            .padding(
                                horizontal = 8.dp,
                                vertical = 4.dp,
                            ),
                        text = stringResource(StringResources.incentiveAmount, it.amount),
                        color = AppColors.surface,
                        textAlign = TextAlign.Center,
                        style = Typography.label,
                    )
                }
            }
        }
    }
}

/**
 * Stacks the header image, the title and the description, all centered horizontally with 16dp
 * between them.
 */
@Composable
private fun HeaderSection() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The background comes before the 14dp padding, so the image sits inset inside a
        // 12dp-rounded box filled with the primary color.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp))
                .padding(14.dp),
        ) {
            Image(
                painter = painterResource(DrawableResources.referAFriendHeader),
                contentDescription = null,
            )
        }
        Text(
            stringResource(StringResources.referAFriendTitle),
            textAlign = TextAlign.Center,
            style = Typography.title2,
        )
        // The description reuses the secondary color used for incentive names, under the
        // title-styled heading.
        Text(
            stringResource(StringResources.referAFriendDescription),
            color = AppColors.secondary,
            textAlign = TextAlign.Center,
            style = Typography.body1,
        )
    }
}
