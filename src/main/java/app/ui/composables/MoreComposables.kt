package app.ui.composables

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.Typography

/** A full-width text action (e.g. "Delete account") in the theme's primary colour. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    TextButton(
        modifier = modifier.testTag("action_button"),
        onClick = onClick
    ) {
        Text(text = title, style = Typography.label, color = MaterialTheme.colorScheme.primary)
    }
}

/** A horizontal rule of the given colour. */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
) = HorizontalDivider(modifier = modifier, thickness = thickness, color = color)

/** The app's filled button ([primaryButton]) with the click handler last. */
@Composable
fun buttonContent(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = primaryButton(modifier = modifier, text = text, enabled = enabled, onClick = onClick)

/**
 * The broadband agent sheet ([BroadbandAgentBottomSheet]): [heading] is its title, [title] the
 * compare-deals option and [body] the assistant option.
 */
@Composable
fun showAgentSheet(
    heading: String,
    title: String,
    body: String,
    onViewed: () -> Unit,
    onDismiss: () -> Unit,
    onCtaClicked: () -> Unit,
    onNegativeCtaClicked: () -> Unit,
) = BroadbandAgentBottomSheet(
    title = heading,
    compareDealsText = title,
    useAgentText = body,
    onViewed = onViewed,
    onDismiss = onDismiss,
    onCompareDealsClick = onCtaClicked,
    onAgentClick = onNegativeCtaClicked
)
