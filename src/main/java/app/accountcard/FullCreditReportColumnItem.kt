/*
 * Renders one row of a stacked, bordered list as a full-width button with caller content in a
 * column and a right-arrow icon at the end. The public overload turns the row's index and the list
 * size into a ColumnItemPosition. That position picks both the button's corner shape and the
 * border modifier that draws the outline. The first row draws rounded top corners and sides,
 * middle rows draw a top line and sides, and the last row draws a top line, sides and rounded
 * bottom corners, so each separator between rows is the top line of the lower row.
 */
package app.accountcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.R

@Composable
fun FullCreditReportColumnItem(
    modifier: Modifier = Modifier,
    totalItems: Int = 1,
    currentItem: Int = 0,
    onTap: () -> Unit,
    content: @Composable () -> Unit = {}
) {
    // A size of 1 wins over the index. For 3 rows, index 0 is IsFirst, 2 is IsLast and 1 is
    // IsMiddle. Any other index, including an out-of-range one, falls to IsMiddle, and index 0 is
    // IsFirst even when totalItems is 0.
    val position = when {
        totalItems == 1 -> ColumnItemPosition.SingleItem
        currentItem == 0 -> ColumnItemPosition.IsFirst
        currentItem == totalItems - 1 -> ColumnItemPosition.IsLast
        else -> ColumnItemPosition.IsMiddle
    }
    // surface and onSurface only colour the arrow icon's backdrop and tint; the outline keeps the
    // theme's outline colour from the border modifier's default.
    FullCreditReportColumnItem(
        modifier = modifier,
        content = content,
        backgroundColor = MaterialTheme.colorScheme.surface,
        borderColor = MaterialTheme.colorScheme.onSurface,
        itemIndex = position,
        onTap = onTap
    )
}

@Composable
private fun FullCreditReportColumnItem(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
    backgroundColor: Color,
    borderColor: Color,
    itemIndex: ColumnItemPosition = ColumnItemPosition.IsMiddle,
    onTap: () -> Unit
) {
    val borderModifier = modifier.creditReportListItemBorder(
        itemIndex = itemIndex
    )

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onSurface
    )

    // The container shape rounds only the group's outer corners, while inner edges stay square.
    Button(
        onClick = onTap,
        modifier = borderModifier,
        shape = listItemPadding(itemIndex),
        colors = buttonColors,
        contentPadding = PaddingValues(vertical = 16.dp, horizontal = 16.dp)
    ) {
        // weight(1f) gives the column all width left over after the icon, which pushes the arrow
        // to the end.
        Column(
            modifier = Modifier
                .testTag("full_credit_report_column_item_test_tag")
                .weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
        // Because size follows padding in the chain, the glyph is 16.dp and its rounded backdrop
        // is 24.dp; the icon is pinned to the top rather than centred.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Top)
                .background(backgroundColor, RoundedCornerShape(4.dp))
                .padding(4.dp)
                .size(16.dp),
            tint = borderColor,
        )
    }
}

@Composable
private fun Modifier.creditReportListItemBorder(
    itemIndex: ColumnItemPosition,
    color: Color = MaterialTheme.colorScheme.outline,
    width: Dp = 1.dp,
    radius: Dp = 8.dp
): Modifier {
    return when (itemIndex) {
        // listItemPadding gives a lone row a square container, so this clip is what rounds its
        // corners before the matching rounded border is drawn.
        ColumnItemPosition.SingleItem -> this
            .clip(RoundedCornerShape(radius))
            .border(
                border = BorderStroke(
                    width = width,
                    color = color
                ),
                shape = RoundedCornerShape(radius)
            )
        ColumnItemPosition.IsFirst -> topBorder(
            width = width,
            color = color,
            radius = radius
        )
        ColumnItemPosition.IsMiddle -> sideBorder(
            width = width,
            color = color
        )
        ColumnItemPosition.IsLast -> bottomBorder(
            width = width,
            color = color,
            offset = radius
        )
    }
}

/**
 * SingleItem and IsMiddle both fall to the square else branch. The fixed 8.dp here does not follow
 * the radius passed to the border modifier.
 */
private fun listItemPadding(itemIndex: ColumnItemPosition): Shape = when (itemIndex) {
    ColumnItemPosition.IsFirst -> RoundedCornerShape(
        topStart = 8.dp,
        topEnd = 8.dp
    )
    ColumnItemPosition.IsLast -> RoundedCornerShape(
        bottomStart = 8.dp,
        bottomEnd = 8.dp
    )
    else -> RoundedCornerShape(0.dp)
}

