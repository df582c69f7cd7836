/*
 * Renders one tappable row of a stacked list. The public entry reads theme colors and checks
 * whether a sub text is present, then passes everything to a private builder. The builder draws a
 * Material Button that shows either a trailing arrow icon or the sub text, and takes its corner
 * shape from the row's ListPosition so that consecutive rows form one rounded block.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui2.DrawableIds
import app.theme2.Typography

/**
 * FutureCx Column
 * item
 */
@Composable
fun FutureCxSurfaceColumnItem(
  modifier: Modifier = Modifier,
  text: String,
  subText: String? = null,
  position: ListPosition = ListPosition.IsMiddle,
  onClick: () -> Unit,
) {
  // Rows use the background color as their container, so they sit flush with the screen rather
  // than looking like filled buttons.
  val buttonColors = ButtonDefaults.buttonColors(
    containerColor = MaterialTheme.colorScheme.background,
    contentColor = MaterialTheme.colorScheme.onBackground,
  )

  val contentColor = MaterialTheme.colorScheme.onBackground
  val backgroundColor = MaterialTheme.colorScheme.primary
  // True for both null and empty sub text; for example, subText = "" still gets the arrow rather
  // than a blank trailing label.
  val isTrueLabel = subText.isNullOrEmpty()

  // The row's text doubles as its accessibility description, so screen readers announce the label
  // even though the visible Text hides its own semantics.
  FutureCxColumnItem(
    modifier = modifier,
    text = text,
    subText = subText,
    colors = buttonColors,
    isTrueLabel = isTrueLabel,
    iconBackgroundColor = backgroundColor,
    iconTint = contentColor,
    contentDescription = text,
    position = position,
    onClick = onClick,
  )
}

// Without a sub text an arrow icon is shown instead
@Composable
private fun FutureCxColumnItem(
  modifier: Modifier = Modifier,
  text: String,
  subText: String?,
  colors: ButtonColors,
  isTrueLabel: Boolean = true,
  iconBackgroundColor: Color,
  iconTint: Color,
  contentDescription: String,
  position: ListPosition = ListPosition.IsMiddle,
  onClick: () -> Unit,
) {
  Button(
    shape = shapeForPosition(position),
    onClick = onClick,
    colors = colors,
    elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp),
    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    modifier = modifier
      .semantics {
        role = Role.Button
        this.contentDescription = contentDescription
      }
  ) {
    // Weight 1f gives the label all the width left over after the trailing icon or sub text, which
    // keeps that trailing item against the end edge.
    Box(
      modifier = Modifier.weight(1f),
      contentAlignment = Alignment.CenterStart,
    ) {
      // Semantics are cleared here so the label is not read a second time after the button's
      // description.
      Text(
        text = text,
        style = Typography.label,
        modifier = Modifier
          .fillMaxWidth()
          .clearAndSetSemantics { }
          .testTag("future_cx_surface_column_item_test_tag"),
      )
    }

    if (isTrueLabel) {
      // The arrow is decorative, so its description is null. A 16dp icon with 8dp padding on each
      // side draws a 32dp rounded tile in the primary color.
      Icon(
        painter = painterResource(DrawableIds.dr_right_arrow),
        contentDescription = null,
        modifier = Modifier
          .background(iconBackgroundColor, RoundedCornerShape(8.dp))
          .padding(8.dp)
          .size(16.dp),
        tint = iconTint,
      )
    } else {
      // Sub text uses onSurfaceVariant instead of the button's content color, so it reads as
      // secondary to the label.
      Text(
        text = subText ?: "",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = Typography.button,
        modifier = Modifier.padding(8.dp)
      )
    }
  }
}

// Rounds the top corners of the first item and the bottom corners of the last one
private fun shapeForPosition(position: ListPosition): Shape = when (position) {
  // Only IsFirst and IsLast get rounded corners. Every other position falls through to the square
  // 0dp shape, so middle rows meet their neighbours with flat edges.
  ListPosition.IsFirst -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
  ListPosition.IsLast -> RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
  else -> RoundedCornerShape(0.dp)
}
