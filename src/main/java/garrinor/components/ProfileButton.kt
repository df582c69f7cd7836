/*
 * Draws a 40 dp square profile button that shows the user's two-letter initials when the profile
 * is loaded with both names, and a profile icon otherwise. The selected flag only changes colors.
 * The box carries the button semantics and test tags, so tests can tell which branch rendered.
 */
package garrinor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.homestate.ProfileState
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.theme2.AppColors

@Composable
public fun ProfileButton(
  profileState: ProfileState,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val buttonContentDesc = stringResource(ResourceIds2.profileButtonDescription)
  val initials = profileState.initialsOrNull()
  // When selected, the fill is AppColors.chip at 20% alpha and the content is white. Otherwise it
  // is onSurface at 10% with onSurface content.
  val containerColor =
    if (selected) AppColors.chip.copy(alpha = 0.2f) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
  val contentColor = if (selected) Color.White else MaterialTheme.colorScheme.onSurface
  // Clip comes before background and clickable, so both the fill and the press feedback stay
  // inside the rounded shape.
  Box(
    modifier = modifier
      .size(40.dp)
      .clip(RoundedCornerShape(8.dp))
      .background(containerColor)
      .clickable(onClick = onClick)
      .semantics { applyButtonSemantics(buttonContentDesc) }
      .testTag("profile_button"),
    contentAlignment = Alignment.Center,
  ) {
    if (initials != null) {
      // Cap the font scale so the initials still fit inside the button
      val density = LocalDensity.current
      // The pixel density is kept as is and only the font scale is capped. For example, a system
      // scale of 2.0 becomes 1.7, so the 14 sp initials render about 23.8 dp tall instead of 28 dp
      // in the 40 dp box.
      val fontScale = density.fontScale.coerceAtMost(1.7f)
      CompositionLocalProvider(LocalDensity provides Density(density.density, fontScale)) {
        Text(
          text = initials,
          modifier = Modifier.testTag("profile_button_initials"),
          color = contentColor,
          fontSize = 14.sp,
          fontWeight = FontWeight.ExtraBold,
          textAlign = TextAlign.Center,
          softWrap = false,
          maxLines = 1,
        )
      }
    } else {
      Icon(
        painter = painterResource(DrawableResourceIds.profileIcon),
        contentDescription = null,
        modifier = Modifier
          .size(24.dp)
          .testTag("profile_button_icon"),
        tint = contentColor,
      )
    }
  }
}

/**
 * `this.` is needed because the parameter shadows the contentDescription semantics property of the
 * same name.
 */
private fun SemanticsPropertyReceiver.applyButtonSemantics(contentDescription: String) {
  this.contentDescription = contentDescription
  role = Role.Button
}

/**
 * Returns null for any state other than Loaded, and also when either name is null or empty.
 * Otherwise it joins the uppercased first letters: firstName "sam" and lastName "rivers" give
 * "SR".
 */
private fun ProfileState.initialsOrNull(): String? {
  if (this !is ProfileState.Loaded) return null
  val first = firstName?.firstOrNull()?.uppercaseChar()
  val last = lastName?.firstOrNull()?.uppercaseChar()
  if (first == null || last == null) return null
  return "$first$last"
}
