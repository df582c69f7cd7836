/*
 * Provides a primary and a secondary styled button that differ only in the colour set and icon
 * badge colours they hand to one private builder. The builder shows a label, or a small spinner
 * while loading, in the space left of a trailing icon badge. It also sets button semantics so
 * accessibility services read the label text. Loading disables the button unless the caller passes
 * enabled explicitly.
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme2.ColorPalette
import app.ui2.DrawableIds
import app.theme.AppButtonColors
import app.theme.AppTypography

/**
 * Primary variant paints the icon badge in onPrimary with an onSurface tint; with isLoading true
 * and enabled left at its default, enabled becomes false, so clicks are ignored and the badge
 * switches to the disabled colours.
 */
@Composable
fun FutureCxPrimaryButton(
  modifier: Modifier = Modifier,
  text: String,
  iconRes: Int = DrawableIds.buttonIcon,
  isLoading: Boolean = false,
  enabled: Boolean = !isLoading,
  onClick: () -> Unit
) {
  val colors = AppButtonColors.primaryButtonColors
  FutureCxButton(
    modifier = modifier,
    text = text,
    colors = colors,
    backgroundColor = MaterialTheme.colorScheme.onPrimary,
    contentColor = MaterialTheme.colorScheme.onSurface,
    iconRes = iconRes,
    isLoading = isLoading,
    enabled = enabled,
    contentDescription = text,
    onClick = onClick
  )
}

/**
 * Secondary variant swaps the primary badge colours, putting an onPrimary tint on an onSurface
 * badge, and takes its container colours from the secondary colour set.
 */
@Composable
fun FutureCxSecondaryButton(
  modifier: Modifier = Modifier,
  text: String,
  iconRes: Int = DrawableIds.buttonIcon,
  isLoading: Boolean = false,
  enabled: Boolean = !isLoading,
  onClick: () -> Unit
) {
  val colors = AppButtonColors.secondaryButtonColors
  FutureCxButton(
    modifier = modifier,
    text = text,
    colors = colors,
    backgroundColor = MaterialTheme.colorScheme.onSurface,
    contentColor = MaterialTheme.colorScheme.onPrimary,
    iconRes = iconRes,
    isLoading = isLoading,
    enabled = enabled,
    contentDescription = text,
    onClick = onClick
  )
}

/**
 * Shared layout for both variants: backgroundColor and contentColor style only the icon badge,
 * while colors drives the button container, the spinner colour and the disabled badge background.
 */
@Composable
private fun FutureCxButton(
  modifier: Modifier = Modifier,
  text: String,
  colors: ButtonColors,
  backgroundColor: Color,
  contentColor: Color,
  iconRes: Int,
  isLoading: Boolean = false,
  enabled: Boolean = !isLoading,
  contentDescription: String,
  onClick: () -> Unit
) {
  Button(
    onClick = onClick,
    modifier = modifier.semantics {
      // The caller's modifier comes first and the semantics are appended, so screen readers
      // announce the label text with a button role even while the spinner replaces it.
      buttonDefaults(contentDescription = contentDescription)
    },
    enabled = enabled,
    shape = RoundedCornerShape(12.dp),
    colors = colors,
    contentPadding = PaddingValues(
      start = 16.dp,
      top = 12.dp,
      end = 12.dp,
      bottom = 12.dp
    )
  ) {
    // Weight 1 lets this box take all the row width the icon badge leaves, which keeps the badge
    // at the end and centres the spinner in the remaining space.
    Box(
      modifier = Modifier.weight(1f),
      contentAlignment = Alignment.Center
    ) {
      if (isLoading) {
        // The spinner uses the enabled content colour even though a loading button is disabled by
        // default.
        CircularProgressIndicator(
          modifier = Modifier
            .size(20.dp, 20.dp)
            .testTag(FUTURE_BUTTON_PROGRESS_SPINNER_TAG),
          color = colors.contentColor,
          strokeWidth = 3.dp
        )
      } else {
        Text(
          modifier = Modifier.fillMaxWidth(),
          text = text,
          style = AppTypography.label
        )
      }
    }
    // The icon keeps its own background; disabled buttons fall back to the button colours.
    Icon(
      painter = painterResource(id = iconRes),
      contentDescription = null,
      modifier = Modifier
        .background(
          color = if (enabled) backgroundColor else colors.disabledContainerColor,
          shape = RoundedCornerShape(4.dp)
        )
        .padding(6.dp)
        .size(20.dp),
      tint = if (enabled) contentColor else ColorPalette.disabledIconTint
    )
  }
}

/**
 * The explicit this is needed because the parameter shadows the contentDescription semantics
 * property.
 */
private fun SemanticsPropertyReceiver.buttonDefaults(contentDescription: String) {
  role = Role.Button
  this.contentDescription = contentDescription
}

/**
 * Test tag on the loading spinner, so UI tests can find it.
 */
private const val FUTURE_BUTTON_PROGRESS_SPINNER_TAG = "phoenix_link_button_progress_spinner"
