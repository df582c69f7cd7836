/*
 * Builds the composables that show the "powered by" attribution text, with or without the logo
 * image. One row pairs the text and logo under a single accessibility description. Another
 * measures the text's layout so that trailing content sits on the text's baseline. A third centres
 * the first row across the full width. In the baseline row, the Text's onTextLayout callback
 * writes a gap into a float state, and the derived boolean and the Box padding read that state
 * when the row recomposes.
 */
package app.accountcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.theme2.Typography

/**
 * Lays out text and trailing content along the row's bottom edge, then lifts the content by the
 * gap between the text's bottom and its first baseline; reverseOffset inverts the condition for
 * applying that lift.
 */
@Composable
private fun CapHeightAlignedRow(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    style: TextStyle,
    spacerWidth: Dp = 4.dp,
    reverseOffset: Boolean = false,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Holds the gap in pixels and starts at 0, so there is no padding until the first text layout
    // reports a value.
    val offset = remember { mutableFloatStateOf(value = 0F) }

    val badgeVisible =
        remember {
            derivedStateOf {
                val isTopGreaterThanZeroActual =
                    offset.getAlignmentOffset() > 0F
                // True when the gap is positive and reverseOffset is false, or the gap is zero or
                // less and reverseOffset is true; for example, a gap of 3.5 with reverseOffset
                // false gives true.
                isTopGreaterThanZeroActual != reverseOffset
            }
        }

    // Bottom alignment makes the Box padding count up from the same edge the text rests on.
    Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
        Text(
            text = text,
            color = color,
            onTextLayout = { layoutResult ->
                updateAlignmentOffset(offset, layoutResult.size.height, layoutResult.firstBaseline)
            },
            style = style
        )
        Spacer(Modifier.width(spacerWidth))
        Box(
            modifier =
                if (badgeVisible.isBadgeVisible()) {
                    // Lift the content so its bottom sits on the text baseline
                    Modifier.padding(bottom = with(density) { offset.getAlignmentOffset().toDp() })
                } else {
                    Modifier
                }
        ) { content() }
    }
}

@Composable fun PoweredByTransUnion() {
    val context = LocalContext.current

    Row(
        modifier =
            Modifier.clearAndSetSemantics {
                // Replaces the semantics of the text and image below, so accessibility services
                // read only this one description.
                contentDescription = context.getString(ResourceIds2.poweredByTransUnionDescription)
            }
    ) {
        // The 10 dp top padding lowers the text relative to the 20 dp logo, which is centred
        // vertically in the row.
        Text(
            text = stringResource(ResourceIds2.poweredByTransUnionText),
            modifier = Modifier.padding(top = 10.dp, end = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            style = Typography.tiny
        )

        Image(
            painter = painterResource(id = DrawableResourceIds.transUnionLogo),
            contentDescription = stringResource(id = ResourceIds2.transUnionLogoDescription),
            modifier = Modifier.height(20.dp).align(Alignment.CenterVertically)
        )
    }
}

/**
 * Shows the same attribution text through the baseline-aligned row, with a 5 dp gap and empty
 * trailing content.
 */
@Composable
fun PoweredByTransUnionBadge(reverseOffset: Boolean = false) {

    val context = LocalContext.current
    CapHeightAlignedRow(
        modifier =
            Modifier.clearAndSetSemantics {
                contentDescription = context.getString(ResourceIds2.poweredByTransUnionDescription)
            },
        text = stringResource(ResourceIds2.poweredByTransUnionText),
        color = MaterialTheme.colorScheme.primary,
        style = Typography.tiny,
        spacerWidth = 5.dp,
        reverseOffset = reverseOffset
    ) {}
}

@Composable
fun PoweredByTransUnionOnly(modifier: Modifier = Modifier) {
    // Fills the available width and centres the attribution horizontally, with 16 dp above and
    // below.
    Row(
        modifier =
            modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) { PoweredByTransUnion() }
}

private fun MutableFloatState.getAlignmentOffset() = floatValue

private fun MutableFloatState.setAlignmentOffset(value: Float) {
    floatValue = value
}

private fun State<Boolean>.isBadgeVisible() = value

// Stores the distance between the bottom of the laid-out text and its baseline
private fun updateAlignmentOffset(
    offset: MutableFloatState,
    lineContentBounds: Int,
    capHeight: Float
) {
    // Text height minus first baseline, in pixels; for example, a 16 px tall line with its
    // baseline at 12.5 gives 3.5.
    val difference =
        lineContentBounds - capHeight
    // Writing the state after layout makes its readers recompose, so badgeVisible and the Box
    // padding pick up the new gap.
    offset.setAlignmentOffset(difference)
}
