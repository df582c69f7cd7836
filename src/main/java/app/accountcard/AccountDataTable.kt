package app.accountcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.AppTypography

/**
 * Composable function that displays account data items side by side in a single row.
 * Each cell shows an item's value above its label; cells are separated by vertical
 * borders and the row is framed by horizontal lines above and below.
 * The table expands horizontally to fill the available width.
 *
 * @param items List of account field/value pairs to display.
 * @param modifier Modifier to apply to the table layout; useful for external padding or alignment.
 */
@Composable
fun accountDataTable(items: List<TableRow>, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth()) {
        // Top line
        Box(Modifier.fillMaxWidth().height(1.dp).background(MaterialTheme.colorScheme.outlineVariant))

        // Table cells
        Row(Modifier.fillMaxWidth()) {
            // Each cell takes weight 1f, so all cells share the row width equally whatever their
            // text length. An empty list draws only the top and bottom lines, which then sit
            // directly on each other.
            items.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier.weight(1f).padding(vertical = 8.dp)
                        .semantics(mergeDescendants = true) { describeAccount(item) }
                        .then(
                            // Add a vertical border between cells except after the last cell
                            if (index < items.lastIndex) {
                                // The border is drawn only between cells, so a single item has no
                                // vertical border at all.
                                Modifier.withRightBorder(1.dp, MaterialTheme.colorScheme.outlineVariant)
                            } else {
                                Modifier
                            }
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Together with the 8dp vertical padding, this leaves 12dp above the value and
                    // 12dp below the label.
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = item.value,
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTypography.body
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = item.title,
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = AppTypography.body
                    )
                    Spacer(Modifier.height(4.dp))
                }
            }
        }

        // Bottom line
        Box(Modifier.fillMaxWidth().height(1.dp).background(MaterialTheme.colorScheme.outlineVariant))
    }
}

private fun SemanticsPropertyReceiver.describeAccount(row: TableRow) {
    // Announces label before value, the reverse of the visual order. Because descendants are
    // merged, the cell is read as one item.
    this.contentDescription = row.title + ", " + row.value
}

/**
 * Custom modifier extension that adds a right-side border to a component.
 * Internally uses [composed] to support density-aware drawing.
 *
 * @param width The thickness of the border in density-independent pixels (dp).
 * @param color The color of the border line.
 * @return A [Modifier] with a right-side border.
 */
private fun Modifier.withRightBorder(width: Dp, color: Color): Modifier = composed {
    // composed gives a composition context, which the LocalDensity read needs inside a plain
    // Modifier factory.
    rightBorderModifier(color, width)
}

/**
 * Implementation of the right-border modifier.
 * Converts the provided border width from `dp` to `px` using the current [LocalDensity],
 * then draws a right-aligned vertical line within the component's bounds.
 *
 * @param color Color of the border.
 * @param width Border width in `dp`.
 * @return Modified composable drawing a right-side border.
 */
@Composable
private fun Modifier.rightBorderModifier(color: Color, width: Dp): Modifier {
    val density = LocalDensity.current
    // Converted once per composition, not per draw. A density change reaches here only through
    // recomposition.
    val widthPx = with(density) { width.toPx() }
    // drawWithContent lets the border be painted after the cell content, so the content never
    // covers it.
    return this.drawWithContent { drawRightBorder(color, widthPx, this) }
}

/**
 * Draws a right-side vertical border line on the specified [ContentDrawScope].
 *
 * The line is inset by half its width from the right edge of the component's size.
 *
 * @param color Color of the border.
 * @param width Border width in pixels.
 * @param drawScope The [ContentDrawScope] used for drawing.
 */
private fun drawRightBorder(color: Color, width: Float, drawScope: ContentDrawScope) {
    // For example, a 2px stroke in a 100px-wide cell is centred at x=99 and covers 98..100,
    // staying inside the bounds.
    with(drawScope) {
        // Draw the content first
        drawContent()

        // Draw the right border as a vertical line at the right edge
        drawLine(
            color = color,
            strokeWidth = width,
            start = Offset(size.width - width / 2, 0f), // Inset by half the width so the stroke stays inside
            end = Offset(size.width - width / 2, size.height) // End at the bottom of the component
        )
    }
}
