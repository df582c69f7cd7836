/*
 * Two public composable buttons share one private label helper. primaryButton is a filled button
 * whose disabled look halves the alpha of both background and content. linkButton is a transparent
 * button driven by an AgentState: Idle makes it clickable, Disabled shows it greyed, and Loading
 * swaps it for a spinner over a placeholder of matching size.
 */
package app.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppColors
import app.ui2.R

@Composable
public fun primaryButton(
  modifier: Modifier = Modifier,
  text: String,
  enabled: Boolean = true,
  onClick: () -> Unit,
) {
  // The minimum height is chained after the caller's modifier, and defaultMinSize only applies
  // when the incoming constraints leave the minimum open, so a height the caller sets still wins.
  Button(
    onClick = onClick,
    modifier = modifier.defaultMinSize(minHeight = ButtonDimensions.minHeight),
    enabled = enabled,
    shape = MaterialTheme.shapes.small,
    colors = ButtonDefaults.buttonColors(
      backgroundColor = AppColors.primary,
      contentColor = Color.White,
      disabledBackgroundColor = AppColors.primary.copy(alpha = 0.5f),
      disabledContentColor = Color.White.copy(alpha = 0.5f)
    )
  ) {
    PhoenixButtonsText(text = text)
  }
}

/**
 * uiState decides both what is shown and whether a click can fire. A running transition animates
 * between the two children, so the button and the spinner may briefly overlap while one fades out
 * and the other fades in.
 */
@Composable
public fun linkButton(
  modifier: Modifier = Modifier,
  text: String,
  uiState: AgentState = AgentState.Idle,
  onClick: () -> Unit,
) {
  Box {
    // Both children share the Box and cross-fade in place. Any state other than Idle, Disabled or
    // Loading shows neither of them.
    AnimatedVisibility(
      visible = uiState == AgentState.Idle || uiState == AgentState.Disabled,
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      // Here the 44.dp minimum comes before the caller's modifier, unlike primaryButton, and
      // elevation is null so the transparent button casts no shadow.
      Button(
        onClick = onClick,
        modifier = Modifier.defaultMinSize(minHeight = 44.dp).then(modifier),
        enabled = uiState == AgentState.Idle,
        elevation = null,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
          backgroundColor = Color.Transparent,
          contentColor = colorResource(R.color.link_button_text),
          disabledBackgroundColor = Color.Transparent,
          disabledContentColor = colorResource(R.color.link_button_text_disabled)
        )
      ) {
        PhoenixButtonsText(text = text)
      }
    }
    AnimatedVisibility(
      visible = uiState == AgentState.Loading,
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      // The spinner is drawn first and the placeholder second, both centred. Because the
      // placeholder's colours are transparent, the spinner still shows through.
      Box(contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
          modifier = Modifier.testTag("phoenix_link_button_progress_spinner"),
          strokeWidth = 3.dp
        )
        // A disabled button with invisible content keeps the same size as the idle button.
        Button(
          onClick = {},
          modifier = Modifier.defaultMinSize(minHeight = 44.dp),
          enabled = false,
          elevation = null,
          shape = MaterialTheme.shapes.small,
          colors = ButtonDefaults.buttonColors(
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = Color.Transparent
          )
        ) {
          PhoenixButtonsText(text = text)
        }
      }
    }
  }
}

/**
 * softWrap is false and maxLines defaults to 1, so a long label stays on one line and is cut off
 * with an ellipsis.
 */
@Composable
private fun PhoenixButtonsText(
  text: String,
  modifier: Modifier = Modifier,
  textAlign: TextAlign = TextAlign.Center,
  maxLines: Int = 1,
  overflow: TextOverflow = TextOverflow.Ellipsis,
) {
  Text(
    text = text,
    modifier = modifier,
    style = MaterialTheme.typography.button,
    textAlign = textAlign,
    overflow = overflow,
    softWrap = false,
    maxLines = maxLines
  )
}
