/*
 * Renders a full-screen interstitial for cashback redemption: a full-width image above a centered
 * headline built from two string resources. The composable takes no parameters and reads no state,
 * so it shows the same content every time it is composed. The root column carries a test tag
 * naming it a loader, so UI tests can find it.
 */
package app.rewards.wallet2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources
import app.theme2.AppColors
import app.theme2.Typography

@Composable
fun RedemptionInterstitial() {
    // Title and message go into one annotated string so they render as a single centered Text that
    // wraps as one paragraph. The span colors (white for the title, the border color for the
    // message) cover every character, so they set the visible colors.
    val descriptionText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.White)) {
            append(stringResource(id = StringResources.redemptionInterstitialTitle))
        }
        withStyle(style = SpanStyle(color = AppColors.border)) {
            append(stringResource(id = StringResources.redemptionInterstitialMessage))
        }
    }

    // Background is applied before the inset padding, so it also fills behind the status and
    // navigation bars while the content stays inside them. fillMaxSize comes last, so the column
    // fills only the space left after the insets, and Arrangement.Center centers vertically within
    // that area.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .testTag("cashback_redemption_interstitial_loader")
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // FillWidth scales the image to the full width and derives its height from the image's
        // aspect ratio.
        Image(
            painter = painterResource(id = DrawableResources.redemptionInterstitialImage),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The top padding separates the headline from the image. wrapContentSize limits the text
        // to its measured size, and the column's horizontal alignment centers it.
        Text(
            modifier = Modifier.padding(top = 16.dp).wrapContentSize(),
            text = descriptionText,
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = Typography.headline
        )
    }
}
