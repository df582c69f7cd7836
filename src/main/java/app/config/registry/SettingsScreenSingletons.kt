/*
 * Holds composable lambdas created once and reused by the settings screen: an empty slot, a close
 * icon with a content description, and a padded headline list header.
 */
package app.config.registry

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.resources2.ResourceIds2
import app.theme2.Typography
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp

internal object SettingsScreenSingletons {

  /**
   * Kept in an object so every caller needing an empty composable slot shares one lambda instance.
   */
  val emptyContentLambda: @Composable () -> Unit = {
    // no content
  }

  /**
   * Renders the filled Close icon rather than text, described by a string resource.
   */
  val textLambda: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = stringResource(ResourceIds2.iconContentDescription),
    )
  }

  /**
   * Its LazyItemScope receiver lets it serve as lazy-list item content; padding is 4dp start, 8dp
   * top, 20dp bottom.
   */
  val itemLambda: @Composable LazyItemScope.() -> Unit = {
    val topSpacer = 8.dp
    val startSpacer = 4.dp

    Text(
      text = stringResource(ResourceIds2.listHeaderText),
      modifier = Modifier.padding(
        start = startSpacer,
        top = topSpacer,
        bottom = 20.dp,
      ),
      style = Typography.headline,
    )
  }
}
