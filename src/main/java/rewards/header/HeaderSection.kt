/*
 * Draws a screen header with a column whose background reaches under the status bar. The column
 * stacks a row holding a centred title, caller-supplied content, a fixed gap and an optional
 * gradient divider. The style decides whether that row gets a back button on the left, an icon
 * button on the right, or neither. All state comes from the parameters, and the two taps are
 * passed to the caller's callbacks.
 */
package rewards.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ColorPalette
import app.theme2.AppColors
import rewards.R
import app.theme2.Typography

/**
 * A DefaultStyle shows the back button and an IconStyle shows the trailing icon button. A style
 * that is neither shows only the title. onIconClicked is only used by IconStyle, and spacing sets
 * the gap after content, 32 dp by default.
 */
@Composable
internal fun BaseHeaderSection(
    title: String,
    isDividerVisible: Boolean,
    style: CashbackStyle = CashbackStyle.DefaultStyle,
    onBackClicked: () -> Unit,
    onIconClicked: (() -> Unit)? = null,
    spacing: Dp = 32.dp,
    content: @Composable ColumnScope.() -> Unit = {}
) {

    // The column consumes the status bar insets so that inset-aware children do not pad for them
    // again. The Spacer below adds that height itself.
    Column(
        modifier = Modifier
            .testTag("tag_cashback_header_container")
            .background(AppColors.placeholderColor)
            .consumeWindowInsets(WindowInsets.statusBars),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Its height equals the top status bar inset, so it is zero where there is no status bar.
        Spacer(
            modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 8.dp)
        ) {
            // The back button has no alignment, so it sits at the Box's default top-start corner.
            if (style is CashbackStyle.DefaultStyle) {
                IconButton(
                    onClick = onBackClicked,
                    modifier = Modifier.background(
                        color = AppColors.iconBackground,
                        shape = RoundedCornerShape(4.dp)
                    ).size(24.dp)
                ) {
                    Icon(
                        modifier = Modifier.padding(4.dp),
                        painter = painterResource(id = R.drawable.go_back_arrow),
                        contentDescription = null
                    )
                }
            }
            // The title fills the width and is centred in the Box, so it stays in the middle
            // whichever button is drawn beside it.
            Text(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                text = title,
                style = Typography.body2,
                color = AppColors.linkColor,
                textAlign = TextAlign.Center
            )
            if (style is CashbackStyle.IconStyle) {
                IconButton(
                    onClick = { onIconClicked?.invoke() },
                    modifier = Modifier.align(Alignment.CenterEnd).background(
                        color = AppColors.iconBackground,
                        shape = RoundedCornerShape(4.dp)
                    ).size(24.dp)
                ) {
                    Icon(
                        modifier = Modifier.padding(4.dp),
                        painter = painterResource(id = R.drawable.close_click_area_x),
                        contentDescription = null
                    )
                }
            }
        }
        // Content added by the caller goes between the button row and the spacing gap.
        content()
        Spacer(
            modifier = Modifier.height(spacing),
        )
        // When shown, the divider is a full-width bar 3 dp tall filled with a horizontal gradient
        // of AppColors.gradient.
        if (isDividerVisible) {
            Box(
                modifier = Modifier
                    .background(Brush.horizontalGradient(AppColors.gradient))
                    .fillMaxWidth()
                    .height(3.dp)
            )
        }
    }
}
