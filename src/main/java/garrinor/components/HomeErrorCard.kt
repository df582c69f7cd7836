/*
 * Draws a tappable error card with a tinted title row, a second icon, the caller's subtitle and a
 * footer text from a string resource. The caller supplies both texts and the click handler. The
 * card keeps no state and only forwards clicks to onClick.
 */
package garrinor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composables.cardShadow as cardStyle
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.theme2.AppColors
import app.theme2.Typography

@Composable
public fun HomeErrorCard(
  modifier: Modifier = Modifier,
  title: String,
  subtitle: String,
  onClick: () -> Unit,
) {
  // Padding comes after clickable and background, so the 24 dp by 32 dp inset lies inside both the
  // filled rounded area and the click target.
  Box(
    modifier
      .cardStyle()
      .clickable(onClick = onClick)
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
      .fillMaxWidth()
      .padding(horizontal = 24.dp, vertical = 32.dp),
    contentAlignment = Alignment.Center,
  ) {
    // The column wraps its content and is centered in the box. Its four children line up on their
    // start edge with 8 dp between them.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Only the title icon and the title sit under this provider. Icon's default tint reads
        // LocalContentColor, and Text falls back to it when Typography.tiny sets no color. The
        // lower icon and texts keep the surrounding content color.
        CompositionLocalProvider(LocalContentColor provides AppColors.bar) {
          Icon(
            painter = painterResource(DrawableResourceIds.errorTitleIcon),
            contentDescription = null,
            Modifier.size(16.dp),
          )
          Text(text = title, style = Typography.tiny)
        }
      }

      Icon(
        painter = painterResource(DrawableResourceIds.errorCardIcon),
        contentDescription = null,
        Modifier.size(16.dp),
      )

      Text(subtitle, style = Typography.h6)
      Text(
        text = stringResource(ResourceIds2.errorCardFooter),
        style = Typography.tiny,
      )
    }
  }
}