/**
 * composed lets each call read LocalDensity during composition so dp sizes can be converted to
 * pixels for drawing.
 */
private fun Modifier.topBorder(
    width: Dp,
    color: Color,
    radius: Dp,
): Modifier = composed {
    val density = LocalDensity.current
    val lineWidth = with(density) { width.toPx() }
    val cornerRadius = with(density) { radius.toPx() }

    // Goes up the left side to cornerRadius, then a quarter arc from 180° to 270° in a 2×radius
    // square at the top-left. It then runs across the top between the arcs, adds a 270° to 360°
    // arc at the top-right, and goes up the right side; no bottom line is drawn. For example, 8.dp
    // at density 2 gives a 16px radius, 32px arc boxes and a top line from x=16 to width−16.
    Modifier.drawWithContent {
        // Content is drawn first so the lines sit on top of the button's filled container instead
        // of under it.
        drawContent()

        // Draw single line at start
        drawLine(
            color = color,
            start = Offset(0f, size.height),
            end = Offset(0f, cornerRadius),
            strokeWidth = lineWidth
        )
        // Start left arc
        drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset.Zero,
            size = Size(
                width = cornerRadius * 2,
                height = cornerRadius * 2
            ),
            style = Stroke(width = lineWidth),
        )
        // Top line
        drawLine(
            color = color,
            start = Offset(cornerRadius, 0f),
            end = Offset(size.width - cornerRadius, 0f),
            strokeWidth = lineWidth
        )
        // End arc
        drawArc(
            color = color,
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(
                x = size.width - cornerRadius * 2,
                y = 0f
            ),
            size = Size(
                width = cornerRadius * 2,
                height = cornerRadius * 2
            ),
            style = Stroke(width = lineWidth),

            )
        // Draw single line at end
        drawLine(
            color = color,
            start = Offset(size.width, size.height),
            end = Offset(size.width, cornerRadius),
            strokeWidth = lineWidth
        )
    }
}

private fun Modifier.sideBorder(
    width: Dp,
    color: Color,
): Modifier = composed {
    val lineWidth = with(LocalDensity.current) { width.toPx() }

    Modifier.drawWithContent {
        drawContent()

        // Top line
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = lineWidth
        )
        // Both sides span the full height, and no bottom line is drawn, so the following row's top
        // line closes this row.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = lineWidth
        )
        drawLine(
            color = color,
            start = Offset(size.width, 0f),
            end = Offset(size.width, size.height),
            strokeWidth = lineWidth
        )
    }
}

private fun Modifier.bottomBorder(
    width: Dp,
    color: Color,
    offset: Dp,
): Modifier = composed {
    val density = LocalDensity.current
    val lineWidth = with(density) { width.toPx() }
    // arcOffset is the corner radius in pixels: the sides stop arcOffset above the bottom, each
    // arc sits in a 2×arcOffset square in a bottom corner, and the bottom line runs between the
    // arcs.
    val arcOffset = with(density) { offset.toPx() }

    Modifier.drawWithContent {
        // Angles are measured clockwise from the positive x-axis, so the 90°–180° arc at
        // bottom-left and the 0°–90° arc at bottom-right meet the side lines and the bottom line
        // at their ends.
        drawContent()

        // Top line
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = lineWidth
        )
        // Draw single line at start
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height - arcOffset),
            strokeWidth = lineWidth
        )
        // Bottom left arc
        drawArc(
            color = color,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(0f, size.height - arcOffset * 2),
            size = Size(
                width = arcOffset * 2,
                height = arcOffset * 2
            ),
            style = Stroke(width = lineWidth),
        )
        // Bottom line
        drawLine(
            color = color,
            start = Offset(arcOffset, size.height),
            end = Offset(size.width - arcOffset, size.height),
            strokeWidth = lineWidth
        )
        // Bottom right arc
        drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(size.width - arcOffset * 2, size.height - arcOffset * 2),
            size = Size(
                width = arcOffset * 2,
                height = arcOffset * 2
            ),
            style = Stroke(width = lineWidth),
        )
        // Draw single line at end
        drawLine(
            color = color,
            start = Offset(size.width, 0f),
            end = Offset(size.width, size.height - arcOffset),
            strokeWidth = lineWidth
        )
    }
}
