/*
 * Renders a referral card with a more-info button, a referral message and a centered share button.
 * It holds no state: both taps go straight to the caller's callbacks, and the message text depends
 * only on whether url is null.
 */
package referafriend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composables.FutureCxSecondaryButton
import app.ui.composables.FutureCxPrimaryButton
import app.resources2.R.drawable as DrawableResources
import app.resources2.R.string as StringResources
import app.theme2.Typography

@Composable
fun ReferAFriend(
    modifier: Modifier = Modifier,
    url: String?,
    onMoreInfoTapped: () -> Unit,
    onShareTapped: () -> Unit,
) {
    // The caller's modifier comes first, then full width and 6dp vertical padding. spacedBy puts
    // 16dp between the button, the message and the share row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        FutureCxSecondaryButton(
            modifier = Modifier.testTag("raf_more_info"),
            text = stringResource(StringResources.referAFriendTitle),
            onClick = onMoreInfoTapped,
        )

        // Without a referral url the generic message is shown.
        val text = if (url == null) {
            stringResource(StringResources.referralMessage)
        } else {
            // The url fills the format argument of referralMessageWithUrl.
            stringResource(StringResources.referralMessageWithUrl, url)
        }

        // The chosen string passes through annotatedText with the onSurface color, and the same
        // color is also set as the Text's default color.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = annotatedText(text, MaterialTheme.colorScheme.onSurface),
            style = Typography.body2,
            color = MaterialTheme.colorScheme.onSurface,
        )

        ShareButton(onClick = onShareTapped)
    }
}

@Composable
private fun ShareButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier,
    ) {
        // The equal-weight spacers on either side make the Row take the full available width and
        // split the leftover space evenly. This centers the button, which keeps its own measured
        // width.
        Spacer(modifier = Modifier.weight(1f))
        FutureCxPrimaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("refer_a_friend_share_referral_link_button"),
            text = "Share referral link",
            iconRes = DrawableResources.share,
            onClick = onClick,
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
