/*
 * Draws one horizontal row containing a title, an optional tappable info icon, and trailing
 * content pushed to the far end. The info icon exists only when onInfoClick is non-null. A
 * weighted spacer takes the leftover width so trailingContent stays at the end however long the
 * title is.
 */
package app.ui.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources
import app.theme2.AppTypography

/**
 * Title row with an optional clickable info icon and trailing content.
 */
@Composable
public fun ListItemTitleRow(
  modifier: Modifier = Modifier,
  title: String,
  onInfoClick: (() -> Unit)? = null,
  trailingContent: @Composable () -> Unit = {},
) {
  // The caller's modifier is extended with 16 dp of horizontal padding, so any padding the caller
  // passes adds to it.
  Row(
    modifier = modifier.padding(horizontal = 16.dp, vertical = 0.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
  ) {
    Text(
      text = title,
      color = MaterialTheme.colorScheme.onSurface,
      style = AppTypography.body2,
    )
    // A null onInfoClick leaves out both the 4 dp gap and the icon. The test tag lets UI tests
    // locate the icon.
    if (onInfoClick != null) {
      Spacer(Modifier.width(4.dp))

      //info icon
      Icon(
        painter = painterResource(DrawableResources.infoIcon),
        contentDescription = stringResource(StringResources.infoIconDescription),
        modifier = Modifier
          .testTag("test_tag_info_icon")
          .clickable(onClick = onInfoClick)
          .size(16.dp),
        tint = MaterialTheme.colorScheme.onSurface,
      )
    }
    // Weight 1f absorbs all remaining width, which pushes trailingContent to the end of the row.
    // With the default empty content, the row simply ends in blank space.
    Spacer(Modifier.weight(1f))
    trailingContent()
  }
}
