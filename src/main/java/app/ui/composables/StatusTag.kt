/*
 * Draws a small rounded label with a colored background, an optional leading icon and bold h6
 * text. Both the icon and the text use contentColor, which is white unless given. The label text
 * is also set as the box's content description, while the icon is passed a null description.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme2.Typography

@Composable
fun StatusTag(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    backgroundColor: Color,
    contentColor: Color = Color.White
) {
    // Clip comes before background, so the fill follows the 5dp rounded corners. Padding comes
    // after, so the 4dp inset lies inside the colored area. With mergeDescendants false, the box's
    // description is set without merging its children's semantics.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp))
            .background(backgroundColor)
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .semantics(mergeDescendants = false) {
                contentDescription = text
            }, contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The icon and its 2dp spacer appear only when an icon is given, so a text-only tag
            // has no leading gap.
            if (icon != null) {
                Icon(
                    icon,
                    null,
                    modifier = Modifier.size(14.dp),
                    tint = contentColor
                )
                Spacer(
                    modifier = Modifier.width(2.dp)
                )
            }
            Text(
                text = text,
                color = contentColor,
                style = Typography.h6.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
