/*
 * Draws the screen shown after a successful redemption. The given value is formatted as an amount,
 * and a full-screen column over the card colour stacks an illustration, a layered decorative
 * backdrop, a title that contains the amount, a message and a button. Weighted spacers share the
 * leftover height between these pieces. The only behaviour is the button, which calls the given
 * onClick.
 */
package app.rewards.wallet2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources
import app.theme2.AppColors
import app.theme2.Typography
import app.ui.composables.FutureCxSecondaryButton
import com.dalmefen.phoenix.domain.format.MoneyFormat
import java.math.BigDecimal

@Composable
fun RedemptionSuccess(
    value: BigDecimal,
    onClick: () -> Unit
) {
    // success item
    val amount = MoneyFormat.formatWithTrailingZeros(value, "GBP")

    // The background sits on the outer Box, so the card colour also fills the areas behind the
    // system bars that the inner column pads away from.
    Box(modifier = Modifier
        .background(AppColors.card)) {
        // The status bar and navigation bar insets keep content clear of the system bars, and the
        // fixed padding adds 25dp at the top and 16dp at the bottom on top of them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .navigationBarsPadding()
                .padding(
                    top = 25.dp, bottom = 16.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weights 0.75, 0.25 and 1 (below) add up to 2, so leftover height is split in
            // that ratio. For example, 400dp free gives 150dp here, 50dp below the illustration
            // and 200dp above the button.
            Spacer(modifier = Modifier.weight(0.75f))
            Image(
                imageVector = ImageVector.vectorResource(id = DrawableResources.redemptionIllustration),
                contentDescription = null
            )
            Spacer(modifier = Modifier.weight(0.25f))
            // decorative images placed around the box, drawn over by the background image
            Box(modifier = Modifier) {
                // offset moves only where the image is drawn, not its layout slot. The negative
                // values push it past the Box's top-left corner without moving siblings.
                Image(
                    painter = painterResource(id = DrawableResources.blurredDecoration),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(x = (-20).dp, y = (-110).dp)
                        .blur(1.dp)
                        .alpha(0.36f)
                )
                // This image is turned by -16.4 degrees and enlarged 1.2 times around its own
                // centre, then faded to 60% opacity.
                Image(
                    painter = painterResource(id = DrawableResources.tiltedDecoration),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .offset(x = (-25).dp, y = 50.dp)
                        .rotate(-16.4f)
                        .scale(1.2f)
                        .alpha(0.6f)
                )
                Image(
                    painter = painterResource(id = DrawableResources.faintDecoration),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 10.dp, y = (-100).dp)
                        .alpha(0.7f)
                )
                // Reuses the first decoration's drawable, made 1.5 times larger, turned -45
                // degrees and placed near the right edge.
                Image(
                    painter = painterResource(id = DrawableResources.blurredDecoration),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .offset(x = 20.dp, y = 30.dp)
                        .scale(1.5f)
                        .rotate(-45f)
                        .blur(1.dp)
                        .alpha(0.36f)
                )
                // Box draws its children in order, so this last, full-width image lies over the
                // four decorations, and its size sets the Box that they align to.
                Image(
                    painter = painterResource(id = DrawableResources.successBackground),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillHeight
                )
            }
            // The formatted amount is passed as the format argument of the title string, and the
            // Balanced strategy evens out line lengths when the title wraps.
            Text(
                text = stringResource(
                    id = StringResources.redemptionSuccessTitle,
                    amount
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.LightGray,
                textAlign = TextAlign.Center,
                style = Typography.headline.copy(
                    lineBreak = LineBreak.Heading.copy(
                        strategy = LineBreak.Strategy.Balanced
                    )
                )

            )
            // This spacer is not weighted, so it keeps a fixed 16dp gap between the title and the
            // message.
            Spacer(modifier = Modifier.heightIn(min = 16.dp))
            Text(
                text = stringResource(
                    id = StringResources.redemptionSuccessMessage
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.LightGray,
                textAlign = TextAlign.Center,
                style = Typography.body.copy(
                    lineBreak = LineBreak.Heading.copy(
                        strategy = LineBreak.Strategy.Balanced
                    )
                )

            )
            // Together with the weighted spacer below, this keeps at least 16dp above the button
            // even when no leftover height remains.
            Spacer(modifier = Modifier.height(16.dp))

            Spacer(modifier = Modifier.weight(1f))

            // The test tag lets UI tests find the button, and the padding is applied after it, so
            // the tagged node spans the full width.
            FutureCxSecondaryButton(
                modifier = Modifier
                    .testTag("tag_cashback_redemption_keep_earning")
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                stringResource(id = StringResources.keepEarningButton),
                onClick = onClick
            )
        }
    }
}
