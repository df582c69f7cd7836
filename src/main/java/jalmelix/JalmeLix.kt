/*
 * Lays out a scrollable FAQ sheet from top to bottom: a centered info icon on a rounded tile, a
 * centered headline, one FaqSheetPoint row per FaqPoint in list order, and an optional FAQ link
 * pushed below them. FaqSheetPoint draws each row as a tinted icon beside a title and a subtitle.
 * Points come from callers, for example the lists built by earnRewardsInfo, whatIsSSCInfo or
 * howItWorksInfo.
 */
package jalmelix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import rewards.header.FaqsLink
import app.channel.DrawableResources
import app.theme2.AppColors
import app.theme2.Typography

/**
 * The caller's modifier is applied first, before the test tag, padding and scroll. With showLink
 * left at true and onClick null, the link still shows, but tapping it does nothing.
 */
@Composable
internal fun FaqSheetContent(
    modifier: Modifier = Modifier,
    title: String,
    points: List<FaqPoint>,
    showLink: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Padding is applied before verticalScroll, so the 24dp inset stays fixed while the content
    // scrolls inside it.
    Column(
        modifier = modifier
            .testTag("info_sheets_container")
            .padding(24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // align overrides the column's Start alignment for this tile only. 14dp of padding around
        // the 24dp image gives a 52dp square tile.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(AppColors.iconBackground, RoundedCornerShape(12.dp))
                .padding(14.dp)
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(id = DrawableResources.ic_coupon_info),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // fillMaxWidth is what lets TextAlign.Center center the title across the sheet, because
        // the column would otherwise place it at the start.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = Typography.headline
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Rows are 24dp apart, with another 24dp below the last one. An empty points list leaves
        // only that 24dp bottom padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Rows keep the order of the points list, with no sorting or filtering.
            points.forEach { point ->
                FaqSheetPoint(
                    icon = point.icon,
                    title = point.title,
                    subtitle = point.subtitle,
                )
            }
        }
        // Pushes the link to the bottom of the sheet
        Spacer(modifier = Modifier.weight(1f))
        // When showLink is false, no link is drawn. onClick?.invoke turns a null handler into a
        // no-op tap.
        if (showLink) {
            FaqsLink { onClick?.invoke() }
        }
    }
}

/**
 * Draws one row with a 24dp icon, then a title above a subtitle, 16dp to the right. The icon and
 * the text column are vertically centered against each other.
 */
@Composable
internal fun FaqSheetPoint(icon: Int, title: String, subtitle: AnnotatedString) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tinting with AppColors.primary replaces the drawable's own colors.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.primary
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                style = Typography.subtitle
            )
            // Span styles inside the subtitle, such as the superscript part from howItWorksInfo,
            // are kept. The onBackground color applies wherever a span sets no color of its own.
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onBackground,
                style = Typography.body2
            )
        }
    }
}
