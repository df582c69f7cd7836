/*
 * Turns each policy status into a StatusTag with its own localized label, drawable and colours,
 * and passes the caller's modifier through unchanged. The `when` covers all four statuses that
 * dateRange handles, so each status gets exactly one tag. A new status needs a branch here as
 * well.
 */
package garrinor.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dalmefen.phoenix.domain.home.PolicyStatus
import app.theme2.ColorPalette
import app.ui.composables.StatusTag
import resources.R

@Composable
fun PolicyStatusTag(
    policyStatus: PolicyStatus,
    modifier: Modifier = Modifier
) {
    when (policyStatus) {
        // Arguments are positional: label, modifier, painter, then two colours. STARTING_SOON,
        // ACTIVE and ENDED differ only in label, drawable and the last colour.
        PolicyStatus.STARTING_SOON -> StatusTag(
            stringResource(R.string.starting_soon),
            modifier,
            painterResource(R.drawable.cyan_bg),
            Color.Transparent,
            ColorPalette.white()
        )

        PolicyStatus.ACTIVE -> StatusTag(
            stringResource(R.string.active),
            modifier,
            painterResource(R.drawable.product_tag),
            Color.Transparent,
            ColorPalette.green()
        )

        // Only ENDING_SOON passes a non-transparent background colour.
        PolicyStatus.ENDING_SOON -> StatusTag(
            stringResource(R.string.ending_soon),
            modifier,
            painterResource(R.drawable.red_bg),
            ColorPalette.white(),
            ColorPalette.alert()
        )

        // ENDED pairs the click_bg drawable with black as the last colour. Every other status
        // passes white, green or the alert colour there.
        PolicyStatus.ENDED -> StatusTag(
            stringResource(R.string.ended),
            modifier,
            painterResource(R.drawable.click_bg),
            Color.Transparent,
            ColorPalette.black()
        )
    }
}
