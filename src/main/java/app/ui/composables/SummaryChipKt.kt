/*
 * Lays out a row with an optional count, a label that fills the leftover width and a trailing icon
 * slot. clearAndSetSemantics drops the semantics of every child, including the icon content. In
 * their place it sets one content description built from the count and label, so accessibility
 * services read a single phrase instead of each Text separately.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.theme2.Typography

@Composable
fun SummaryChip(
    modifier: Modifier = Modifier,
    count: Int?,
    label: String,
    iconContent: @Composable () -> Unit,
): Unit = Row(
    modifier = modifier
        .clearAndSetSemantics { applySummaryLabelSemantics(count, label, this) }
        .padding(8.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    // A null count leaves out the number, but the 4 dp spacer is still placed before the label.
    count?.let {
        Text(
            text = it.toString(),
            color = MaterialTheme.colors.onSurface,
            style = Typography.headline,
        )
    }
    Spacer(Modifier.width(4.dp))
    Text(
        text = label,
        modifier = Modifier.weight(1f),
        color = MaterialTheme.colors.onSurface,
        style = Typography.h6,
    )
    Spacer(Modifier.width(8.dp))
    iconContent()
}

private fun applySummaryLabelSemantics(
    count: Int?,
    label: String,
    scope: androidx.compose.ui.semantics.SemanticsPropertyReceiver,
) {
    // Worked example: count 3 with label "Items" gives "3 Items", while a null count gives just
    // "Items".
    val accessibilityText = count?.let { "$it $label" } ?: label
    scope.contentDescription = accessibilityText
}
